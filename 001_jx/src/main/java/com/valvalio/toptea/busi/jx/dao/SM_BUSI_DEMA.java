/*
 * Holds one SM_BUSI_DEMA record in fourteen private fields, with pass-through getters and setters
 * and no other behaviour. dema_status, busi_type, dema_type and id are ints that default to 0. The
 * remaining ten fields are Strings that default to null.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_BUSI_DEMA
 * @Description: sm_busi_dema表
 */
public class SM_BUSI_DEMA {
	private String job_id;
	private String process_type;
	private String title;
	private String dema_no;
	/**
	 * Two status values coexist here: status is a String while dema_status is an int. They are
	 * separate fields, so setting one leaves the other exactly as it was.
	 */
	private String status;
	private int dema_status;
	private int busi_type;
	/**
	 * created and last_upd keep text as given, with no date parsing here. last_upd changes only
	 * through setLast_upd, so a caller that edits other fields must refresh it and last_upd_by
	 * itself.
	 */
	private String created;
	private String created_by;
	private String dema_person;
	private String last_upd;
	private String last_upd_by;
	/**
	 * An unset dema_type reads 0, the same as a stored 0, so a 0 here does not by itself show that
	 * a value was ever assigned.
	 */
	private int dema_type;
	private int id;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getProcess_type() {
		return process_type;
	}

	public void setProcess_type(String process_type) {
		this.process_type = process_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDema_no() {
		return dema_no;
	}

	public void setDema_no(String dema_no) {
		this.dema_no = dema_no;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getDema_status() {
		return dema_status;
	}

	public void setDema_status(int dema_status) {
		this.dema_status = dema_status;
	}

	public int getBusi_type() {
		return busi_type;
	}

	public void setBusi_type(int busi_type) {
		this.busi_type = busi_type;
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

	public String getDema_person() {
		return dema_person;
	}

	public void setDema_person(String dema_person) {
		this.dema_person = dema_person;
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

	public int getDema_type() {
		return dema_type;
	}

	public void setDema_type(int dema_type) {
		this.dema_type = dema_type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
