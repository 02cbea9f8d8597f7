/*
 * Holds one SM_PRE_DEMAND record in eight String fields with pass-through getters and setters and
 * no id. Three of the fields, dema_job_id, pre_job_id and child_job_id, are job identifiers stored
 * side by side. The class does not check that they refer to existing records or that they differ
 * from one another.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_PRE_DEMAND
 * @Description: sm_pre_demand表
 */
public class SM_PRE_DEMAND {
	private String dema_job_id;
	private String pre_job_id;
	private String child_job_id;
	private String pri_level;
	/**
	 * ave_wt and real_wt are Strings, so any weight comparison or arithmetic needs parsing first.
	 * Compared as text, "9" sorts after "10".
	 */
	private String ave_wt;
	private String real_wt;
	private String status;
	private String created_by;

	public String getDema_job_id() {
		return dema_job_id;
	}

	public void setDema_job_id(String dema_job_id) {
		this.dema_job_id = dema_job_id;
	}

	public String getPre_job_id() {
		return pre_job_id;
	}

	public void setPre_job_id(String pre_job_id) {
		this.pre_job_id = pre_job_id;
	}

	public String getChild_job_id() {
		return child_job_id;
	}

	public void setChild_job_id(String child_job_id) {
		this.child_job_id = child_job_id;
	}

	public String getPri_level() {
		return pri_level;
	}

	public void setPri_level(String pri_level) {
		this.pri_level = pri_level;
	}

	public String getAve_wt() {
		return ave_wt;
	}

	public void setAve_wt(String ave_wt) {
		this.ave_wt = ave_wt;
	}

	public String getReal_wt() {
		return real_wt;
	}

	public void setReal_wt(String real_wt) {
		this.real_wt = real_wt;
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
