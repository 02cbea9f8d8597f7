/*
 * Plain data holder for one smchange row: fifteen String columns and an int id, each read and
 * written only through its own getter and setter, with no checks, defaults or conversion between
 * them.
 */
package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SmChange
 * @Description: smchange表
 */
public class SmChange {
	/**
	 * Each setter stores exactly what it is given, null included, and the getter returns it
	 * unchanged, so any rule on these values has to live in the code that fills this object.
	 */
	private String job_id;
	private String a_class;
	private String created_by;
	private String effect_app;
	/**
	 * The four is_ fields are Strings, not booleans, so this class does not limit them to any set
	 * of values.
	 */
	private String is_busidete;
	private String is_check;
	private String is_group;
	private String is_help;
	private String last_upd_by;
	private String module;
	private String origin_sys;
	private String plan;
	private String receiver;
	private String smodule;
	/**
	 * The only primitive field: an id that was never set reads as 0, while every String field that
	 * was never set reads as null.
	 */
	private int id;
	private String system;

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getA_class() {
		return a_class;
	}

	public void setA_class(String a_class) {
		this.a_class = a_class;
	}

	public String getCreated_by() {
		return created_by;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	public String getEffect_app() {
		return effect_app;
	}

	public void setEffect_app(String effect_app) {
		this.effect_app = effect_app;
	}

	public String getIs_busidete() {
		return is_busidete;
	}

	public void setIs_busidete(String is_busidete) {
		this.is_busidete = is_busidete;
	}

	public String getIs_check() {
		return is_check;
	}

	public void setIs_check(String is_check) {
		this.is_check = is_check;
	}

	public String getIs_group() {
		return is_group;
	}

	public void setIs_group(String is_group) {
		this.is_group = is_group;
	}

	public String getIs_help() {
		return is_help;
	}

	public void setIs_help(String is_help) {
		this.is_help = is_help;
	}

	public String getLast_upd_by() {
		return last_upd_by;
	}

	public void setLast_upd_by(String last_upd_by) {
		this.last_upd_by = last_upd_by;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getOrigin_sys() {
		return origin_sys;
	}

	public void setOrigin_sys(String origin_sys) {
		this.origin_sys = origin_sys;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSmodule() {
		return smodule;
	}

	public void setSmodule(String smodule) {
		this.smodule = smodule;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}
}
