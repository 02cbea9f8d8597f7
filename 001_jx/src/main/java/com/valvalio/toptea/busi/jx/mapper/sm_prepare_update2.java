/*
 * Rewrites version, put_date, req_fac, version_cap and created_by of the sm_prepare rows for one
 * job, and resets created to sysdate.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PREPARE;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_prepare_update2 implements PreparedStatementSetter {
	
	private  final String UPDATE_SQL = "update sm_prepare set version=?,put_date=to_date(?,'yyyy-MM-dd hh24:mi:ss'),req_fac=?,"
			+ "version_cap=?,created_by=?,created=sysdate where job_id=?";
  
	private SM_PREPARE sm;

	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}

	public sm_prepare_update2(SM_PREPARE sm) {
		this.sm = sm;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, sm.getVersion());
		// put_date must be year-month-day text with 24-hour time for to_date. job_id binds last,
		// at position 6, for the where clause.
		ps.setString(2, sm.getPut_date());
		ps.setString(3, sm.getReq_fac());
		ps.setString(4, sm.getVersion_cap());
		ps.setString(5, sm.getCreated_by());
		ps.setString(6, sm.getJob_id());
	}
	
}
