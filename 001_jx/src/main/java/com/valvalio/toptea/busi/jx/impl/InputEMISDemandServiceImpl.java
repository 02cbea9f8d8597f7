/*
 * Receives demand messages as XML strings and flattens the root's child elements into a map. It
 * then inserts or updates an SM_EMIS_DEMAND row keyed by req_code, using getEmisDemandByReqCode to
 * pick between the two. The reply is a ReqRsp XML carrying RetCode, ErrCode and RetDesc.
 * sendSubDemandInfo also opens a workflow task through createTaskToItsm for qualifying new
 * demands, records a request-job row for that task and writes the task id back into the demand.
 * Exceptions raised while parsing or saving are caught and reported in the reply as ErrCode 002
 * instead of being thrown.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMA_REQUESTJOB;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_dema_requestjob_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_dema_requestjob_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_demand_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_demand_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_demand_update;
import com.valvalio.toptea.itsm.cfg.FormInfo;
import com.valvalio.toptea.itsm.cfg.field.FieldInfo;
import com.valvalio.toptea.itsm.cfg.wf.ActionInfo;
import com.valvalio.toptea.itsm.cfg.wf.WorkflowData;
import com.valvalio.toptea.itsm.cfg.wf.WorkflowInfo;
import com.valvalio.toptea.itsm.cfg.wf.WorkflowManager;
import com.valvalio.toptea.itsm.task.TaskManager;
import com.valvalio.toptea.itsm.util.DBUtil;
import com.asiainfo.sc.tools.web.util.WSUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class InputEMISDemandServiceImpl implements InputEMISDemandService {

	@Override
	public String sendDemandInfo(String xmlData) {
		logger.info("EMIS demandInfo start ....");
		logger.info("XML is:" + xmlData);
		// RetCode starts as "01" and becomes "00" only after the save succeeds, so the empty-input
		// and failure paths both reply "01".
		String resultCode = "01";
		String errorInfo = "";
		String errorCode = "";
		if(!StringUtils.isEmpty(xmlData)){
			try {
				Map<String, String> map = getMapForXML(xmlData);
				// The demand object is built before the existence check, so the insert and the
				// update both write the same field values.
				SM_EMIS_DEMAND ed = new DevelopDataChangeMap().changeEmisMap(map);
				//保存原始数据
				if (this.getEmisDemandByReqCode(map.get("req_code")) == null) {
					DBUtil.getJdbcTemplate().update(Sm_emis_demand_insert.INSERT_SQL, new Sm_emis_demand_insert(ed));
				} else {
					Sm_emis_demand_update edu = new Sm_emis_demand_update(ed);
					DBUtil.getJdbcTemplate().update(edu.getUPDATE_SQL(), edu);
				}
				resultCode = "00";
				errorInfo = "需求信息已更新!";
			} catch (Exception e) {
				// Parse errors and database errors both land here and leave resultCode at "01".
				errorCode = "002";
				errorInfo = "数据有异常";
				logger.info("EMIS request error:" + e.getMessage());
			}
		}else{
			// Null or empty input replies ErrCode "00" with RetCode "01".
			errorCode = "00";
			errorInfo = "未传递数据";
		}
		String resultXml = returnXMLStr(resultCode,errorCode,errorInfo);
		logger.info("EMIS demandInfo end ....result XML is:" + resultXml);
		return resultXml;
	}

	/**
	 * Field initializers run before any method is called, so the logger is ready even though it is
	 * declared below the first method.
	 */
	private Logger logger = Logger.getLogger(getClass());


	@Override
	public String sendSubDemandInfo(String xmlData) {
		logger.info("EMIS request job demandInfo start ....");
		logger.info("XML is:" + xmlData);
		String resultCode = "01";
		String errorInfo = "";
		String errorCode = "";
		if(!StringUtils.isEmpty(xmlData)){
			try {
				Map<String, String> map = getMapForXML(xmlData);
				String req_code = map.get("req_code");
				// The same req_code array is reused later to look up existing request jobs.
				Object[] param=new Object[]{req_code};
				// The lookup happens before the save, so sed decides between insert and update.
				SM_EMIS_DEMAND sed = this.getEmisDemandByReqCode(req_code);
				DevelopDataChangeMap dc = new DevelopDataChangeMap();
				SM_EMIS_DEMAND ed = dc.changeEmisMap(map);
				//保存原始数据
				if (sed == null) {
					Sm_emis_demand_insert edi = new Sm_emis_demand_insert(ed);
					 // The id comes from func_sc_getseq, created is set to sysdate, created_by
					 // goes through FUNC_SC_USER_ID, and expert_time is parsed from 'yyyy-MM-dd
					 // HH24:mi:ss' text; edi binds the remaining placeholders, so this column list
					 // must stay in step with edi's binding order.
					 DBUtil.getJdbcTemplate().update("insert into SM_EMIS_DEMAND" +
					   "(id,job_id,req_code,req_title,req_initiator,req_dept" +
					   ",req_class,req_sclass,req_arrive_time,req_sponsor,mobile_hour,busi_hour," +
					   "created,created_by,status,remarks,offer_manager," +
					   "param1,param2,param3,req_status,request_rlevel,expert_time," +
					   "buessiness_goal,service_obj,productid)" +
					   
					   "values (func_sc_getseq('SM_EMIS_DEMAND'),?,?,?,?,?,?,?,?,?,?,?,sysdate,FUNC_SC_USER_ID(?)"+
					   ",?,?,?,?,?,?,?"
					   +",?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),?,?,?)", edi);
					resultCode = "00";
					
				} else {
					Sm_emis_demand_update edu = new Sm_emis_demand_update(ed);
					DBUtil.getJdbcTemplate().update(edu.getUPDATE_SQL(),edu);
					resultCode = "00";
					
				}
				
				//生产子工单，需要是新排查建的且产品编码为null
				String req_status = map.get("req_status");
				String productid = map.get("productid");
				String req_sclass = map.get("req_sclass");
				logger.info("====req_status："+req_status+" ;productid:"+productid+" ;req_sclass:"+req_sclass);
				// A missing req_status throws here and ends in ErrCode 002. Example: req_status
				// "01", an empty productid and req_sclass "04" pass the check, while req_sclass
				// "03" skips task creation.
				if(req_status.equals("01") && StringUtils.isEmpty(productid)
						  && !StringUtils.isEmpty(req_sclass) && ("04".equals(req_sclass)|| "05".equals(req_sclass)) ){
					String req_initiator = map.get("req_sponsor");
					logger.info("需求主办人是================："+req_initiator);
					// "04" gets the tariff-configuration subclass label, and every other passing
					// value ("05") gets the campaign-configuration label.
					if("04".equals(req_sclass)){
						  map.put("req_class_ch","系统开发及参数配置");
						  map.put("req_sclass_ch","资费配置类");
					}else{
						  map.put("req_class_ch","系统开发及参数配置");
						  map.put("req_sclass_ch","活动配置类");
					}
					
					// The sponsor (req_sponsor), not req_initiator, becomes the task's checker.
					if(req_initiator != null && !StringUtils.isEmpty(req_initiator)){
						//判断工单是否已经存在
						  Sm_emis_dema_requestjob_select eds = new Sm_emis_dema_requestjob_select();
						  // Request jobs are looked up by req_code; if any already exist, no
						  // second task is created.
						  List<SM_EMIS_DEMA_REQUESTJOB> requestJobList = DBUtil.getJdbcTemplate().query(eds.getQUERY_SQL(), param, new Sm_emis_dema_requestjob_select());
						  if(requestJobList != null && !requestJobList.isEmpty()){
							  resultCode = "00";
							  errorInfo = "需求信息已更新,工单已存在！";
						  }else{
							  // createTaskToItsm overwrites auto with "1", so this value never
							  // reaches the task.
							  map.put("auto","2");
							   map.put("checker",req_initiator);
							  // The task is created on workflow 2077, and its id is stored in the
							  // map so that changeRequestJobMap can pick it up.
							  long taskOid = createTaskToItsm(map,2077);
							  map.put("job_id", taskOid+"");
							  logger.info("工单ID是=================:"+taskOid);
							  Object[] params=new Object[]{taskOid};
							  // A second check by job_id keeps a request-job row for this task
							  // from being inserted twice.
							  requestJobList = DBUtil.getJdbcTemplate().query("select id from sm_emis_dema_requestjob where job_id=?", params, new Sm_emis_dema_requestjob_select());
								  
							 
							if (requestJobList.isEmpty()) {
								SM_EMIS_DEMA_REQUESTJOB dr = dc
										.changeRequestJobMap(map);
								Sm_emis_dema_requestjob_insert edri = new Sm_emis_dema_requestjob_insert(dr);
								DBUtil.getJdbcTemplate().update(edri.getINSERT_SQL(), edri);
									
							 }
							 // The demand is updated a second time, now carrying the new task id.
							 ed.setJob_id(Long.toString(taskOid));
							 Sm_emis_demand_update edu = new Sm_emis_demand_update(ed);
							 DBUtil.getJdbcTemplate().update(edu.getUPDATE_SQL(),edu);
							  resultCode = "00";
							  errorInfo = "需求信息已更新,并已生成待办工单！";
						  }
						
					}else{
						// No sponsor means no task, but resultCode keeps the "00" set by the save
						// above.
						errorCode="003";
						  errorInfo = "需求信息已更新！";
					}
					
				}else{
					resultCode="00";
					errorInfo = "需求信息已更新!";
				}

			} catch (Exception e) {
				// This reset is needed because the save may already have set "00" before a later
				// step failed.
				resultCode = "01";
				errorCode = "002";
				errorInfo = "数据有异常";
				logger.info("EMIS request error:" + e.getMessage());
				e.printStackTrace();
			}
		}else{
			 errorCode = "00";
			 errorInfo= "未传递数据";
		}
		
		String resultXml = returnXMLStr(resultCode,errorCode,errorInfo);
		logger.info("EMIS request job demandInfo end ....result XML is:" + resultXml);
		return resultXml;
	}


	// 传递根据自动模板生成工单
	public long createTaskToItsm(Map<String, String> paraMap, int itsmId)
				throws Exception {
		logger.info("流程开始创建工单,流程编号:" + itsmId);
			long taskOid = -1;
			try {
				// 获取报文中传递的处理人
				String executeUser = paraMap.get("checker");
				// A null or blank checker falls back to "115|bomc".
				executeUser = executeUser == null ? "115|bomc" : executeUser;
				executeUser = executeUser.trim().equals("") ? "115|bomc" : executeUser;
				// The task always starts on action act1, moving from node1 to node12.
				paraMap.put("_fromNode", "");
				paraMap.put("auto", "1");
				String actionId = "act1";
				String toNodeId = "node12";
				String nodeId = "node1";
				paraMap.put("toNodeId", toNodeId);
				paraMap.put("actionId", actionId);
				paraMap.put("nodeId", nodeId);
				paraMap.put("wfOid", Integer.toString(itsmId));
				paraMap.put("req_from", "1");

				WorkflowInfo wfInfo = WorkflowManager.getWorkflowByOid(itsmId, new boolean[] { false });
				WorkflowData wfData = wfInfo.getCurrentVersion();
			
				// The title is filled only when both title keys are blank. Example: req_title "X"
				// gives "【系统生成】X", and a blank req_title gives "无标题".
				if((paraMap.get("task_title") == null || paraMap.get("task_title").equals(""))
						&&(paraMap.get("fld_task_title") == null || paraMap.get("fld_task_title").equals(""))){	
						String req_title = paraMap.get("req_title");
					if (req_title != null && !StringUtils.isEmpty(req_title)) {
						paraMap.put("task_title", "【系统生成】" + req_title);
						paraMap.put("fld_task_title", "【系统生成】" + req_title);
					}else{
						paraMap.put("task_title", "无标题");
						paraMap.put("fld_task_title", "无标题");
					}
				}
				
				//页面上传递的xml_form值转化为规则编辑器要求的值格式
				if (wfData != null) {
					// Each field on act1's form has its web id value copied under its rule-editor
					// id; fields absent from the map are left out.
					ActionInfo ai = wfData.getAction(actionId);
					if (ai != null) {
						FormInfo fi = ai.getForm();
						if (fi != null) {
							List<FieldInfo> fieldList = fi.getFields();
							if (fieldList != null && fieldList.size() > 0)
								for (FieldInfo fieldInfo : fieldList) {
									String webValue = paraMap.get(fieldInfo.getWebId());//页面上定义的字段
									if (webValue != null) {
										paraMap.put(fieldInfo.getId(), webValue);//规则编辑器的字段
									}
								}
						}
					}
				}
				
				//把以"fld_"开头的标记删除
				Object[] keys = paraMap.keySet().toArray();
				// The keys are copied to an array first, so removing entries during the loop does
				// not disturb the map's iteration. This also drops the fld_task_title set above.
				for (Object key_temp : keys) {
					String key = "";
					if (key_temp != null) {
						key = key_temp.toString();
					}
					if (key.startsWith("fld_")) {
						paraMap.remove(key_temp);
					}
				}
				taskOid = TaskManager.updateTask(paraMap, itsmId, -1, 0,toNodeId, actionId, executeUser, "115", 0);
			} catch (Exception e) {
				logger.error("[InputEMISDemandServiceImpl] createTask error:"
						+ e.getMessage());
				// The exception is rethrown so that sendSubDemandInfo's catch reports it as
				// ErrCode 002.
				throw e;
			}
			logger.info(itsmId + "流程工单创建完毕,工单号:" + taskOid);
			return taskOid;
	}

	
	/**
	 * Builds the reply by plain concatenation in a fixed element order, with the values inserted
	 * as given.
	 */
	private String returnXMLStr(String code,String errCode,String RetDesc) {
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		sb.append("<ReqRsp>");
		sb.append("<RetCode>");
		sb.append(code);
		sb.append("</RetCode>");
		sb.append("<ErrCode>");
		sb.append(errCode);
		sb.append("</ErrCode>");
		sb.append("<RetDesc>");
		sb.append(RetDesc);
		sb.append("</RetDesc>");
		sb.append("</ReqRsp>");
		return sb.toString();
	}

	private Map<String, String> getMapForXML(String xmlData)
			throws Exception {
		SAXReader reader = new SAXReader();
		// 禁止DOCTYPE声明，防止外部实体注入
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		// The string is encoded to UTF-8 and read back with the same charset, so the parser
		// receives the original characters.
		byte[] bytes = xmlData.getBytes("UTF-8");
		InputStream in = new ByteArrayInputStream(bytes);
		InputStreamReader strInStream = new InputStreamReader(in, "UTF-8");
		Document xmlDoc = reader.read(strInStream);
		Element root = xmlDoc.getRootElement();
		Iterator<Element> iteratorElement = root.elementIterator();
		Map<String, String> map = new HashMap<String, String>();
		// Only direct children of the root are read; a repeated element name keeps its last value,
		// and getText returns only an element's own text.
		while (iteratorElement.hasNext()) {
			Element elem = iteratorElement.next();
			map.put(elem.getName(), elem.getText());
		}
		return map;
	}

	/**
	 * Sends a sample demand to a locally running service's sendSubDemandInfo. Its req_status "01",
	 * req_sclass "04" and empty productid follow the task-creation path.
	 */
	public static void main(String[] arg) {
		String xmlData="<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
				"<req_demand>" +
					"<req_code>XQQR[省公司-市场经营部][系统开发及参数配置][2016]1121_065</req_code>" +
					"<req_title>XQQR[省公司-市场经营部][系统开发及参数配置][2016]1121_65</req_title>" +
					"<req_sponsor>user01.demo</req_sponsor>" +
					"<req_initiator>user01.demo</req_initiator>" +
					"<req_dept>省公司-市场经营部</req_dept>" +
					"<req_class>03</req_class>" +
					"<req_sclass>04</req_sclass>" +
					"<req_arrive_time>2016-11-07 19:15:00</req_arrive_time>" +
					"<mobile_hour>1.0</mobile_hour>" +
					"<busi_hour>3.0</busi_hour>" +
					"<offer_manager>张三/业务支撑系统部/省公司</offer_manager>" +
					"<req_status>01</req_status>" +
					"<request_rlevel>1</request_rlevel>" +
					"<expert_time>2016-11-07 19:15:00</expert_time>" +
					"<buessiness_goal>1</buessiness_goal>" +
					"<service_obj>1</service_obj>" +
					"<productid></productid>" +
				"</req_demand>";
		try {
			
			
			Object obj = WSUtil.invokeXfireWebService("http://127.0.0.1:9090/itsm3/service/EmisWebservice?wsdl", "sendSubDemandInfo", new Object[] { xmlData });
			System.out.println(obj);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Returns the first row matching the code, or null when none match, and callers rely on that
	 * null to choose insert.
	 */
	public SM_EMIS_DEMAND getEmisDemandByReqCode(String code) {
		Object[] params=new Object[]{code};
		List<SM_EMIS_DEMAND> demandList = DBUtil.getJdbcTemplate().query("select id,job_id,created,created_by,status,last_upd,last_upd_by,remarks,param1,param2,param3 from sm_emis_demand where req_code=?", params, new Sm_emis_demand_select());
		if (demandList != null && demandList.size() > 0) {
			return demandList.get(0);
		}
		return null;
	}

}
