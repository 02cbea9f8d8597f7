package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_EMIS_DEMAND_OTHER
 * @Description: sm_emis_demand_other表
 */
public class SM_EMIS_DEMAND_OTHER {
	private String job_id;
	private String req_code;
	private String req_title;
	private String req_initiator;
	private String req_dept;
	private String req_class;
	private String req_sclass;
	private String req_arrive_time;
	private String req_sponsor;
	private String mobile_hour;
	private String busi_hour;
	private String created;
	private String created_by;
	private String status;
	private String last_upd;
	private String last_upd_by;
	private String remarks;
	private String offer_manager;
	private String param1;
	private String param2;
	private String param3;
	private String req_status;
	private String request_rlevel;
	private String expert_time;
	private String buessiness_goal;
	private String productid;
	private String service_obj;
	private int id;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getReq_code() {
		return req_code;
	}

	public void setReq_code(String req_code) {
		this.req_code = req_code;
	}

	public String getReq_title() {
		return req_title;
	}

	public void setReq_title(String req_title) {
		this.req_title = req_title;
	}

	public String getReq_initiator() {
		return req_initiator;
	}

	public void setReq_initiator(String req_initiator) {
		this.req_initiator = req_initiator;
	}

	public String getReq_dept() {
		return req_dept;
	}

	public void setReq_dept(String req_dept) {
		this.req_dept = req_dept;
	}

	public String getReq_class() {
		return req_class;
	}

	public void setReq_class(String req_class) {
		this.req_class = req_class;
	}

	public String getReq_sclass() {
		return req_sclass;
	}

	public void setReq_sclass(String req_sclass) {
		this.req_sclass = req_sclass;
	}

	public String getReq_arrive_time() {
		return req_arrive_time;
	}

	public void setReq_arrive_time(String req_arrive_time) {
		this.req_arrive_time = req_arrive_time;
	}

	public String getReq_sponsor() {
		return req_sponsor;
	}

	public void setReq_sponsor(String req_sponsor) {
		this.req_sponsor = req_sponsor;
	}

	public String getMobile_hour() {
		return mobile_hour;
	}

	public void setMobile_hour(String mobile_hour) {
		this.mobile_hour = mobile_hour;
	}

	public String getBusi_hour() {
		return busi_hour;
	}

	public void setBusi_hour(String busi_hour) {
		this.busi_hour = busi_hour;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCreated_by() {
		return created_by;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLast_upd() {
		return last_upd;
	}

	public void setLast_upd(String last_upd) {
		this.last_upd = last_upd;
	}

	public String getLast_upd_by() {
		return last_upd_by;
	}

	public void setLast_upd_by(String last_upd_by) {
		this.last_upd_by = last_upd_by;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getOffer_manager() {
		return offer_manager;
	}

	public void setOffer_manager(String offer_manager) {
		this.offer_manager = offer_manager;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getReq_status() {
		return req_status;
	}

	public void setReq_status(String req_status) {
		this.req_status = req_status;
	}

	public String getRequest_rlevel() {
		return request_rlevel;
	}

	public void setRequest_rlevel(String request_rlevel) {
		this.request_rlevel = request_rlevel;
	}

	public String getExpert_time() {
		return expert_time;
	}

	public void setExpert_time(String expert_time) {
		this.expert_time = expert_time;
	}

	public String getBuessiness_goal() {
		return buessiness_goal;
	}

	public void setBuessiness_goal(String buessiness_goal) {
		this.buessiness_goal = buessiness_goal;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getService_obj() {
		return service_obj;
	}

	public void setService_obj(String service_obj) {
		this.service_obj = service_obj;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
