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

import org.apache.log4j.Logger;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class demand_2nd_coollection {

	private Logger logger = Logger.getLogger(getClass());
	/** 事务模板类 */
	private TransactionTemplate transactionTemplate;
	/** 附件管理器 **/
	private AnnexManager spAnnexMan;

	public TransactionTemplate getTransactionTemplate() {
		return transactionTemplate;
	}

	public void setTransactionTemplate(
			TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}

	public AnnexManager getSpAnnexMan() {
		return spAnnexMan;
	}

	public void setSpAnnexMan(AnnexManager spAnnexMan) {
		this.spAnnexMan = spAnnexMan;
	}

	public void throwException(String msg) throws Exception {
		throw new Exception(msg);
	}
    
	/**
	 * 需求分发给多个部门用户，循环为每个用户创建任务，最后一个用户设置到当前任务上
	 */
	public void splitDemand(TaskUpdateInfo tuInfo) throws Exception {
		String fld_send_user_id = (String) tuInfo.getMap()
				.get("send_user_id");
		String fld_demand_id = (String) tuInfo.getMap().get("send_demand_id");
		// send_demand_id is indexed by the positions of send_user_id, so it needs at least as many
		// comma-separated entries. For "u1,u2,u3" and "d1,d2,d3", u1/d1 and u2/d2 each get a new
		// task update, and u3/d3 is written onto tuInfo itself.
		String[] str1 = fld_send_user_id.split(",");
		String[] str2 = fld_demand_id.split(",");
		int count = str1.length;
		logger.info("count===========" + count + "str1===" + str1);
		TaskData td = tuInfo.getTaskData();
		// This is the same map object that tuInfo holds, so each put overwrites the previous
		// user's values. Each updateTask call therefore sees only the values set just before it.
		Map<String, String> map = tuInfo.getMap();
		if (str1 != null && count > 0) {
			tuInfo.setTaskData(td);
			for (int i = 0; i < count - 1; i++) {
				TaskUpdateInfo taskUpdateInfo = new TaskUpdateInfo();
				map.put("task_execute_user", str1[i]); // 当前执行用户标识
				map.put("send_info", str2[i]); // 需求ID
				taskUpdateInfo.setMap(map);
				taskUpdateInfo.setExecuteUser(str1[i]); // 当前执行用户标识
				taskUpdateInfo.setToNode(td.getOwner().getWfData()
						.getNode("node2")); // 下一执行节点
				taskUpdateInfo.setAction(td.getOwner().getWfData().getOwner()
						.getCurrentVersion().getAction("act1"));
				taskUpdateInfo.setTaskData(td);
				taskUpdateInfo.setOperName(tuInfo.getOperName()); // 用户名称
				TaskManager.updateTask(taskUpdateInfo);
			}
			// The last user is applied to the caller's own tuInfo rather than to a new update, so
			// the engine's normal update of this task carries that user.
			tuInfo.setToNode(td.getOwner().getWfData().getNode("node2")); // 下一执行节点
			tuInfo.setAction(td.getOwner().getWfData().getOwner()
					.getCurrentVersion().getAction("act1"));
			map.put("task_execute_user", str1[count - 1]); // 当前执行用户标识
			map.put("send_info", str2[count - 1]); // 需求ID
			tuInfo.setMap(map);
			tuInfo.setExecuteUser(str1[count - 1]); // 当前执行用户标识
		}
	}
	
	/**
	 * 更新流程业务数据方法
	 * 
	 * @param tuInfo 流程引擎任务参数信息
	 * @return 操作结果
	 */
	public ReturnCode updateBusiInfo(TaskUpdateInfo tuInfo) throws Exception {
		// 返回信息
		ReturnCode rc = new ReturnCode();
		logger.info("===========================开始业务操作=========================");
		// 流程工单ID
		final long taskOid = tuInfo.getTaskData().getOwner().getOid();
		// 业务校验用任务参数集合
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner()
				.getAllValues();
		// A dealAll value of "1" returns success before the order ID or data checks run, so batch
		// processing skips all of the work below even for an invalid order.
		if (dataMap.get("dealAll") != null) {
			logger.info("=========dealAll = " + dataMap.get("dealAll").toString());
			if ("1".equals(dataMap.get("dealAll").toString())) {
				rc.setSuccess(true);
				rc.setMessage("批处理跳过动态代码处理成功!");
				return rc;
			}
		}
		logger.info("=========1111cscg =========================");
		// 检测工单ID有效性
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new RuntimeException("业务数据处理失败:流程工单ID不正确!");
		}

		// 检测dataMap有效性
		if (dataMap == null || dataMap.size() <= 0) {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			throw new RuntimeException("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}
		for (Map.Entry<String, String> entry : dataMap.entrySet()) {
			logger.info("TaskData数据MAP: " + entry.getKey() + " = "
					+ entry.getValue());
		}
		Map<String, String> tuInfoMap = tuInfo.getMap();
		logger.info("------------------------------------------------------------");
		for (Map.Entry<String, String> entry : tuInfoMap.entrySet()) {
			logger.info("TaskUpdateInfo数据MAP: " + entry.getKey() + " = "
					+ entry.getValue());
		}
		System.out
				.println("===========================dataMap处理=========================");
		String wfOid = tuInfoMap.get("wfOid");
		// These values are copied into dataMap because the attachment lookup and the checks below
		// read everything from dataMap.
		dataMap.put("wfOid", tuInfoMap.get("wfOid"));
		dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
		dataMap.put("actionId", tuInfoMap.get("actionId")); // 动作名称
		dataMap.put("taskDataId", tuInfoMap.get("taskDataId")); // TaskDataid
		logger.info("===========================dataMap处理=========================");
		final String toNodeId = dataMap.get("toNodeId");
		final String taskOid1 = dataMap.get("task_oid"); // 表主键
		final String nodeId = dataMap.get("nodeId");
		final String dataId = dataMap.get("taskDataId");
		// 检测nodeID有效性
		if (toNodeId == null || "".equals(toNodeId.trim())) {
			logger.info("处理开发类需求流程业务数据:下一步节点ID为空!");
			rc.setMessage("处理开发类需求流程业务数据:下一步节点ID为空！");
			rc.setSuccess(false);
			throw new RuntimeException("业务数据处理失败:流程工单(" + taskOid + ")下一步节点ID为空!");
		}

		// 检测actionId有效性
		final String actionId = dataMap.get("actionId");
		if (actionId == null || "".equals(actionId.trim())) {
			logger.info("处理开发类需求流程业务数据:当前动作ID为空!");
			rc.setMessage("处理开发类需求流程业务数据:当前动作ID为空！");
			rc.setSuccess(false);
			throw new RuntimeException("业务数据处理失败:流程工单(" + taskOid + ")当前动作ID为空!");
		}

		final List<SpAnnex> spList = spAnnexMan
				.getFileInfoList(dataMap, wfOid);
		logger.info("===========================阶段业务操作2222222222222=========================");

		if (!"".equals(toNodeId)) {
			return transactionTemplate
					.execute(new TransactionCallback<ReturnCode>() {
						public ReturnCode doInTransaction(
								TransactionStatus status) {
							// 返回信息
							ReturnCode rc = new ReturnCode();
							try {
								// 附件数据处理
								rc = updateUploadInfo(spList, taskOid1,
										nodeId, dataId);
								logger.info("===========================附件入库成功=========================");
							} catch (Exception ex) {
								// 回滚
								status.setRollbackOnly();
								logger.info("===========================附件回滚成功1========================="
										+ rc.getMessage());
								logger.error("业务数据处理失败:", ex);
								return rc;
							}
							// A failed result rolls back without throwing, so the caller must
							// check isSuccess.
							if (!rc.isSuccess()) {
								// 回滚
								status.setRollbackOnly();
								logger.info("===========================附件回滚成功2========================="
										+ rc.getMessage());
								return rc;
							}
							rc.setSuccess(true);
							rc.setMessage("业务数据处理成功!");
							logger.info("===========================附件成功========================="
									+ rc.getMessage());
							return rc;
						}
					});
		} else {
			if (!rc.isSuccess()) {
				throw new RuntimeException("业务数据处理失败:" + rc.getMessage());
			}
			return rc;
		}
	}

	/**
	 * 处理上传附件信息：先删除该工单节点的旧附件记录，再批量插入
	 * 
	 * @param spList
	 *            上传的文件集合
	 * @param taskOid
	 *            业务流程ID
	 * @param nodeId
	 *            节点id
	 * @param dataId
	 *            任务数据id
	 * @return 操作结果
	 * @throws Exception
	 */
	private ReturnCode updateUploadInfo(List<SpAnnex> spList,
			final String taskOid, final String nodeId, final String dataId)
			throws Exception {
		ReturnCode rc = new ReturnCode();
		try {
			logger.info("删除[工单:" + taskOid + "节点:" + nodeId + "]附件表数据...start");
			// 删除
			Object[] param = { taskOid, nodeId, dataId };
			final String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=? and t.attr_2=?";
			// The old rows for this order, node and task data are deleted first, so that
			// re-running the step replaces the attachments instead of duplicating them. A null or
			// empty list leaves the node with no attachments.
			DBUtil.getJdbcTemplate().update(deleteAnnex, param);

			if (spList != null && spList.size() > 0) {
				logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId
						+ "]附件数:" + spList.size() + "...start");
				// 保存
				AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
				DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
			}
		} catch (Exception ex) {
			rc.setSuccess(false);
			rc.setMessage(ex.getMessage());
			logger.error("业务数据处理失败:", ex);
			// This throws so that the transaction callback in updateBusiInfo rolls back. The rc
			// set here is never returned.
			throw new Exception();
		}
		rc.setSuccess(true);
		rc.setMessage("业务数据处理成功!");
		return rc;
	}
	
	/**
	 * 开发类流程业务数据处理
	 * 
	 * @param tuInfo 流程引擎任务参数信息
	 * @return 操作结果
	 */
	public ReturnCode related_items(TaskUpdateInfo tuInfo) throws Exception{
		// 返回信息
		ReturnCode rc = new ReturnCode();
		// 流程工单ID
		long taskOid = tuInfo.getTaskData().getOwner().getOid();
		// 业务校验用任务参数集合
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner()
				.getAllValues();
		// 检测工单ID有效性
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		}

		// 检测dataMap有效性
		if (dataMap == null || dataMap.size() <= 0) {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}

		Map<String, String> tuInfoMap = tuInfo.getMap();
		if (tuInfoMap == null || tuInfoMap.size() <= 0) {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}
		dataMap.put("wfOid", tuInfoMap.get("wfOid"));
		dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
		dataMap.put("actionId", tuInfoMap.get("actionId")); // 动作名称
		dataMap.put("taskDataId", tuInfoMap.get("taskDataId")); // 处理任务dataID

		String wfoid = dataMap.get("wfOid");
		// send_info must be present and parse as an int. Otherwise an exception is thrown before
		// any database work.
		int id = Integer.parseInt(dataMap.get("send_info").toString()); // 需求ID
		String title = dataMap.get("title");
		String demand_title = dataMap.get("demand_title");
		String demand_source = dataMap.get("demand_source");
		String category = dataMap.get("category");
		String demand_expert_time = dataMap.get("demand_expert_time");
		String demand_describe = dataMap.get("demand_describe");
		String demand_change = dataMap.get("demand_change"); // 需求是否修改
		String change_cons = dataMap.get("change_cons"); // 具体需求修改内容
		
		PROJECT_DEMAND_COLLECTION sm = new PROJECT_DEMAND_COLLECTION();
		sm.setId(id);
		sm.setTitle(title);
		sm.setDemand_title(demand_title);
		sm.setDemand_source(demand_source);
		sm.setCategory(category);
		sm.setDemand_expert_time(demand_expert_time);
		sm.setDemand_describe(demand_describe);
		// Only "0" stores the submitted change text. Any other value, including null, stores the
		// fixed "not modified" text.
		if("0".equals(demand_change)){
			sm.setChange_cons(change_cons);
		} else {
			sm.setChange_cons("需求未修改");
		}

		// 数据入库操作
		rc = related_itemsInsertData(sm, dataMap.get("nodeId"),
				dataMap.get("task_oid"));
		if (!rc.isSuccess()) {
			// The transaction has already been rolled back by this point, and this turns the
			// failed result into an exception for the workflow caller.
			throwException("业务数据处理失败:" + rc.getMessage());
		}
		return rc;
	}
	
	/**
	 * 在事务中更新需求收集数据
	 * 
	 * @param sm 需求数据
	 * @param nodeId 节点id
	 * @param taskOid 工单ID
	 * @return 操作结果
	 */
	private ReturnCode related_itemsInsertData(
			final PROJECT_DEMAND_COLLECTION sm, final String nodeId,
			final String taskOid) {
		return transactionTemplate
				.execute(new TransactionCallback<ReturnCode>() {
					public ReturnCode doInTransaction(TransactionStatus status) {
						// 返回信息
						ReturnCode rc = new ReturnCode();

						try {

							// A null sm commits nothing but still reports success.
							if (sm != null) {
								// 业务数据入库
								project_demand_collection_update csSql = new project_demand_collection_update(
										sm);
								DBUtil.getJdbcTemplate().update(
										csSql.getUPDATE_SQL(),
										csSql);
							}
						} catch (Exception e) {
							// Failures are returned as a failed result rather than thrown, which
							// leaves the throwing to related_items.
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
