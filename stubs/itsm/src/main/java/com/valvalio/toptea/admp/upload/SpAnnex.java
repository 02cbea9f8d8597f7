/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.admp.upload;

/**
 * One uploaded file of a task step, as stored in sp_sys_annex.
 */
public class SpAnnex {
	private String fileName;
	private String wfOid;
	private String attr_1;
	private String attr_2;
	private String attr_3;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getWfOid() {
		return wfOid;
	}

	public void setWfOid(String wfOid) {
		this.wfOid = wfOid;
	}

	public String getAttr_1() {
		return attr_1;
	}

	public void setAttr_1(String attr_1) {
		this.attr_1 = attr_1;
	}

	public String getAttr_2() {
		return attr_2;
	}

	public void setAttr_2(String attr_2) {
		this.attr_2 = attr_2;
	}

	public String getAttr_3() {
		return attr_3;
	}

	public void setAttr_3(String attr_3) {
		this.attr_3 = attr_3;
	}
}
