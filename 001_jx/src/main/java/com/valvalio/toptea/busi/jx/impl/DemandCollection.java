/*
 * Carries out the business-data step for each node of a demand-collection workflow, plus two
 * helpers that fan one task out to several users. Each public step method checks the task's oid
 * and both value maps, copies four routing keys from the update info's map into the task's value
 * map, loads attachments through spAnnexMan, and hands the built rows to the private method of the
 * same name ending in InsertData. Those private methods run inside transactionTemplate,
 * batch-insert attachments first and then write demand or import rows. They report failure as a
 * ReturnCode, which the public method turns into a thrown Exception. Both setters must be called
 * before any step method runs, because the step methods use spAnnexMan and transactionTemplate
 * without a null check.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.admp.upload.AnnexManager;
import com.valvalio.toptea.admp.upload.AnnexbathInsertSetter;
import com.valvalio.toptea.admp.upload.SpAnnex;
import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;
import com.valvalio.toptea.busi.jx.dao.PROJECT_IMPORT_INFO;
import com.valvalio.toptea.busi.jx.mapper.project_demand_collection_insert;
import com.valvalio.toptea.busi.jx.mapper.project_demand_collection_update_info;
import com.valvalio.toptea.busi.jx.mapper.project_demand_collection_update_name;
import com.valvalio.toptea.busi.jx.mapper.project_demand_collection_update_time;
import com.valvalio.toptea.busi.jx.mapper.project_import_info_update_status;
import com.valvalio.toptea.busi.jx.util.ReturnCode;
import com.valvalio.toptea.itsm.task.TaskManager;
import com.valvalio.toptea.itsm.task.TaskUpdateInfo;
import com.valvalio.toptea.itsm.task.data.TaskData;
import com.valvalio.toptea.itsm.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class DemandCollection {

	/**
	 * The logger is keyed by the runtime class, so a subclass's log lines carry the subclass's
	 * name.
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Supplies the transaction boundary for every InsertData method; if it is not set before a
	 * step method runs, execute fails with a NullPointerException.
	 */
	private TransactionTemplate transactionTemplate;
	/**
	 * Looks up the attachment records for a task from its value map and workflow oid; the step
	 * methods call it outside the transaction, before any write.
	 */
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
	 * Wraps a message in a checked Exception; the step methods use it to turn a failed ReturnCode
	 * from their transactional write into an error thrown to their caller.
	 */
	public void throwException(String msg) throws Exception {
		throw new Exception(msg);
	}

	/*
	 * 功能: 联系单人工干预
	 */
	public void splitContact(TaskUpdateInfo tuInfo) throws Exception {

		// send_user_id must be present, because a null value fails at split with a
		// NullPointerException. An empty string still splits into one element, the empty string,
		// so one split with an empty user follows. Trailing commas are dropped by split, so
		// "u1,u2," counts as 2.
		String fld_send_user_id = tuInfo.getMap().get("send_user_id");
		String title = tuInfo.getMap().get("task_title");//联系单标题固定
		String[] userIds = fld_send_user_id.split(",");
		int count = userIds.length;
		System.out.println("count===========" + count + "str1===" + userIds);
		TaskData td = tuInfo.getTaskData();
		Map<String, String> map = tuInfo.getMap();

		if (userIds != null && count > 0) {
			tuInfo.setTaskData(td);
			// Every user but the last gets a new TaskUpdateInfo that is sent straight through
			// TaskManager.updateTask. For "u1,u2,u3" the loop runs for i=0 and i=1: u1 is titled
			// title+"(工单1)" and u2 title+"(工单2)". u3 is left for tuInfo below.
			for (int i = 0; i < (count) - 1; i++) {
				TaskUpdateInfo taskUpdateInfo = new TaskUpdateInfo();
				// The same map object taken from tuInfo is rewritten on each pass and passed to
				// setMap, so updateTask runs for one user before the next pass overwrites
				// task_execute_user, send_info_1 and title.
				map.put("task_execute_user", userIds[i]);
				map.put("send_info_1", userIds[i]);
				map.put("title", title + "(工单" + (i + 1) + ")");
				taskUpdateInfo.setMap(map);
				taskUpdateInfo.setExecuteUser(userIds[i]);
				// Each split is routed to node4 of the task's workflow, with action act1 from the
				// workflow's current version. These are the same node and action that tuInfo is
				// given after the loop.
				taskUpdateInfo.setToNode(td.getOwner().getWfData().getNode("node4"));
				taskUpdateInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act1"));
				taskUpdateInfo.setTaskData(td);//这地方需要设置下
				taskUpdateInfo.setOperName(tuInfo.getOperName());
				TaskManager.updateTask(taskUpdateInfo);

			}
			// The last user is not passed to updateTask here. Instead tuInfo itself is pointed at
			// node4/act1 and given that user's values, numbered count, so after return it
			// describes the final split ("(工单3)" for "u1,u2,u3").
			tuInfo.setToNode(td.getOwner().getWfData().getNode("node4"));
			tuInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act1"));
			map.put("task_execute_user", userIds[count - 1]);
			map.put("send_info_1", userIds[count - 1]);
			map.put("title", title + "(工单" + count + ")");
			tuInfo.setMap(map);
			tuInfo.setExecuteUser(userIds[count - 1]);

		}

	}

	/*
	 * 功能: 需求子工单TO人工干预
	 */
	public void splitDemand(TaskUpdateInfo tuInfo) throws Exception {

		// Same fan-out as splitContact, with four differences: the base title comes from the title
		// key instead of task_title, the user is written to send_info_2, splits go to node5 with
		// action act6, and titles read "(子工单n)". A null send_user_id throws at split.
		String fld_send_user_id = tuInfo.getMap().get("send_user_id");
		String title = tuInfo.getMap().get("title");//联系单标题固定
		String[] userIds = fld_send_user_id.split(",");
		int count = userIds.length;
		System.out.println("count===========" + count + "str1===" + userIds);
		TaskData td = tuInfo.getTaskData();
		Map<String, String> map = tuInfo.getMap();

		if (userIds != null && count > 0) {
			tuInfo.setTaskData(td);
			// For "a,b" the loop runs only for i=0, so a is sent through updateTask titled
			// title+"(子工单1)". b stays on tuInfo titled title+"(子工单2)".
			for (int i = 0; i < (count) - 1; i++) {
				TaskUpdateInfo taskUpdateInfo = new TaskUpdateInfo();
				// As in splitContact, the shared map is overwritten each pass, so each updateTask
				// call uses the values set just before it.
				map.put("task_execute_user", userIds[i]);
				map.put("send_info_2", userIds[i]);
				map.put("title", title + "(子工单" + (i + 1) + ")");
				taskUpdateInfo.setMap(map);
				taskUpdateInfo.setExecuteUser(userIds[i]);
				taskUpdateInfo.setToNode(td.getOwner().getWfData().getNode("node5"));
				taskUpdateInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act6"));
				taskUpdateInfo.setTaskData(td);//这地方需要设置下
				taskUpdateInfo.setOperName(tuInfo.getOperName());
				TaskManager.updateTask(taskUpdateInfo);

			}
			// The last user's values stay on tuInfo, routed to node5/act6, instead of being passed
			// to updateTask here.
			tuInfo.setToNode(td.getOwner().getWfData().getNode("node5"));
			tuInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act6"));
			map.put("task_execute_user", userIds[count - 1]);
			map.put("send_info_2", userIds[count - 1]);
			map.put("title", title + "(子工单" + count + ")");
			tuInfo.setMap(map);
			tuInfo.setExecuteUser(userIds[count - 1]);

		}

	}

	/*
	 * 联系单发送
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode contact_send(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		// dataMap holds the task's stored values. The routing keys are added to it below so that
		// getFileInfoList receives them together with those values.
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Three guards run in order: an oid of -1, an empty task value map, then an empty update
		// map. Each one logs and throws, so nothing is looked up or written when any of them
		// fails.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {

					// wfOid, toNodeId, actionId and taskDataId are taken only from the update map,
					// and they overwrite any entries of the same name in dataMap before the
					// attachment lookup.
					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					// Attachments are looked up here, outside the transaction; only their insert
					// happens inside it.
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);

					//contact_sendData
					String oid = dataMap.get("task_oid");
					// Unlike the later steps, this one takes send_info_1 and send_user_id from the
					// update map, not from the stored task values.
					String send_info_1 = tuInfoMap.get("send_info_1");
					String send_user_id = tuInfoMap.get("send_user_id");
					List<PROJECT_DEMAND_COLLECTION> smList = new ArrayList<PROJECT_DEMAND_COLLECTION>();
					// Builds one row per comma-separated user: "u1,u2" yields two rows with the
					// same job_id and send_info_1, and send_info_2 set to u1 and u2. An empty
					// string leaves smList empty; a null one throws a NullPointerException here.
					if (!send_user_id.equals("")) {
						String select_Array[] = send_user_id.split(",");
						for (int i = 0; i < select_Array.length; i++) {
							PROJECT_DEMAND_COLLECTION sm = new PROJECT_DEMAND_COLLECTION();
							sm.setJob_id(oid);
							sm.setSend_info_1(send_info_1);
							sm.setSend_info_2(select_Array[i]);
							smList.add(sm);
						}
					}

					// nodeId and task_oid are passed only for the log lines written inside the
					// transaction.
					rc = this.contact_sendInsertData(smList, spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			// A failed write is rethrown with its message. Every earlier failure has already
			// thrown, so a caller only ever receives a successful ReturnCode.
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}

		return rc;
	}

	private ReturnCode contact_sendInsertData(final List<PROJECT_DEMAND_COLLECTION> smList, final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// All writes share one transaction. Exceptions are caught inside the callback, so the
		// template would otherwise commit. setRollbackOnly is therefore what undoes the attachment
		// rows when the demand insert fails.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					// Attachments are inserted first, in a single JDBC batch, and only when the
					// list has entries.
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}
					// contact_send always passes a non-null list, so this branch runs even when
					// there are no user rows to insert.
					if (smList != null) {
						project_demand_collection_insert csSql = new project_demand_collection_insert(smList);
						DBUtil.getJdbcTemplate().batchUpdate(csSql.getINSERT_SQL(), csSql);
					}
				} catch (Exception e) {
					// Marks the transaction for rollback and returns the failure instead of
					// rethrowing, so the message reaches contact_send as a ReturnCode.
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

	
	/*
	 *建议与意见提出 
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode demand_propose(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Same guards, in the same order, as contact_send; each failure throws before any lookup
		// or write.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {

					// Same routing-key copy as contact_send, done before the attachment lookup.
					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);

					//demand_proposeData
					String oid = dataMap.get("task_oid");
					// Every field of the row, including send_info_1 and send_info_2, is read from
					// the stored task values rather than the update map. A missing key leaves that
					// field null.
					String send_info_1 = dataMap.get("send_info_1");//需求人工建议/意见提出，提出结束推送的供应商地市
					String send_info_2 = dataMap.get("send_info_2");//需求人工建议/意见提出，提出结束推送的供应商姓名
					String userId = dataMap.get("user_id");//需求人工建议/意见提出的提出人
					String title = dataMap.get("title"); //需求子工单标题
					String demand_title = dataMap.get("demand_title");//需求标题
					String demand_source = dataMap.get("demand_source");//需求来源
					String category = dataMap.get("category");//需求类别
					String demand_expert_time = dataMap.get("demand_expert_time");//需求预期其开始时间
					String demand_describe = dataMap.get("demand_describe");//需求描述
					//PROJECT_DEMAND_COLLECTION对象
					PROJECT_DEMAND_COLLECTION sm = new PROJECT_DEMAND_COLLECTION();
					sm.setJob_id(oid);
					sm.setSend_info_1(send_info_1);
					sm.setSend_info_2(send_info_2);
					// The proposer's user_id is stored as created_by.
					sm.setCreated_by(userId);
					sm.setTitle(title);
					sm.setDemand_title(demand_title);
					sm.setDemand_source(demand_source);
					sm.setCategory(category);
					sm.setDemand_expert_time(demand_expert_time);
					sm.setDemand_describe(demand_describe);

					// sm carries job_id = task_oid along with the proposal fields; the SQL of the
					// update mapper decides which row it changes.
					rc = this.demand_proposeInsertData(sm, spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}
		return rc;
	}


	private ReturnCode demand_proposeInsertData(final PROJECT_DEMAND_COLLECTION sm, final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// Same transaction pattern as contact_sendInsertData: attachments are batch-inserted
		// first, then one update runs. Any exception rolls both back.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}
					// demand_propose always builds sm, so this single update (not a batch) always
					// runs after the attachments.
					if (sm != null) {
						project_demand_collection_update_info csSql = new project_demand_collection_update_info(sm);
						DBUtil.getJdbcTemplate().update(csSql.getUPDATE_SQL(), csSql);
					}
				} catch (Exception e) {
					// Rollback plus a returned failure; demand_propose rethrows it as an
					// Exception.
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


	
	/*
	 *业务线负责人审核 
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode busi_leader(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Same guards and routing-key copy as contact_send. This step persists only attachments.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {

					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					// The attachment list is the only data this step writes.
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);


					rc = this.busi_leaderInsertData(spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}
		return rc;
	}


	private ReturnCode busi_leaderInsertData(final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// Only attachments are written here. With a null or empty list the transaction makes no
		// writes and still reports success.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}

				} catch (Exception e) {
					// Rolls back the partial batch and reports the error to busi_leader, which
					// rethrows it.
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

	
	/*
	 *支撑业务线负责人审核 
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode busi_support_leader(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Same flow as busi_leader, differing only in the private method it calls; it too writes
		// only attachments.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {

					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);


					rc = this.busi_support_leaderInsertData(spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}
		return rc;
	}


	private ReturnCode busi_support_leaderInsertData(final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// A null or empty attachment list leaves this transaction without writes and still returns
		// success.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}

				} catch (Exception e) {
					// Rolls back the batch; busi_support_leader turns the failure into an
					// Exception.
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

	
	/*
	 *运营经理处理 
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode busi_manager(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Same flow as busi_leader: guards, routing-key copy, attachment lookup, then an
		// attachment-only write.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {

					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);


					rc = this.busi_managerInsertData(spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}
		return rc;
	}


	private ReturnCode busi_managerInsertData(final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// Attachment-only transaction; success is reported even when there is nothing to insert.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}

				} catch (Exception e) {
					// Rolls back the batch; busi_manager rethrows the message.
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

	
	/*
	 *方案与工作量拟定 
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode manager_analysis(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Same guards as contact_send; this step also updates the demand row.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {

					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);

					// estimated_time and both send_info fields are read from the stored task
					// values, not the update map, and the row is identified by job_id = task_oid.
					String estimated_time = dataMap.get("estimated_time");
					String send_info_1 = dataMap.get("send_info_1");
					String send_info_2 = dataMap.get("send_info_2");
					String oid = dataMap.get("task_oid");
					PROJECT_DEMAND_COLLECTION sm = new PROJECT_DEMAND_COLLECTION();
					sm.setEstimated_time(estimated_time);
					sm.setSend_info_1(send_info_1);
					sm.setSend_info_2(send_info_2);
					sm.setJob_id(oid);

					rc = this.manager_analysisInsertData(sm, spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}
		return rc;
	}


	private ReturnCode manager_analysisInsertData(final PROJECT_DEMAND_COLLECTION sm, final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// Attachments are inserted first, then the demand row is updated, both inside one
		// transaction.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}
					// sm is always built by manager_analysis, so
					// project_demand_collection_update_time always runs as a single update after
					// the attachment batch.
					if (sm != null) {

						project_demand_collection_update_time csSql = new project_demand_collection_update_time(sm);
						DBUtil.getJdbcTemplate().update(csSql.getUPDATE_SQL(), csSql);
					}
				} catch (Exception e) {
					// Rollback undoes both the attachment batch and the update; manager_analysis
					// rethrows the message.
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
	
	
	
	/*
	 *相关项导入 
	 */
	@SuppressWarnings("unchecked")
	public ReturnCode related_items(final TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();

		long taskOid = tuInfo.getTaskData().getOwner().getOid();

		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		// Same guards as contact_send; this step writes attachments, the demand row and an import
		// record.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		} else {
			if (dataMap == null || dataMap.size() <= 0) {

				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

			} else {

				Map<String, String> tuInfoMap = tuInfo.getMap();
				if (tuInfoMap == null || tuInfoMap.size() <= 0) {

					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");

				} else {
					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

					String wfoid = dataMap.get("wfOid");
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);

					// project_name feeds two records: the demand row, identified by job_id, and a
					// PROJECT_IMPORT_INFO.
					String project_name = dataMap.get("project_name");
					String send_info_1 = dataMap.get("send_info_1");
					String send_info_2 = dataMap.get("send_info_2");
					String oid = dataMap.get("task_oid");
					PROJECT_DEMAND_COLLECTION sm = new PROJECT_DEMAND_COLLECTION();
					sm.setProject_name(project_name);
					sm.setSend_info_1(send_info_1);
					sm.setSend_info_2(send_info_2);
					sm.setJob_id(oid);
					
					PROJECT_IMPORT_INFO importInfo = new PROJECT_IMPORT_INFO();
					// The import record carries status "1" and the same project_name, and is
					// written by project_import_info_update_status in the same transaction as the
					// demand row.
					importInfo.setStatus("1");
					importInfo.setProject_name(project_name);
					
					rc = this.related_itemsInsertData(sm, importInfo, spList, dataMap.get("nodeId"), dataMap.get("task_oid"));
				}

			}
			if (!rc.isSuccess()) {
				throwException("业务数据处理失败:" + rc.getMessage());
			}

		}
		return rc;
	}


	private ReturnCode related_itemsInsertData(final PROJECT_DEMAND_COLLECTION sm, final PROJECT_IMPORT_INFO importInfo, final List<SpAnnex> spList, final String nodeId,
			final String taskOid) {

		// Three writes in order: the attachment batch, the demand-row name update, then the
		// import-status update. An exception in any of them rolls back all three.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {

				ReturnCode rc = new ReturnCode();
				try {
					if (spList != null && spList.size() > 0) {
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
						logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
					}
					if (sm != null) {
						project_demand_collection_update_name csSql = new project_demand_collection_update_name(sm);
						DBUtil.getJdbcTemplate().update(csSql.getUPDATE_SQL(), csSql);
					}
					
					// related_items always builds importInfo, so the status update always follows
					// the name update.
					if (importInfo != null) {
						project_import_info_update_status updateSql = new project_import_info_update_status(importInfo);
						DBUtil.getJdbcTemplate().update(updateSql.getUPDATE_SQL(), updateSql);
					}
					
				} catch (Exception e) {
					// Marks the whole transaction for rollback and returns the message, which
					// related_items rethrows.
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
