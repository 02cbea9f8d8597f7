/*
 * Binds an SM_EMIS_DEMAND object into UPDATE_SQL. The statement rewrites every listed column of
 * the sm_emis_demand rows whose req_code equals the object's req_code, and sets LAST_UPD to
 * sysdate. setValues fills the 26 placeholders of UPDATE_SQL only. UPDATE_SQL2, with its two
 * placeholders for wf_gene_item, is not filled by this class.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_emis_demand_update implements PreparedStatementSetter{

	/**
	 * Parameters 12 and 14 go through func_sc_user_id, and parameter 22 is parsed by to_date.
	 * Parameter 2 sets req_code and parameter 26 filters on it. Both take the same getter, so
	 * req_code is written back unchanged.
	 */
	private final String UPDATE_SQL="update SM_EMIS_DEMAND set LAST_UPD = sysdate,job_id = ?,req_code = ?,req_title = ?,"
			+ "req_initiator =?,req_dept = ?,req_class = ?,req_sclass = ?,req_arrive_time = ?,req_sponsor = ?,mobile_hour = ?,busi_hour = ?,"
			+ "created_by = func_sc_user_id(?),status = ?,last_upd_by = func_sc_user_id(?),remarks = ?,offer_manager = ?,param1 = ?,param2 = ?,"
			+ "param3 = ?,req_status = ?,request_rlevel = ?,expert_time =to_date(?,'yyyy-MM-dd HH24:mi:ss'),buessiness_goal = ?,service_obj = ?,productid =? where 1=1 and req_code=?";
	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}
	
	/**
	 * Writes the column_1 that Sm_emis_demand_select.QUERY_SQL2 reads and increments. Its rows are
	 * chosen by job_id, not req_code.
	 */
	private final String UPDATE_SQL2="update wf_gene_item set column_1=? where job_id = ?";	
	
	public String getUPDATE_SQL2() {
		return UPDATE_SQL2;
	}
	
	
	private SM_EMIS_DEMAND ed;
	
	public Sm_emis_demand_update(SM_EMIS_DEMAND ed){
		this.ed=ed;
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_EMIS_DEMAND sa=ed;
		ps.setString(1, sa.getJob_id());
		ps.setString(2,sa.getReq_code());
		ps.setString(3,sa.getReq_title());
		ps.setString(4,sa.getReq_initiator());
		ps.setString(5,sa.getReq_dept());
		ps.setString(6, sa.getReq_class());
		ps.setString(7,sa.getReq_sclass());	
		ps.setString(8,sa.getReq_arrive_time());
		ps.setString(9,sa.getReq_sponsor());
		ps.setString(10,sa.getMobile_hour());
		ps.setString(11,sa.getBusi_hour());
		ps.setString(12, sa.getCreated_by());
		ps.setString(13,sa.getStatus());
		// last_upd_by is filled only here. The insert statement for SM_EMIS_DEMAND leaves it out.
		ps.setString(14, sa.getLast_upd_by());
		ps.setString(15,sa.getRemarks());
		ps.setString(16, sa.getOffer_manager());		
		ps.setString(17,sa.getParam1());
		ps.setString(18,sa.getParam2());
		ps.setString(19,sa.getParam3());
		ps.setString(20,sa.getReq_status());
		ps.setString(21,sa.getRequest_rlevel());
		ps.setString(22,sa.getExpert_time());
		ps.setString(23,sa.getBuessiness_goal());
		ps.setString(24,sa.getService_obj());
		ps.setString(25,sa.getProductid());
		// This is the where value. If no row has this req_code, the update changes nothing and
		// does not throw.
		ps.setString(26,sa.getReq_code());		
	}

}
