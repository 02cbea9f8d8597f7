/*
 * Holds one PROJECT_DEMAND_COLLECTION record as plain mutable state in fourteen private fields.
 * Each field is read and written only through a matching public getter and setter that return and
 * store the value unchanged. The accessor names keep the underscored field names, so JavaBeans
 * introspection derives property names such as demand_title and send_info_1 that match the fields.
 * No constructor is declared, so the implicit no-argument one leaves id at 0 and every String
 * field null until set.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: PROJECT_DEMAND_COLLECTION
 * @Description: project_demand_collection表
 */
public class PROJECT_DEMAND_COLLECTION {
	/**
	 * The only int field. It reads 0 both when never set and when explicitly set to 0, so a caller
	 * cannot tell the two apart from the value alone.
	 */
	private int id;
	private String title;
	private String demand_title;
	private String demand_source;
	private String category;
	/**
	 * demand_expert_time and estimated_time further down are plain Strings, and no date or
	 * duration parsing happens here. Whatever format the caller passes in is returned exactly as
	 * given, and nothing checks one value against the other.
	 */
	private String demand_expert_time;
	private String demand_describe;
	private String change_cons;
	private String job_id;
	/**
	 * send_info_1 and send_info_2 are two independent slots. Setting one never touches the other,
	 * and each stays null until its own setter is called.
	 */
	private String send_info_1;
	private String send_info_2;
	private String created_by;
	private String estimated_time;
	private String project_name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDemand_title() {
		return demand_title;
	}

	public void setDemand_title(String demand_title) {
		this.demand_title = demand_title;
	}

	public String getDemand_source() {
		return demand_source;
	}

	public void setDemand_source(String demand_source) {
		this.demand_source = demand_source;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDemand_expert_time() {
		return demand_expert_time;
	}

	public void setDemand_expert_time(String demand_expert_time) {
		this.demand_expert_time = demand_expert_time;
	}

	public String getDemand_describe() {
		return demand_describe;
	}

	public void setDemand_describe(String demand_describe) {
		this.demand_describe = demand_describe;
	}

	public String getChange_cons() {
		return change_cons;
	}

	public void setChange_cons(String change_cons) {
		this.change_cons = change_cons;
	}

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getSend_info_1() {
		return send_info_1;
	}

	public void setSend_info_1(String send_info_1) {
		this.send_info_1 = send_info_1;
	}

	public String getSend_info_2() {
		return send_info_2;
	}

	public void setSend_info_2(String send_info_2) {
		this.send_info_2 = send_info_2;
	}

	public String getCreated_by() {
		return created_by;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	public String getEstimated_time() {
		return estimated_time;
	}

	public void setEstimated_time(String estimated_time) {
		this.estimated_time = estimated_time;
	}

	public String getProject_name() {
		return project_name;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
}
