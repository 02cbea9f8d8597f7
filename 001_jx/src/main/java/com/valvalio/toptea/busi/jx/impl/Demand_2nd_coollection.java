/*
 * Workflow hooks for a demand-collection process. splitDemand fans one task update out to several
 * executors. updateBusiInfo replaces a node's attachment rows inside a Spring transaction.
 * related_items writes the submitted demand fields back to a demand record. Each hook reads the
 * task owner's value map and merges routing ids (wfOid, toNodeId, actionId, taskDataId) from the
 * update's own map into it. Database writes go through DBUtil's JdbcTemplate wrapped by
 * transactionTemplate, so transactionTemplate and spAnnexMan must be injected before
 * updateBusiInfo or related_items runs. Validation failures are thrown as exceptions, so callers
 * see the filled-in ReturnCode mainly on success or skip.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.admp.upload.AnnexManager;
import com.valvalio.toptea.admp.upload.AnnexbathInsertSetter;
import com.valvalio.toptea.admp.upload.SpAnnex;
import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;
import com.valvalio.toptea.busi.jx.mapper.project_demand_collection_update;
import com.valvalio.toptea.busi.jx.util.ReturnCode;
import com.valvalio.toptea.itsm.task.TaskManager;
import com.valvalio.toptea.itsm.task.TaskUpdateInfo;
import com.valvalio.toptea.itsm.task.data.TaskData;
import com.valvalio.toptea.itsm.util.DBUtil;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class Demand_2nd_coollection {

	private Logger logger = Logger.getLogger(getClass());
	// Spring事物
	private TransactionTemplate transactionTemplate;
	// 附件
	private AnnexManager spAnnexMan;

	public TransactionTemplate getTransactionTemplate() {
		return transactionTemplate;
	}

	public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}

	public AnnexManager getSpAnnexMan() {
		return spAnnexMan;
	}

	public void setSpAnnexMan(AnnexManager spAnnexMan) {
		this.spAnnexMan = spAnnexMan;
	}
	
	/**
	 * Wraps msg in a checked Exception; related_items uses it to fail when the record update
	 * reports an unsuccessful ReturnCode.
	 */
	public void throwException(String msg) throws Exception {
		throw new Exception(msg);
	}
	
	/**
	 * 拆分操作
	 * @param tuInfo
	 * @throws Exception 
	 */
	public void splitDemand(TaskUpdateInfo tuInfo) throws Exception {
		// Both fields are comma-separated lists paired by position, so user i receives demand i.
		// For example, "u1,u2,u3" with "d1,d2,d3" sends u1/d1 and u2/d2 as extra updates and
		// leaves u3/d3 on tuInfo. send_demand_id needs at least as many entries as send_user_id.
		String fld_send_user_id = tuInfo.getMap().get("send_user_id");
		String fld_demand_id = tuInfo.getMap().get("send_demand_id");
		String[] userIds = fld_send_user_id.split(",");
		String[] demandIds = fld_demand_id.split(",");
		int count = userIds.length;
		logger.info("count===========" + count + "str1===" + userIds);
		TaskData td = tuInfo.getTaskData();
		Map<String, String> map = tuInfo.getMap();
		if (userIds != null && count > 0) {
	    	tuInfo.setTaskData(td);
			// The loop runs count-1 times because the last pair is kept for tuInfo itself, which
			// the caller goes on to process. The same map object is mutated on each pass and
			// shared by every TaskUpdateInfo, so each updateTask call sees the values written just
			// before it.
			for (int i = 0; i < count - 1; i++) {
				TaskUpdateInfo taskUpdateInfo = new TaskUpdateInfo();
				map.put("task_execute_user", userIds[i]);
				map.put("send_info", demandIds[i]);
				taskUpdateInfo.setMap(map);
				taskUpdateInfo.setExecuteUser(userIds[i]);
				taskUpdateInfo.setToNode(td.getOwner().getWfData()
						.getNode("node2"));
				taskUpdateInfo.setAction(td.getOwner().getWfData().getOwner()
						.getCurrentVersion().getAction("act1"));
				taskUpdateInfo.setTaskData(td);
				taskUpdateInfo.setOperName(tuInfo.getOperName());
				TaskManager.updateTask(taskUpdateInfo);
			}

			// Points the caller's own update at the same node "node2" and action "act1" with the
			// last user, so finishing it completes the split.
			tuInfo.setToNode(td.getOwner().getWfData().getNode("node2"));
			tuInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act1"));
			map.put("task_execute_user", userIds[count - 1]);
			map.put("send_info", demandIds[count - 1]);
			tuInfo.setMap(map);
			tuInfo.setExecuteUser(userIds[count - 1]);
		}
	}
	/**
	 * Returns early when the owner's data has dealAll "1", the batch screen. Otherwise it checks
	 * the task oid and copies the routing ids into dataMap. It then requires a non-blank toNodeId
	 * and actionId, fetches the attachment list and replaces the stored attachments in one
	 * transaction.
	 */
	public ReturnCode updateBusiInfo(TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();
		logger.info("===========================开始业务操作=========================");
		final long taskOid = tuInfo.getTaskData().getOwner().getOid();
		final Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();
		//判断是否为批处理界面发送信息，1为批处理界面
		if(dataMap.get("dealAll")!=null){
			logger.info("=========dealAll = "+dataMap.get("dealAll").toString());
			if("1".equals(dataMap.get("dealAll").toString())){
				rc.setSuccess(true);
				rc.setMessage("批处理跳过动态代码处理成功!");
				return rc;
			}
		}
		logger.info("=========1111cscg =========================");
		// An oid of -1 marks an invalid work order; rc is filled in, but the thrown exception
		// means the caller never receives it.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new RuntimeException("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap != null && dataMap.size() > 0) {
				for (Entry<String, String> te : dataMap.entrySet()) {
					logger.info("TaskData数据MAP: " + te.getKey() + " = " + te.getValue());
				}

				Map<String, String> tuInfoMap = tuInfo.getMap();
				logger.info("------------------------------------------------------------");

				for (Entry<String, String> te : tuInfoMap.entrySet()) {
					logger.info("TaskUpdateInfo数据MAP: " + te.getKey() + " = " + te.getValue());
				}

				System.out.println("===========================dataMap处理=========================");
				final String wfOid = tuInfoMap.get("wfOid");
				// Copies the routing ids into dataMap so the reads below and getFileInfoList see
				// the values sent with this update.
				dataMap.put("wfOid", tuInfoMap.get("wfOid"));
				dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
				dataMap.put("actionId", tuInfoMap.get("actionId"));
				dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
				
				logger.info("===========================dataMap处理=========================");
				final String toNodeId = dataMap.get("toNodeId");
				final String taskOid1 = dataMap.get("task_oid");
				final String nodeId = dataMap.get("nodeId");
				final String dataId = dataMap.get("taskDataId");
				final List<SpAnnex> spList;
				if (toNodeId == null||toNodeId.trim().equals("")) {
					logger.info("处理开发类需求流程业务数据:下一步节点ID为空!");
					rc.setMessage("处理开发类需求流程业务数据:下一步节点ID为空！");
					rc.setSuccess(false);
					throw new RuntimeException("业务数据处理失败:流程工单("
							+ taskOid + ")下一步节点ID为空!");
				} else {
					String actionId = dataMap.get("actionId");
					if (actionId == null||actionId.trim().equals("")) {
						logger.info("处理开发类需求流程业务数据:当前动作ID为空!");
						rc.setMessage("处理开发类需求流程业务数据:当前动作ID为空！");
						rc.setSuccess(false);
						throw new RuntimeException("业务数据处理失败:流程工单("
								+ taskOid + ")当前动作ID为空!");
					} else {
						// The attachment list is read before the transaction opens, so this read
						// is outside the rollback scope.
						spList = spAnnexMan.getFileInfoList(dataMap, wfOid);
						
						logger.info("===========================阶段业务操作2222222222222=========================");

						// A blank toNodeId was already rejected above, so this branch is taken and
						// the transaction's result becomes the method's result.
						if(!toNodeId.equals("")){
							return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
							@Override
							public ReturnCode doInTransaction(TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try {
									//附件入库
									rc = updateUploadInfo(spList, taskOid1, nodeId, dataId);
									logger.info("===========================附件入库成功=========================");
								} catch (Exception ex) {
									// Marking rollback-only undoes the delete and any partial
									// inserts from updateUploadInfo. The RuntimeException then
									// propagates out of TransactionTemplate.
									status.setRollbackOnly();
									logger.info("===========================附件回滚成功1=========================" + rc.getMessage());
									logger.error("业务数据处理失败:", ex);
									throw new RuntimeException("业务数据处理失败:"+ ex.getMessage());
								}
								// updateUploadInfo either throws or returns success, so this only
								// guards against an unsuccessful result being returned.
								if (!rc.isSuccess()) {
									status.setRollbackOnly();
									logger.info("===========================附件回滚成功2=========================" + rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+ rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("===========================附件成功=========================" + rc.getMessage());
								return rc;
							}
						});
						}
					}
				}

			} else {
				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new RuntimeException("业务数据处理失败:流程工单(" + taskOid
						+ ")数据集合为空!");
			}
		}
		return rc;
	}
	
	/**
	 * Replaces attachments by deleting and then inserting. It removes every sp_sys_annex row
	 * matching the task oid, node and task data id, then batch-inserts spList. A null or empty
	 * list just clears the rows. The caller's transaction keeps the delete and the insert atomic.
	 */
	private ReturnCode updateUploadInfo(final List<SpAnnex> spList,final String taskOid, final String nodeId, final String dataId)throws Exception {
		ReturnCode rc = new ReturnCode();
		try {
			// 附件表-删除旧数据
			logger.info("删除[工单:" + taskOid + "节点:" + nodeId	+ "]附件表数据...start");
			// The array order follows the placeholders: attr_1 gets taskOid, attr_3 gets nodeId
			// and attr_2 gets dataId.
			Object[] param = new Object[] { taskOid, nodeId, dataId };
			String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=? and t.attr_2=?";
			DBUtil.getJdbcTemplate().update(deleteAnnex, param);
			// 附件表写入新数据
			if (spList != null && spList.size() > 0) {
				logger.info("插入(insert)附件表[工单:" + taskOid + "节点:"	+ nodeId + "]附件数:" + spList.size() + "...start");
				AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
				DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
			}
		} catch (Exception ex) {
			rc.setSuccess(false);
			rc.setMessage(ex.getMessage());
			logger.error("业务数据处理失败:", ex);
			// The original error is rethrown, so its message reaches the caller.
			throw ex;
		}
		rc.setSuccess(true);
		rc.setMessage("业务数据处理成功!");
		return rc;
	}
	
	
	/**
	 * Builds a PROJECT_DEMAND_COLLECTION from the task's value map, keyed by send_info, and
	 * updates that record. An empty owner map or update map is rejected with a checked Exception.
	 */
	public ReturnCode related_items(TaskUpdateInfo tuInfo) throws Exception{
		ReturnCode rc = new ReturnCode();
		final long taskOid = tuInfo.getTaskData().getOwner().getOid();
		final Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();
		if(taskOid==-1){
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		}else{
			if(dataMap!=null&&dataMap.size()>0){
				Map<String, String> tuInfoMap = tuInfo.getMap();
				if(tuInfoMap!=null&&tuInfoMap.size()>0){
					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
					
					final String wfoid = dataMap.get("wfOid");
					// send_info must be a numeric string; a non-numeric value throws
					// NumberFormatException, and a missing one fails on toString.
					int id = Integer.parseInt(dataMap.get("send_info").toString());
					String title = dataMap.get("title");
					String demand_title = dataMap.get("demand_title");
					String demand_source = dataMap.get("demand_source");
					String category = dataMap.get("category");
					String demand_expert_time = dataMap.get("demand_expert_time");
					String demand_describe = dataMap.get("demand_describe");
					String demand_change = dataMap.get("demand_change");
					String change_cons = dataMap.get("change_cons");

					final PROJECT_DEMAND_COLLECTION sm = new PROJECT_DEMAND_COLLECTION();
					
					sm.setId(id);
					sm.setTitle(title);
					sm.setDemand_title(demand_title);
					sm.setDemand_source(demand_source);
					sm.setCategory(category);
					sm.setDemand_expert_time(demand_expert_time);
					sm.setDemand_describe(demand_describe);
					// Only demand_change "0" keeps the submitted change_cons. Any other value,
					// including null, stores the fixed text meaning "demand not modified".
					if("0".equals(demand_change)){
						sm.setChange_cons(change_cons);
					}else{
						sm.setChange_cons("需求未修改");
					}
					
					// The helper reports failure through rc rather than by throwing, so a failure
					// is turned into an Exception here.
					rc = related_itemsInsertData(sm,dataMap.get("nodeId"),dataMap.get("task_oid"));
					
					if (!rc.isSuccess()) {
						throwException("业务数据处理失败:"
								+ rc.getMessage());
					}
				}else{
					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				}
			}else{
				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			}
		}
		return rc;
	}
	
	/**
	 * Runs the generated UPDATE in its own transaction. On error it marks rollback and returns an
	 * unsuccessful rc with the error message instead of throwing. A null sm writes nothing but
	 * still reports success.
	 */
	private ReturnCode related_itemsInsertData(final PROJECT_DEMAND_COLLECTION sm,
			final String nodeId,final String taskOid) {
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			@Override
			public ReturnCode doInTransaction(TransactionStatus status) {
				ReturnCode rc = new ReturnCode();
				try {
					if (sm != null) {
						project_demand_collection_update csSql = new project_demand_collection_update(
								sm);
						DBUtil.getJdbcTemplate().update(
								csSql.getUPDATE_SQL(), csSql);
					}
				} catch (Exception e) {
					status.setRollbackOnly();
					rc.setSuccess(false);
					rc.setMessage(e.getMessage());
					
					logger.error("处理流程业务数据失败:", e);
					return rc;
				}
				rc.setSuccess(true);
				rc.setMessage("数据入库成功!");
				return rc;
			}
		});
	}
}
