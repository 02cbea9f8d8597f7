/*
 * Holds one SM_PREPARE record in seven String fields, each with a getter and setter that store and
 * return the value unchanged. The class has no id field, so job_id is its only identifier-like
 * value, and every field reads null until set.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_PREPARE
 * @Description: sm_prepare表
 */
public class SM_PREPARE {
	private String job_id;
	private String version;
	/**
	 * put_date is text, and no date parsing or check happens here.
	 */
	private String put_date;
	private String req_fac;
	private String version_cap;
	private String status;
	private String created_by;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPut_date() {
		return put_date;
	}

	public void setPut_date(String put_date) {
		this.put_date = put_date;
	}

	public String getReq_fac() {
		return req_fac;
	}

	public void setReq_fac(String req_fac) {
		this.req_fac = req_fac;
	}

	public String getVersion_cap() {
		return version_cap;
	}

	public void setVersion_cap(String version_cap) {
		this.version_cap = version_cap;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreated_by() {
		return created_by;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}
}
