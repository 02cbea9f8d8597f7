/*
 * Pairs a project name with a status string, each with a plain getter and setter, and both stay
 * null until set.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: PROJECT_IMPORT_INFO
 * @Description: project_import_info表
 */
public class PROJECT_IMPORT_INFO {
	private String status;
	private String project_name;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProject_name() {
		return project_name;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
}
