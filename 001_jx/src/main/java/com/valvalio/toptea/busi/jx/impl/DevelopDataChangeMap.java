/*
 * Builds typed record objects from loosely typed key-value maps. Each method creates a fresh
 * object and copies values into it key by key through its setters. The methods share no state
 * apart from the logger, so any of them can be called alone and in any order, and the caller owns
 * the object returned. Text fields turn a missing or null value into an empty string, integer
 * fields turn it into 1, and the single Double field keeps null. Values are cast, not converted,
 * except for three fields in changeBusiMap that are parsed from text, so a value of the wrong
 * runtime type raises ClassCastException.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.busi.jx.dao.SM_AFTERASSESS_INFO;
import com.valvalio.toptea.busi.jx.dao.SM_BUSI_DEMA;
import com.valvalio.toptea.busi.jx.dao.SM_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_DEMA_JX;
import com.valvalio.toptea.busi.jx.dao.SM_DMP_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND_OTHER;
import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMA_REQUESTJOB;
import com.valvalio.toptea.busi.jx.dao.SM_WORKLOAD_NEW;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 系统开发管理数据转化
 *
 */
public class DevelopDataChangeMap {

	/**
	 * Logger for this object's runtime class. Only changeDemandMap2 writes to it, logging fixed
	 * info-level marker lines between its setter calls.
	 */
	private  Logger logger = Logger.getLogger(this.getClass());
	/**
	 * 工作量
	 * @param dataMap
	 * @return
	 */
	public SM_WORKLOAD_NEW changeWorkloadMap(Map dataMap){
		// A new object is built on every call. Map.get returns null both for an absent key and for
		// a key mapped to null, so both cases give an empty string here. A null dataMap throws
		// NullPointerException on the first get. An empty map yields an object whose text fields
		// are all empty and whose pre_wt_sum is null.
		SM_WORKLOAD_NEW wl = new SM_WORKLOAD_NEW();
		// Each key is looked up twice, once for the null test and once for the value. A non-String
		// value under job_id fails the cast with ClassCastException, so the call ends before any
		// later field is copied and no object is returned.
		wl.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		wl.setReq_from_sys((String)dataMap.get("req_from_sys")==null?"":(String)dataMap.get("req_from_sys"));
		// The map key req_manufacture feeds the req_factory field. The names differ, so renaming
		// only one side leaves the field empty without any error.
		wl.setReq_factory((String)dataMap.get("req_manufacture")==null?"":(String)dataMap.get("req_manufacture"));
		wl.setWorkload_status((String)dataMap.get("workload_status")==null?"":(String)dataMap.get("workload_status"));
		wl.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		wl.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		// Unlike the text fields, pre_wt_sum stays null when absent, so callers must accept a null
		// sum. The value must already be a Double: an Integer such as 5 fails the cast instead of
		// widening to 5.0.
		wl.setPre_wt_sum((Double)dataMap.get("pre_wt_sum") == null? null : (Double)dataMap.get("pre_wt_sum"));
		// CRM, BOSS and PBOSS are looked up in upper case. Map keys are case-sensitive, so a map
		// holding crm instead of CRM leaves the field empty. The keys from here through
		// platform_count are the ones changeWorkloadMap2 reads with a 2 suffix.
		wl.setCRM((String)dataMap.get("CRM")==null?"":(String)dataMap.get("CRM"));
		wl.setBOSS((String)dataMap.get("BOSS")==null?"":(String)dataMap.get("BOSS"));
		wl.setPBOSS((String)dataMap.get("PBOSS")==null?"":(String)dataMap.get("PBOSS"));
		wl.setImplvalue((String)dataMap.get("implvalue")==null?"":(String)dataMap.get("implvalue"));
		wl.setServ_sys((String)dataMap.get("serv_sys")==null?"":(String)dataMap.get("serv_sys"));
		wl.setCrm_core((String)dataMap.get("crm_core")==null?"":(String)dataMap.get("crm_core"));
		wl.setBoss_core((String)dataMap.get("boss_core")==null?"":(String)dataMap.get("boss_core"));
		wl.setPboss_core((String)dataMap.get("pboss_core")==null?"":(String)dataMap.get("pboss_core"));
		wl.setServ_core((String)dataMap.get("serv_core")==null?"":(String)dataMap.get("serv_core"));
		wl.setUi((String)dataMap.get("ui")==null?"":(String)dataMap.get("ui"));
		wl.setInstructions((String)dataMap.get("instructions")==null?"":(String)dataMap.get("instructions"));
		wl.setPlatform((String)dataMap.get("platform")==null?"":(String)dataMap.get("platform"));
		wl.setUser_scale((String)dataMap.get("user_scale")==null?"":(String)dataMap.get("user_scale"));
		wl.setPlatform_interface((String)dataMap.get("platform_interface")==null?"":(String)dataMap.get("platform_interface"));
		wl.setPlatform_count((String)dataMap.get("platform_count")==null?"":(String)dataMap.get("platform_count"));
		wl.setTempnum1((String)dataMap.get("tempnum1")==null?"":(String)dataMap.get("tempnum1"));
		wl.setCoretemp((String)dataMap.get("coretemp")==null?"":(String)dataMap.get("coretemp"));
		wl.setUi2((String)dataMap.get("ui2")==null?"":(String)dataMap.get("ui2"));
		wl.setPlatenum2((String)dataMap.get("platenum2")==null?"":(String)dataMap.get("platenum2"));
		wl.setUser2((String)dataMap.get("user2")==null?"":(String)dataMap.get("user2"));
		// orderAndFormnum is looked up in camel case while the setter is all lower case. The
		// lookup must match the producer's key exactly, or the field ends up empty.
		wl.setOrderandformnum((String)dataMap.get("orderAndFormnum")==null?"":(String)dataMap.get("orderAndFormnum"));
		wl.setTest_workload((String)dataMap.get("test_workload")==null?"":(String)dataMap.get("test_workload"));
		wl.setAccount2((String)dataMap.get("account2")==null?"":(String)dataMap.get("account2"));
		// The object is returned without further checks, so callers see empty strings, never
		// nulls, in every text field.
		return wl;
	}
	
	/**
	 * 特殊工作量转换2
	 * @param dataMap
	 * @return
	 */
	public SM_WORKLOAD_NEW changeWorkloadMap2(Map dataMap){
		// Builds the same target type with the same defaults as changeWorkloadMap. The block from
		// CRM through platform_count is read from keys ending in 2, so one map can carry both sets
		// and each method picks its own. The identity fields before that block and the fields from
		// tempnum1 on use unsuffixed keys, so both methods give those fields identical values for
		// the same map.
		SM_WORKLOAD_NEW wl = new SM_WORKLOAD_NEW();
		wl.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		wl.setReq_from_sys((String)dataMap.get("req_from_sys")==null?"":(String)dataMap.get("req_from_sys"));
		wl.setReq_factory((String)dataMap.get("req_manufacture")==null?"":(String)dataMap.get("req_manufacture"));
		wl.setWorkload_status((String)dataMap.get("workload_status")==null?"":(String)dataMap.get("workload_status"));
		wl.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		wl.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		wl.setPre_wt_sum((Double)dataMap.get("pre_wt_sum") == null? null : (Double)dataMap.get("pre_wt_sum"));
		// Suffixed keys such as CRM2 are looked up literally. A map that only has CRM leaves this
		// field empty here, even though changeWorkloadMap would fill it.
		wl.setCRM((String)dataMap.get("CRM2")==null?"":(String)dataMap.get("CRM2"));
		wl.setBOSS((String)dataMap.get("BOSS2")==null?"":(String)dataMap.get("BOSS2"));
		wl.setPBOSS((String)dataMap.get("PBOSS2")==null?"":(String)dataMap.get("PBOSS2"));
		wl.setImplvalue((String)dataMap.get("implvalue2")==null?"":(String)dataMap.get("implvalue2"));
		wl.setServ_sys((String)dataMap.get("serv_sys2")==null?"":(String)dataMap.get("serv_sys2"));
		wl.setCrm_core((String)dataMap.get("crm_core2")==null?"":(String)dataMap.get("crm_core2"));
		wl.setBoss_core((String)dataMap.get("boss_core2")==null?"":(String)dataMap.get("boss_core2"));
		wl.setPboss_core((String)dataMap.get("pboss_core2")==null?"":(String)dataMap.get("pboss_core2"));
		wl.setServ_core((String)dataMap.get("serv_core2")==null?"":(String)dataMap.get("serv_core2"));
		// The ui field comes from key ui22, while ui2 further down still comes from key ui2. For a
		// map with ui2 = "a" and ui22 = "b", this method sets ui to "b" and ui2 to "a", whereas
		// changeWorkloadMap reads ui from key ui.
		wl.setUi((String)dataMap.get("ui22")==null?"":(String)dataMap.get("ui22"));
		wl.setInstructions((String)dataMap.get("instructions2")==null?"":(String)dataMap.get("instructions2"));
		wl.setPlatform((String)dataMap.get("platform2")==null?"":(String)dataMap.get("platform2"));
		wl.setUser_scale((String)dataMap.get("user_scale2")==null?"":(String)dataMap.get("user_scale2"));
		wl.setPlatform_interface((String)dataMap.get("platform_interface2")==null?"":(String)dataMap.get("platform_interface2"));
		wl.setPlatform_count((String)dataMap.get("platform_count2")==null?"":(String)dataMap.get("platform_count2"));
		// From here to the end the keys carry no suffix and match changeWorkloadMap exactly.
		wl.setTempnum1((String)dataMap.get("tempnum1")==null?"":(String)dataMap.get("tempnum1"));
		wl.setCoretemp((String)dataMap.get("coretemp")==null?"":(String)dataMap.get("coretemp"));
		wl.setUi2((String)dataMap.get("ui2")==null?"":(String)dataMap.get("ui2"));
		wl.setPlatenum2((String)dataMap.get("platenum2")==null?"":(String)dataMap.get("platenum2"));
		wl.setUser2((String)dataMap.get("user2")==null?"":(String)dataMap.get("user2"));
		wl.setOrderandformnum((String)dataMap.get("orderAndFormnum")==null?"":(String)dataMap.get("orderAndFormnum"));
		wl.setTest_workload((String)dataMap.get("test_workload")==null?"":(String)dataMap.get("test_workload"));
		wl.setAccount2((String)dataMap.get("account2")==null?"":(String)dataMap.get("account2"));
		return wl;
	}
	
	/**
	 * 转型需求
	 * @param dataMap
	 * @return
	 */
	public SM_DEMA_JX changeDemaMap(Map dataMap){
		// Every field here is text, so an empty map produces an object whose eighteen fields are
		// all empty strings. Every key matches its setter's field name.
		SM_DEMA_JX sw = new SM_DEMA_JX();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setReq_from((String)dataMap.get("req_from")==null?"":(String)dataMap.get("req_from"));
		sw.setReq_manufacture((String)dataMap.get("req_manufacture")==null?"":(String)dataMap.get("req_manufacture"));
		sw.setReq_sys((String)dataMap.get("req_sys")==null?"":(String)dataMap.get("req_sys"));
		sw.setReq_sys_sclass((String)dataMap.get("req_sys_sclass")==null?"":(String)dataMap.get("req_sys_sclass"));
		sw.setUrgent((String)dataMap.get("urgent")==null?"":(String)dataMap.get("urgent"));
		sw.setAtte_leader((String)dataMap.get("atte_leader")==null?"":(String)dataMap.get("atte_leader"));
		sw.setReq_online_time((String)dataMap.get("req_online_time")==null?"":(String)dataMap.get("req_online_time"));
		sw.setReq_content((String)dataMap.get("req_content")==null?"":(String)dataMap.get("req_content"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		sw.setParam1((String)dataMap.get("param1")==null?"":(String)dataMap.get("param1"));
		sw.setParam2((String)dataMap.get("param2")==null?"":(String)dataMap.get("param2"));
		sw.setParam3((String)dataMap.get("param3")==null?"":(String)dataMap.get("param3"));
		return sw;
	}
	/**
	 * 业务需求
	 * @param dataMap
	 * @return
	 */
	public SM_BUSI_DEMA changeBusiMap(Map dataMap){
		// Mixes text fields, which default to an empty string, with three integer fields:
		// dema_status, busi_type and dema_type. These default to 1 and are parsed from text rather
		// than cast.
		SM_BUSI_DEMA sw = new SM_BUSI_DEMA();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setProcess_type((String)dataMap.get("process_type")==null?"":(String)dataMap.get("process_type"));
		sw.setTitle((String)dataMap.get("title")==null?"":(String)dataMap.get("title"));
		sw.setDema_no((String)dataMap.get("dema_no")==null?"":(String)dataMap.get("dema_no"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		// The value is cast to String for the null test, so it must arrive as text, and is then
		// parsed with Integer.parseInt. "3" gives 3 and a missing key gives 1. Input such as
		// "3.0", "" or " 3" throws NumberFormatException, and an Integer value throws
		// ClassCastException at the cast.
		sw.setDema_status((String)dataMap.get("dema_status")==null?1:Integer.parseInt(dataMap.get("dema_status").toString()));
		// busi_type follows the same rule. The default of 1 applies only to null: an empty string
		// is not null, so it reaches parseInt and throws NumberFormatException.
		sw.setBusi_type((String)dataMap.get("busi_type")==null?1:Integer.parseInt(dataMap.get("busi_type").toString()));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setDema_person((String)dataMap.get("dema_person")==null?"":(String)dataMap.get("dema_person"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setDema_type((String)dataMap.get("dema_type")==null?1:Integer.parseInt(dataMap.get("dema_type").toString()));
		return sw;
	}
	/**
	 * 商务领取内部需求单
	 * @param dataMap
	 * @return
	 */
	public SM_EMIS_DEMAND changeEmisMap(Map dataMap){
		// Every field is text and defaults to an empty string. The 27 keys read here are the same,
		// in the same order, as those read by changeEmisOtherMap, so one map gives equal field
		// values in both objects.
		SM_EMIS_DEMAND sw = new SM_EMIS_DEMAND();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setReq_code((String)dataMap.get("req_code")==null?"":(String)dataMap.get("req_code"));
		sw.setReq_title((String)dataMap.get("req_title")==null?"":(String)dataMap.get("req_title"));
		sw.setReq_initiator((String)dataMap.get("req_initiator")==null?"":(String)dataMap.get("req_initiator"));
		sw.setReq_dept((String)dataMap.get("req_dept")==null?"":(String)dataMap.get("req_dept"));
		sw.setReq_class((String)dataMap.get("req_class")==null?"":(String)dataMap.get("req_class"));
		sw.setReq_sclass((String)dataMap.get("req_sclass")==null?"":(String)dataMap.get("req_sclass"));
		sw.setReq_arrive_time((String)dataMap.get("req_arrive_time")==null?"":(String)dataMap.get("req_arrive_time"));
		sw.setReq_sponsor((String)dataMap.get("req_sponsor")==null?"":(String)dataMap.get("req_sponsor"));
		sw.setMobile_hour((String)dataMap.get("mobile_hour")==null?"":(String)dataMap.get("mobile_hour"));
		sw.setBusi_hour((String)dataMap.get("busi_hour")==null?"":(String)dataMap.get("busi_hour"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		sw.setOffer_manager((String)dataMap.get("offer_manager")==null?"":(String)dataMap.get("offer_manager"));
		sw.setParam1((String)dataMap.get("param1")==null?"":(String)dataMap.get("param1"));
		sw.setParam2((String)dataMap.get("param2")==null?"":(String)dataMap.get("param2"));
		sw.setParam3((String)dataMap.get("param3")==null?"":(String)dataMap.get("param3"));
		
		// The six keys from here to the end are looked up exactly as written, including
		// buessiness_goal. A key that differs in spelling or case from the producer's leaves its
		// field empty without an error.
		sw.setReq_status((String)dataMap.get("req_status")==null?"":(String)dataMap.get("req_status"));
		sw.setRequest_rlevel((String)dataMap.get("request_rlevel")==null?"":(String)dataMap.get("request_rlevel"));
		sw.setExpert_time((String)dataMap.get("expert_time")==null?"":(String)dataMap.get("expert_time"));
		sw.setBuessiness_goal((String)dataMap.get("buessiness_goal")==null?"":(String)dataMap.get("buessiness_goal"));
		sw.setProductid((String)dataMap.get("productid")==null?"":(String)dataMap.get("productid"));
		sw.setService_obj((String)dataMap.get("service_obj")==null?"":(String)dataMap.get("service_obj"));
		
		return sw;
	}
	
	/**
	 * EMIS需求联动表
	 * @param dataMap
	 * @return
	 */
	public SM_EMIS_DEMA_REQUESTJOB changeRequestJobMap(Map dataMap){
		// Copies thirteen text fields, each defaulting to an empty string. req_code, mobile_hour
		// and busi_hour are keys that changeEmisMap also reads, so one map can feed both methods.
		// req_caller is read only here.
		SM_EMIS_DEMA_REQUESTJOB sw = new SM_EMIS_DEMA_REQUESTJOB();
		// The job_id and req_code values are copied as given, with no check that they are
		// non-empty. A missing key gives an empty string, not a failure.
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setReq_code((String)dataMap.get("req_code")==null?"":(String)dataMap.get("req_code"));
		sw.setReq_caller((String)dataMap.get("req_caller")==null?"":(String)dataMap.get("req_caller"));
		sw.setMobile_hour((String)dataMap.get("mobile_hour")==null?"":(String)dataMap.get("mobile_hour"));
		sw.setBusi_hour((String)dataMap.get("busi_hour")==null?"":(String)dataMap.get("busi_hour"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		sw.setParam1((String)dataMap.get("param1")==null?"":(String)dataMap.get("param1"));
		sw.setParam2((String)dataMap.get("param2")==null?"":(String)dataMap.get("param2"));
		return sw;
	}
	
	/**
	 * EMIS其他提单
	 * @param dataMap
	 * @return
	 */
	public SM_EMIS_DEMAND_OTHER changeEmisOtherMap(Map dataMap){
		// Reads the same 27 keys in the same order as changeEmisMap and applies the same
		// empty-string default, but fills SM_EMIS_DEMAND_OTHER. For the same map, both objects end
		// up with equal field values.
		SM_EMIS_DEMAND_OTHER sw = new SM_EMIS_DEMAND_OTHER();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setReq_code((String)dataMap.get("req_code")==null?"":(String)dataMap.get("req_code"));
		sw.setReq_title((String)dataMap.get("req_title")==null?"":(String)dataMap.get("req_title"));
		sw.setReq_initiator((String)dataMap.get("req_initiator")==null?"":(String)dataMap.get("req_initiator"));
		sw.setReq_dept((String)dataMap.get("req_dept")==null?"":(String)dataMap.get("req_dept"));
		sw.setReq_class((String)dataMap.get("req_class")==null?"":(String)dataMap.get("req_class"));
		sw.setReq_sclass((String)dataMap.get("req_sclass")==null?"":(String)dataMap.get("req_sclass"));
		sw.setReq_arrive_time((String)dataMap.get("req_arrive_time")==null?"":(String)dataMap.get("req_arrive_time"));
		sw.setReq_sponsor((String)dataMap.get("req_sponsor")==null?"":(String)dataMap.get("req_sponsor"));
		sw.setMobile_hour((String)dataMap.get("mobile_hour")==null?"":(String)dataMap.get("mobile_hour"));
		sw.setBusi_hour((String)dataMap.get("busi_hour")==null?"":(String)dataMap.get("busi_hour"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		sw.setOffer_manager((String)dataMap.get("offer_manager")==null?"":(String)dataMap.get("offer_manager"));
		sw.setParam1((String)dataMap.get("param1")==null?"":(String)dataMap.get("param1"));
		sw.setParam2((String)dataMap.get("param2")==null?"":(String)dataMap.get("param2"));
		sw.setParam3((String)dataMap.get("param3")==null?"":(String)dataMap.get("param3"));
		sw.setReq_status((String)dataMap.get("req_status")==null?"":(String)dataMap.get("req_status"));
		sw.setRequest_rlevel((String)dataMap.get("request_rlevel")==null?"":(String)dataMap.get("request_rlevel"));
		sw.setExpert_time((String)dataMap.get("expert_time")==null?"":(String)dataMap.get("expert_time"));
		sw.setBuessiness_goal((String)dataMap.get("buessiness_goal")==null?"":(String)dataMap.get("buessiness_goal"));
		sw.setProductid((String)dataMap.get("productid")==null?"":(String)dataMap.get("productid"));
		sw.setService_obj((String)dataMap.get("service_obj")==null?"":(String)dataMap.get("service_obj"));
		return sw;
	}
	
	/**
	 * DMP需求工作量表
	 * @param dataMap
	 * @return
	 */
	public SM_DMP_DEMAND changeDmpMap(Map dataMap){
		// Eight text fields. Apart from dmp_num, each key here is one of the shared bookkeeping
		// keys (job_id, created, created_by, status, last_upd, last_upd_by, remarks) that most
		// other methods here also read.
		SM_DMP_DEMAND sw = new SM_DMP_DEMAND();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		// dmp_num must arrive as a String. An Integer value fails the cast with ClassCastException
		// rather than being converted.
		sw.setDmp_num((String)dataMap.get("dmp_num")==null?"":(String)dataMap.get("dmp_num"));
		return sw;
	}
	
	/**
	 * 需求评估表
	 * @param dataMap
	 * @return
	 */
	public SM_DEMAND changeDemandMap(Map dataMap){
		// Text fields default to an empty string and integer fields default to 1 when the key is
		// absent or null. Integer values must already be Integer objects, so a Long or a String
		// such as "2" throws ClassCastException. Nothing is parsed here, unlike in changeBusiMap.
		SM_DEMAND sw = new SM_DEMAND();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		// With busi_id absent the field becomes 1, and with busi_id = 7 it becomes 7. The null
		// test and the value each call get, so the key is looked up twice.
		sw.setBusi_id((Integer)dataMap.get("busi_id")==null?1:(Integer)dataMap.get("busi_id"));
		sw.setSymbol((String)dataMap.get("symbol")==null?"":(String)dataMap.get("symbol"));
		sw.setTitle((String)dataMap.get("title")==null?"":(String)dataMap.get("title"));
		sw.setDema_no((String)dataMap.get("dema_no")==null?"":(String)dataMap.get("dema_no"));
		sw.setDema_origin_cy((Integer)dataMap.get("dema_origin_cy")==null?1:(Integer)dataMap.get("dema_origin_cy"));
		sw.setDema_dept((Integer)dataMap.get("dema_dept")==null?1:(Integer)dataMap.get("dema_dept"));
		sw.setDema_peason((Integer)dataMap.get("dema_peason")==null?1:(Integer)dataMap.get("dema_peason"));
		sw.setDesc_text((String)dataMap.get("desc_text")==null?"":(String)dataMap.get("desc_text"));
		sw.setD_origin((Integer)dataMap.get("d_origin")==null?1:(Integer)dataMap.get("d_origin"));
		sw.setDema_class((Integer)dataMap.get("dema_class")==null?1:(Integer)dataMap.get("dema_class"));
		sw.setCust_class((Integer)dataMap.get("cust_class")==null?1:(Integer)dataMap.get("cust_class"));
		sw.setVers_class((Integer)dataMap.get("vers_class")==null?1:(Integer)dataMap.get("vers_class"));
		sw.setSys_dema_type((Integer)dataMap.get("sys_dema_type")==null?1:(Integer)dataMap.get("sys_dema_type"));
		sw.setSolve_meth((Integer)dataMap.get("solve_meth")==null?1:(Integer)dataMap.get("solve_meth"));
		sw.setSystem((Integer)dataMap.get("system")==null?1:(Integer)dataMap.get("system"));
		sw.setModule((Integer)dataMap.get("module")==null?1:(Integer)dataMap.get("module"));
		sw.setSmodule((Integer)dataMap.get("smodule")==null?1:(Integer)dataMap.get("smodule"));
		sw.setUrgent((Integer)dataMap.get("urgent")==null?1:(Integer)dataMap.get("urgent"));
		sw.setComplex((Integer)dataMap.get("complex")==null?1:(Integer)dataMap.get("complex"));
		sw.setImportant((Integer)dataMap.get("important")==null?1:(Integer)dataMap.get("important"));
		sw.setDema_startdate((String)dataMap.get("dema_startdate")==null?"":(String)dataMap.get("dema_startdate"));
		sw.setDema_finishdate((String)dataMap.get("dema_finishdate")==null?"":(String)dataMap.get("dema_finishdate"));
		// dema_status is cast to Integer here, whereas changeBusiMap casts the same key to String
		// and parses it. A map built for one of these methods can fail the cast in the other.
		sw.setDema_status((Integer)dataMap.get("dema_status")==null?1:(Integer)dataMap.get("dema_status"));
		sw.setFini_status((Integer)dataMap.get("fini_status")==null?1:(Integer)dataMap.get("fini_status"));
		sw.setDema_attent((Integer)dataMap.get("dema_attent")==null?1:(Integer)dataMap.get("dema_attent"));
		sw.setDema_principal((Integer)dataMap.get("dema_principal")==null?1:(Integer)dataMap.get("dema_principal"));
		sw.setBusi_fea_type((Integer)dataMap.get("busi_fea_type")==null?1:(Integer)dataMap.get("busi_fea_type"));
		sw.setOnline_date((String)dataMap.get("online_date")==null?"":(String)dataMap.get("online_date"));
		sw.setExpect_version((String)dataMap.get("expect_version")==null?"":(String)dataMap.get("expect_version"));
		sw.setPre_version((String)dataMap.get("pre_version")==null?"":(String)dataMap.get("pre_version"));
		sw.setOn_version((String)dataMap.get("on_version")==null?"":(String)dataMap.get("on_version"));
		// The map key is leave_ver but the setter is setLeave_ve. The lookup uses the key exactly
		// as written.
		sw.setLeave_ve((String)dataMap.get("leave_ver")==null?"":(String)dataMap.get("leave_ver"));
		sw.setConfirm_ver((String)dataMap.get("confirm_ver")==null?"":(String)dataMap.get("confirm_ver"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		// dema_stage and implement_reason take the same default of 1 as the integer fields above.
		// A record built from an empty map therefore shows 1 in every integer field and cannot be
		// told apart from one whose values really were 1.
		sw.setDema_stage((Integer)dataMap.get("dema_stage")==null?1:(Integer)dataMap.get("dema_stage"));
		sw.setImplement_reason((Integer)dataMap.get("implement_reason")==null?1:(Integer)dataMap.get("implement_reason"));
		sw.setDeli_reason((String)dataMap.get("deli_reason")==null?"":(String)dataMap.get("deli_reason"));
		sw.setAnalysis_finish_time((String)dataMap.get("analysis_finish_time")==null?"":(String)dataMap.get("analysis_finish_time"));
		sw.setAnalysis_req((String)dataMap.get("analysis_req")==null?"":(String)dataMap.get("analysis_req"));
		sw.setDema_track_start((String)dataMap.get("dema_track_start")==null?"":(String)dataMap.get("dema_track_start"));
		sw.setDema_track_end((String)dataMap.get("dema_track_end")==null?"":(String)dataMap.get("dema_track_end"));
		
		return sw;
	}
	//特殊数据封装，deli_reason直接封装为字符串，不设置urgent
	public SM_DEMAND changeDemandMap2(Map dataMap){
		// Uses the same keys, types and defaults as changeDemandMap apart from the urgent field,
		// which keeps whatever value SM_DEMAND holds after construction. Fixed marker lines are
		// logged at info level between groups of setters.
		SM_DEMAND sw = new SM_DEMAND();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		// Here the default is chosen before the cast. The conditional yields either a boxed 1 or
		// the raw map value, and the result is then cast to Integer. Null still gives 1 and a
		// non-Integer value still throws ClassCastException, matching changeDemandMap.
		sw.setBusi_id((Integer)(dataMap.get("busi_id")==null?1:dataMap.get("busi_id")));
		sw.setSymbol((String)dataMap.get("symbol")==null?"":(String)dataMap.get("symbol"));
		sw.setTitle((String)dataMap.get("title")==null?"":(String)dataMap.get("title"));
		sw.setDema_no((String)dataMap.get("dema_no")==null?"":(String)dataMap.get("dema_no"));
		sw.setDema_origin_cy((Integer)dataMap.get("dema_origin_cy")==null?1:(Integer)dataMap.get("dema_origin_cy"));
		sw.setDema_dept((Integer)dataMap.get("dema_dept")==null?1:(Integer)dataMap.get("dema_dept"));
		// Each marker is logged only after the setter before it has returned, so when a cast
		// throws, the last marker in the log shows how far the copy got. For example, if the log
		// ends at the marker written after dema_class, the cust_class cast is the one that failed.
		logger.info("==============================11111====================================================");
		sw.setDema_peason((Integer)dataMap.get("dema_peason")==null?1:(Integer)dataMap.get("dema_peason"));
		logger.info("==============================222====================================================");
		sw.setDesc_text((String)dataMap.get("desc_text")==null?"":(String)dataMap.get("desc_text"));
		sw.setD_origin((Integer)dataMap.get("d_origin")==null?1:(Integer)dataMap.get("d_origin"));
		logger.info("==============================3333====================================================");
		sw.setDema_class((Integer)dataMap.get("dema_class")==null?1:(Integer)dataMap.get("dema_class"));
		logger.info("==============================444====================================================");
		sw.setCust_class((Integer)dataMap.get("cust_class")==null?1:(Integer)dataMap.get("cust_class"));
		logger.info("==============================555====================================================");
		sw.setVers_class((Integer)dataMap.get("vers_class")==null?1:(Integer)dataMap.get("vers_class"));
		logger.info("==============================6666====================================================");
		sw.setSys_dema_type((Integer)dataMap.get("sys_dema_type")==null?1:(Integer)dataMap.get("sys_dema_type"));
		logger.info("==============================7777====================================================");
		sw.setSolve_meth((Integer)dataMap.get("solve_meth")==null?1:(Integer)dataMap.get("solve_meth"));
		logger.info("==============================88888====================================================");
		sw.setSystem((Integer)dataMap.get("system")==null?1:(Integer)dataMap.get("system"));
		logger.info("==============================99999====================================================");
		sw.setModule((Integer)dataMap.get("module")==null?1:(Integer)dataMap.get("module"));
		logger.info("==============================1222222====================================================");
		sw.setSmodule((Integer)dataMap.get("smodule")==null?1:(Integer)dataMap.get("smodule"));
		logger.info("==============================133333====================================================");
		// Two markers are logged back to back because no setter runs between them.
		logger.info("==============================144444====================================================");
		sw.setComplex((Integer)dataMap.get("complex")==null?1:(Integer)dataMap.get("complex"));
		logger.info("==============================15555====================================================");
		sw.setImportant((Integer)dataMap.get("important")==null?1:(Integer)dataMap.get("important"));
		logger.info("==============================166666====================================================");
		sw.setDema_startdate((String)dataMap.get("dema_startdate")==null?"":(String)dataMap.get("dema_startdate"));
		sw.setDema_finishdate((String)dataMap.get("dema_finishdate")==null?"":(String)dataMap.get("dema_finishdate"));
		logger.info("==============================177777====================================================");
		sw.setDema_status((Integer)dataMap.get("dema_status")==null?1:(Integer)dataMap.get("dema_status"));
		logger.info("==============================18888====================================================");
		sw.setFini_status((Integer)dataMap.get("fini_status")==null?1:(Integer)dataMap.get("fini_status"));
		logger.info("==============================19999====================================================");
		sw.setDema_attent((Integer)dataMap.get("dema_attent")==null?1:(Integer)dataMap.get("dema_attent"));
		logger.info("==============================100000000====================================================");
		sw.setDema_principal((Integer)dataMap.get("dema_principal")==null?1:(Integer)dataMap.get("dema_principal"));
		logger.info("==============================211111====================================================");
		sw.setBusi_fea_type((Integer)dataMap.get("busi_fea_type")==null?1:(Integer)dataMap.get("busi_fea_type"));
		logger.info("==============================2333333====================================================");
		sw.setOnline_date((String)dataMap.get("online_date")==null?"":(String)dataMap.get("online_date"));
		sw.setExpect_version((String)dataMap.get("expect_version")==null?"":(String)dataMap.get("expect_version"));
		sw.setPre_version((String)dataMap.get("pre_version")==null?"":(String)dataMap.get("pre_version"));
		sw.setOn_version((String)dataMap.get("on_version")==null?"":(String)dataMap.get("on_version"));
		sw.setLeave_ve((String)dataMap.get("leave_ver")==null?"":(String)dataMap.get("leave_ver"));
		sw.setConfirm_ver((String)dataMap.get("confirm_ver")==null?"":(String)dataMap.get("confirm_ver"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		sw.setStatus((String)dataMap.get("status")==null?"":(String)dataMap.get("status"));
		sw.setLast_upd((String)dataMap.get("last_upd")==null?"":(String)dataMap.get("last_upd"));
		sw.setLast_upd_by((String)dataMap.get("last_upd_by")==null?"":(String)dataMap.get("last_upd_by"));
		sw.setRemarks((String)dataMap.get("remarks")==null?"":(String)dataMap.get("remarks"));
		logger.info("==============================244444====================================================");
		// dema_stage and implement_reason are the last integer casts. The fields after the final
		// marker are all text casts, so a failure among them leaves that marker as the last one
		// logged.
		sw.setDema_stage((Integer)dataMap.get("dema_stage")==null?1:(Integer)dataMap.get("dema_stage"));
		logger.info("==============================25555====================================================");
		sw.setImplement_reason((Integer)dataMap.get("implement_reason")==null?1:(Integer)dataMap.get("implement_reason"));
		logger.info("==============================266666====================================================");
		sw.setDeli_reason((String)dataMap.get("deli_reason")==null?"":(String)dataMap.get("deli_reason"));
		sw.setAnalysis_finish_time((String)dataMap.get("analysis_finish_time")==null?"":(String)dataMap.get("analysis_finish_time"));
		sw.setAnalysis_req((String)dataMap.get("analysis_req")==null?"":(String)dataMap.get("analysis_req"));
		sw.setDema_track_start((String)dataMap.get("dema_track_start")==null?"":(String)dataMap.get("dema_track_start"));
		sw.setDema_track_end((String)dataMap.get("dema_track_end")==null?"":(String)dataMap.get("dema_track_end"));
		return sw;
	}
	
	/**
	 * 后评估信息
	 * @param dataMap
	 * @return
	 */
	public SM_AFTERASSESS_INFO changeHoupingguMap(Map dataMap){
		// Copies seven text fields, each defaulting to an empty string. Nothing is read beyond
		// job_id, created, created_by and the five report keys, so any other entries in the map
		// are ignored.
		SM_AFTERASSESS_INFO sw = new SM_AFTERASSESS_INFO();
		sw.setJob_id((String)dataMap.get("job_id")==null?"":(String)dataMap.get("job_id"));
		sw.setCreated((String)dataMap.get("created")==null?"":(String)dataMap.get("created"));
		sw.setCreated_by((String)dataMap.get("created_by")==null?"":(String)dataMap.get("created_by"));
		// Two keys differ from their setters: uiName feeds interface_name, and form, two lines
		// below, feeds report_form. Renaming only one side leaves the field empty.
		sw.setInterface_name((String)dataMap.get("uiName")==null?"":(String)dataMap.get("uiName"));
		sw.setProduct_code((String)dataMap.get("product_code")==null?"":(String)dataMap.get("product_code"));
		sw.setReport_form((String)dataMap.get("form")==null?"":(String)dataMap.get("form"));
		sw.setForm_rate((String)dataMap.get("form_rate")==null?"":(String)dataMap.get("form_rate"));
		sw.setForm_name((String)dataMap.get("form_name")==null?"":(String)dataMap.get("form_name"));
		return sw;
	}
	
	
}
