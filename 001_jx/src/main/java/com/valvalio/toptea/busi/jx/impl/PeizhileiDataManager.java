/*
 * Writes the business records for a workflow task as it moves forward, and picks what to write
 * from the pair of target node ID and action ID. updateBusiInfo merges the task's own values with
 * the update request's values into one map. It then resolves the updater to a login name, checks
 * the step, and runs one transactional branch. That branch calls DevelopDataFunction inserts and
 * then replaces the node's attachment rows through updateUploadInfo. Every failure ends in a
 * RuntimeException, so a caller only ever gets back a successful ReturnCode. transactionTemplate,
 * spAnnexMan and developFun must be set before updateBusiInfo runs.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.admp.upload.AnnexManager;
import com.valvalio.toptea.admp.upload.AnnexbathInsertSetter;
import com.valvalio.toptea.admp.upload.SpAnnex;
import com.valvalio.toptea.busi.jx.util.ReturnCode;
import com.valvalio.toptea.itsm.security.PersonInfo;
import com.valvalio.toptea.itsm.security.PersonManager;
import com.valvalio.toptea.itsm.task.TaskUpdateInfo;
import com.valvalio.toptea.itsm.util.DBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class PeizhileiDataManager {
	private Logger logger = Logger.getLogger(this.getClass());
	private JdbcTemplate jdbcTemplate;
	/**
	 * Wraps each branch of updateBusiInfo. A RuntimeException thrown inside a callback rolls that
	 * branch's transaction back and then reaches the caller.
	 */
	private TransactionTemplate transactionTemplate;
	private AnnexManager spAnnexMan;
	private DevelopDataFunction developFun;

	public DevelopDataFunction getDevelopFun() {
		return developFun;
	}

	public void setDevelopFun(DevelopDataFunction developFun) {
		this.developFun = developFun;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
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
	 * Returns only on success. A missing task ID, an empty data map, a blank node or action ID,
	 * and any failed branch all throw RuntimeException, and the ReturnCode fields set just before
	 * those throws are never returned.
	 */
	public ReturnCode updateBusiInfo(final TaskUpdateInfo tuInfo) throws Exception{
		ReturnCode rc = new ReturnCode();
		logger.info("===========================开始业务操作=========================");
		// The value -1 is the only task ID rejected here.
		final long taskOid = tuInfo.getTaskData().getOwner().getOid();// 流程工单ID
		// This map is changed in place by the puts below and by setTaskUpdateBy, and the
		// DevelopDataFunction inserts receive it in that state.
		final Map<String,String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();
		if (taskOid == -1) {// 如果流程工单ID不正确，回滚，结束
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new RuntimeException("业务数据处理失败:流程工单ID不正确!");
		}
		
		if(dataMap !=null && dataMap.size()>0){
			// Read before the merge; it becomes the attr_1 key that updateUploadInfo deletes by.
			final String TASK_ID = dataMap.get("task_oid");
			//遍历dataMap集合
			for (Map.Entry<String,String> entry : dataMap.entrySet()) {
				logger.info("TaskData数据MAP: "+entry.getKey()+" = "+entry.getValue());
			}
			//遍历tuInf集合
			Map<String,String> tuInfoMap = tuInfo.getMap();
			logger.info("------------------------------------------------------------");
			for (Map.Entry<String,String> entry : tuInfoMap.entrySet()) {
				logger.info("TaskUpdateInfo数据MAP: "+entry.getKey()+" = "+entry.getValue());
			}
			
			//dataMap属性赋值
			logger.info("===========================dataMap处理=========================");
			final String wfOid = tuInfoMap.get("wfOid");
			// The routing fields come from the update request, not the task. last_upd_by takes the
			// raw task_update_by from the request before setTaskUpdateBy runs, so it is not turned
			// into a login name.
			dataMap.put("wfOid", tuInfoMap.get("wfOid"));
			dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
			dataMap.put("actionId", tuInfoMap.get("actionId"));
			dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
			dataMap.put("last_upd_by", tuInfoMap.get("task_update_by"));
			logger.info("===========================dataMap处理=========================");
			
			// Changes only the task_update_by key of dataMap.
			this.setTaskUpdateBy(dataMap);//给task_update_by赋值
			
			final String toNodeId = dataMap.get("toNodeId");// 下一步节点ID
			final String nodeId = dataMap.get("nodeId");// 当前节点ID
			// The value is trimmed first, so a node ID made only of spaces is also rejected.
			if(toNodeId ==null ||"".equals(toNodeId.trim())){
				logger.info("处理开发类需求流程业务数据:下一步节点ID为空!");
				rc.setMessage("处理开发类需求流程业务数据:下一步节点ID为空！");
				rc.setSuccess(false);
				throw new RuntimeException("业务数据处理失败:流程工单("+taskOid+")下一步节点ID为空!");
			}
			
			final String actionId = dataMap.get("actionId");//动作ID
			if(actionId==null || "".equals(actionId.trim())){
				logger.info("处理开发类需求流程业务数据:当前动作ID为空!");
				rc.setMessage("处理开发类需求流程业务数据:当前动作ID为空！");
				rc.setSuccess(false);
				throw new RuntimeException("业务数据处理失败:流程工单("+taskOid+")当前动作ID为空!");
			}
			
			// Loaded once, outside any transaction, and written by whichever branch runs.
			final List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfOid);
			final String node12 = "node12",act1="act1",node8="node8",act5="act5";
			logger.info("===========================阶段业务操作222222222222211=========================");
			// Three pairs choose this branch: node14 with act1, node12 with act1, and node11 with
			// act14. For example, node12 with act1 matches, while node8 with act1 matches neither
			// this branch nor the next one and gets only attachments.
			if ("node14".equals(toNodeId)&&act1.equals(actionId) || node12.equals(toNodeId)&& act1.equals(actionId) || "node11".equals(toNodeId)&& "act14".equals(actionId)) {// 需求提出
				logger.info("===========================需求提出阶段业务操作=========================");
				//添加开发类信息到开发状态信息表
				return this.transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
					 public ReturnCode doInTransaction(TransactionStatus status){				 
						 ReturnCode rc = new ReturnCode();	
						 try{
							 // Each call replaces rc, so the success check after the try looks
							 // only at the ReturnCode from updateUploadInfo. The earlier inserts
							 // stop the branch only by throwing.
							 rc = developFun.insertJxdema(dataMap);
							 logger.info("===========================sm_jx_dema入库成功=========================");
							 rc = developFun.insertBusidema(dataMap);
							 logger.info("===========================sm_busi_dema入库成功=========================");
							 rc = developFun.insertReqeustjob(dataMap);
							 logger.info("===========================sm_requestjob入库成功=========================");
							 //添加附件
							 rc = updateUploadInfo(spList,TASK_ID,nodeId);
							 logger.info("===========================附件入库成功=========================");
						 }catch(Exception ex){
							 //抛异常，回滚
							 status.setRollbackOnly();
							 logger.info("===========================回滚成功1=========================");
							 logger.error("业务数据处理失败:", ex);
							 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
						 }
						 if(!rc.isSuccess()){
							 //抛异常，回滚
							 status.setRollbackOnly();	
							 logger.info("===========================回滚成功2========================="+rc.getMessage());
							 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
						 }
						 rc.setSuccess(true);
						 rc.setMessage("业务数据处理成功!");
						 logger.info("===========================业务数据处理成功========================="+rc.getMessage());
						 return rc;
					 }
				});
			}else if(node8.equals(toNodeId) && act5.equals(actionId)){
				//集成商入库
				return this.transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
					 public ReturnCode doInTransaction(TransactionStatus status){				 
						 ReturnCode rc = new ReturnCode();	
						 try{
							 rc = developFun.insertDemand2(dataMap);
							 logger.info("===========================集成商insertDemand入库成功=========================");
							 //添加附件
							 rc = updateUploadInfo(spList,TASK_ID,nodeId);
							 logger.info("===========================附件入库成功=========================");
						 }catch(Exception ex){
							 //抛异常，回滚
							 status.setRollbackOnly();
							 logger.info("===========================集成商处理回滚成功1=========================");
							 logger.error("业务数据处理失败:", ex);
							 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
						 }
						 if(!rc.isSuccess()){
							 //抛异常，回滚
							 status.setRollbackOnly();	
							 logger.info("===========================集成商处理回滚成功2========================="+rc.getMessage());
							 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
						 }
						 rc.setSuccess(true);
						 rc.setMessage("业务数据处理成功!");
						 logger.info("===========================集成商业务数据处理成功========================="+rc.getMessage());
						 return rc;
					 }
				});
			}else{
				// toNodeId has already passed the non-blank check, so this condition holds and
				// every remaining pair runs an attachment-only transaction.
				if(!"".equals(toNodeId)){
					return this.transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
						 public ReturnCode doInTransaction(TransactionStatus status){				 
							 ReturnCode rc = new ReturnCode();	
							 try{
								 //添加附件
								 rc = updateUploadInfo(spList,TASK_ID,nodeId);
								 logger.info("===========================附件入库成功=========================");
							 }catch(Exception ex){
								 //抛异常，回滚
								 status.setRollbackOnly();
								 logger.info("===========================附件回滚成功1========================="+rc.getMessage());
								 logger.error("业务数据处理失败:", ex);
								 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
							 }
							 if(!rc.isSuccess()){
								 //抛异常，回滚
								 status.setRollbackOnly();
								 logger.info("===========================附件回滚成功2========================="+rc.getMessage());
								 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
							 }
							 rc.setSuccess(true);
							 rc.setMessage("业务数据处理成功!");
							 logger.info("===========================附件成功========================="+rc.getMessage());
							 return rc;
						 }
					});
				}
				if(!rc.isSuccess()){
					 throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
				}
				return rc;
			}
		}
		// Reached when the task's value map is null or empty.
		logger.info("业务数据处理失败:流程工单("+taskOid+")数据集合为空!");
		rc.setSuccess(false);
		rc.setMessage("业务数据处理失败:流程工单("+taskOid+")数据集合为空!");
		throw new RuntimeException("业务数据处理失败:流程工单("+taskOid+")数据集合为空!");
	}
	
	/*将task_update_by替换为对应人员的登录名*/
	private void setTaskUpdateBy(Map<String,String> dataMap){
		// A missing ID is looked up as an empty string.
		String updateBy = dataMap.get("task_update_by")==null ? "" :dataMap.get("task_update_by");
		PersonInfo updateByP = PersonManager.getPersonById(updateBy, new boolean[] { false });
		// If no person is found, task_update_by keeps its original value.
		if(updateByP !=null){
			dataMap.put("task_update_by", updateByP.getLoginId());
		}
	}
	
	/*补充创建人及更新信息字段*/
	private Map<String, String> addMapFields(Map<String,String> map){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String created_by = map.get("initiator")==null ? "" :map.get("initiator");
		String task_update_time =map.get("task_update_time")==null ? "" :sdf.format(new Date());
		String task_update_by = map.get("task_update_by")==null ? "" :map.get("task_update_by") ;
		
		map.put("created_by", created_by);
		map.put("last_upd", task_update_time);
		map.put("last_upd_by", task_update_by);
		return map;
	}

	/**
	 * Replaces all attachment rows for one task and node with spList. The rows are deleted first
	 * so that repeating a step at the same node does not add duplicates. A null or empty list just
	 * clears that node's attachments.
	 */
	private ReturnCode updateUploadInfo(List<SpAnnex> spList, String taskOid, String nodeId) throws Exception {
		ReturnCode rc = new ReturnCode();
		try {
			// 删除
			logger.info("删除[工单:" + taskOid + "节点:" + nodeId + "]附件表数据...start");
			Object[] param = new Object[] { taskOid, nodeId };
			StringBuilder deleteAnnex = new StringBuilder();
			deleteAnnex.append("delete from sp_sys_annex t where t.attr_1=? and t.attr_3=?");
			// Uses the JdbcTemplate from DBUtil rather than this class's injected one.
			DBUtil.getJdbcTemplate().update(deleteAnnex.toString(), param);
			
			/*批量插入*/
			if (spList != null && spList.size() > 0) {
				logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:"+ spList.size() + "...start");
				AnnexbathInsertSetter abis = new AnnexbathInsertSetter(
						spList);
				// AnnexbathInsertSetter supplies both the insert SQL and the parameters, one row
				// per SpAnnex.
				DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
			}
		} catch (Exception ex) {
			rc.setSuccess(false);
			rc.setMessage(ex.getMessage());
			logger.error("业务数据处理失败:", ex);
			// The thrown Exception has no message or cause, so the detail is only in the log
			// above. The rc values set in this block are discarded, and the calling branch reacts
			// by rolling back.
			throw new Exception();
		}
		rc.setSuccess(true);
		rc.setMessage("业务数据处理成功!");
		return rc;
	}

	
}
