/*
 * Holds one SM_AFTERASSESS_INFO record in eight String fields and an int id, each stored and
 * returned unchanged through its own getter and setter. Declaring id last has no effect on the
 * accessors. All text values, including created, keep whatever format the caller supplied.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_AFTERASSESS_INFO
 * @Description: sm_afterassess_info表
 */
public class SM_AFTERASSESS_INFO {
	private String job_id;
	private String created;
	private String created_by;
	private String interface_name;
	private String product_code;
	private String report_form;
	/**
	 * form_rate is a String, so any numeric rate is kept as text and must be parsed by the caller
	 * before arithmetic or numeric comparison.
	 */
	private String form_rate;
	private String form_name;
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

	public String getInterface_name() {
		return interface_name;
	}

	public void setInterface_name(String interface_name) {
		this.interface_name = interface_name;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getReport_form() {
		return report_form;
	}

	public void setReport_form(String report_form) {
		this.report_form = report_form;
	}

	public String getForm_rate() {
		return form_rate;
	}

	public void setForm_rate(String form_rate) {
		this.form_rate = form_rate;
	}

	public String getForm_name() {
		return form_name;
	}

	public void setForm_name(String form_name) {
		this.form_name = form_name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
