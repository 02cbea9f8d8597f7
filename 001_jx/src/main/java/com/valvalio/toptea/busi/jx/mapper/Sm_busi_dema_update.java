/*
 * Binds one SM_BUSI_DEMA into an update of sm_busi_dema keyed by job_id. LAST_UPD is set to
 * sysdate, and last_upd_by and dema_person pass through FUNC_SC_USER_ID in SQL, as in the insert
 * setter.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_BUSI_DEMA;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_busi_dema_update implements PreparedStatementSetter {

	/**
	 * The "1=1 and" leaves job_id as the only real filter. There are ten placeholders, with job_id
	 * last.
	 */
	private final String UPDATE_SQL = "update SM_BUSI_DEMA set LAST_UPD = sysdate,last_upd_by = FUNC_SC_USER_ID(?),title = ?,dema_no = ?," +
			"status = ?,dema_status = ?,busi_type = ?,dema_person = FUNC_SC_USER_ID(?),dema_type = ?,process_type = ?" +
			" where 1=1 and job_id=?";

	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}

	private SM_BUSI_DEMA busi;
	
	public Sm_busi_dema_update(SM_BUSI_DEMA busi){
		this.busi = busi;
		
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_BUSI_DEMA sa = busi;
		
		// last_upd_by is placeholder 1 because it is the first ? in the SET list; LAST_UPD before
		// it takes sysdate and binds nothing.
		ps.setString(1, sa.getLast_upd_by());
		ps.setString(2, sa.getTitle());
		ps.setString(3, sa.getDema_no());
		ps.setString(4, sa.getStatus());
		ps.setInt(5, sa.getDema_status());
		ps.setInt(6, sa.getBusi_type());
		ps.setString(7, sa.getDema_person());
		ps.setInt(8, sa.getDema_type());
		ps.setString(9, sa.getProcess_type());
		// The job id is bound last to match the WHERE clause, so every row with that job id takes
		// these values.
		ps.setString(10, sa.getJob_id());
	}

}
