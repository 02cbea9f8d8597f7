/*
 * Inserts one fully populated SM_PRE_DEMA_WT row, copying thirty string fields of the entity into
 * thirty placeholders. The database supplies id through getseq and created through sysdate, so the
 * 32 listed columns need only 30 binds. Each bind index must line up with its column once those
 * two are skipped.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PRE_DEMA_WT;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_pre_dema_wt_insert implements PreparedStatementSetter  {
	
	/**
	 * Columns and values align one to one. getseq fills id, the first five placeholders fill
	 * pre_dema_id through version, sysdate fills created, and the next placeholder is created_by.
	 */
	private  final String INSERT_SQL = 
			"insert into SM_PRE_DEMA_WT sm "
			+ "(id,pre_dema_id,wt_type,pre_wt,req_fac,version,created,created_by,status,crm,boss,pboss,implvalue,serv_sys,"
			+ "crm_core,boss_core,pboss_core,serv_core,ui,instructions,platform,user_scale,platform_interface,platform_count,"
			+ "tempnum1,coretemp,ui2,platenum2,user2,orderandformnum,test_workload,account2)"
			+ "values("
			+ "getseq('SM_PRE_DEMA_WT'),"
			+ "?,?,?,?,?,sysdate,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?)";
  
	private SM_PRE_DEMA_WT sm;

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	public sm_pre_dema_wt_insert(SM_PRE_DEMA_WT sm) {
		this.sm = sm;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, sm.getPre_dema_id());
		ps.setString(2, sm.getWt_type());
		ps.setString(3, sm.getPre_wt());
		ps.setString(4, sm.getReq_fac());
		ps.setString(5, sm.getVersion());
		// Index 6 fills created_by, the eighth column, because id and created take no placeholder.
		ps.setString(6, sm.getCreated_by());
		ps.setString(7, sm.getStatus());
		ps.setString(8, sm.getCrm());
		ps.setString(9, sm.getBoss());
		ps.setString(10, sm.getPboss());
		ps.setString(11, sm.getImplvalue());
		ps.setString(12, sm.getServ_sys());
		ps.setString(13, sm.getCrm_core());
		ps.setString(14, sm.getBoss_core());
		ps.setString(15, sm.getPboss_core());
		ps.setString(16, sm.getServ_core());
		ps.setString(17, sm.getUi());
		ps.setString(18, sm.getInstructions());
		ps.setString(19, sm.getPlatform());
		ps.setString(20, sm.getUser_scale());
		ps.setString(21, sm.getPlatform_interface());
		ps.setString(22, sm.getPlatform_count());
		ps.setString(23, sm.getTempnum1());
		ps.setString(24, sm.getCoretemp());
		ps.setString(25, sm.getUi2());
		ps.setString(26, sm.getPlatenum2());
		ps.setString(27, sm.getUser2());
		ps.setString(28, sm.getOrderandformnum());
		ps.setString(29, sm.getTest_workload());
		ps.setString(30, sm.getAccount2());
	}

	
}
