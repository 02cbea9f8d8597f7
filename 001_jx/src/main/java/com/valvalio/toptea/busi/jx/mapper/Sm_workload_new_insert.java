/*
 * Fills the 29 parameters for inserting one sm_workload_new row with INSERT_SQL. id comes from
 * getseq('sm_workload_new') rather than the func_sc_getseq used by the other inserts here. created
 * comes from sysdate, and created_by is resolved through func_sc_user_id. Bind positions follow
 * the question marks from left to right.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_WORKLOAD_NEW;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_workload_new_insert implements PreparedStatementSetter{

	/**
	 * Of the 31 listed columns, id and created take no placeholder, which leaves 29. The fifth
	 * placeholder is wrapped in func_sc_user_id.
	 */
	private final String INSERT_SQL="insert into sm_workload_new(id,job_id,req_factory,req_from_sys,workload_status,created_by,created,pre_wt_sum,"
			+ "crm,boss,pboss,implvalue,serv_sys,crm_core,boss_core,pboss_core,serv_core,ui,instructions,platform,user_scale,platform_interface,"
			+ "platform_count,tempnum1,coretemp,ui2,platenum2,user2,orderandformnum,test_workload,account2) values"
			+ "(getseq('sm_workload_new'),?,?,?,?,func_sc_user_id(?),sysdate,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?)";
	public String getINSERT_SQL() {
		return INSERT_SQL;
	}
	
	private SM_WORKLOAD_NEW workload;
	
	public Sm_workload_new_insert(SM_WORKLOAD_NEW workload){
		this.workload=workload;
	}

	public void setValues(PreparedStatement ps) throws SQLException {
		SM_WORKLOAD_NEW sa=workload;
		ps.setString(1, sa.getJob_id());
		ps.setString(2, sa.getReq_factory());
		ps.setString(3, sa.getReq_from_sys());
		ps.setString(4, sa.getWorkload_status());		
		ps.setString(5, sa.getCreated_by());
		// pre_wt_sum is the only value bound as a double. Every other value is bound as a string.
		ps.setDouble(6, sa.getPre_wt_sum());		
		ps.setString(7, sa.getCRM());
		ps.setString(8, sa.getBOSS());		
		ps.setString(9, sa.getPBOSS());
		ps.setString(10, sa.getImplvalue());
		ps.setString(11, sa.getServ_sys());
		ps.setString(12, sa.getCrm_core());
		ps.setString(13, sa.getBoss_core());
		ps.setString(14, sa.getPboss_core());
		ps.setString(15, sa.getServ_core());
		ps.setString(16, sa.getUi());
		ps.setString(17, sa.getInstructions());
		ps.setString(18, sa.getPlatform());
		ps.setString(19, sa.getUser_scale());
		ps.setString(20, sa.getPlatform_interface());
		ps.setString(21, sa.getPlatform_count());
		ps.setString(22, sa.getTempnum1());
		ps.setString(23, sa.getCoretemp());
		ps.setString(24, sa.getUi2());
		ps.setString(25, sa.getPlatenum2());
		ps.setString(26, sa.getUser2());
		ps.setString(27, sa.getOrderandformnum());
		ps.setString(28, sa.getTest_workload());
		// account2 at position 29 is the last placeholder, so any column added to INSERT_SQL needs
		// a matching binding here in the same order.
		ps.setString(29, sa.getAccount2());

	}

}
