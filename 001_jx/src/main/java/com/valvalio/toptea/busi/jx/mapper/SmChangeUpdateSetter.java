/*
 * Binds one SmChange into an update of SM_CHANGE matched on JOB_ID, for a Spring JDBC update that
 * calls setValues. JOB_ID itself is not changed because it is bound last as the WHERE key. CREATED
 * and LAST_UPD are both reset to sysdate on each update, and null string fields become empty
 * strings.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmChange;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class SmChangeUpdateSetter implements
		PreparedStatementSetter {

	/**
	 * Fourteen SET placeholders come first, then the JOB_ID key as placeholder 15, so every row
	 * with that job id receives the same values.
	 */
	private final String UPDATE_SQL = "UPDATE SM_CHANGE SET RECEIVER=?,SYSTEM=?,MODULE=?,SMODULE=?,A_CLASS=?,EFFECT_APP=?,PLAN=?,IS_GROUP=?,IS_CHECK=?,IS_HELP=?,CREATED_BY=?,CREATED=sysdate,LAST_UPD=sysdate,LAST_UPD_BY=?,IS_BUSIDETE=?,ORIGIN_SYS=?WHERE JOB_ID=?";

	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}

	private SmChange sc;

	public SmChangeUpdateSetter(SmChange sc) {
		this.sc=sc;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, sc.getReceiver()==null?"":sc.getReceiver());
		ps.setString(2, sc.getSystem()==null?"":sc.getSystem());
		ps.setString(3, sc.getModule()==null?"":sc.getModule());
		ps.setString(4, sc.getSmodule()==null?"":sc.getSmodule());
		ps.setString(5, sc.getA_class()==null?"":sc.getA_class());
		ps.setString(6, sc.getEffect_app()==null?"":sc.getEffect_app());
		ps.setString(7, sc.getPlan()==null?"":sc.getPlan());
		ps.setString(8, sc.getIs_group()==null?"":sc.getIs_group());
		ps.setString(9, sc.getIs_check()==null?"":sc.getIs_check());
		ps.setString(10, sc.getIs_help()==null?"":sc.getIs_help());
		ps.setString(11, sc.getCreated_by()==null?"":sc.getCreated_by());
		ps.setString(12, sc.getLast_upd_by()== null ? "" : sc.getLast_upd_by());
		ps.setString(13, sc.getIs_busidete()==null ? "" : sc.getIs_busidete());
		ps.setString(14, sc.getOrigin_sys()==null ? "" : sc.getOrigin_sys());
		// JOB_ID is bound last to match the WHERE clause. A null job id is sent as an empty string
		// rather than stopping the call, so the update still runs.
		ps.setString(15,sc.getJob_id()==null?"":sc.getJob_id());
		
	}

}
