/*
 * Applies the database writes for one step of a development-type requirement workflow, choosing
 * the writes by the target node id and action id in a TaskUpdateInfo. updateBusiInfo merges
 * routing values from the update map into the task's data map and normalizes task_update_by
 * through PersonManager. It then loads the attachment list from AnnexManager and runs one branch
 * inside a TransactionTemplate callback. Each branch calls DevelopDataFunction inserts and finally
 * updateUploadInfo, which replaces the sp_sys_annex rows for the task and node. Failures surface
 * as RuntimeException, so transactionTemplate, spAnnexMan and developFun must be injected before
 * updateBusiInfo is called.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.admp.upload.AnnexManager;
import com.valvalio.toptea.admp.upload.AnnexbathInsertSetter;
import com.valvalio.toptea.admp.upload.SpAnnex;
import com.valvalio.toptea.busi.jx.dao.SM_WORKLOAD_NEW;
import com.valvalio.toptea.busi.jx.util.ReturnCode;
import com.valvalio.toptea.itsm.security.PersonInfo;
import com.valvalio.toptea.itsm.security.PersonManager;
import com.valvalio.toptea.itsm.task.TaskUpdateInfo;
import com.valvalio.toptea.itsm.util.DBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/** 
 * 处理开发类需求流程业务处理方法
 */

public class DevelopDataManager{
	
	private Logger logger = Logger.getLogger(this.getClass());
	private JdbcTemplate jdbcTemplate;
	/**
	 * Wraps each branch of updateBusiInfo, so setRollbackOnly or a thrown RuntimeException undoes
	 * every write made in that branch, including the attachment delete and insert.
	 */
	private TransactionTemplate transactionTemplate;
	private SM_WORKLOAD_NEW workload;
	/**
	 * Supplies the attachment list for the data map and wfOid; it is read once, before any
	 * transaction starts.
	 */
	private AnnexManager spAnnexMan;
	/**
	 * Performs the per-table inserts; each call returns a ReturnCode that replaces the previous
	 * one inside the branch.
	 */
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
	 * 按目标节点和动作处理开发类需求流程业务数据以及附件数据
	 * @param tuInfo 流程更新信息
	 */
	public ReturnCode updateBusiInfo(TaskUpdateInfo tuInfo) throws Exception {
		// This object is returned only on the dealAll skip and on the non-auto node58 path; every
		// failure path throws instead of returning it.
		ReturnCode rc = new ReturnCode();
				
		logger.info("===========================开始业务操作=========================");
		
		//流程实例ID
		long taskOid = tuInfo.getTaskData().getOwner().getOid();
		
		//取数据集
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();
		// A dealAll value of "1" marks batch processing, which returns success without touching
		// the database or the attachments.
		if(dataMap.get("dealAll")!=null){
			logger.info("=========dealAll = "+dataMap.get("dealAll").toString());
			if("1".equals(dataMap.get("dealAll").toString())){
				rc.setSuccess(true);
				rc.setMessage("批处理跳过动态代码处理成功!");
				return rc;
			}
		}
		
		logger.info("=========1111cscg =========================");

		// An oid of -1 aborts with a RuntimeException before any data is logged or written.
		if(taskOid==-1){
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new RuntimeException("业务数据处理失败:流程工单ID不正确!");
		}
		
		//如果集合为空则不进行处理.
		if(dataMap!=null&&dataMap.size()>0){
			//迭代数据集
			for(Iterator<Entry<String,String>> it = dataMap.entrySet().iterator();it.hasNext();){
				Entry<String,String> map = it.next();
				logger.info("TaskData数据MAP: "+map.getKey() + " = "+map.getValue());
			}
			
			Map<String, String> tuInfoMap = tuInfo.getMap();
			logger.info("------------------------------------------------------------");
			for(Iterator<Entry<String,String>> it1= tuInfoMap.entrySet().iterator();it1.hasNext();){
				Entry<String,String> map = it1.next();
				logger.info("TaskUpdateInfo数据MAP: "+map.getKey() + " = "+map.getValue());
			}
			
			System.out.println("===========================dataMap处理=========================");
			// These values come from the update map, not the task data, and are final so the
			// anonymous transaction callbacks can capture them.
			final String wfOid = tuInfoMap.get("wfOid");
			final String req_factory = tuInfoMap.get("req_manufacture");
			final String req_factory2 = tuInfoMap.get("req_manufacture2");
			final String req_factory3 = tuInfoMap.get("req_manufacture3");
			
			logger.info("===========================req_factory值为："+"=========================" + req_factory);
			logger.info("===========================req_factory2值为：" +"=========================" + req_factory2);
			logger.info("===========================req_factory3值为：" +"=========================" + req_factory3);
			
			// Copies routing keys from the update map into dataMap so that DevelopDataFunction and
			// AnnexManager see them. last_upd_by takes the update map's task_update_by as is;
			// setTaskUpdateBy then converts only dataMap's own task_update_by.
			dataMap.put("wfOid", tuInfoMap.get("wfOid"));
			dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
			dataMap.put("actionId", tuInfoMap.get("actionId"));
			dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
			dataMap.put("last_upd_by", tuInfoMap.get("task_update_by"));
			 
			logger.info("===========================dataMap处理=========================");

			//设置task_update_by
			setTaskUpdateBy(dataMap);

			//目标节点
			final String toNodeId = dataMap.get("toNodeId");
			final String taskOid1 = dataMap.get("task_oid");
			final String nodeId = dataMap.get("nodeId");
			
			// A missing or blank target node id throws, carrying the task oid in the message.
			if(toNodeId!=null&&!"".equals(toNodeId.trim())){
				//流程动作ID
				String actionId = dataMap.get("actionId");
				if(actionId!=null&&!"".equals(actionId.trim())){
					//查询附件表数据
					final List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap,wfOid);
					logger.info("===========================阶段业务操作2222222222222=========================");
					
					// Requirement submission: node58 reached by act94.
					if("node58".equals(toNodeId)&&"act94".equals(actionId)){	//需求提出阶段业务处理(提交)
						//自动判断任务是否生成工单
						final String auto = dataMap.get("auto");
						logger.info(".......自动判断字段的值为："+auto);
						// Unless auto is "1", this returns with only a message set and writes
						// nothing, not even attachments.
						if(!"1".equals(auto)){
							rc.setMessage("自动创建工单！");
							return rc;
						}
						logger.info("===========================需求提出阶段业务操作=========================");
						return transactionTemplate.execute(new TransactionCallback<ReturnCode>(){
							@Override
							public ReturnCode doInTransaction(
									TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try{
									logger.info("===========================需求提出阶段业务操作进入方法=========================");
									// When req_manufacture is "1", a new workload record is
									// inserted. Otherwise, existing pending rows (status '1',
									// job_id '-1') created by the task creator are claimed by
									// writing this task's oid into job_id.
									if(("1").equals(req_factory)){
										rc = developFun.insertWorkload(dataMap);
									}else{
										// The count is only logged; it does not affect the update
										// that follows.
										String sql = "select count(1) from sm_workload_new n where 1 = 1 and n.workload_status = '1' and n.job_id = '-1'";
										String seq = DBUtil.getJdbcTemplate().queryForObject(sql,String.class);
										logger.info("===========================seq的值为："+"=========================" + seq);
										
										// The creator value is passed through the database
										// function func_sc_user_id before it is matched against
										// created_by.
										String SQL = "update sm_workload_new n set n.job_id = ? where 1 = 1 and n.workload_status = '1' and n.created_by = func_sc_user_id(?) and n.job_id = '-1'";
										String job_id = dataMap.get("task_oid");
										logger.info("===========================job_id的值为："+"=========================" + job_id);
										String created_by = dataMap.get("task_create_by");
										logger.info("===========================created_by的值为："+"=========================" + created_by);
										Object[] param = {job_id, created_by};
										DBUtil.getJdbcTemplate().update(SQL, param);
									}
									logger.info("===========================工时入库成功=========================");
									// Each call replaces rc, so the check after the try block sees
									// only the result of the final updateUploadInfo call. Earlier
									// calls must throw to trigger a rollback.
									rc = developFun.insertJxdema(dataMap);
									logger.info("===========================sm_jx_dema入库成功=========================");
									rc = developFun.insertBusidema(dataMap);
									logger.info("===========================sm_busi_dema入库成功=========================");
									rc = developFun.insertReqeustjob(dataMap);
									logger.info("===========================sm_requestjob入库成功=========================");
									
									
									//需求提出一个节点,附件单独处理.
									rc = updateUploadInfo(spList,taskOid1,nodeId);
									logger.info("===========================附件入库成功=========================");
									
								}catch (Exception ex) {
									status.setRollbackOnly();
									logger.info("===========================回滚成功1=========================");
									logger.error("业务数据处理失败:", ex);
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								// A returned failure is handled like an exception: rollback, then
								// RuntimeException.
								if(rc.isSuccess()==false){
									status.setRollbackOnly();
									logger.info("==========================="+"回滚成功2"+"========================="+ rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("==========================="+"业务数据处理成功"+"========================="+ rc.getMessage());
								return rc;
							}
						});
					}else if("node68".equals(toNodeId)&&"act117".equals(actionId)){	//自动生成工单
						return transactionTemplate.execute(new TransactionCallback<ReturnCode>(){
							@Override
							public ReturnCode doInTransaction(
									TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try{
									rc = developFun.insertWorkload(dataMap);
									
									rc = developFun.insertJxdema(dataMap);
									
									rc = developFun.insertBusidema(dataMap);
									
									rc = developFun.insertReqeustjob(dataMap);
									//附件表插入
									rc = updateUploadInfo(spList,taskOid1,nodeId);
									
									logger.info("===========================附件入库成功=========================");
								}catch (Exception ex) {
									status.setRollbackOnly();
									logger.info("===========================自动生成工单业务回滚成功1=========================");
									logger.error("业务数据处理失败:", ex);
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								if(rc.isSuccess()==false){
									status.setRollbackOnly();
									logger.info("==========================="+"自动生成工单业务回滚成功2"+"========================="+ rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("==========================="+"自动生成工单业务数据处理成功"+"========================="+ rc.getMessage());
								return rc;
							}
						});
						
					} else if ("node47".equals(toNodeId)&&"act77".equals(actionId)){
						
						return transactionTemplate.execute(new TransactionCallback<ReturnCode>(){
							@Override
							public ReturnCode doInTransaction(
									TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try{
									logger.info("=================req_factory2的值为："+req_factory2+"=====================================");
									if(("1").equals(req_factory2)){
										logger.info("=================req_factory的值为："+req_factory2+"=====================================");
										rc = developFun.insertWorkload1(dataMap);
									}
									logger.info("===========================集成商工时入库成功=========================");
										
										rc = developFun.insertDemand(dataMap);
										logger.info("===========================集成商insertDemand入库成功=========================");
										
										rc = developFun.insertDmp(dataMap);
										logger.info("===========================DMP入库成功=========================");
									rc = updateUploadInfo(spList,taskOid1,nodeId);
									
									logger.info("===========================附件入库成功=========================");
								}catch (Exception ex) {
									status.setRollbackOnly();
									logger.info("===========================集成商处理回滚成功1=========================");
									logger.error("业务数据处理失败:", ex);
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								if(rc.isSuccess()==false){
									status.setRollbackOnly();
									logger.info("==========================="+"集成商处理回滚成功2"+"========================="+ rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("==========================="+"集成商业务数据处理成功"+"========================="+ rc.getMessage());
								return rc;
							}
						});
					} else if ("node48".equals(toNodeId)&&"act80".equals(actionId)){
						
						return transactionTemplate.execute(new TransactionCallback<ReturnCode>(){
							@Override
							public ReturnCode doInTransaction(
									TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try{
									if(("1").equals(req_factory3)){
										rc = developFun.insertWorkload2(dataMap);
									}
										
									logger.info("==========================="+"提出人确认工作量入库成功"+"========================="+ rc.getMessage());
									rc = updateUploadInfo(spList,taskOid1,nodeId);
									
									logger.info("===========================附件入库成功=========================");
								}catch (Exception ex) {
									status.setRollbackOnly();
									logger.info("==========================="+"提出人确认工作量回滚成功1"+"========================="+ rc.getMessage());
									logger.error("业务数据处理失败:", ex);									
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								if(rc.isSuccess()==false){
									status.setRollbackOnly();
									logger.info("==========================="+"提出人确认工作量回滚成功2"+"========================="+ rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("==========================="+"提出人确认工作量成功"+"========================="+ rc.getMessage());
								return rc;
							}
						});
					} else if ("node71".equals(toNodeId)&&"act128".equals(actionId)){
						
						return transactionTemplate.execute(new TransactionCallback<ReturnCode>(){
							@Override
							public ReturnCode doInTransaction(
									TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try{
									
									String import_type = dataMap.get("import_type");
									System.out.println("==========================import_type的值："+"======" + import_type);
									// The Houpinggu insert is skipped only for an import_type of
									// exactly "0". A missing import_type still inserts, because
									// "0".equals(null) is false.
									if(!("0").equals(import_type)){
										rc = developFun.insertHoupinggu(dataMap);
									}
										
									logger.info("==========================="+"后评估指标入库成功"+"========================="+ rc.getMessage());
									rc = updateUploadInfo(spList,taskOid1,nodeId);
									
									logger.info("===========================附件入库成功=========================");
								}catch (Exception ex) {
									status.setRollbackOnly();
									logger.info("==========================="+"后评估指标回滚成功1"+"========================="+ rc.getMessage());
									logger.error("业务数据处理失败:", ex);									
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								if(rc.isSuccess()==false){
									status.setRollbackOnly();
									logger.info("==========================="+"后评估指标回滚成功2"+"========================="+ rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("==========================="+"提出人确认工作量成功"+"========================="+ rc.getMessage());
								return rc;
							}
						});
					}else if(!"".equals(toNodeId)){
						return transactionTemplate.execute(new TransactionCallback<ReturnCode>(){
							@Override
							public ReturnCode doInTransaction(
									TransactionStatus status) {
								ReturnCode rc = new ReturnCode();
								try{
									//其他节点只处理附件
									rc = updateUploadInfo(spList,taskOid1,nodeId);
									
									logger.info("===========================附件入库成功=========================");
								}catch (Exception ex) {
									status.setRollbackOnly();
									logger.info("==========================="+"附件回滚成功1"+"========================="+ rc.getMessage());
									logger.error("业务数据处理失败:", ex);
									
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								if(rc.isSuccess()==false){
									status.setRollbackOnly();
									logger.info("==========================="+"附件回滚成功2"+"========================="+ rc.getMessage());
									throw new RuntimeException("业务数据处理失败:"+rc.getMessage());
								}
								rc.setSuccess(true);
								rc.setMessage("业务数据处理成功!");
								logger.info("==========================="+"附件成功"+"========================="+ rc.getMessage());
								return rc;
							}
						});
					}
					return rc;
				}else{
					logger.info("处理开发类需求流程业务数据:当前动作ID为空!");
					rc.setMessage("处理开发类需求流程业务数据:当前动作ID为空！");
					rc.setSuccess(false);
					throw new RuntimeException("业务数据处理失败:流程工单("+taskOid+")当前动作ID为空!");
				}
			}else{
				logger.info("处理开发类需求流程业务数据:下一步节点ID为空!");
				rc.setMessage("处理开发类需求流程业务数据:下一步节点ID为空！");
				rc.setSuccess(false);
				throw new RuntimeException("业务数据处理失败:流程工单("+taskOid+")下一步节点ID为空!");
			}
		}
		// Reached when the task data map has no entries; the method always ends here with a
		// RuntimeException.
		logger.info("业务数据处理失败:流程工单("+taskOid+")数据集合为空!");
		rc.setSuccess(false);
		rc.setMessage("业务数据处理失败:流程工单("+taskOid+")数据集合为空!");
		throw new RuntimeException("业务数据处理失败:流程工单("+taskOid+")数据集合为空!");
	}
	
	/**
	 * 设置task_update_by为工号
	 * @param dataMap
	 */
	private void setTaskUpdateBy(Map<String, String> dataMap){
		String updateBy = dataMap.get("task_update_by") == null ? "" : dataMap.get("task_update_by");
		PersonInfo updateByP = PersonManager.getPersonById(updateBy, new boolean[]{false});
		if(updateByP!=null){
			dataMap.put("task_update_by", updateByP.getLoginId());
		}
	}

	
	/**
	 * Fills created_by from initiator and last_upd_by from task_update_by, using "" for absent
	 * keys. last_upd is the current time as yyyy-MM-dd HH:mm:ss when task_update_time is present
	 * (its value is not used, only its presence) and "" when it is absent. The same map is
	 * modified and returned.
	 */
	private Map<String, String> addMapFields(Map<String, String> map){
		// 更新时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String created_by = map.get("initiator") == null ? "" : map.get("initiator");
		String task_update_time = map.get("task_update_time") == null ? "" : sdf.format(new Date());
		String task_update_by = map.get("task_update_by") == null ? "" : map.get("task_update_by");
		
		map.put("created_by", created_by);
		map.put("last_upd", task_update_time);
		map.put("last_upd_by", task_update_by);
		return map;
		
	}
	
	/**
	 * 更新附件数据
	 * @param spList 附件数据
	 * @param taskOid 流程实例ID
	 * @param nodeId 节点ID
	 */
	private ReturnCode updateUploadInfo(List<SpAnnex> spList,String taskOid, String nodeId)throws Exception {
		ReturnCode rc = new ReturnCode();
		try {
			logger.info("删除[工单:" + taskOid + "节点:" + nodeId+"]附件表数据...start");

			Object[] param = new Object[] { taskOid, nodeId };
			String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=?";
			DBUtil.getJdbcTemplate().update(deleteAnnex, param);

			// The batch insert is skipped for a null or empty list, so the delete alone decides
			// the result.
			if (spList != null && spList.size() > 0) {
				logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
				// AnnexbathInsertSetter supplies both the INSERT statement and the per-row
				// parameter binding for batchUpdate.
				AnnexbathInsertSetter abis=new AnnexbathInsertSetter(spList);
				DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
			}
		} catch (Exception ex) {
			rc.setSuccess(false);
			rc.setMessage(ex.getMessage());
			logger.error("业务数据处理失败:",ex);
			throw new Exception();
		}
		// On the normal path the returned code is always success, so the branch's rc check passes
		// whenever no exception occurred.
		rc.setSuccess(true);
		rc.setMessage("业务数据处理成功!");
		return rc;
	}
}
