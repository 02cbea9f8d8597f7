package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_PRE_DEMA_WT
 * @Description: 预估表
 */
public class SM_PRE_DEMA_WT {
	/**
	 * Every field is a String, including quantities such as pre_wt, real_wt, platform_count and
	 * test_workload, so nothing here checks that they are numbers. Parsing, and handling blank or
	 * non-numeric text, is left to the caller. Fields never set read back as null. No constructor
	 * is declared, so only the implicit no-argument one exists.
	 */
	private String created_by;
	/**
	 * By JavaBeans naming, getCrm/setCrm expose the property "crm". SM_WORKLOAD_NEW exposes the
	 * same kind of data as "CRM" through getCRM, because names starting with two capitals keep
	 * their case. Copying by property name between the two classes therefore misses crm, boss and
	 * pboss.
	 */
	private String crm;
	/**
	 * pre_dema_id is a String, so compare ids with equals, not ==. The class defines no equals or
	 * hashCode, so two instances with the same id count as different objects in sets and map keys.
	 */
	private String pre_dema_id;
	private String real_wt;
	/**
	 * pre_wt is text here, while SM_WORKLOAD_NEW.pre_wt_sum is a double, so moving a value across
	 * needs an explicit parse, e.g. "2.5" becomes 2.5. Double.parseDouble throws on a null or
	 * blank string, so check for both before parsing.
	 */
	private String pre_wt;
	/**
	 * SM_WORKLOAD_NEW has req_factory and workload_status but no req_fac or status property.
	 * Name-based copying leaves these two unmapped, along with version, wt_type, real_wt and
	 * pre_dema_id, which have no counterpart there either.
	 */
	private String req_fac;
	private String status;
	private String version;
	private String wt_type;
	
	private String boss;
	private String crm_core;
	private String serv_sys;
	private String serv_core;
	
	private String user_scale;
	private String platform;
	private String platform_count;
	private String coretemp;
	private String account2;
	private String orderandformnum;
	private String platform_interface;
	
	private String implvalue;
	
	private String instructions;
	private String pboss_core;
	private String ui2;
	private String user2;
	private String ui;
	private String tempnum1;
	private String test_workload;
	private String pboss;
	private String boss_core;
	private String platenum2;
	
	/**
	 * created_by
	 * 
	 * @return the created_by
	 */

	public String getCreated_by() {
		return created_by;
	}

	/**
	 * @param created_by
	 *            the created_by to set
	 */

	public void setCreated_by(String created_by) {
		// Setters in this class store the argument exactly as given, with no trimming, null check
		// or format check.
		this.created_by = created_by;
	}

	/**
	 * crm
	 * 
	 * @return the crm
	 */

	public String getCrm() {
		return crm;
	}

	/**
	 * @param crm
	 *            the crm to set
	 */

	public void setCrm(String crm) {
		this.crm = crm;
	}

	/**
	 * pre_dema_id
	 * 
	 * @return the pre_dema_id
	 */

	public String getPre_dema_id() {
		return pre_dema_id;
	}

	/**
	 * @param pre_dema_id
	 *            the pre_dema_id to set
	 */

	public void setPre_dema_id(String pre_dema_id) {
		this.pre_dema_id = pre_dema_id;
	}

	/**
	 * real_wt
	 * 
	 * @return the real_wt
	 */

	public String getReal_wt() {
		return real_wt;
	}

	/**
	 * @param real_wt
	 *            the real_wt to set
	 */

	public void setReal_wt(String real_wt) {
		this.real_wt = real_wt;
	}

	/**
	 * pre_wt
	 * 
	 * @return the pre_wt
	 */

	public String getPre_wt() {
		return pre_wt;
	}

	/**
	 * @param pre_wt
	 *            the pre_wt to set
	 */

	public void setPre_wt(String pre_wt) {
		this.pre_wt = pre_wt;
	}

	/**
	 * req_fac
	 * 
	 * @return the req_fac
	 */

	public String getReq_fac() {
		return req_fac;
	}

	/**
	 * @param req_fac
	 *            the req_fac to set
	 */

	public void setReq_fac(String req_fac) {
		this.req_fac = req_fac;
	}

	/**
	 * status
	 * 
	 * @return the status
	 */

	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * version
	 * 
	 * @return the version
	 */

	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * wt_type
	 * 
	 * @return the wt_type
	 */

	public String getWt_type() {
		return wt_type;
	}

	/**
	 * @param wt_type
	 *            the wt_type to set
	 */

	public void setWt_type(String wt_type) {
		this.wt_type = wt_type;
	}

	/**
	 * boss
	 * 
	 * @return the boss
	 */

	public String getBoss() {
		return boss;
	}

	/**
	 * @param boss
	 *            the boss to set
	 */

	public void setBoss(String boss) {
		this.boss = boss;
	}

	/**
	 * crm_core
	 * 
	 * @return the crm_core
	 */

	public String getCrm_core() {
		return crm_core;
	}

	/**
	 * @param crm_core
	 *            the crm_core to set
	 */

	public void setCrm_core(String crm_core) {
		this.crm_core = crm_core;
	}

	/**
	 * serv_sys
	 * 
	 * @return the serv_sys
	 */

	public String getServ_sys() {
		return serv_sys;
	}

	/**
	 * @param serv_sys
	 *            the serv_sys to set
	 */

	public void setServ_sys(String serv_sys) {
		this.serv_sys = serv_sys;
	}

	/**
	 * serv_core
	 * 
	 * @return the serv_core
	 */

	public String getServ_core() {
		return serv_core;
	}

	/**
	 * @param serv_core
	 *            the serv_core to set
	 */

	public void setServ_core(String serv_core) {
		this.serv_core = serv_core;
	}


	/**
	 * user_scale
	 * 
	 * @return the user_scale
	 */

	public String getUser_scale() {
		return user_scale;
	}

	/**
	 * @param user_scale
	 *            the user_scale to set
	 */

	public void setUser_scale(String user_scale) {
		this.user_scale = user_scale;
	}

	/**
	 * platform
	 * 
	 * @return the platform
	 */

	public String getPlatform() {
		return platform;
	}

	/**
	 * @param platform
	 *            the platform to set
	 */

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * platform_count
	 * 
	 * @return the platform_count
	 */

	public String getPlatform_count() {
		return platform_count;
	}

	/**
	 * @param platform_count
	 *            the platform_count to set
	 */

	public void setPlatform_count(String platform_count) {
		this.platform_count = platform_count;
	}

	/**
	 * coretemp
	 * 
	 * @return the coretemp
	 */

	public String getCoretemp() {
		return coretemp;
	}

	/**
	 * @param coretemp
	 *            the coretemp to set
	 */

	public void setCoretemp(String coretemp) {
		this.coretemp = coretemp;
	}

	/**
	 * account2
	 * 
	 * @return the account2
	 */

	public String getAccount2() {
		return account2;
	}

	/**
	 * @param account2
	 *            the account2 to set
	 */

	public void setAccount2(String account2) {
		this.account2 = account2;
	}

	/**
	 * orderandformnum
	 * 
	 * @return the orderandformnum
	 */

	public String getOrderandformnum() {
		return orderandformnum;
	}

	/**
	 * @param orderandformnum
	 *            the orderandformnum to set
	 */

	public void setOrderandformnum(String orderandformnum) {
		this.orderandformnum = orderandformnum;
	}

	/**
	 * platform_interface
	 * 
	 * @return the platform_interface
	 */

	public String getPlatform_interface() {
		return platform_interface;
	}

	/**
	 * @param platform_interface
	 *            the platform_interface to set
	 */

	public void setPlatform_interface(String platform_interface) {
		this.platform_interface = platform_interface;
	}

	/**
	 * implvalue
	 * 
	 * @return the implvalue
	 */

	public String getImplvalue() {
		return implvalue;
	}

	/**
	 * @param implvalue
	 *            the implvalue to set
	 */

	public void setImplvalue(String implvalue) {
		this.implvalue = implvalue;
	}

	/**
	 * instructions
	 * 
	 * @return the instructions
	 */

	public String getInstructions() {
		return instructions;
	}

	/**
	 * @param instructions
	 *            the instructions to set
	 */

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	/**
	 * pboss_core
	 * 
	 * @return the pboss_core
	 */

	public String getPboss_core() {
		return pboss_core;
	}

	/**
	 * @param pboss_core
	 *            the pboss_core to set
	 */

	public void setPboss_core(String pboss_core) {
		this.pboss_core = pboss_core;
	}

	/**
	 * ui2
	 * 
	 * @return the ui2
	 */

	public String getUi2() {
		return ui2;
	}

	/**
	 * @param ui2
	 *            the ui2 to set
	 */

	public void setUi2(String ui2) {
		this.ui2 = ui2;
	}

	/**
	 * user2
	 * 
	 * @return the user2
	 */

	public String getUser2() {
		return user2;
	}

	/**
	 * @param user2
	 *            the user2 to set
	 */

	public void setUser2(String user2) {
		this.user2 = user2;
	}

	/**
	 * ui
	 * 
	 * @return the ui
	 */

	public String getUi() {
		return ui;
	}

	/**
	 * @param ui
	 *            the ui to set
	 */

	public void setUi(String ui) {
		this.ui = ui;
	}

	/**
	 * pboss
	 * 
	 * @return the pboss
	 */

	public String getPboss() {
		return pboss;
	}

	/**
	 * @param pboss
	 *            the pboss to set
	 */

	public void setPboss(String pboss) {
		this.pboss = pboss;
	}

	/**
	 * boss_core
	 * 
	 * @return the boss_core
	 */

	public String getBoss_core() {
		return boss_core;
	}

	/**
	 * @param boss_core
	 *            the boss_core to set
	 */

	public void setBoss_core(String boss_core) {
		this.boss_core = boss_core;
	}

	/**
	 * tempnum1
	 * 
	 * @return the tempnum1
	 */

	public String getTempnum1() {
		return tempnum1;
	}

	/**
	 * @param tempnum1
	 *            the tempnum1 to set
	 */

	public void setTempnum1(String tempnum1) {
		this.tempnum1 = tempnum1;
	}

	/**
	 * platenum2
	 * 
	 * @return the platenum2
	 */

	public String getPlatenum2() {
		return platenum2;
	}

	/**
	 * @param platenum2
	 *            the platenum2 to set
	 */

	public void setPlatenum2(String platenum2) {
		this.platenum2 = platenum2;
	}

	/**
	 * test_workload
	 * 
	 * @return the test_workload
	 */

	public String getTest_workload() {
		return test_workload;
	}

	/**
	 * @param test_workload
	 *            the test_workload to set
	 */

	public void setTest_workload(String test_workload) {
		this.test_workload = test_workload;
	}

}
