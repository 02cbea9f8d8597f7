/*
 * Holds one SM_DMP_DEMAND record in twenty-four private fields, each exposed by a getter and
 * setter that pass the value through unchanged. Three fields, id, dmp_id and par_dmp_id, are ints
 * that default to 0, and the other twenty-one are Strings that default to null. The class resolves
 * no link between records: dmp_id and par_dmp_id are simply two stored numbers.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_DMP_DEMAND
 * @Description: sm_dmp_demand表
 */
public class SM_DMP_DEMAND {
	private String job_id;
	private String created;
	private String created_by;
	private String status;
	private String last_upd;
	private String last_upd_by;
	private String remarks;
	/**
	 * dmp_num is a String while dmp_id below is an int. They are kept separately, and nothing here
	 * derives one from the other.
	 */
	private String dmp_num;
	/**
	 * The record's own id is distinct from dmp_id, and the two can hold different values.
	 */
	private int id;
	private int dmp_id;
	/**
	 * dmp_status is independent of the generic status field above. Setting either one leaves the
	 * other unchanged.
	 */
	private String dmp_status;
	private String dmp_title;
	/**
	 * dmp_time is text with no parsing, like every other field in this class whose name ends in
	 * time.
	 */
	private String dmp_time;
	private String dmp_user;
	/**
	 * An unset par_dmp_id reads 0, the same as a stored 0. Nothing stops it from equalling this
	 * record's own dmp_id.
	 */
	private int par_dmp_id;
	private String dmp_name;
	/**
	 * dmp_dev_time, dmp_qa_time and dmp_bm_time are three independent Strings. No order among them
	 * is enforced, and any one may be null while the others are set.
	 */
	private String dmp_dev_time;
	private String dmp_qa_time;
	private String dmp_bm_time;
	/**
	 * param1 to param3 are untyped String slots with no meaning fixed by this class.
	 */
	private String param1;
	private String param2;
	private String param3;
	/**
	 * dmp_pro_num and dmp_module are Strings stored as given and never checked against dmp_num or
	 * dmp_name.
	 */
	private String dmp_pro_num;
	private String dmp_module;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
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

	public String getDmp_num() {
		return dmp_num;
	}

	public void setDmp_num(String dmp_num) {
		this.dmp_num = dmp_num;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDmp_id() {
		return dmp_id;
	}

	public void setDmp_id(int dmp_id) {
		this.dmp_id = dmp_id;
	}

	public String getDmp_status() {
		return dmp_status;
	}

	public void setDmp_status(String dmp_status) {
		this.dmp_status = dmp_status;
	}

	public String getDmp_title() {
		return dmp_title;
	}

	public void setDmp_title(String dmp_title) {
		this.dmp_title = dmp_title;
	}

	public String getDmp_time() {
		return dmp_time;
	}

	public void setDmp_time(String dmp_time) {
		this.dmp_time = dmp_time;
	}

	public String getDmp_user() {
		return dmp_user;
	}

	public void setDmp_user(String dmp_user) {
		this.dmp_user = dmp_user;
	}

	public int getPar_dmp_id() {
		return par_dmp_id;
	}

	public void setPar_dmp_id(int par_dmp_id) {
		this.par_dmp_id = par_dmp_id;
	}

	public String getDmp_name() {
		return dmp_name;
	}

	public void setDmp_name(String dmp_name) {
		this.dmp_name = dmp_name;
	}

	public String getDmp_dev_time() {
		return dmp_dev_time;
	}

	public void setDmp_dev_time(String dmp_dev_time) {
		this.dmp_dev_time = dmp_dev_time;
	}

	public String getDmp_qa_time() {
		return dmp_qa_time;
	}

	public void setDmp_qa_time(String dmp_qa_time) {
		this.dmp_qa_time = dmp_qa_time;
	}

	public String getDmp_bm_time() {
		return dmp_bm_time;
	}

	public void setDmp_bm_time(String dmp_bm_time) {
		this.dmp_bm_time = dmp_bm_time;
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

	public String getDmp_pro_num() {
		return dmp_pro_num;
	}

	public void setDmp_pro_num(String dmp_pro_num) {
		this.dmp_pro_num = dmp_pro_num;
	}

	public String getDmp_module() {
		return dmp_module;
	}

	public void setDmp_module(String dmp_module) {
		this.dmp_module = dmp_module;
	}
}
