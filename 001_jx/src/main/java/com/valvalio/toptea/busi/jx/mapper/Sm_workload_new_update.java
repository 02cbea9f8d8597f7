/*
 * Binds an SM_WORKLOAD_NEW object into UPDATE_SQL. The statement overwrites the workload columns
 * of the sm_workload_new rows that match the object's job_id and workload_status, the same pair
 * that Sm_workload_new_select looks up. The bindings follow the insert's field order, except that
 * job_id and workload_status move to the end, at 28 and 29, for the where clause.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_WORKLOAD_NEW;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_workload_new_update implements PreparedStatementSetter{

	/**
	 * created_by is rewritten through func_sc_user_id on every update, and last_upd is set to
	 * sysdate, so the statement has 29 placeholders.
	 */
	private final String UPDATE_SQL="update sm_workload_new set req_factory=?,req_from_sys=?,created_by=func_sc_user_id(?),last_upd=sysdate,"
			+ "pre_wt_sum=?,crm=?,boss=?,pboss=?,implvalue=?,serv_sys=?,crm_core=?,boss_core=?,pboss_core=?,"
			+ "serv_core=?,ui=?,instructions=?,platform=?,user_scale=?,platform_interface=?,platform_count=?,"
			+ "tempnum1=?,coretemp=?,ui2=?,platenum2=?,user2=?,orderandformnum=?,test_workload=?,account2=?"
			+ "where 1=1 and job_id=? and workload_status=?";
	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}
	
	private SM_WORKLOAD_NEW workload;
	
	public Sm_workload_new_update(SM_WORKLOAD_NEW workload){
		this.workload=workload;
	}

	public void setValues(PreparedStatement ps) throws SQLException {
		SM_WORKLOAD_NEW sa=workload;
		ps.setString(1, sa.getReq_factory());
		ps.setString(2, sa.getReq_from_sys());
		ps.setString(3, sa.getCreated_by());
		// The only double binding, as in the insert.
		ps.setDouble(4, sa.getPre_wt_sum());		
		ps.setString(5, sa.getCRM());
		ps.setString(6, sa.getBOSS());		
		ps.setString(7, sa.getPBOSS());
		ps.setString(8, sa.getImplvalue());
		ps.setString(9, sa.getServ_sys());
		ps.setString(10, sa.getCrm_core());
		ps.setString(11, sa.getBoss_core());
		ps.setString(12, sa.getPboss_core());
		ps.setString(13, sa.getServ_core());
		ps.setString(14, sa.getUi());
		ps.setString(15, sa.getInstructions());
		ps.setString(16, sa.getPlatform());
		ps.setString(17, sa.getUser_scale());
		ps.setString(18, sa.getPlatform_interface());
		ps.setString(19, sa.getPlatform_count());
		ps.setString(20, sa.getTempnum1());
		ps.setString(21, sa.getCoretemp());
		ps.setString(22, sa.getUi2());
		ps.setString(23, sa.getPlatenum2());
		ps.setString(24, sa.getUser2());
		ps.setString(25, sa.getOrderandformnum());
		ps.setString(26, sa.getTest_workload());
		ps.setString(27, sa.getAccount2());		
		// The last two bindings feed the where clause. A row changes only if both job_id and
		// workload_status match.
		ps.setString(28, sa.getJob_id());
		ps.setString(29, sa.getWorkload_status());

	}

}
