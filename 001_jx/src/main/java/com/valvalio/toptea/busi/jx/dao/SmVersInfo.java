/*
 * Holds one version-information record as a mutable bean. Each private field is written by a plain
 * setter and read back unchanged by its getter, with no validation, conversion or cross-field
 * checks. Times and dates are kept as text, so whatever format a caller writes is what every
 * reader gets back. The class declares no constructor, so Java supplies a public no-argument one
 * and every field keeps its default until a setter runs.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SmVersInfo
 * @Description: 版本信息表
 */
public class SmVersInfo {
	
	/**
	 * The int fields (id, vers_user, created_by, last_upd_by) start at 0 and the String fields
	 * start at null, so a fresh instance reports id 0 rather than an absent value.
	 */
	private int id;
	// 版本号
	private String vser_code;
	// 版本信息
	private String vers_info;
	// 需求申请单号
	private String v_job_id;
	// 上线时间
	private String onli_time;
	// 可以发布的用户数量
	private int vers_user;
	// 创建时间
	private String created;
	// 创建人
	private int created_by;
	// 记录状态
	private String status;
	// 最终修改时间
	private String last_upd;
	// 最终修改人
	private int last_upd_by;
	// 备注
	private String remarks;
	//升级内容
	private String param1;
	//改动范围
	private String param2;
	//发布申请提交时间	Req_time
	private String req_time;
	//升级客户经理（责任人）	Upgr_Manufacture	
	private String upgr_manufacture;
	//RM预计参加集成发布时间	RM_cols_jobtime
	private String rm_cols_jobtime;
	//公司领导预计审批完毕时间	head_cols_jobtime
	private String head_cols_jobtime;
	//启票客户经理（发布项目经理）	Invo_Manufacture	
	private String invo_manufacture;
	//所发布REQ所对应的变更单号/信息系统发布检查策略/发布性质	change_info
	private String change_info;
	//应用部署检查
	private String appl_avoi_check;
	//预计下线时间	Rele_colse_time
	private String rele_colse_time;
	//硬件容量检查
	private String check_quota;
	//影响面及方案	Impact_solution	
	private String impact_solution;
	/**
	 * Returns 0 when setId was never called, and callers cannot tell that apart from an explicit
	 * id of 0.
	 */
	public int getId() {
		return id;
	}

	
	public void setId(int id) {
		this.id = id;
	}

	
	public String getVser_code() {
		return vser_code;
	}

	
	public void setVser_code(String vser_code) {
		this.vser_code = vser_code;
	}

	
	public String getVers_info() {
		return vers_info;
	}

	
	public void setVers_info(String vers_info) {
		this.vers_info = vers_info;
	}

	
	public String getV_job_id() {
		return v_job_id;
	}

	
	public void setV_job_id(String v_job_id) {
		this.v_job_id = v_job_id;
	}

	
	public String getOnli_time() {
		return onli_time;
	}

	
	public void setOnli_time(String onli_time) {
		this.onli_time = onli_time;
	}

	
	public int getVers_user() {
		return vers_user;
	}

	
	/**
	 * Any int is accepted, including negative values; nothing bounds the user count.
	 */
	public void setVers_user(int vers_user) {
		this.vers_user = vers_user;
	}

	
	/**
	 * Returns the stored text as given; with no parsing here, an ill-formed timestamp goes
	 * unnoticed at this level.
	 */
	public String getCreated() {
		return created;
	}

	
	public void setCreated(String created) {
		this.created = created;
	}

	
	public int getCreated_by() {
		return created_by;
	}

	
	/**
	 * Takes an int, so a creator identifier outside the int range cannot be stored in this record.
	 */
	public void setCreated_by(int created_by) {
		this.created_by = created_by;
	}

	
	public String getStatus() {
		return status;
	}

	
	/**
	 * Status is free text here, and any string, including null, is stored.
	 */
	public void setStatus(String status) {
		this.status = status;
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

	
	public String getRemarks() {
		return remarks;
	}

	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	
	public String getParam1() {
		return param1;
	}

	
	/**
	 * Stored verbatim like every other field; its meaning comes only from the comment on the
	 * param1 field.
	 */
	public void setParam1(String param1) {
		this.param1 = param1;
	}

	
	public String getParam2() {
		return param2;
	}

	
	public void setParam2(String param2) {
		this.param2 = param2;
	}

	
	public String getReq_time() {
		return req_time;
	}

	
	public void setReq_time(String req_time) {
		this.req_time = req_time;
	}

	
	public String getUpgr_manufacture() {
		return upgr_manufacture;
	}

	
	public void setUpgr_manufacture(String upgr_manufacture) {
		this.upgr_manufacture = upgr_manufacture;
	}

	
	public String getRm_cols_jobtime() {
		return rm_cols_jobtime;
	}

	
	public void setRm_cols_jobtime(String rm_cols_jobtime) {
		this.rm_cols_jobtime = rm_cols_jobtime;
	}

	
	public String getHead_cols_jobtime() {
		return head_cols_jobtime;
	}

	
	public void setHead_cols_jobtime(String head_cols_jobtime) {
		this.head_cols_jobtime = head_cols_jobtime;
	}

	
	public String getInvo_manufacture() {
		return invo_manufacture;
	}

	
	public void setInvo_manufacture(String invo_manufacture) {
		this.invo_manufacture = invo_manufacture;
	}

	
	public String getChange_info() {
		return change_info;
	}

	
	/**
	 * A single string carries all three parts described on the field, so any splitting into those
	 * parts is left to the caller.
	 */
	public void setChange_info(String change_info) {
		this.change_info = change_info;
	}

	
	public String getAppl_avoi_check() {
		return appl_avoi_check;
	}

	
	public void setAppl_avoi_check(String appl_avoi_check) {
		this.appl_avoi_check = appl_avoi_check;
	}

	
	public String getRele_colse_time() {
		return rele_colse_time;
	}

	
	public void setRele_colse_time(String rele_colse_time) {
		this.rele_colse_time = rele_colse_time;
	}

	
	public String getCheck_quota() {
		return check_quota;
	}

	
	public void setCheck_quota(String check_quota) {
		this.check_quota = check_quota;
	}

	
	public String getImpact_solution() {
		return impact_solution;
	}

	
	/**
	 * Null is accepted and simply replaces the previous value.
	 */
	public void setImpact_solution(String impact_solution) {
		this.impact_solution = impact_solution;
	}

}
