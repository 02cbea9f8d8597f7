/*
 * Holds one SM_EMIS_DEMA_REQUESTJOB record in fourteen private fields with pass-through getters
 * and setters, and only id is an int. It shares req_code, mobile_hour and busi_hour by name and
 * type with SM_EMIS_DEMAND, so values copy between the two with a plain get and set. Nothing here
 * keeps the two records in sync.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_EMIS_DEMA_REQUESTJOB
 * @Description: sm_emis_dema_requestjob表
 */
public class SM_EMIS_DEMA_REQUESTJOB {
	private String job_id;
	private String req_code;
	/**
	 * req_caller is free text stored as given, and no format check is made.
	 */
	private String req_caller;
	/**
	 * The hour fields are text here too, so they must be parsed before any arithmetic. Added as
	 * text, "3" and "4" give "34" rather than 7.
	 */
	private String mobile_hour;
	private String busi_hour;
	private String created;
	private String created_by;
	private String status;
	private String last_upd;
	private String last_upd_by;
	private String remarks;
	/**
	 * Only two param slots exist here, against three in SM_EMIS_DEMAND, so a param3 value has no
	 * field to go to when copying across.
	 */
	private String param1;
	private String param2;
	/**
	 * Defaults to 0 until setId is called.
	 */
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

	public String getReq_caller() {
		return req_caller;
	}

	public void setReq_caller(String req_caller) {
		this.req_caller = req_caller;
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
