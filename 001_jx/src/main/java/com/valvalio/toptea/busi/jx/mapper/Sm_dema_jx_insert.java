/*
 * Builds a single-row insert into SM_DEMA_JX for Spring JDBC: getINSERT_SQL supplies the
 * statement, and setValues fills its 14 placeholders from the object given to the constructor. The
 * database fills id from func_sc_getseq and created from sysdate, so neither is bound.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DEMA_JX;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_dema_jx_insert implements PreparedStatementSetter {
	/**
	 * Placeholder 7 goes through to_date with the yyyy-MM-dd HH24:mi:ss mask, and placeholder 9
	 * goes through FUNC_SC_USER_ID, so the bind order must follow this value list.
	 */
	private final String INSERT_SQL = "insert into SM_DEMA_JX(" + "id,job_id,req_from,req_manufacture,req_sys,req_sys_sclass,atte_leader,req_onli_time,req_content,created,created_by,status,remarks,param1,param2,param3" + ") values (" + "func_sc_getseq('SM_DEMA_JX'),?,?,?,?,?,?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),?,sysdate,FUNC_SC_USER_ID(?),?,?,?,?,?)";

	public String getINSERT_SQL() {
		return this.INSERT_SQL;
	}

	private SM_DEMA_JX dema;

	public Sm_dema_jx_insert(SM_DEMA_JX dema) {
		this.dema = dema;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_DEMA_JX sa = dema;
		ps.setString(1, sa.getJob_id());
		ps.setString(2, sa.getReq_from());
		ps.setString(3, sa.getReq_manufacture());
		ps.setString(4, sa.getReq_sys());
		ps.setString(5, sa.getReq_sys_sclass());
		ps.setString(6, sa.getAtte_leader());
		ps.setString(7, sa.getReq_online_time());
		ps.setString(8, sa.getReq_content());
		ps.setString(9, sa.getCreated_by());
		ps.setString(10, sa.getStatus());
		ps.setString(11, sa.getRemarks());
		ps.setString(12, sa.getParam1());
		ps.setString(13, sa.getParam2());
		ps.setString(14, sa.getParam3());
	}
}
