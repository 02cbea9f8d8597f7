/*
 * Holds one wf_gene_item row, an int id plus job_id and emis_seq as Strings, through plain getters
 * and setters with no validation.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: WF_GENE_ITEM
 * @Description: wf_gene_item表
 */
public class WF_GENE_ITEM {
	private int id;
	private String job_id;
	/**
	 * Kept as text, so a value such as 00042 keeps its leading zeros.
	 */
	private String emis_seq;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getEmis_seq() {
		return emis_seq;
	}

	public void setEmis_seq(String emis_seq) {
		this.emis_seq = emis_seq;
	}
}
