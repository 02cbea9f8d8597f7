/*
 * Holds one SM_DEMA_JX record in nineteen private fields with pass-through getters and setters.
 * Every field except id is a String, including urgent, which SM_DEMAND keeps as an int, so values
 * copied between the two need conversion. Unset Strings read null and an unset id reads 0.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_DEMA_JX
 * @Description: sm_dema_jx表
 */
public class SM_DEMA_JX {
	private String job_id;
	private String req_from;
	private String req_manufacture;
	/**
	 * req_sys and req_sys_sclass are stored independently. Nothing here checks that the second
	 * value belongs to the first.
	 */
	private String req_sys;
	private String req_sys_sclass;
	/**
	 * urgent is text here, so "1" and "01" are different values to any String comparison even if
	 * they mean the same level to a reader.
	 */
	private String urgent;
	private String atte_leader;
	/**
	 * req_online_time is kept as the caller's text, with no date parsing or range check.
	 */
	private String req_online_time;
	/**
	 * req_content is free text. This class sets no length limit and does no trimming.
	 */
	private String req_content;
	private String created;
	private String created_by;
	private String status;
	/**
	 * last_upd changes only through setLast_upd. A caller that edits other fields must refresh it
	 * and last_upd_by itself.
	 */
	private String last_upd;
	private String last_upd_by;
	private String remarks;
	/**
	 * param1, param2 and param3 are untyped String slots whose meaning this class does not fix.
	 * They return whatever the writer last stored, or null.
	 */
	private String param1;
	private String param2;
	private String param3;
	/**
	 * Defaults to 0 on a new instance until setId is called.
	 */
	private int id;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getReq_from() {
		return req_from;
	}

	public void setReq_from(String req_from) {
		this.req_from = req_from;
	}

	public String getReq_manufacture() {
		return req_manufacture;
	}

	public void setReq_manufacture(String req_manufacture) {
		this.req_manufacture = req_manufacture;
	}

	public String getReq_sys() {
		return req_sys;
	}

	public void setReq_sys(String req_sys) {
		this.req_sys = req_sys;
	}

	public String getReq_sys_sclass() {
		return req_sys_sclass;
	}

	public void setReq_sys_sclass(String req_sys_sclass) {
		this.req_sys_sclass = req_sys_sclass;
	}

	public String getUrgent() {
		return urgent;
	}

	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}

	public String getAtte_leader() {
		return atte_leader;
	}

	public void setAtte_leader(String atte_leader) {
		this.atte_leader = atte_leader;
	}

	public String getReq_online_time() {
		return req_online_time;
	}

	public void setReq_online_time(String req_online_time) {
		this.req_online_time = req_online_time;
	}

	public String getReq_content() {
		return req_content;
	}

	public void setReq_content(String req_content) {
		this.req_content = req_content;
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

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
