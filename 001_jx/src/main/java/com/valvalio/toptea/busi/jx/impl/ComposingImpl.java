/*
 * Turns workflow task submissions into database rows. Each public insert method reads a
 * TaskUpdateInfo and rejects an owner id of -1 or an empty form or task map. It then copies the
 * routing keys wfOid, toNodeId, actionId and taskDataId from the task map into the form map and
 * builds attachment and business records from the result. A private partner method runs all of its
 * writes inside one TransactionTemplate callback, where a caught exception marks the transaction
 * for rollback and comes back as a failed ReturnCode that the public method rethrows as Exception.
 * splitDemand instead fans one task out into sub-tasks through TaskManager, and the insert methods
 * need transactionTemplate and spAnnexMan set before they are called.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.admp.upload.AnnexManager;
import com.valvalio.toptea.admp.upload.AnnexbathInsertSetter;
import com.valvalio.toptea.admp.upload.SpAnnex;
import com.valvalio.toptea.busi.jx.dao.SM_PREPARE;
import com.valvalio.toptea.busi.jx.dao.SM_PRE_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_PRE_DEMA_WT;
import com.valvalio.toptea.busi.jx.mapper.sm_pre_dema_wt_delete;
import com.valvalio.toptea.busi.jx.mapper.sm_pre_dema_wt_insert;
import com.valvalio.toptea.busi.jx.mapper.sm_pre_dema_wt_insert2;
import com.valvalio.toptea.busi.jx.mapper.sm_pre_demand_delete;
import com.valvalio.toptea.busi.jx.mapper.sm_pre_demand_insert;
import com.valvalio.toptea.busi.jx.mapper.sm_prepare_insert;
import com.valvalio.toptea.busi.jx.mapper.sm_prepare_select;
import com.valvalio.toptea.busi.jx.mapper.sm_prepare_update;
import com.valvalio.toptea.busi.jx.mapper.sm_prepare_update2;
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

/**
 * The class keeps no per-call state; only the two injected collaborators and the logger are
 * shared, and every method takes its data from the TaskUpdateInfo argument.
 */
public class ComposingImpl{  
	/**
	 * Every private insertDataTT method calls execute on this template, so if it was never set the
	 * first submission fails with a NullPointerException before any write.
	 */
	private TransactionTemplate transactionTemplate;
	
	public TransactionTemplate getTransactionTemplate() {
		return transactionTemplate;
	}

	public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}	

	/**
	 * getClass() is resolved at run time, so a subclass logs under its own class name.
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Turns the form map and the workflow oid into the list of SpAnnex rows to store; each public
	 * insert method asks for the list before the transaction starts, so a failure there throws
	 * before anything is written.
	 */
	private AnnexManager spAnnexMan;
	
	public AnnexManager getSpAnnexMan() {
		return spAnnexMan;
	}

	public void setSpAnnexMan(AnnexManager spAnnexMan) {
		this.spAnnexMan = spAnnexMan;
	}	
	
	
	/**
    * 功能描述:需求责任人环节数据提交
    */
	public void insertData(TaskUpdateInfo tuInfo) throws Exception {
		// rc is filled on the early failure paths only to mirror the message that is thrown; on
		// the normal path it is replaced by the ReturnCode from insertDataTT.
		ReturnCode rc = new ReturnCode();
		// The owner's oid is the workflow task id; -1 is the only value rejected here, and the
		// rows written later use the form value task_oid instead of this number.
		long taskOid = tuInfo.getTaskData().getOwner().getOid();
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		}		
		
		// Two separate checks follow, first the form map and then the task map, and both failure
		// branches log and throw the same empty-data message with the task id in it.
		if (dataMap != null && dataMap.size() > 0) {
			Map<String, String> tuInfoMap = tuInfo.getMap();			
			if (tuInfoMap != null && tuInfoMap.size() > 0) {
				
				// The four routing values are written into the form map so that getFileInfoList
				// and the later reads find them there; a form field with the same name is
				// overwritten.
				dataMap.put("wfOid", tuInfoMap.get("wfOid"));
				dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
				dataMap.put("actionId", tuInfoMap.get("actionId"));
				dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
				
				String wfoid = dataMap.get("wfOid");							
				// The attachment list depends on wfOid already being in dataMap, so it must be
				// built after the copies above.
				List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);
				

				// oid becomes both the job id of the SM_PREPARE row and the pre_job_id of every
				// demand link, and userId is recorded as the creator of all of them.
				String oid =dataMap.get("task_oid");
				String userId=dataMap.get("user_id");	
				//处理表单字段^^^^^^^^^^^^^^^^^^^^^^^^^^^				
				String fld_VERSION = dataMap.get("VERSION");//预测需求版本				
				
				String fld_req_fac=dataMap.get("req_fac");
				String fld_VERSION_CAP=dataMap.get("VERSION_CAP");
				String fld_PUT_DATE=dataMap.get("PUT_DATE");
				//处理表单字段^^^^^^^^^^^^^^^^^^^^^^^^^^^
				
				//sm_prepare表
				SM_PREPARE sm = new  SM_PREPARE();
				// The prepare record starts at status "0"; VERSION, PUT_DATE, req_fac and
				// VERSION_CAP come straight from the form without any checks.
				sm.setJob_id(oid);			
				sm.setVersion(fld_VERSION);
				sm.setPut_date(fld_PUT_DATE);
				sm.setReq_fac(fld_req_fac);
				sm.setVersion_cap(fld_VERSION_CAP);
				sm.setStatus("0");
				sm.setCreated_by(userId);
				//sm_pre_demand表
				String fld_select_jobIds = dataMap.get("select_jobIds");
				//本需求id jobId_CRM jobId_BOSS jobId_PBOSS需求实例化---任务与实例的关联
				List<SM_PRE_DEMAND> smList = new ArrayList<SM_PRE_DEMAND>();
				//根据获取到的需求id遍历生成所有的sm_pre_demand集合smList整批执行插入	
				
				
				if (!fld_select_jobIds.equals("")) {
					// One link is built per comma-separated id, with no trimming: "101,102" gives
					// two records with dema_job_id 101 and 102, "101, 102" keeps the leading space
					// on the second, and String.split drops the trailing empty part of "101,102,".
					String[] select_Array = fld_select_jobIds.split(",");
					for (int i=0; i<select_Array.length; i++)  {
						SM_PRE_DEMAND sm2 = new  SM_PRE_DEMAND();
						sm2.setDema_job_id(select_Array[i]);
						sm2.setPre_job_id(oid);
						// New links start with child job, priority, both weights and status at
						// "0"; only pre_job_id, dema_job_id and the creator carry form data.
						sm2.setChild_job_id("0");
						sm2.setPri_level("0");
						sm2.setAve_wt("0");
						sm2.setReal_wt("0");
						sm2.setStatus("0");	
						sm2.setCreated_by(userId);
						smList.add(sm2);
					}
				}
				
				// The node id passed here is the form's own nodeId, not the copied toNodeId, so
				// the attachment rows replaced in insertDataTT are keyed by that value and by
				// task_oid.
				rc = insertDataTT(sm,smList,spList,dataMap.get("nodeId"),dataMap.get("task_oid"));
				// A failed ReturnCode is turned into an exception so the failure reaches the
				// caller the same way as the validation failures above; the rollback has already
				// been marked inside the callback.
				if (!rc.isSuccess()) {
					throw new Exception("业务数据处理失败:" + rc.getMessage());
				}
				
			} else {
				// Reached when the form map has values but the task map is null or empty.
				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			}
		} else {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}		
	}
	
	/**
    * 功能描述:需求责任人环节数据提交
    */
	private ReturnCode insertDataTT(final SM_PREPARE sm,final List<SM_PRE_DEMAND> smList,
			 final List<SpAnnex> spList,final String nodeId,final String taskOid){
		// Any exception inside the callback marks the transaction rollback-only and comes back
		// as a failed ReturnCode plus an error log. The caller above turns it into an exception.
		return 	transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {	
				ReturnCode rc = new ReturnCode();
				try {					
					//处理附件表
					logger.info("删除["+"工单:"+taskOid+"节点:"+nodeId+"]附件表数据...start");   	
			    	// Attachments are replaced, not merged: every sp_sys_annex row whose attr_1 is
			    	// the task oid and attr_3 the node id is deleted first, so resubmitting leaves
			    	// only the new list, and an empty list leaves none.
			    	Object[] param = new Object[]{taskOid,nodeId};
			    	String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=?";
			    	DBUtil.getJdbcTemplate().update(deleteAnnex, param);
			    	
					// A null or empty list skips the batch, but the delete above has already run.
					if(spList!=null && spList.size()>0){
						logger.info("插入(insert)附件表["+"工单:"+taskOid+"节点:"+nodeId+"]附件数:"+spList.size()+"...start");
						// AnnexbathInsertSetter supplies both the insert SQL and the per-row
						// parameters for the JDBC batch built from spList.
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);	
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(),abis);							
					}
					//sm_prepare
					Object[] params = new Object[] { sm.getJob_id() };
					// Only version, req_fac and version_cap are selected and mapped by
					// sm_prepare_select; the list is empty when the job has no sm_prepare row yet,
					// which selects the insert branch below.
					List<SM_PREPARE> prepareList =DBUtil.getJdbcTemplate().query("select version,req_fac,version_cap  from sm_prepare where job_id=?",params,new sm_prepare_select());				
					// An existing sm_prepare row for this job_id is updated only when req_fac
					// changed. req holds the req_fac of the last row returned, and equal values
					// skip the update. The job's demand links are always deleted, so the list
					// inserted below replaces them.
					if (!prepareList.isEmpty()) {					
					String req="";
						for (SM_PREPARE j : prepareList) {
							req=j.getReq_fac();
						}
						
					// A null req_fac on the new record never equals the stored text, so in that
					// case the update always runs; for example stored "A" with new "B" runs
					// sm_prepare_update2, while "A" with "A" skips it.
					if (!req.equals(sm.getReq_fac())){
						//UPDATE
						sm_prepare_update2 csSql = new sm_prepare_update2(sm);
						DBUtil.getJdbcTemplate().update(csSql.getUPDATE_SQL(), csSql);
					}					
						//sm_pre_demand
						sm_pre_demand_delete csSql2 = new sm_pre_demand_delete(sm);
						DBUtil.getJdbcTemplate().update(csSql2.getDELETE_SQL(), csSql2);
					}
					else {
						// A first submission creates the prepare row and has no earlier links to
						// delete.
						sm_prepare_insert csSql = new sm_prepare_insert(sm);
						DBUtil.getJdbcTemplate().update(csSql.getINSERT_SQL(), csSql);
					}
					
					//sm_pre_demand
					if(smList!=null && smList.size()>0){
						sm_pre_demand_insert csSql2 = new sm_pre_demand_insert(smList);
						DBUtil.getJdbcTemplate().batchUpdate(csSql2.getINSERT_SQL(), csSql2);
					}
					
				} catch (Exception e) {
					// The exception is caught rather than rethrown, so without setRollbackOnly the
					// template would commit the attachment delete and any writes done before the
					// failure.
					status.setRollbackOnly();
					rc.setSuccess(false);
					rc.setMessage(e.getMessage());
					logger.error("处理流程业务数据失败:", e);
					return rc;
				}
				// Reached only when every write above succeeded; the template commits after the
				// callback returns.
				rc.setSuccess(true);
				rc.setMessage("数据入库成功!");
				return rc;	
			}
		});			
	}
	/**
	    * 功能描述:发送子工单
	    */
		public void insertData2(TaskUpdateInfo tuInfo) throws Exception {
			// Same checks and routing copies as insertData, but no sm_prepare record is built;
			// only attachments and demand links are written.
			ReturnCode rc = new ReturnCode();
			long taskOid = tuInfo.getTaskData().getOwner().getOid();
			Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

			if (taskOid == -1) {
				logger.info("业务数据处理失败:流程工单ID不正确!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单ID不正确!");
				throw new Exception("业务数据处理失败:流程工单ID不正确!");
			}		
			
			if (dataMap != null && dataMap.size() > 0) {
				Map<String, String> tuInfoMap = tuInfo.getMap();			
				if (tuInfoMap != null && tuInfoMap.size() > 0) {
					
					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
					
					String wfoid = dataMap.get("wfOid");							
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);
					
					String oid =dataMap.get("task_oid");
					String userId=dataMap.get("user_id");	
					
					//sm_pre_demand表
					String fld_select_jobIds = dataMap.get("select_jobIds");
					//本需求id jobId_CRM jobId_BOSS jobId_PBOSS需求实例化---任务与实例的关联
					List<SM_PRE_DEMAND> smList = new ArrayList<SM_PRE_DEMAND>();
					//根据获取到的需求id遍历生成所有的sm_pre_demand集合smList整批执行插入	
					if (!fld_select_jobIds.equals("")) {
						// Same splitting as in insertData: one SM_PRE_DEMAND per comma-separated
						// id, with every other field "0" except the pre job id and the creator.
						String[] select_Array = fld_select_jobIds.split(",");
						for (int i=0; i<select_Array.length; i++)  {
							SM_PRE_DEMAND sm2 = new  SM_PRE_DEMAND();
							sm2.setDema_job_id(select_Array[i]);
							sm2.setPre_job_id(oid);
							sm2.setChild_job_id("0");
							sm2.setPri_level("0");
							sm2.setAve_wt("0");
							sm2.setReal_wt("0");
							sm2.setStatus("0");	
							sm2.setCreated_by(userId);
							smList.add(sm2);
						}
					}
					
					// Passes the form's nodeId and task_oid as the attachment keys, as insertData
					// does.
					rc = insertDataTT2(smList,spList,dataMap.get("nodeId"),dataMap.get("task_oid"));
					if (!rc.isSuccess()) {
						throw new Exception("业务数据处理失败:" + rc.getMessage());
					}
			   }
				else {
					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				}
			} else {
				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			}		
		}
		
		/**
		    * 功能描述:需求责任人环节数据提交
		    */
			private ReturnCode insertDataTT2(final List<SM_PRE_DEMAND> smList,
					 final List<SpAnnex> spList,final String nodeId,final String taskOid){
				// Unlike insertDataTT, the job's existing sm_pre_demand links are not deleted
				// before the batch insert, so each call inserts its links without removing earlier
				// ones.
				return 	transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
					public ReturnCode doInTransaction(TransactionStatus status) {	
						ReturnCode rc = new ReturnCode();
						try {					
							//处理附件表
							logger.info("删除["+"工单:"+taskOid+"节点:"+nodeId+"]附件表数据...start");   	
					    	Object[] param = new Object[]{taskOid,nodeId};
					    	String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=?";
					    	// Attachments of the task and node are still replaced: the delete runs
					    	// first, then the fresh list is inserted.
					    	DBUtil.getJdbcTemplate().update(deleteAnnex, param);
					    	
							if(spList!=null && spList.size()>0){
								logger.info("插入(insert)附件表["+"工单:"+taskOid+"节点:"+nodeId+"]附件数:"+spList.size()+"...start");
								AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);	
								DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(),abis);							
							}
							
							//sm_pre_demand
							if(smList!=null && smList.size()>0){
								sm_pre_demand_insert csSql2 = new sm_pre_demand_insert(smList);
								DBUtil.getJdbcTemplate().batchUpdate(csSql2.getINSERT_SQL(), csSql2);
							}
							
						} catch (Exception e) {
							// The rollback also undoes the attachment delete, so a failed batch
							// leaves the earlier attachments in place.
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
		
		
		/**
	    * 功能描述:环节预测需求入库
	    */
		public void insertData3(TaskUpdateInfo tuInfo) throws Exception {
			// Same validation as insertData; here the task map, not the form map, supplies the
			// attachment source, user_id and select_jobIds.
			ReturnCode rc = new ReturnCode();
			long taskOid = tuInfo.getTaskData().getOwner().getOid();
			Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

			if (taskOid == -1) {
				logger.info("业务数据处理失败:流程工单ID不正确!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单ID不正确!");
				throw new Exception("业务数据处理失败:流程工单ID不正确!");
			}		
			
			if (dataMap != null && dataMap.size() > 0) {
				Map<String, String> tuInfoMap = tuInfo.getMap();			
				if (tuInfoMap != null && tuInfoMap.size() > 0) {
					
					dataMap.put("wfOid", tuInfoMap.get("wfOid"));
					dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
					dataMap.put("actionId", tuInfoMap.get("actionId"));
					dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
					// getFileInfoList receives tuInfoMap in this method, so the task map's taskOid
					// value is first copied to the task_oid key, the key the other methods read
					// from the form map.
					tuInfoMap.put("task_oid", tuInfoMap.get("taskOid"));
					String wfoid = dataMap.get("wfOid");							
					List<SpAnnex> spList = spAnnexMan.getFileInfoList(tuInfoMap, wfoid);
					
					// The job id still comes from the form map's task_oid, while the creator and
					// the job id list come from the task map.
					String oid =dataMap.get("task_oid");
					
					String userId=tuInfoMap.get("user_id");	
					
					//sm_prepare表
					SM_PREPARE sm = new  SM_PREPARE();
					// Only the job id is set on this record before it reaches sm_prepare_update in
					// insertDataTT3.
					sm.setJob_id(oid);			
					
					//sm_pre_demand表
					String fld_select_jobIds = tuInfoMap.get("select_jobIds");
					//本需求id jobId_CRM jobId_BOSS jobId_PBOSS需求实例化---任务与实例的关联
					List<SM_PRE_DEMAND> smList = new ArrayList<SM_PRE_DEMAND>();
					//根据获取到的需求id遍历生成所有的sm_pre_demand集合smList整批执行插入	
					if (!fld_select_jobIds.equals("")) {
						// Builds the link list as in insertData; an empty select_jobIds string
						// leaves the list empty and no links are written.
						String[] select_Array = fld_select_jobIds.split(",");
						for (int i=0; i<select_Array.length; i++)  {
							SM_PRE_DEMAND sm2 = new  SM_PRE_DEMAND();
							sm2.setDema_job_id(select_Array[i]);
							sm2.setPre_job_id(oid);
							sm2.setChild_job_id("0");
							sm2.setPri_level("0");
							sm2.setAve_wt("0");
							sm2.setReal_wt("0");
							sm2.setStatus("0");	
							sm2.setCreated_by(userId);
							smList.add(sm2);
						}						
					}
					rc = insertDataTT3(sm,smList,spList,dataMap.get("nodeId"),dataMap.get("task_oid"));
					if (!rc.isSuccess()) {
						throw new Exception("业务数据处理失败:" + rc.getMessage());
					}
				} else {
					logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					rc.setSuccess(false);
					rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
					throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				}
			} else {
				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			}		
		}
		
		/**
	    * 功能描述:环节预测需求入库
	    */
		private ReturnCode insertDataTT3(final SM_PREPARE sm,final List<SM_PRE_DEMAND> smList,
				final List<SpAnnex> spList,final String nodeId,final String taskOid){
			// Nothing is deleted here: attachments are added to those already stored for the task,
			// the prepare row is updated in place, and new links are inserted beside existing
			// ones.
			return 	transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
				public ReturnCode doInTransaction(TransactionStatus status) {	
					ReturnCode rc = new ReturnCode();
					try {					
						//处理附件表
						if(spList!=null && spList.size()>0){
							logger.info("插入(insert)附件表["+"工单:"+taskOid+"节点:"+nodeId+"]附件数:"+spList.size()+"...start");
							AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);	
							DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(),abis);							
						}						
						// insertData3 always passes a record, so from that caller the update
						// always runs.
						if(sm!=null){
							//sm_prepare
							sm_prepare_update csSql = new sm_prepare_update(sm);
							DBUtil.getJdbcTemplate().update(csSql.getUPDATE_SQL(), csSql);	
						}
						
						//sm_pre_demand
						if(smList!=null && smList.size()>0){
							sm_pre_demand_insert csSql2 = new sm_pre_demand_insert(smList);
							DBUtil.getJdbcTemplate().batchUpdate(csSql2.getINSERT_SQL(), csSql2);	
						}						
					} catch (Exception e) {
						// The rollback covers the attachment batch as well as the update and the
						// link inserts.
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
		
	/**
	 * Picks the weight record's type from the target node and action: node18 with act25 gives type
	 * and status "1", node10 with act24 gives "2", and node15 with act23 gives "3". The node ids
	 * differ, so at most one branch runs, and any other pair writes nothing although the
	 * attachment list is still built and dropped. All three branches fill the record from the same
	 * form fields and hand it to insertDataTT4.
	 */
	public void insertData4(TaskUpdateInfo tuInfo) throws Exception {
	    ReturnCode rc = new ReturnCode();
	    long taskOid = tuInfo.getTaskData().getOwner().getOid();
	    Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();
	    if (taskOid == -1L) {
	    	this.logger.info("业务数据处理失败:流程工单ID不正确!");
	    	rc.setSuccess(false);
	    	rc.setMessage("业务数据处理失败:流程工单ID不正确!");
	    	throw new Exception("业务数据处理失败:流程工单ID不正确!");
	    }
	    if ((dataMap != null) && (dataMap.size() > 0))
	    {
	      Map<String, String> tuInfoMap = tuInfo.getMap();
	      if ((tuInfoMap != null) && (tuInfoMap.size() > 0))
	      {
	        dataMap.put("wfOid", tuInfoMap.get("wfOid"));
	        dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
	        dataMap.put("actionId", tuInfoMap.get("actionId"));
	        dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
	        String wfoid = dataMap.get("wfOid");
	        List<SpAnnex> spList = this.spAnnexMan.getFileInfoList(dataMap, wfoid);
	        String toNodeId = dataMap.get("toNodeId");
	        String actionId = dataMap.get("actionId");
	        if (("node18".equals(toNodeId)) && ("act25".equals(actionId)))
	        {
	          SM_PRE_DEMA_WT sm = new SM_PRE_DEMA_WT();
	          String send_info = dataMap.get("send_info");
	          String account2 = dataMap.get("account2");
	          String req_fac = dataMap.get("req_fac");
	          String version = dataMap.get("VERSION");
	          String userId = dataMap.get("user_id");
	          // Status "1" is the value insertDataTT4 checks before deleting earlier attachments
	          // and weight rows ahead of its inserts.
	          sm.setWt_type("1");
	          sm.setStatus("1");
	          // send_info serves as the pre_dema_id and, in insertDataTT4, as the remarks tag that
	          // groups this record's attachments; account2 is stored both as pre_wt and as
	          // account2.
	          sm.setPre_dema_id(send_info);
	          sm.setPre_wt(account2);
	          sm.setReq_fac(req_fac);
	          sm.setVersion(version);
	          sm.setCreated_by(userId);

	          // Each optional field from CRM to platform_count becomes an empty string when the
	          // form has no value for it, so the insert gets "" rather than null for these.
	          String crm = "";
	          if ((dataMap.get("CRM") != null) && (dataMap.get("CRM") != "")) {
	            crm = dataMap.get("CRM");
	          }
	          sm.setCrm(crm);
	          String boss = "";
	          if ((dataMap.get("BOSS") != null) && (dataMap.get("BOSS") != "")) {
	            boss = dataMap.get("BOSS");
	          }
	          sm.setBoss(boss);
	          String pboss = "";
	          if ((dataMap.get("PBOSS") != null) && (dataMap.get("PBOSS") != "")) {
	            pboss = dataMap.get("PBOSS");
	          }
	          sm.setPboss(pboss);
	          String implvalue = "";
	          if ((dataMap.get("implvalue") != null) && (dataMap.get("implvalue") != "")) {
	            implvalue = dataMap.get("implvalue");
	          }
	          sm.setImplvalue(implvalue);
	          String serv_sys = "";
	          if ((dataMap.get("serv_sys") != null) && (dataMap.get("serv_sys") != "")) {
	            serv_sys = dataMap.get("serv_sys");
	          }
	          sm.setServ_sys(serv_sys);
	          String crm_core = "";
	          if ((dataMap.get("crm_core") != null) && (dataMap.get("crm_core") != "")) {
	            crm_core = dataMap.get("crm_core");
	          }
	          sm.setCrm_core(crm_core);
	          String boss_core = "";
	          if ((dataMap.get("boss_core") != null) && (dataMap.get("boss_core") != "")) {
	            boss_core = dataMap.get("boss_core");
	          }
	          sm.setBoss_core(boss_core);
	          String pboss_core = "";
	          if ((dataMap.get("pboss_core") != null) && (dataMap.get("pboss_core") != "")) {
	            pboss_core = dataMap.get("pboss_core");
	          }
	          sm.setPboss_core(pboss_core);
	          String serv_core = "";
	          if ((dataMap.get("serv_core") != null) && (dataMap.get("serv_core") != "")) {
	            serv_core = dataMap.get("serv_core");
	          }
	          sm.setServ_core(serv_core);
	          String ui = "";
	          if ((dataMap.get("ui") != null) && (dataMap.get("ui") != "")) {
	            ui = dataMap.get("ui");
	          }
	          sm.setUi(ui);
	          String instructions = "";
	          if ((dataMap.get("instructions") != null) && (dataMap.get("instructions") != "")) {
	            instructions = dataMap.get("instructions");
	          }
	          sm.setInstructions(instructions);
	          String platform = "";
	          if ((dataMap.get("platform") != null) && (dataMap.get("platform") != "")) {
	            platform = dataMap.get("platform");
	          }
	          sm.setPlatform(platform);
	          String user_scale = "";
	          if ((dataMap.get("user_scale") != null) && (dataMap.get("user_scale") != "")) {
	            user_scale = dataMap.get("user_scale");
	          }
	          sm.setUser_scale(user_scale);
	          // platform_interface is copied as it is, so a missing value stays null.
	          String platform_interface = dataMap.get("platform_interface");
	          sm.setPlatform_interface(platform_interface);
	          String platform_count = "";
	          if ((dataMap.get("platform_count") != null) && (dataMap.get("platform_count") != "")) {
	            platform_count = dataMap.get("platform_count");
	          }
	          sm.setPlatform_count(platform_count);
	          // These seven values and account2 are also copied without the empty-string default.
	          String tempnum1 = dataMap.get("tempnum1");
	          String coretemp = dataMap.get("coretemp");
	          String ui2 = dataMap.get("ui2");
	          String platenum2 = dataMap.get("platenum2");
	          String user2 = dataMap.get("user2");
	          // The form key is orderAndFormnum, with different capitals from the local name.
	          String orderandformnum = dataMap.get("orderAndFormnum");
	          String test_workload = dataMap.get("test_workload");
	          sm.setTempnum1(tempnum1);
	          sm.setCoretemp(coretemp);
	          sm.setUi2(ui2);
	          sm.setPlatenum2(platenum2);
	          sm.setUser2(user2);
	          sm.setOrderandformnum(orderandformnum);
	          sm.setTest_workload(test_workload);
	          sm.setAccount2(account2);

	          // send_info is passed again on its own because the transaction uses it as the
	          // attachment remarks value, and taskDataId selects which attachment rows receive
	          // that tag.
	          rc = insertDataTT4(sm, spList, dataMap.get("nodeId"), dataMap.get("task_oid"), dataMap.get("send_info"), dataMap.get("taskDataId"));
	          if (!rc.isSuccess()) {
	            throw new Exception("业务数据处理失败:" + rc.getMessage());
	          }
	        }
	        // Second branch: type and status "2" with the same record layout; insertDataTT4 then
	        // inserts without deleting earlier attachments or weight rows.
	        if (("node10".equals(toNodeId)) && ("act24".equals(actionId))) {
	          SM_PRE_DEMA_WT sm = new SM_PRE_DEMA_WT();
	          String send_info = dataMap.get("send_info");
	          String account2 = dataMap.get("account2");
	          String req_fac = dataMap.get("req_fac");
	          String version = dataMap.get("VERSION");
	          String userId = dataMap.get("user_id");
	          sm.setWt_type("2");
	          sm.setStatus("2");
	          sm.setPre_dema_id(send_info);
	          sm.setPre_wt(account2);
	          sm.setReq_fac(req_fac);
	          sm.setVersion(version);
	          sm.setCreated_by(userId);

	          String CRM = "";
	          if ((dataMap.get("CRM") != null) && (dataMap.get("CRM") != "")) {
	            CRM = dataMap.get("CRM");
	          }
	          sm.setCrm(CRM);
	          String BOSS = "";
	          if ((dataMap.get("BOSS") != null) && (dataMap.get("BOSS") != "")) {
	            BOSS = dataMap.get("BOSS");
	          }
	          sm.setBoss(BOSS);
	          String PBOSS = "";
	          if ((dataMap.get("PBOSS") != null) && (dataMap.get("PBOSS") != "")) {
	            PBOSS = dataMap.get("PBOSS");
	          }
	          sm.setPboss(PBOSS);
	          String implvalue = "";
	          if ((dataMap.get("implvalue") != null) && (dataMap.get("implvalue") != "")) {
	            implvalue = dataMap.get("implvalue");
	          }
	          sm.setImplvalue(implvalue);
	          String serv_sys = "";
	          if ((dataMap.get("serv_sys") != null) && (dataMap.get("serv_sys") != "")) {
	            serv_sys = dataMap.get("serv_sys");
	          }
	          sm.setServ_sys(serv_sys);
	          String crm_core = "";
	          if ((dataMap.get("crm_core") != null) && (dataMap.get("crm_core") != "")) {
	            crm_core = dataMap.get("crm_core");
	          }
	          sm.setCrm_core(crm_core);
	          String boss_core = "";
	          if ((dataMap.get("boss_core") != null) && (dataMap.get("boss_core") != "")) {
	            boss_core = dataMap.get("boss_core");
	          }
	          sm.setBoss_core(boss_core);
	          String pboss_core = "";
	          if ((dataMap.get("pboss_core") != null) && (dataMap.get("pboss_core") != "")) {
	            pboss_core = dataMap.get("pboss_core");
	          }
	          sm.setPboss_core(pboss_core);
	          String serv_core = "";
	          if ((dataMap.get("serv_core") != null) && (dataMap.get("serv_core") != "")) {
	            serv_core = dataMap.get("serv_core");
	          }
	          sm.setServ_core(serv_core);
	          String ui = "";
	          if ((dataMap.get("ui") != null) && (dataMap.get("ui") != "")) {
	            ui = dataMap.get("ui");
	          }
	          sm.setUi(ui);
	          String instructions = "";
	          if ((dataMap.get("instructions") != null) && (dataMap.get("instructions") != "")) {
	            instructions = dataMap.get("instructions");
	          }
	          sm.setInstructions(instructions);
	          String platform = "";
	          if ((dataMap.get("platform") != null) && (dataMap.get("platform") != "")) {
	            platform = dataMap.get("platform");
	          }
	          sm.setPlatform(platform);
	          String user_scale = "";
	          if ((dataMap.get("user_scale") != null) && (dataMap.get("user_scale") != "")) {
	            user_scale = dataMap.get("user_scale");
	          }
	          sm.setUser_scale(user_scale);
	          String platform_interface = dataMap.get("platform_interface");
	          sm.setPlatform_interface(platform_interface);
	          String platform_count = "";
	          if ((dataMap.get("platform_count") != null) && (dataMap.get("platform_count") != "")) {
	            platform_count = dataMap.get("platform_count");
	          }
	          sm.setPlatform_count(platform_count);
	          String tempnum1 = dataMap.get("tempnum1");
	          String coretemp = dataMap.get("coretemp");
	          String ui2 = dataMap.get("ui2");
	          String platenum2 = dataMap.get("platenum2");
	          String user2 = dataMap.get("user2");
	          String orderandformnum = dataMap.get("orderAndFormnum");
	          String test_workload = dataMap.get("test_workload");
	          sm.setTempnum1(tempnum1);
	          sm.setCoretemp(coretemp);
	          sm.setUi2(ui2);
	          sm.setPlatenum2(platenum2);
	          sm.setUser2(user2);
	          sm.setOrderandformnum(orderandformnum);
	          sm.setTest_workload(test_workload);
	          sm.setAccount2(account2);

	          rc = insertDataTT4(sm, spList, dataMap.get("nodeId"), dataMap.get("task_oid"), dataMap.get("send_info"), dataMap.get("taskDataId"));
	          if (!rc.isSuccess()) {
	            throw new Exception("业务数据处理失败:" + rc.getMessage());
	          }
	        }
	        // Third branch: type and status "3", otherwise filled exactly like the first two.
	        if (("node15".equals(toNodeId)) && ("act23".equals(actionId))) {
	          SM_PRE_DEMA_WT sm = new SM_PRE_DEMA_WT();
	          String send_info = dataMap.get("send_info");
	          String account2 = dataMap.get("account2");
	          String req_fac = dataMap.get("req_fac");
	          String version = dataMap.get("VERSION");
	          String userId = dataMap.get("user_id");
	          sm.setWt_type("3");
	          sm.setStatus("3");
	          sm.setPre_dema_id(send_info);
	          sm.setPre_wt(account2);
	          sm.setReq_fac(req_fac);
	          sm.setVersion(version);
	          sm.setCreated_by(userId);

	          String CRM = "";
	          if ((dataMap.get("CRM") != null) && (dataMap.get("CRM") != "")) {
	            CRM = dataMap.get("CRM");
	          }
	          sm.setCrm(CRM);
	          String BOSS = "";
	          if ((dataMap.get("BOSS") != null) && (dataMap.get("BOSS") != "")) {
	            BOSS = dataMap.get("BOSS");
	          }
	          sm.setBoss(BOSS);
	          String PBOSS = "";
	          if ((dataMap.get("PBOSS") != null) && (dataMap.get("PBOSS") != "")) {
	            PBOSS = dataMap.get("PBOSS");
	          }
	          sm.setPboss(PBOSS);
	          String implvalue = "";
	          if ((dataMap.get("implvalue") != null) && (dataMap.get("implvalue") != "")) {
	            implvalue = dataMap.get("implvalue");
	          }
	          sm.setImplvalue(implvalue);
	          String serv_sys = "";
	          if ((dataMap.get("serv_sys") != null) && (dataMap.get("serv_sys") != "")) {
	            serv_sys = dataMap.get("serv_sys");
	          }
	          sm.setServ_sys(serv_sys);
	          String crm_core = "";
	          if ((dataMap.get("crm_core") != null) && (dataMap.get("crm_core") != "")) {
	            crm_core = dataMap.get("crm_core");
	          }
	          sm.setCrm_core(crm_core);
	          String boss_core = "";
	          if ((dataMap.get("boss_core") != null) && (dataMap.get("boss_core") != "")) {
	            boss_core = dataMap.get("boss_core");
	          }
	          sm.setBoss_core(boss_core);
	          String pboss_core = "";
	          if ((dataMap.get("pboss_core") != null) && (dataMap.get("pboss_core") != "")) {
	            pboss_core = dataMap.get("pboss_core");
	          }
	          sm.setPboss_core(pboss_core);
	          String serv_core = "";
	          if ((dataMap.get("serv_core") != null) && (dataMap.get("serv_core") != "")) {
	            serv_core = dataMap.get("serv_core");
	          }
	          sm.setServ_core(serv_core);
	          String ui = "";
	          if ((dataMap.get("ui") != null) && (dataMap.get("ui") != "")) {
	            ui = dataMap.get("ui");
	          }
	          sm.setUi(ui);
	          String instructions = "";
	          if ((dataMap.get("instructions") != null) && (dataMap.get("instructions") != "")) {
	            instructions = dataMap.get("instructions");
	          }
	          sm.setInstructions(instructions);
	          String platform = "";
	          if ((dataMap.get("platform") != null) && (dataMap.get("platform") != "")) {
	            platform = dataMap.get("platform");
	          }
	          sm.setPlatform(platform);
	          String user_scale = "";
	          if ((dataMap.get("user_scale") != null) && (dataMap.get("user_scale") != "")) {
	            user_scale = dataMap.get("user_scale");
	          }
	          sm.setUser_scale(user_scale);
	          String platform_interface = dataMap.get("platform_interface");
	          sm.setPlatform_interface(platform_interface);
	          String platform_count = "";
	          if ((dataMap.get("platform_count") != null) && (dataMap.get("platform_count") != "")) {
	            platform_count = dataMap.get("platform_count");
	          }
	          sm.setPlatform_count(platform_count);
	          String tempnum1 = dataMap.get("tempnum1");
	          String coretemp = dataMap.get("coretemp");
	          String ui2 = dataMap.get("ui2");
	          String platenum2 = dataMap.get("platenum2");
	          String user2 = dataMap.get("user2");
	          String orderandformnum = dataMap.get("orderAndFormnum");
	          String test_workload = dataMap.get("test_workload");
	          sm.setTempnum1(tempnum1);
	          sm.setCoretemp(coretemp);
	          sm.setUi2(ui2);
	          sm.setPlatenum2(platenum2);
	          sm.setUser2(user2);
	          sm.setOrderandformnum(orderandformnum);
	          sm.setTest_workload(test_workload);
	          sm.setAccount2(account2);

	          rc = insertDataTT4(sm, spList, dataMap.get("nodeId"), dataMap.get("task_oid"), dataMap.get("send_info"), dataMap.get("taskDataId"));
	          if (!rc.isSuccess()) {
	            throw new Exception("业务数据处理失败:" + rc.getMessage());
	          }
	        }
	      }
	      else {
	        // Reached when the form map has values but the task map is null or empty.
	        this.logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	        rc.setSuccess(false);
	        rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	        throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	      }
	    }
	    else {
	      this.logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	      rc.setSuccess(false);
	      rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	      throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	    }
	  }

	  /**
	   * The order of steps matters for status "1": old attachments with the same remarks are
	   * deleted, the new list is inserted, every attachment of the task whose attr_2 equals
	   * taskDataId is tagged with send_info, and the weight rows matched by sm_pre_dema_wt_delete
	   * are removed before the new row is inserted. Statuses "2" and "3" skip both deletes.
	   */
	  private ReturnCode insertDataTT4(final SM_PRE_DEMA_WT sm, final List<SpAnnex> spList, final String nodeId, final String taskOid, final String send_info, final String taskDataId)
	  {
	    return this.transactionTemplate.execute(new TransactionCallback<ReturnCode>()
	    {
	      public ReturnCode doInTransaction(TransactionStatus status) {
	        ReturnCode rc = new ReturnCode();
	        try {
	          if (sm.getStatus().equals("1")) {
	            logger.info("删除[工单:" + taskOid + "节点:" + nodeId + "]附件表数据...start");
	            Object[] param = new Object[] { taskOid, nodeId, send_info };
	            // The extra remarks filter limits the delete to attachments tagged with this
	            // send_info, so rows of the same task and node that carry a different send_info
	            // stay.
	            String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=? and t.remarks=?";
	            DBUtil.getJdbcTemplate().update(deleteAnnex, param);
	            logger.info("删除[工单:" + taskOid + "节点:" + nodeId + "]附件表数据...end");
	          }
	          if ((spList != null) && (spList.size() > 0)) {
	            logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]附件数:" + spList.size() + "...start");
	            AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
	            DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
	            logger.info("插入(insert)附件表[工单:" + taskOid + "节点:" + nodeId + "]...end");
	            // The tag is written after the batch insert so the new rows are included; without
	            // it a later status "1" submission could not find them through the remarks filter
	            // above. It runs only when new attachments were inserted.
	            Object[] param_update = new Object[] { send_info, taskOid, taskDataId };
	            String updateAnnex = "update sp_sys_annex t set t.remarks = ? where t.attr_1=? and t.attr_2=?";
	            DBUtil.getJdbcTemplate().update(updateAnnex, param_update);
	          }
	          if (sm != null) {
	            if (sm.getStatus().equals("1")) {
	              // Deleting first lets the rows matched by sm_pre_dema_wt_delete be replaced by
	              // the new record instead of kept beside it.
	              sm_pre_dema_wt_delete deleteSql = new sm_pre_dema_wt_delete(sm);
	              DBUtil.getJdbcTemplate().update(deleteSql.getDELETE_SQL(), deleteSql);
	            }
	            sm_pre_dema_wt_insert csSql = new sm_pre_dema_wt_insert(sm);
	            DBUtil.getJdbcTemplate().update(csSql.getINSERT_SQL(), csSql);
	          }
	        } catch (Exception e) {
	          // The rollback also restores the deleted attachments and weight rows when any later
	          // step fails.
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

	  /**
	   * Writes a single weight record only for node15 with act23; any other node and action pair
	   * returns after the checks without writing.
	   */
	  public void insertData5(TaskUpdateInfo tuInfo)
	    throws Exception
	  {
	    ReturnCode rc = new ReturnCode();
	    long taskOid = tuInfo.getTaskData().getOwner().getOid();
	    Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

	    if (taskOid == -1L) {
	      this.logger.info("业务数据处理失败:流程工单ID不正确!");
	      rc.setSuccess(false);
	      rc.setMessage("业务数据处理失败:流程工单ID不正确!");
	      throw new Exception("业务数据处理失败:流程工单ID不正确!");
	    }

	    if ((dataMap != null) && (dataMap.size() > 0))
	    {
	      Map<String, String> tuInfoMap = tuInfo.getMap();
	      if ((tuInfoMap != null) && (tuInfoMap.size() > 0))
	      {
	        dataMap.put("wfOid", tuInfoMap.get("wfOid"));
	        dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
	        dataMap.put("actionId", tuInfoMap.get("actionId"));
	        dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));

	        String wfoid = dataMap.get("wfOid");
	        List<SpAnnex> spList = this.spAnnexMan.getFileInfoList(dataMap, wfoid);

	        String toNodeId = dataMap.get("toNodeId");
	        String actionId = dataMap.get("actionId");

	        if (("node15".equals(toNodeId)) && ("act23".equals(actionId)))
	        {
	          SM_PRE_DEMA_WT sm = new SM_PRE_DEMA_WT();
	          String send_info = dataMap.get("send_info");
	          String req_fac = dataMap.get("req_fac");
	          String version = dataMap.get("VERSION");
	          String userId = dataMap.get("user_id");

	          // The form's pre_wt value goes into real_wt; pre_wt itself and the other form fields
	          // used by insertData4 stay unset on this record.
	          String pre_wt = dataMap.get("pre_wt");
	          sm.setPre_dema_id(send_info);
	          sm.setWt_type("3");
	          sm.setReq_fac(req_fac);
	          sm.setVersion(version);
	          sm.setCreated_by(userId);
	          sm.setStatus("3");
	          sm.setReal_wt(pre_wt);

	          // Only the record and the attachments are passed, with no node or task keys, so no
	          // attachments are deleted or tagged.
	          rc = insertDataTT5(sm, spList);
	          if (!rc.isSuccess()) {
	            throw new Exception("业务数据处理失败:" + rc.getMessage());
	          }
	        }
	      }
	      else {
	        this.logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	        rc.setSuccess(false);
	        rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	        throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	      }
	    }
	    else {
	      this.logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	      rc.setSuccess(false);
	      rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	      throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
	    }
	  }

	  /**
	   * Adds the attachment list and inserts the record through sm_pre_dema_wt_insert2; there is
	   * no delete step, so earlier rows are left in place.
	   */
	  private ReturnCode insertDataTT5(final SM_PRE_DEMA_WT sm, final List<SpAnnex> spList)
	  {
	    return this.transactionTemplate.execute(new TransactionCallback<ReturnCode>()
	    {
	      public ReturnCode doInTransaction(TransactionStatus status) {
	        ReturnCode rc = new ReturnCode();
	        try {
	          if ((spList != null) && (spList.size() > 0)) {
	            logger.info("处理流程业务数据:...更新(insert)附件表...start");
	            AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);
	            DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(), abis);
	            logger.info("处理流程业务数据:...更新(insert)附件表...end");
	          }

	          if (sm != null) {
	            sm_pre_dema_wt_insert2 csSql = new sm_pre_dema_wt_insert2(sm);
	            DBUtil.getJdbcTemplate().update(csSql.getINSERT_SQL(), csSql);
	          }
	        } catch (Exception e) {
	          // The rollback covers both the attachment batch and the record insert.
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
	  
	/**
	 * 功能描述：发送子工单
	 */
	public void splitDemand(TaskUpdateInfo tuInfo) throws Exception {
		// All three inputs come from the task map; send_job_id and send_user_id are
		// comma-separated lists paired by position.
		String fld_send_job_id = tuInfo.getMap().get("send_job_id");
		String fld_send_user_id = tuInfo.getMap().get("send_user_id");
		String title=tuInfo.getMap().get("task_title");
		// String.split never returns null and returns at least one element, so count is at least 1
		// and the block below always runs; an empty send_job_id gives one empty id.
		String[] jobIds = fld_send_job_id.split(",");
		// send_user_id must have at least as many entries as send_job_id, because userIds is
		// indexed with the same positions as jobIds.
		String[] userIds = fld_send_user_id.split(",");
		int count = jobIds.length;
		System.out.println("count==========="+count+"str1==="+jobIds+"str2==="+userIds);
		TaskData td = tuInfo.getTaskData();
		Map<String,String> map = tuInfo.getMap(); 
		if(jobIds!=null && count>0){
			tuInfo.setTaskData(td);
			// Every id but the last becomes its own sub-task: send_job_id "11,12,13" with users
			// "u1,u2,u3" calls TaskManager.updateTask twice, for 11 with u1 and title suffix 1 and
			// for 12 with u2 and suffix 2, each sent to node7 through act16.
			for(int i=0;i<count-1;i++){
				TaskUpdateInfo taskUpdateInfo = new TaskUpdateInfo();
				// The same map object is overwritten on every pass and set on each TaskUpdateInfo,
				// so after the loop all of them hold the last values written.
				map.put("task_execute_user", userIds[i]);
				map.put("send_info", jobIds[i]);
				map.put("title", title+"(子工单"+(i+1)+")");
				taskUpdateInfo.setMap(map);				
				taskUpdateInfo.setExecuteUser(userIds[i]);
				taskUpdateInfo.setToNode(td.getOwner().getWfData().getNode("node7"));
				taskUpdateInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act16"));
				taskUpdateInfo.setTaskData(td);
				taskUpdateInfo.setOperName(tuInfo.getOperName());
				TaskManager.updateTask(taskUpdateInfo);
			}
			
			// The last pair is not sent through TaskManager here; tuInfo itself is pointed at
			// node7 and act16 with the last user, job id and title suffix, so whatever processes
			// tuInfo after this method returns carries it as the final sub-task.
			tuInfo.setToNode(td.getOwner().getWfData().getNode("node7"));
			tuInfo.setAction(td.getOwner().getWfData().getOwner().getCurrentVersion().getAction("act16"));
			map.put("task_execute_user", userIds[count-1]);
			map.put("send_info", jobIds[count-1]);
			map.put("title", title+"(子工单"+(count)+")");
			tuInfo.setMap(map);				
			tuInfo.setExecuteUser(userIds[count-1]);
		}

	}
	
	

	/**
    * 功能描述:建设模式复检环节数据提交
    */
	public void insertData_recheck(TaskUpdateInfo tuInfo) throws Exception {
		// Same validation and routing copies as insertData; only node19 with act26 leads to any
		// write.
		ReturnCode rc = new ReturnCode();
		long taskOid = tuInfo.getTaskData().getOwner().getOid();
		Map<String, String> dataMap = tuInfo.getTaskData().getOwner().getAllValues();

		if (taskOid == -1) {
			logger.info("业务数据处理失败:流程工单ID不正确!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单ID不正确!");
			throw new Exception("业务数据处理失败:流程工单ID不正确!");
		}		
		
		if (dataMap != null && dataMap.size() > 0) {
			Map<String, String> tuInfoMap = tuInfo.getMap();			
			if (tuInfoMap != null && tuInfoMap.size() > 0) {
				
				dataMap.put("wfOid", tuInfoMap.get("wfOid"));
				dataMap.put("toNodeId", tuInfoMap.get("toNodeId"));
				dataMap.put("actionId", tuInfoMap.get("actionId"));
				dataMap.put("taskDataId", tuInfoMap.get("taskDataId"));
				
				String wfoid = dataMap.get("wfOid");							
				List<SpAnnex> spList = spAnnexMan.getFileInfoList(dataMap, wfoid);
				
				String toNodeId=dataMap.get("toNodeId");				
				String actionId=dataMap.get("actionId");
				if (("node19".equals(toNodeId)) && ("act26".equals(actionId)))
		        {
				// Passes send_info and taskDataId so the attachments are replaced and tagged as in
				// the status "1" path of insertDataTT4.
				rc = insertDataTT_recheck(spList,dataMap.get("nodeId"),dataMap.get("task_oid"),dataMap.get("send_info"),dataMap.get("taskDataId"));
				if (!rc.isSuccess()) {
					throw new Exception("业务数据处理失败:" + rc.getMessage());
				}

		        }
				
			} else {
				logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				rc.setSuccess(false);
				rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
				throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			}
		} else {
			logger.info("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			rc.setSuccess(false);
			rc.setMessage("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
			throw new Exception("业务数据处理失败:流程工单(" + taskOid + ")数据集合为空!");
		}		
	}
	
	/**
    * 功能描述:建设模式复检环节数据提交
    */
	private ReturnCode insertDataTT_recheck(final List<SpAnnex> spList,final String nodeId,final String taskOid,final String send_info,
			  final String taskDataId){
		// Handles attachments only: it deletes those of the task and node carrying this send_info,
		// inserts the new list, then tags the task's attachments whose attr_2 equals taskDataId
		// with send_info. With an empty list the delete still runs and nothing is tagged.
		return 	transactionTemplate.execute(new TransactionCallback<ReturnCode>() {
			public ReturnCode doInTransaction(TransactionStatus status) {	
				ReturnCode rc = new ReturnCode();
				try {					
					//处理附件表
					logger.info("删除["+"工单:"+taskOid+"节点:"+nodeId+"]附件表数据...start");   	
			    	Object[] param = new Object[]{taskOid,nodeId,send_info};
			    	String deleteAnnex = "delete from sp_sys_annex t where t.attr_1=? and t.attr_3=? and t.remarks=?";
			    	DBUtil.getJdbcTemplate().update(deleteAnnex, param);
			    	
					if(spList!=null && spList.size()>0){
						logger.info("插入(insert)附件表["+"工单:"+taskOid+"节点:"+nodeId+"]附件数:"+spList.size()+"...start");
						AnnexbathInsertSetter abis = new AnnexbathInsertSetter(spList);	
						DBUtil.getJdbcTemplate().batchUpdate(abis.getINSERT_SQL(),abis);							
						Object[] param_update = new Object[]{send_info,taskOid,taskDataId};
						String updateAnnex = "update sp_sys_annex t set t.remarks = ? where t.attr_1=? and t.attr_2=?";
						// The tag comes after the insert so the new rows get the remarks value
						// that the delete above filters on in a later recheck.
						DBUtil.getJdbcTemplate().update(updateAnnex, param_update);
					}			
					
				} catch (Exception e) {
					// The rollback restores the deleted attachments when the insert or the tagging
					// fails.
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
