package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_WORKLOAD_NEW
 * @Description: 整理表
 */
public class SM_WORKLOAD_NEW {
	/**
	 * This class mixes String fields with the primitives id, last_upd_by and pre_wt_sum. A
	 * primitive never set reads 0 or 0.0, so an unset value cannot be told apart from an explicit
	 * zero. created and last_upd are plain strings, and no date format is enforced here.
	 */
	private String created_by;
	/**
	 * CRM, PBOSS and BOSS are upper-case fields. Their setters assign without "this.", which works
	 * only because the parameter differs in case (cRM, pBOSS, bOSS). Java names are
	 * case-sensitive, so renaming a parameter to match the field would make it assign to itself,
	 * and the field would stay null. Their bean property names stay "CRM", "PBOSS" and "BOSS".
	 */
	private String CRM;
	/**
	 * id is an int: it cannot hold values above 2147483647, and an unset id reads 0.
	 */
	private int id;
	private String job_id;
	private String PBOSS;
	private String req_factory;
	private double pre_wt_sum;
	private String workload_status;
	private String req_from_sys;
	private String BOSS;

	private String platform;
	private String serv_sys;
	private String serv_core;
	private String orderandformnum;
	private String user2;
	private String tempnum1;
	private String platform_count;
	private String coretemp;
	private String ui2;
	/**
	 * last_upd_by is an int while created_by is a String, so the two user references in this class
	 * are held in different types.
	 */
	private int last_upd_by;
	private String pboss_core;
	private String platform_interface;
	private String remarks;
	private String implvalue;
	private String instructions;
	private String account2;
	private String ui;
	private String platenum2;
	private String test_workload;
	private String boss_core;
	private String last_upd;
	private String user_scale;
	private String crm_core;
	
	private String created;
	/**
	 * created_by
	 * 
	 * @return the created_by
	 */

	public String getCreated_by() {
		return created_by;
	}

	/**
	 * @param string
	 *            the created_by to set
	 */

	public void setCreated_by(String string) {
		// The parameter is named string but is stored as created_by.
		this.created_by = string;
	}

	/**
	 * CRM
	 * 
	 * @return the CRM
	 */

	public String getCRM() {
		return CRM;
	}

	/**
	 * @param cRM
	 *            the CRM to set
	 */

	public void setCRM(String cRM) {
		// The field is written without "this." because the parameter name differs in case; see the
		// field note above.
		CRM = cRM;
	}

	/**
	 * id
	 * 
	 * @return the id
	 */

	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * job_id
	 * 
	 * @return the job_id
	 */

	public String getJob_id() {
		return job_id;
	}

	/**
	 * @param job_id
	 *            the job_id to set
	 */

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	/**
	 * PBOSS
	 * 
	 * @return the PBOSS
	 */

	public String getPBOSS() {
		return PBOSS;
	}

	/**
	 * @param pBOSS
	 *            the PBOSS to set
	 */

	public void setPBOSS(String pBOSS) {
		PBOSS = pBOSS;
	}

	/**
	 * req_factory
	 * 
	 * @return the req_factory
	 */

	public String getReq_factory() {
		return req_factory;
	}

	/**
	 * @param req_factory
	 *            the req_factory to set
	 */

	public void setReq_factory(String req_factory) {
		this.req_factory = req_factory;
	}

	/**
	 * pre_wt_sum
	 * 
	 * @return the pre_wt_sum
	 */

	public double getPre_wt_sum() {
		// Returns the primitive, so a record whose estimate was never set yields 0.0 rather than
		// null.
		return pre_wt_sum;
	}

	/**
	 * @param double1
	 *            the pre_wt_sum to set
	 */

	public void setPre_wt_sum(Double double1) {
		// The Double argument is unboxed into the primitive field, so passing null throws
		// NullPointerException here, and callers must supply a non-null value. A plain double
		// argument is autoboxed to fit, e.g. setPre_wt_sum(3.5) stores 3.5.
		this.pre_wt_sum = double1;
	}

	/**
	 * workload_status
	 * 
	 * @return the workload_status
	 */

	public String getWorkload_status() {
		return workload_status;
	}

	/**
	 * @param workload_status
	 *            the workload_status to set
	 */

	public void setWorkload_status(String workload_status) {
		this.workload_status = workload_status;
	}

	/**
	 * req_from_sys
	 * 
	 * @return the req_from_sys
	 */

	public String getReq_from_sys() {
		return req_from_sys;
	}

	/**
	 * @param req_from_sys
	 *            the req_from_sys to set
	 */

	public void setReq_from_sys(String req_from_sys) {
		this.req_from_sys = req_from_sys;
	}

	/**
	 * BOSS
	 * 
	 * @return the BOSS
	 */

	public String getBOSS() {
		return BOSS;
	}

	/**
	 * @param bOSS
	 *            the BOSS to set
	 */

	public void setBOSS(String bOSS) {
		BOSS = bOSS;
	}
	
	
	public String getLast_upd() {
		return last_upd;
	}

	
	public void setLast_upd(String last_upd) {
		this.last_upd = last_upd;
	}
	
	
	public int getLast_upd_by() {
		return last_upd_by;
	}

	
	public void setLast_upd_by(int last_upd_by) {
		this.last_upd_by = last_upd_by;
	}
	
	
	public String getCreated() {
		return created;
	}

	
	public void setCreated(String created) {
		this.created = created;
	}
	
	public String getRemarks() {
		return remarks;
	}

	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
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



}
