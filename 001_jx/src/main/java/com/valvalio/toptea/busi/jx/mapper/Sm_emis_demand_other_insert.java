/*
 * Supplies the 24 bind values for inserting one SM_EMIS_DEMAND_OTHER row with the statement from
 * getINSERT_SQL. The column list and the parameter order match the SM_EMIS_DEMAND insert. id comes
 * from func_sc_getseq for this table and created from sysdate, so neither takes a parameter.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND_OTHER;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_emis_demand_other_insert implements PreparedStatementSetter{

	/**
	 * created_by is the result of FUNC_SC_USER_ID on parameter 12. expert_time is parsed from
	 * parameter 21 with to_date and the pattern 'yyyy-MM-dd HH24:mi:ss'. Every other placeholder
	 * stores its string as given.
	 */
	private final String INSERT_SQL="insert into SM_EMIS_DEMAND_OTHER(id,job_id,req_code,req_title,req_initiator,req_dept,req_class,"
			+ "req_sclass,req_arrive_time,req_sponsor,mobile_hour,busi_hour,created,created_by,status,remarks,offer_manager,param1,"
			+ "param2,param3,req_status,request_rlevel,expert_time,buessiness_goal,service_obj,productid)values ("
			+ "func_sc_getseq('SM_EMIS_DEMAND_OTHER'),?,?,?,?,?,?,?,"
			+ "?,?,?,?,sysdate,FUNC_SC_USER_ID(?),?,?,"
			+ "?,?,?,?,?,?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),?,?,?)";
	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	/**
	 * Set once by the constructor. setValues reads all 24 values from this object.
	 */
	private SM_EMIS_DEMAND_OTHER emiso;

	public Sm_emis_demand_other_insert(SM_EMIS_DEMAND_OTHER emiso) {
		this.emiso = emiso;
	}

	public void setValues(PreparedStatement ps) throws SQLException {
		SM_EMIS_DEMAND_OTHER sa = emiso;
		ps.setString(1, sa.getJob_id());
		ps.setString(2, sa.getReq_code());
		ps.setString(3, sa.getReq_title());
		ps.setString(4, sa.getReq_initiator());
		ps.setString(5, sa.getReq_dept());
		ps.setString(6, sa.getReq_class());
		ps.setString(7, sa.getReq_sclass());
		// Stored as raw text with no date conversion.
		ps.setString(8, sa.getReq_arrive_time());
		ps.setString(9, sa.getReq_sponsor());
		ps.setString(10, sa.getMobile_hour());
		ps.setString(11, sa.getBusi_hour());
		ps.setString(12, sa.getCreated_by());
		ps.setString(13, sa.getStatus());
		ps.setString(14, sa.getRemarks());
		ps.setString(15, sa.getOffer_manager());
		ps.setString(16, sa.getParam1());
		ps.setString(17, sa.getParam2());
		ps.setString(18, sa.getParam3());
		ps.setString(19, sa.getReq_status());
		ps.setString(20, sa.getRequest_rlevel());
		// Must match the to_date pattern in INSERT_SQL, otherwise the database fails the insert.
		ps.setString(21, sa.getExpert_time());
		ps.setString(22, sa.getBuessiness_goal());
		ps.setString(23, sa.getService_obj());
		ps.setString(24, sa.getProductid());

	}

}
