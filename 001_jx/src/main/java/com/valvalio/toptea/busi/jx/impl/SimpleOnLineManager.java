/*
 * Saves the business data of a simple go-live workflow step. updateBusiInfo checks a
 * TaskUpdateInfo, copies its routing values (wfOid, toNodeId, actionId, taskDataId) into the
 * task's value map and adds audit fields. dealBusiData then picks a database action from the
 * target node and action id. Every path replaces the attachment rows for the task and node, then
 * inserts, updates or deletes version info, demand links and change records according to that
 * action. Each group of writes runs in one Spring TransactionTemplate transaction that is marked
 * rollback-only on any exception, and updateBusiInfo turns a failed result into a thrown
 * Exception.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.admp.upload.AnnexManager;
import com.valvalio.toptea.admp.upload.AnnexbathInsertSetter;
import com.valvalio.toptea.admp.upload.SpAnnex;
import com.valvalio.toptea.busi.jx.dao.SmChange;
import com.valvalio.toptea.busi.jx.dao.SmDemandStart;
import com.valvalio.toptea.busi.jx.dao.SmVersInfo;
import com.valvalio.toptea.busi.jx.mapper.SmChangeInsertSetter;
import com.valvalio.toptea.busi.jx.mapper.SmChangeSelectMapper;
import com.valvalio.toptea.busi.jx.mapper.SmChangeUpdateSetter;
import com.valvalio.toptea.busi.jx.mapper.SmDemandStartBatchInsertSetter;
import com.valvalio.toptea.busi.jx.mapper.SmVersInfoInsertSetter;
import com.valvalio.toptea.busi.jx.mapper.SmVersInfoUpdateSetter;
import com.valvalio.toptea.busi.jx.util.ReturnCode;
import com.valvalio.toptea.itsm.security.PersonInfo;
import com.valvalio.toptea.itsm.security.PersonManager;
import com.valvalio.toptea.itsm.task.TaskUpdateInfo;
import com.valvalio.toptea.itsm.util.DBUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class SimpleOnLineManager {

	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Formats timestamps as yyyy-MM-dd HH:mm:ss, the same layout that the SQL to_date mask
	 * 'yyyy-mm-dd hh24:mi:ss' parses. It is used for demand creation times and for the fallback
	 * last_upd value.
	 */
	private SimpleDateFormat sFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Wraps both database-writing methods in a transaction and must be injected through its setter
	 * before updateBusiInfo is called; if it is unset, execute is called on null.
	 */
	private TransactionTemplate transactionTemplate;
	/**
	 * Supplies the attachment list for the current workflow in dealBusiData; it must also be
	 * injected before use.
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
	 * Always throws a plain checked Exception with the given message; updateBusiInfo uses it to
	 * stop after logging.
	 */
	public void throwException(String msg) throws Exception {
		throw new Exception(msg);
	}

	/**
	 * Checks run in order and the first failure throws, so the ReturnCode filled just before each
	 * throw is never returned and callers see failures only as exceptions. The toNodeId, actionId
	 * and taskDataId checks read the copies in dataMap, which are empty rather than null when
	 * tuInfoMap lacked them. taskOid and wfOid are read straight from tuInfoMap.
	 */
	public ReturnCode updateBusiInfo(TaskUpdateInfo tuInfo) throws Exception {
		ReturnCode rc = new ReturnCode();
		long taskOid = tuInfo.getTaskData().getOwner().getOid();
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner()
				.getAllValues();
		// An owner oid of -1 is rejected before any map is inspected.
		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			this.throwException("业务数据处理失败:流程工单ID不正确!");
		}
		if (dataMap == null || dataMap.size() <= 0) {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}
		Map<String, String> tuInfoMap = tuInfo.getMap();
		// Each routing value is copied with null replaced by an empty string, so the blank checks
		// below catch both absent and empty values.
		if (tuInfoMap != null && tuInfoMap.size() > 0) {
			dataMap.put("wfOid",
					tuInfoMap.get("wfOid") == null ? "" : tuInfoMap.get("wfOid"));
			dataMap.put("toNodeId",
					tuInfoMap.get("toNodeId") == null ? "" : tuInfoMap
							.get("toNodeId"));
			dataMap.put("actionId",
					tuInfoMap.get("actionId") == null ? "" : tuInfoMap
							.get("actionId"));
			dataMap.put("taskDataId",
					tuInfoMap.get("taskDataId") == null ? "" : tuInfoMap
							.get("taskDataId"));
		} else {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}
		// MAP加字段
		dataMap = this.addMapFields(dataMap);
		// setTaskUpdateBy
		this.setTaskUpdateBy(dataMap);
		// 下一步节点ID
		String toNodeId = dataMap.get("toNodeId");
		if (toNodeId == null || "".equals(toNodeId.trim())) {
			logger.info("处理简单上线流程业务数据:下一步节点ID为空!");
			rc.setMessage("处理简单上线流程业务数据:下一步节点ID为空！");
			rc.setSuccess(false);
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")下一步节点ID为空!");
		}
		// 当前动作ID
		String actionId = dataMap.get("actionId");
		if (actionId == null || "".equals(actionId.trim())) {
			logger.info("处理简单上线流程业务数据:当前动作ID为空!");
			rc.setMessage("处理简单上线流程业务数据:当前动作ID为空！");
			rc.setSuccess(false);
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")当前动作ID为空!");
		}
		// 当前数据ID
		String dataId = dataMap.get("taskDataId");
		if (dataId == null || "".equals(dataId.trim())) {
			logger.info("处理简单上线流程业务数据:当前数据ID为空!");
			rc.setMessage("处理简单上线流程业务数据:当前数据ID为空！");
			rc.setSuccess(false);
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")当前数据ID为空!");
		}
		// 当前初始化id
		String tuInfoOid = tuInfoMap.get("taskOid");
		// This taskOid from tuInfoMap is separate from the owner oid checked above. The value "-1"
		// passes here and later selects the insert action in dealBusiData.
		if (tuInfoOid == null || "".equals(tuInfoOid.trim())) {
			logger.info("处理简单上线流程业务数据:当前初始化ID为空!");
			rc.setMessage("处理简单上线流程业务数据:当前初始化ID为空！");
			rc.setSuccess(false);
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")当前初始化ID为空!");
		}
		// 当前流程id
		String wfoid = tuInfoMap.get("wfOid");
		if (wfoid == null || "".equals(wfoid.trim())) {
			logger.info("处理简单上线流程业务数据:当前流程ID为空!");
			rc.setMessage("处理简单上线流程业务数据:当前流程ID为空！");
			rc.setSuccess(false);
			this.throwException("业务数据处理失败:流程工单(" + taskOid + ")当前流程ID为空!");
		}
		// 业务数据处理
		rc = this.dealBusiData(dataMap, toNodeId, actionId, dataId,
				tuInfoOid, wfoid);
		// Database failures come back from dealBusiData as a false ReturnCode after their
		// transaction was rolled back; they are rethrown here so the workflow step itself fails.
		if (rc.isSuccess() == false) {
			this.throwException("业务数据处理失败:" + rc.getMessage());
		}
		return rc;
	}

	/**
	 * 业务数据处理
	 * 
	 * @param dataMap
	 * @param toNodeId
	 * @param actionId
	 * @param dataId
	 * @param tuInfoOid
	 * @param wfoid
	 * @return
	 */
	private ReturnCode dealBusiData(Map<String, String> dataMap,
			String toNodeId, String actionId, String dataId,
			String tuInfoOid, String wfoid) throws Exception {
		// Action table: node8 with act2 gives insert when tuInfoOid is "-1" and dataId is "0",
		// otherwise deleteAndInsert. node10 with act5 gives updateChange when appl_avoi_check is
		// "1", otherwise deleteChange. Any other pair gives updateLast. Only the node8 path builds
		// demand links and only updateChange builds an SmChange, so the other paths pass null for
		// them.
		ReturnCode rc = new ReturnCode();
		SmVersInfo smVersInfo = null;
		List<SmDemandStart> smdemandStartList = null;
		SmChange smChange = null;
		String action = "";
		// 设置附件信息
		List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);
		// Parsing created_by or last_upd_by can throw NumberFormatException here, outside any
		// transaction, and the exception reaches updateBusiInfo's caller unchanged.
		smVersInfo = this.setSmVersInfoFromMap(dataMap);
		if ("node8".equals(toNodeId) && "act2".equals(actionId)) {
			// 关联需求单信息
			String reqTaskId = dataMap.get("reqTaskId");
			if (reqTaskId != null && !"".equals(reqTaskId)) {
				logger.info("处理简单上线流程业务数据:设置需求单关联数据!");
				smdemandStartList = this.setSmDemandStartInfo(reqTaskId, dataMap);
			}else{
				logger.info("处理简单上线流程业务数据:不需要关联需求信息!");
			}
			// 流程动作选择
			if ("-1".equals(tuInfoOid) && "0".equals(dataId)) {
				action = "insert";
			} else {
				action = "deleteAndInsert";
			}
			// 将业务处理结果更新到数据库
			rc = this.updateDemandAndVersInfoAndAnnex(smVersInfo,
					smdemandStartList, spList, action, tuInfoOid,
					dataMap.get("nodeId"), dataMap.get("task_oid"));
		} else if ("node10".equals(toNodeId) && "act5".equals(actionId)) {
			// A value of "1" builds a change record from the form values; any other value,
			// including empty, deletes the job's change rows.
			if ("1".equals(dataMap.get("appl_avoi_check"))) {
				smChange = this.setSmChangeFromMap(dataMap);
				action = "updateChange";
			} else {
				action = "deleteChange";
			}
			rc = this.updateAllDataToDB(smVersInfo, action, smdemandStartList,
					spList, smChange, dataMap.get("nodeId"), dataMap.get("task_oid"));
		} else {
			action = "updateLast";
			// 将业务处理结果更新到数据库
			rc = this.updateAllDataToDB(smVersInfo, action, smdemandStartList,
					spList, smChange, dataMap.get("nodeId"), dataMap.get("task_oid"));
		}
		return rc;
	}

	/**
	 * 将业务处理结果更新到数据库
	 * 
	 * @param smVersInfo
	 * @param smdemandStartList
	 * @param spList
	 * @param action
	 * @param tuInfoOid
	 * @param nodeId
	 * @param taskOid
	 * @return
	 */
	private ReturnCode updateDemandAndVersInfoAndAnnex(
			final SmVersInfo smVersInfo,
			final List<SmDemandStart> smdemandStartList,
			final List<SpAnnex> spList, final String action,
			final String tuInfoOid, final String nodeId, final String taskOid) {
		// Inside the transaction the order is: replace attachments keyed by taskOid (attr_1) and
		// nodeId (attr_3), apply the version-row action, then batch-insert the demand links. Any
		// exception marks the transaction rollback-only and returns a failed ReturnCode instead of
		// throwing.
		return transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
					@Override
					public ReturnCode doInTransaction(TransactionStatus status) {
						ReturnCode rc = new ReturnCode();
						try {
							//先删除该工单该节点已有的附件数据，再插入本次的附件
							//根据工单号和节点ID为条件
							logger.info("删除[工单:" + taskOid+"节点:"+nodeId+ "]附件表数据...start");
							Object[] param = new Object[]{taskOid, nodeId};
							String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=?";
							// Runs even when spList is empty, so submitting no files clears the
							// node's earlier attachments.
							DBUtil.getJdbcTemplate().update(deleteAnnex,param);
							if(spList != null && spList.size() > 0){
								logger.info("插入(insert)附件表[工单:" + taskOid+"节点:"+nodeId+ "]附件数:"+spList.size()+"...start");
								AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
								DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(),abis);
							}
							// Demand links for tuInfoOid are deleted here, before the batch
							// insert below, so a resubmitted list replaces the old one. The
							// "insert" action skips this delete.
							if("deleteAndInsert".equals(action)){
								//保存需求关联信息(删除)
								logger.info("删除(delete)需求关联表数据[工单:" + tuInfoOid+ "]...start");
								Object[] params = new Object[]{tuInfoOid};
								String delect_sm_demandstart = "delete from sm_demandstart t where t.job_id=?";
								DBUtil.getJdbcTemplate().update(delect_sm_demandstart,params);
								logger.info("删除(delete)需求关联表数据[工单:" + tuInfoOid+ "]...end");
								//保存版本信息(更新)
								if (smVersInfo != null) {
									logger.info("更新(update)版本信息表[工单:" + tuInfoOid+
										"]...start");
									SmVersInfoUpdateSetter svius = new SmVersInfoUpdateSetter(smVersInfo);
									DBUtil.getJdbcTemplate().update(svius.getUPDATE_SQL(),svius);
									logger.info("更新(update)版本信息表[工单:" + tuInfoOid+
									"]...end");
								}
							}else if("insert".equals(action)){
								//保存版本信息(插入)
								if(smVersInfo != null){
									logger.info("更新(insert)版本信息表...start");
									// Used only for the insert action, where no demand links are
									// deleted first.
									SmVersInfoInsertSetter sviis = new SmVersInfoInsertSetter(smVersInfo);
									DBUtil.getJdbcTemplate().update(sviis.getINSERT_SQL(),sviis);
									logger.info("更新(insert)版本信息表...end");
								}
							}
							//保存需求表
							if(smdemandStartList != null && smdemandStartList.size()>0){
								logger.info("更新(insert)需求关联表...start");
								SmDemandStartBatchInsertSetter sdsbis = new SmDemandStartBatchInsertSetter(smdemandStartList);
								DBUtil.getJdbcTemplate().batchUpdate(sdsbis.getINSERT_SQL(),sdsbis);
								logger.info("更新(insert)需求关联表...end");
							}
						} catch (Exception ex) {
							// The exception is swallowed here. Rollback relies on this flag, and
							// updateBusiInfo turns the false result into an Exception.
							status.setRollbackOnly();
							rc.setSuccess(false);
							rc.setMessage(ex.getMessage());
							logger.error("业务数据处理失败:", ex);
							return rc;
						}
						rc.setSuccess(true);
						rc.setMessage("业务数据处理成功!");
						return rc;
					}
				});
	}
	/**
	 * 将业务处理结果更新到数据库
	 * 
	 * @param smVersInfo
	 * @param action
	 * @param smdemandStartList
	 * @param spList
	 * @param smChange
	 * @param nodeId
	 * @param taskOid
	 * @return
	 */
	private ReturnCode updateAllDataToDB(final SmVersInfo smVersInfo, final String action,
			final List<SmDemandStart> smdemandStartList, final List<SpAnnex> spList, 
			final SmChange smChange, final String nodeId, final String taskOid) {
		// Performs the same attachment replacement as the node8 path, then a version-row update
		// whose columns depend on the action, then the change-record step. deleteChange removes
		// the job's SM_CHANGE rows, updateChange updates an existing row or inserts one, and
		// updateLast leaves change rows alone. Failures roll back and are reported the same way.
		return transactionTemplate
				.execute(new TransactionCallback<ReturnCode>() {
					@Override
					public ReturnCode doInTransaction(TransactionStatus status) {
						ReturnCode rc = new ReturnCode();
						try {
							//先删除该工单该节点已有的附件数据，再插入本次的附件
							//根据工单号和节点ID为条件
							logger.info("删除[工单:" + taskOid+"节点:"+nodeId+ "]附件表数据...start");
							Object[] param = new Object[]{taskOid, nodeId};
							String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=?";
							DBUtil.getJdbcTemplate().update(deleteAnnex,param);
							if(spList != null && spList.size() > 0){
								logger.info("插入(insert)附件表[工单:" + taskOid+"节点:"+nodeId+ "]附件数:"+spList.size()+"...start");
								AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
								DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(),abis);
							}
							//保存版本表(更新)
							if(smVersInfo != null && ("updateChange".equals(action) || "deleteChange".equals(action))){
								logger.info("更新(update)版本信息表[工单:" + taskOid+"节点:"+nodeId+ "]...start");
								// Besides the audit columns, updateChange and deleteChange also
								// store appl_avoi_check and rele_colse_time, so clearing the check
								// is saved in the same transaction that removes the change record.
								String updateSql = "update SM_VERS_INFO set last_upd=to_date(?,'yyyy-mm-dd hh24:mi:ss'),last_upd_by=?,appl_avoi_check=?,rele_colse_time=to_date(?,'yyyy-mm-dd hh24:mi:ss') where v_job_id=? ";
								Object[] params = new Object[]{smVersInfo.getLast_upd(),smVersInfo.getLast_upd_by(),
										smVersInfo.getAppl_avoi_check(),smVersInfo.getRele_colse_time(),smVersInfo.getV_job_id()};
								DBUtil.getJdbcTemplate().update(updateSql,params);
							}else if(smVersInfo != null && "updateLast".equals(action)){
								logger.info("更新(update)版本信息表[工单:" + taskOid+"节点:"+nodeId+ "]...start");
								// Only the audit columns change; last_upd must be in yyyy-MM-dd
								// HH:mm:ss form, or empty, for to_date.
								String updateSql = "update SM_VERS_INFO set last_upd=to_date(?,'yyyy-mm-dd hh24:mi:ss'),last_upd_by=? where v_job_id=?";
								Object[] params = new Object[]{smVersInfo.getLast_upd(),smVersInfo.getLast_upd_by(),smVersInfo.getV_job_id()};
								DBUtil.getJdbcTemplate().update(updateSql,params);
							}
							//保存变更信息关联表(删除/更新/插入)
							if ("deleteChange".equals(action)) {
								logger.info("删除(delete)变更信息表[工单:" + taskOid+"]...start");
								Object[] params = new Object[]{taskOid};
								String deleteSmChange = "delete from sm_change t where t.job_id=?";
								DBUtil.getJdbcTemplate().update(deleteSmChange,params);
							} else {
								if (smChange != null && "updateChange".equals(action)) {
									// Works as an upsert: a row found by job_id is updated,
									// otherwise the record is inserted, so a repeated updateChange
									// for the same job updates instead of inserting again.
									SmChange oldSc = getSmChangeById(smChange.getJob_id());
									if (oldSc != null) {
										logger.info("更新(update)变更信息表[工单:" + taskOid+"节点:"+nodeId+ "]...start");
										SmChangeUpdateSetter scus = new SmChangeUpdateSetter(smChange);
										DBUtil.getJdbcTemplate().update(scus.getUPDATE_SQL(),scus);
									} else {
										logger.info("更新(insert)变更信息表[工单:" + taskOid+"节点:"+nodeId+ "]...start");
										SmChangeInsertSetter scis = new SmChangeInsertSetter(smChange);
										DBUtil.getJdbcTemplate().update(scis.getINSERT_SQL(),scis);
									}
								}
							}
						} catch (Exception ex) {
							status.setRollbackOnly();
							rc.setSuccess(false);
							rc.setMessage(ex.getMessage());
							logger.error("业务数据处理失败:", ex);
							return rc;
						}
						rc.setSuccess(true);
						rc.setMessage("业务数据处理成功!");
						return rc;
					}
				});
	}
	
	/**
	 * Returns the first SM_CHANGE row whose job_id matches, or null when none match; only the
	 * selected columns are available to SmChangeSelectMapper.
	 */
	public SmChange getSmChangeById(String taskOid){
		Object[] params = new Object[]{taskOid};
		List<SmChange> oldScs = DBUtil.getJdbcTemplate().query(
				"SELECT ID,JOB_ID,RECEIVER,SYSTEM,MODULE,SMODULE,A_CLASS,EFFECT_APP,PLAN,IS_GROUP,IS_CHECK,IS_HELP,IS_BUSIDETE FROM SM_CHANGE where job_id=?"
					,params,new SmChangeSelectMapper());
		if(oldScs != null && oldScs.size()>0){
			return oldScs.get(0);
		}else{
			return null;
		}
	}

	/**
	 * 需求关联表信息设置(动作：act2)
	 * 
	 * @param reqTaskId
	 * @param dataMap
	 * @return
	 */
	private List<SmDemandStart> setSmDemandStartInfo(String reqTaskId,
			Map<String, String> dataMap) {
		// Splits the comma-separated ids, drops duplicates through a HashSet (which loses the
		// input order) and skips blank entries. Each remaining id gets one link with job_id from
		// task_oid and the initiator as executor and creator. Example: "12,15,12, " gives the set
		// {"12","15"," "}; " " is skipped, so two links result. Input of only commas splits to an
		// empty array and leaves the list null.
		List<SmDemandStart> SM_DEMANDSTARTList = null;
		String[] ids = reqTaskId.split(",");
		List dataList = java.util.Arrays.asList(ids);
		// 需求单ID去重
		Set set = new HashSet(dataList);
		String[] dJobIds = (String[]) set.toArray(new String[0]);
		if (dJobIds != null && dJobIds.length > 0) {
			SM_DEMANDSTARTList = new ArrayList<SmDemandStart>();
			for (int i = 0; i < dJobIds.length; i++) {
				logger.info("dJobIds[" + i + "]===========" + dJobIds[i]);
				// The blank test uses the trimmed id, but the stored id is untrimmed, so " 15" and
				// "15" count as different ids and both are kept.
				if (!"".equals(dJobIds[i].trim())) {
					SmDemandStart sd = new SmDemandStart();
					sd.setJob_id(dataMap.get("task_oid"));
					sd.setD_job_id(dJobIds[i]);
					// initiator and initiator_role must parse as longs; a missing or non-numeric
					// value throws NumberFormatException before any transaction starts.
					sd.setExecutor(Long.parseLong(dataMap.get("initiator")));
					sd.setExecutor_role(Long.parseLong(dataMap
							.get("initiator_role")));
					sd.setCreated(sFormat.format(new Date()));
					sd.setCreated_by(Long.parseLong(dataMap.get("initiator")));
					SM_DEMANDSTARTList.add(sd);
				}
			}
		}
		// Logs the count whenever a list was built, including zero when every id was blank.
		if (SM_DEMANDSTARTList != null && SM_DEMANDSTARTList.size() >= 0) {
			logger.info("工单"+dataMap.get("task_oid")+"关联需求数:"+SM_DEMANDSTARTList.size());
		}
		return SM_DEMANDSTARTList;
	}

	/**
	 * 从执行工作节点MAP中取出相应信息赋值给SmVersInfo对象
	 * 
	 * @param dataMap
	 * @return
	 */
	private SmVersInfo setSmVersInfoFromMap(Map<String, String> dataMap) {
		// Missing string fields become empty strings, while the numeric created_by and last_upd_by
		// are parsed and throw when empty. addMapFields always sets last_upd, so the current-time
		// fallback here applies only if that key is absent.
		SmVersInfo smVersInfo = new SmVersInfo();
		smVersInfo
				.setVers_info(dataMap.get("vers_info") == null ? "" : dataMap
						.get("vers_info"));
		smVersInfo
				.setV_job_id(dataMap.get("task_oid") == null ? "" : dataMap
						.get("task_oid"));
		smVersInfo
				.setOnli_time(dataMap.get("onli_time") == null ? "" : dataMap
						.get("onli_time"));
		// created_by is the initiator copied in addMapFields; an absent initiator gives "" and
		// parseInt fails.
		smVersInfo.setCreated_by(Integer.parseInt(dataMap.get("created_by")));
		smVersInfo
				.setLast_upd(dataMap.get("last_upd") == null ? sFormat
						.format(new Date())
						: dataMap.get("last_upd"));
		// last_upd_by holds task_update_by as it came, before setTaskUpdateBy replaced it. Like
		// created_by, it must parse as an int.
		smVersInfo
				.setLast_upd_by(Integer
						.parseInt(dataMap.get("last_upd_by")));
		smVersInfo.setReq_time(dataMap.get("req_time") == null ? "" : dataMap
				.get("req_time"));
		smVersInfo
				.setUpgr_manufacture(dataMap.get("upgr_manufacture") == null ? ""
						: dataMap.get("upgr_manufacture"));
		smVersInfo
				.setInvo_manufacture(dataMap.get("invo_manufacture") == null ? ""
						: dataMap.get("invo_manufacture"));
		smVersInfo
				.setRele_colse_time(dataMap.get("rele_colse_time") == null ? ""
						: dataMap.get("rele_colse_time"));
		smVersInfo
				.setAppl_avoi_check(dataMap.get("appl_avoi_check") == null ? ""
						: dataMap.get("appl_avoi_check"));
		return smVersInfo;
	}

	/**
	 * 变更信息关联表(动作：act5)
	 * 
	 * @param dataMap
	 * @return
	 */
	private SmChange setSmChangeFromMap(Map<String, String> dataMap) {
		// Every field is a string with null mapped to empty. job_id comes from task_oid, which is
		// the key getSmChangeById uses to find this record later. last_upd_by is the raw
		// task_update_by copied before setTaskUpdateBy ran.
		SmChange sc = new SmChange();
		sc.setA_class(dataMap.get("a_class") == null ? "" : dataMap
				.get("a_class"));
		sc.setCreated_by(dataMap.get("created_by") == null ? "" : dataMap
				.get("created_by"));
		sc.setEffect_app(dataMap.get("effect_app") == null ? "" : dataMap
				.get("effect_app"));
		sc.setIs_busidete(dataMap.get("is_busidete") == null ? "" : dataMap
				.get("is_busidete"));
		sc.setIs_check(dataMap.get("is_check") == null ? "" : dataMap
				.get("is_check"));
		sc.setIs_group(dataMap.get("is_group") == null ? "" : dataMap
				.get("is_group"));
		sc.setIs_help(dataMap.get("is_help") == null ? "" : dataMap
				.get("is_help"));
		sc.setJob_id(dataMap.get("task_oid") == null ? "" : dataMap
				.get("task_oid"));
		sc.setLast_upd_by(dataMap.get("last_upd_by") == null ? "" : dataMap
				.get("last_upd_by"));
		sc.setModule(dataMap.get("module") == null ? "" : dataMap.get("module"));
		sc.setOrigin_sys(dataMap.get("origin_sys") == null ? "" : dataMap
				.get("origin_sys"));
		sc.setPlan(dataMap.get("plan") == null ? "" : dataMap.get("plan"));
		sc.setReceiver(dataMap.get("receiver") == null ? "" : dataMap
				.get("receiver"));
		sc.setSmodule(dataMap.get("smodule") == null ? "" : dataMap
				.get("smodule"));
		return sc;
	}

	/**
	 * setTaskUpdateBy
	 * 
	 * @param dataMap
	 */
	private void setTaskUpdateBy(Map<String, String> dataMap) {
		String updateBy = dataMap.get("task_update_by") == null ? "" : dataMap
				.get("task_update_by");
		// When a person is found for the id, task_update_by is replaced with that person's login
		// id. Otherwise the value is left unchanged. This runs after addMapFields, which copies
		// the unconverted task_update_by into last_upd_by.
		PersonInfo updateByP = PersonManager.getPersonById(updateBy,
				new boolean[] { false });
		if (updateByP != null) {
			dataMap.put("task_update_by", updateByP.getLoginId());
		}
	}

	/**
	 * Map 加字段
	 * 
	 * @param map
	 */
	private Map<String, String> addMapFields(Map<String, String> map) {
		// Writes three derived keys into the same map and returns it. created_by comes from
		// initiator and last_upd_by from task_update_by. last_upd is the current time when
		// task_update_time is present (its own value is not used) and empty when it is absent.
		// This must run before setTaskUpdateBy so that last_upd_by keeps the unconverted id.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String created_by = map.get("initiator") == null ? "" : map
				.get("initiator");
		String task_update_time = map.get("task_update_time") == null ? ""
				: sdf.format(new Date());
		String task_update_by = map.get("task_update_by") == null ? "" : map
				.get("task_update_by");
		map.put("created_by", created_by);
		map.put("last_upd", task_update_time);
		map.put("last_upd_by", task_update_by);
		return map;
	}

}
