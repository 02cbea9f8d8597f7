/*
 * Binds one SM_BUSI_DEMA into an sm_busi_dema insert. ID comes from func_sc_getseq and created
 * from sysdate. created_by and dema_person are passed as strings and converted in SQL by
 * func_sc_user_id before they are stored.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_BUSI_DEMA;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_busi_dema_insert implements PreparedStatementSetter {

	private final String INSERT_SQL = "insert into sm_busi_dema(id,job_id,title,dema_no,status,dema_status,busi_type,created,created_by,dema_person,dema_type,process_type)" +
			"values (func_sc_getseq('sm_busi_dema'),?,?,?,?,?,?,sysdate,func_sc_user_id(?),func_sc_user_id(?),?,?)";

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}
	
	private SM_BUSI_DEMA busi;
	
	public Sm_busi_dema_insert(SM_BUSI_DEMA busi){
		this.busi = busi;
		
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_BUSI_DEMA sa = busi;
		
		ps.setString(1, sa.getJob_id());
		ps.setString(2, sa.getTitle());
		ps.setString(3, sa.getDema_no());
		ps.setString(4, sa.getStatus());
		// Indexes 5, 6 and 9 are dema_status, busi_type and dema_type, which are bound as ints.
		// The rest are bound as strings with no null defaults.
		ps.setInt(5, sa.getDema_status());
		ps.setInt(6, sa.getBusi_type());
		ps.setString(7, sa.getCreated_by());
		ps.setString(8, sa.getDema_person());
		ps.setInt(9, sa.getDema_type());
		ps.setString(10, sa.getProcess_type());
	}

}
