/*
 * Holds one SM_DEMAND record in forty-eight private fields, each with a getter and setter that
 * store and return the value unchanged. There is no validation, conversion or cross-field logic.
 * Half of the fields (24) are ints that default to 0, and the other half are Strings that default
 * to null, including every field named as a date or version. The accessor names keep the fields'
 * underscores and spellings, so JavaBeans introspection yields property names identical to the
 * fields, such as dema_peason and d_origin.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_DEMAND
 * @Description: sm_demand表
 */
public class SM_DEMAND {
	private String job_id;
	/**
	 * busi_id is an int, whereas job_id above is a String. An unset busi_id reads 0, which a
	 * caller cannot tell apart from a stored 0.
	 */
	private int busi_id;
	private String symbol;
	private String title;
	private String dema_no;
	/**
	 * dema_origin_cy, dema_dept and dema_peason are held as int codes rather than text. A value of
	 * 0 may therefore mean either unset or a real code 0.
	 */
	private int dema_origin_cy;
	private int dema_dept;
	private int dema_peason;
	private String desc_text;
	/**
	 * d_origin is stored separately from dema_origin_cy. The two ints are independent, and nothing
	 * here keeps them consistent.
	 */
	private int d_origin;
	private int dema_class;
	private int cust_class;
	private int vers_class;
	private int sys_dema_type;
	private int solve_meth;
	/**
	 * system, module and smodule are three independent ints. No setter checks that a module or
	 * smodule belongs to the chosen system.
	 */
	private int system;
	private int module;
	private int smodule;
	/**
	 * urgent, complex and important are ints here, while SM_DEMA_JX keeps urgent as a String.
	 * Values copied between the two classes need conversion.
	 */
	private int urgent;
	private int complex;
	private int important;
	/**
	 * The start and finish dates are Strings, and nothing enforces that dema_finishdate is not
	 * earlier than dema_startdate. Comparing them as text only orders correctly when both use the
	 * same zero-padded layout; a month written as "3" sorts after "11".
	 */
	private String dema_startdate;
	private String dema_finishdate;
	/**
	 * dema_status and fini_status are ints, while status further down is a String. All three are
	 * independent, so updating one leaves the others as they were.
	 */
	private int dema_status;
	private int fini_status;
	private int dema_attent;
	private int dema_principal;
	/**
	 * busi_fea_type is another int code that defaults to 0 and is not checked against any other
	 * field.
	 */
	private int busi_fea_type;
	private String online_date;
	/**
	 * Five version labels, expect_version, pre_version, on_version, leave_ve and confirm_ver, are
	 * free Strings with no format or ordering check. Any relation between them must be kept by the
	 * caller.
	 */
	private String expect_version;
	private String pre_version;
	private String on_version;
	private String leave_ve;
	private String confirm_ver;
	private String created;
	private String created_by;
	private String status;
	/**
	 * last_upd changes only through setLast_upd. A caller that edits other fields must refresh it
	 * and last_upd_by itself.
	 */
	private String last_upd;
	private String last_upd_by;
	private String remarks;
	/**
	 * dema_stage and implement_reason are int codes, yet deli_reason just below is a String. The
	 * two reasons therefore take different types.
	 */
	private int dema_stage;
	private int implement_reason;
	private String deli_reason;
	/**
	 * analysis_finish_time and the dema_track_start and dema_track_end pair are Strings kept
	 * exactly as given. Nothing checks that the track end follows its start.
	 */
	private String analysis_finish_time;
	private String analysis_req;
	private String dema_track_start;
	private String dema_track_end;
	/**
	 * id is declared last and defaults to 0 until setId is called.
	 */
	private int id;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public int getBusi_id() {
		return busi_id;
	}

	public void setBusi_id(int busi_id) {
		this.busi_id = busi_id;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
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

	public int getDema_origin_cy() {
		return dema_origin_cy;
	}

	public void setDema_origin_cy(int dema_origin_cy) {
		this.dema_origin_cy = dema_origin_cy;
	}

	public int getDema_dept() {
		return dema_dept;
	}

	public void setDema_dept(int dema_dept) {
		this.dema_dept = dema_dept;
	}

	public int getDema_peason() {
		return dema_peason;
	}

	public void setDema_peason(int dema_peason) {
		this.dema_peason = dema_peason;
	}

	public String getDesc_text() {
		return desc_text;
	}

	public void setDesc_text(String desc_text) {
		this.desc_text = desc_text;
	}

	public int getD_origin() {
		return d_origin;
	}

	public void setD_origin(int d_origin) {
		this.d_origin = d_origin;
	}

	public int getDema_class() {
		return dema_class;
	}

	public void setDema_class(int dema_class) {
		this.dema_class = dema_class;
	}

	public int getCust_class() {
		return cust_class;
	}

	public void setCust_class(int cust_class) {
		this.cust_class = cust_class;
	}

	public int getVers_class() {
		return vers_class;
	}

	public void setVers_class(int vers_class) {
		this.vers_class = vers_class;
	}

	public int getSys_dema_type() {
		return sys_dema_type;
	}

	public void setSys_dema_type(int sys_dema_type) {
		this.sys_dema_type = sys_dema_type;
	}

	public int getSolve_meth() {
		return solve_meth;
	}

	public void setSolve_meth(int solve_meth) {
		this.solve_meth = solve_meth;
	}

	public int getSystem() {
		return system;
	}

	public void setSystem(int system) {
		this.system = system;
	}

	public int getModule() {
		return module;
	}

	public void setModule(int module) {
		this.module = module;
	}

	public int getSmodule() {
		return smodule;
	}

	public void setSmodule(int smodule) {
		this.smodule = smodule;
	}

	public int getUrgent() {
		return urgent;
	}

	public void setUrgent(int urgent) {
		this.urgent = urgent;
	}

	public int getComplex() {
		return complex;
	}

	public void setComplex(int complex) {
		this.complex = complex;
	}

	public int getImportant() {
		return important;
	}

	public void setImportant(int important) {
		this.important = important;
	}

	public String getDema_startdate() {
		return dema_startdate;
	}

	public void setDema_startdate(String dema_startdate) {
		this.dema_startdate = dema_startdate;
	}

	public String getDema_finishdate() {
		return dema_finishdate;
	}

	public void setDema_finishdate(String dema_finishdate) {
		this.dema_finishdate = dema_finishdate;
	}

	public int getDema_status() {
		return dema_status;
	}

	public void setDema_status(int dema_status) {
		this.dema_status = dema_status;
	}

	public int getFini_status() {
		return fini_status;
	}

	public void setFini_status(int fini_status) {
		this.fini_status = fini_status;
	}

	public int getDema_attent() {
		return dema_attent;
	}

	public void setDema_attent(int dema_attent) {
		this.dema_attent = dema_attent;
	}

	public int getDema_principal() {
		return dema_principal;
	}

	public void setDema_principal(int dema_principal) {
		this.dema_principal = dema_principal;
	}

	public int getBusi_fea_type() {
		return busi_fea_type;
	}

	public void setBusi_fea_type(int busi_fea_type) {
		this.busi_fea_type = busi_fea_type;
	}

	public String getOnline_date() {
		return online_date;
	}

	public void setOnline_date(String online_date) {
		this.online_date = online_date;
	}

	public String getExpect_version() {
		return expect_version;
	}

	public void setExpect_version(String expect_version) {
		this.expect_version = expect_version;
	}

	public String getPre_version() {
		return pre_version;
	}

	public void setPre_version(String pre_version) {
		this.pre_version = pre_version;
	}

	public String getOn_version() {
		return on_version;
	}

	public void setOn_version(String on_version) {
		this.on_version = on_version;
	}

	public String getLeave_ve() {
		return leave_ve;
	}

	public void setLeave_ve(String leave_ve) {
		this.leave_ve = leave_ve;
	}

	public String getConfirm_ver() {
		return confirm_ver;
	}

	public void setConfirm_ver(String confirm_ver) {
		this.confirm_ver = confirm_ver;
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

	public int getDema_stage() {
		return dema_stage;
	}

	public void setDema_stage(int dema_stage) {
		this.dema_stage = dema_stage;
	}

	public int getImplement_reason() {
		return implement_reason;
	}

	public void setImplement_reason(int implement_reason) {
		this.implement_reason = implement_reason;
	}

	public String getDeli_reason() {
		return deli_reason;
	}

	public void setDeli_reason(String deli_reason) {
		this.deli_reason = deli_reason;
	}

	public String getAnalysis_finish_time() {
		return analysis_finish_time;
	}

	public void setAnalysis_finish_time(String analysis_finish_time) {
		this.analysis_finish_time = analysis_finish_time;
	}

	public String getAnalysis_req() {
		return analysis_req;
	}

	public void setAnalysis_req(String analysis_req) {
		this.analysis_req = analysis_req;
	}

	public String getDema_track_start() {
		return dema_track_start;
	}

	public void setDema_track_start(String dema_track_start) {
		this.dema_track_start = dema_track_start;
	}

	public String getDema_track_end() {
		return dema_track_end;
	}

	public void setDema_track_end(String dema_track_end) {
		this.dema_track_end = dema_track_end;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
