/*
 * Binds one SM_EMIS_DEMA_REQUESTJOB object's fields to the insert statement returned by
 * getINSERT_SQL. The statement and this setter go together because positions 1 to 11 in setValues
 * follow the question marks from left to right. The database fills id from func_sc_getseq and
 * created from sysdate, so neither takes a parameter.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMA_REQUESTJOB;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_emis_dema_requestjob_insert implements PreparedStatementSetter{

	/**
	 * Parameter 6 is not stored directly: it is passed to FUNC_SC_USER_ID, and that function's
	 * result becomes created_by.
	 */
	private final String INSERT_SQL="insert into SM_EMIS_DEMA_REQUESTJOB(id,job_id,req_code,req_caller,mobile_hour,busi_hour,created,"
			+ "created_by,status,last_upd_by,remarks,param1,param2) values "
			+ "(func_sc_getseq('SM_EMIS_DEMA_REQUESTJOB'),?,?,?,?,?,sysdate,FUNC_SC_USER_ID(?),?,?,?,?,?)";
	public String getINSERT_SQL() {
		return INSERT_SQL;
	}
	
	private SM_EMIS_DEMA_REQUESTJOB emis;
	
	public Sm_emis_dema_requestjob_insert(SM_EMIS_DEMA_REQUESTJOB emis){
		this.emis=emis;
	}

	/**
	 * Reads the object captured by the constructor, so that object must be set before the
	 * statement runs.
	 */
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_EMIS_DEMA_REQUESTJOB sa=emis;
		ps.setString(1,sa.getJob_id());
		ps.setString(2,sa.getReq_code());
		ps.setString(3, sa.getReq_caller());
		ps.setString(4,sa.getMobile_hour());
		ps.setString(5,sa.getBusi_hour());
		ps.setString(6, sa.getCreated_by());
		ps.setString(7,sa.getStatus());
		ps.setString(8,sa.getLast_upd_by());
		ps.setString(9,sa.getRemarks());
		ps.setString(10,sa.getParam1());
		ps.setString(11,sa.getParam2());

	}

}
