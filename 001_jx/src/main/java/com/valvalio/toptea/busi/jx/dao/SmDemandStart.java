package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SmDemandStart
 * @Description: 需求开始表
 */
public class SmDemandStart {
	/**
	 * executor, executor_role, created_by, status and last_upd_by are primitives and read 0 when
	 * never set. created and last_upd are strings, and no date format is enforced here.
	 */
	private int id;
	private String job_id;
	// 需求申请单号`
	private String d_job_id;
	// 执行者`
	private long executor;
	// 执行角色`
	private long executor_role;
	// 创建人`
	private long created_by;
	// 创建时间`
	private String created;
	// 记录状态`
	private int status;
	// 最终修改人`
	private int last_upd_by;
	// 最终修改时间`
	private String last_upd;
	// 备注`
	private String remarks;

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
	 * 需求申请单号`
	 * 
	 * @return the 需求申请单号`
	 */

	public String getD_job_id() {
		return d_job_id;
	}

	/**
	 * @param d_job_id
	 *            the 需求申请单号` to set
	 */

	public void setD_job_id(String d_job_id) {
		this.d_job_id = d_job_id;
	}

	/**
	 * 执行者`
	 * 
	 * @return the 执行者`
	 */

	public long getExecutor() {
		return executor;
	}

	/**
	 * @param executor
	 *            the 执行者` to set
	 */

	public void setExecutor(long executor) {
		this.executor = executor;
	}

	/**
	 * 执行角色`
	 * 
	 * @return the 执行角色`
	 */

	public long getExecutor_role() {
		return executor_role;
	}

	/**
	 * @param executor_role
	 *            the 执行角色` to set
	 */

	public void setExecutor_role(long executor_role) {
		this.executor_role = executor_role;
	}

	/**
	 * 创建人`
	 * 
	 * @return the 创建人`
	 */

	public long getCreated_by() {
		return created_by;
	}

	/**
	 * @param created_by
	 *            the 创建人` to set
	 */

	public void setCreated_by(long created_by) {
		this.created_by = created_by;
	}

	/**
	 * @param created_by
	 *            the 创建人` to set
	 */

	public void setCreated_by(int created_by) {
		// This int overload widens into the same long field without loss, e.g. 42 is stored as
		// 42L. An int argument selects this overload; a long argument selects the one above.
		this.created_by = created_by;
	}

	/**
	 * 记录状态`
	 * 
	 * @return the 记录状态`
	 */

	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the 记录状态` to set
	 */

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 最终修改人`
	 * 
	 * @return the 最终修改人`
	 */

	public int getLast_upd_by() {
		return last_upd_by;
	}

	/**
	 * @param last_upd_by
	 *            the 最终修改人` to set
	 */

	public void setLast_upd_by(int last_upd_by) {
		this.last_upd_by = last_upd_by;
	}

	
	public String getCreated() {
		return created;
	}

	
	public void setCreated(String created) {
		this.created = created;
	}

	
	public String getLast_upd() {
		return last_upd;
	}

	
	public void setLast_upd(String last_upd) {
		this.last_upd = last_upd;
	}

	/**
	 * 备注`
	 * 
	 * @return the 备注`
	 */

	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks
	 *            the 备注` to set
	 */

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
