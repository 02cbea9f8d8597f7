/*
 * Rewrites the sm_demand rows whose job_id matches the bound SM_DEMAND, for Spring JDBC:
 * getUPDATE_SQL gives the statement, and setValues fills its 42 placeholders in the order they
 * appear. last_upd comes from sysdate. busi_id, symbol and smodule are absent from the set list,
 * so an update keeps their stored values. job_id appears only in the where clause.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DEMAND;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_demand_update implements PreparedStatementSetter {

	/**
	 * Placeholder 7 (d_origin) and placeholder 31 (created_by) go through func_sc_user_id, while
	 * last_upd_by at placeholder 33 is stored as bound. Date columns take plain strings with no
	 * to_date mask.
	 */
	private final String UPDATE_SQL = "update SM_DEMAND set title=?,dema_no=?,dema_origin_cy=?,dema_dept=?,dema_peason=?,desc_text=?,d_origin=func_sc_user_id(?),dema_class=?,cust_class=?,vers_class=?," +
			"sys_dema_type=?,solve_meth=?,system=?,module=?,urgent=?,complex=?,important=?,dema_startdate=?,dema_finishdate=?,dema_status=?,fini_status=?,dema_attent=?,dema_principal=?,busi_fea_type=?,online_date=?,expect_version=?," +
			"pre_version=?,on_version=?,leave_ver=?,confirm_ver=?,created_by=func_sc_user_id(?),status=?,last_upd=sysdate,last_upd_by=?,remarks=?,dema_stage=?,implement_reason=?,deli_reason=?,analysis_finish_time=?,analysis_req=?," +
			"dema_track_start=?,dema_track_end=? where 1=1 and job_id=?";

	public String getUPDATE_SQL() {
		return this.UPDATE_SQL;
	}

	private SM_DEMAND dema;

	public Sm_demand_update(SM_DEMAND dema) {
		this.dema = dema;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_DEMAND sa = dema;
		// Index k binds the k-th ? in the set list. So system takes 13 and module takes 14, with
		// no smodule binding between them.
		ps.setString(1, sa.getTitle());
		ps.setString(2, sa.getDema_no());
		ps.setInt(3, sa.getDema_origin_cy());
		ps.setInt(4, sa.getDema_dept());
		ps.setInt(5, sa.getDema_peason());
		ps.setString(6, sa.getDesc_text());
		ps.setInt(7, sa.getD_origin());
		ps.setInt(8, sa.getDema_class());
		ps.setInt(9, sa.getCust_class());
		ps.setInt(10, sa.getVers_class());
		ps.setInt(11, sa.getSys_dema_type());
		ps.setInt(12, sa.getSolve_meth());
		ps.setInt(13, sa.getSystem());
		
		ps.setInt(14, sa.getModule());
		ps.setInt(15, sa.getUrgent());
		ps.setInt(16, sa.getComplex());
		ps.setInt(17, sa.getImportant());
		ps.setString(18, sa.getDema_startdate());
		ps.setString(19, sa.getDema_finishdate());
		ps.setInt(20, sa.getDema_status());
		ps.setInt(21, sa.getFini_status());
		ps.setInt(22, sa.getDema_attent());
		ps.setInt(23, sa.getDema_principal());
		ps.setInt(24, sa.getBusi_fea_type());
		ps.setString(25, sa.getOnline_date());
		ps.setString(26, sa.getExpect_version());
		ps.setString(27, sa.getPre_version());
		ps.setString(28, sa.getOn_version());
		ps.setString(29, sa.getLeave_ve());
		ps.setString(30, sa.getConfirm_ver());
		ps.setString(31, sa.getCreated_by());
		ps.setString(32, sa.getStatus());
		ps.setString(33, sa.getLast_upd_by());
		ps.setString(34, sa.getRemarks());
		ps.setInt(35, sa.getDema_stage());
		ps.setInt(36, sa.getImplement_reason());
		ps.setString(37, sa.getDeli_reason());
		ps.setString(38, sa.getAnalysis_finish_time());
		ps.setString(39, sa.getAnalysis_req());
		ps.setString(40, sa.getDema_track_start());
		ps.setString(41, sa.getDema_track_end());
		// job_id takes the last index, 42, because the where clause comes after every set
		// placeholder.
		ps.setString(42, sa.getJob_id());
	
	}

}
