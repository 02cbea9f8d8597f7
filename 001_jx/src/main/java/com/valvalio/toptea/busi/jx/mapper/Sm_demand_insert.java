/*
 * Inserts one sm_demand row from an SM_DEMAND object for Spring JDBC. getINSERT_SQL gives the
 * 47-column insert, and setValues binds its 45 placeholders in column order. The two unbound
 * columns are id, from func_sc_getseq('sm_demand'), and created, from sysdate. Numeric fields go
 * in with setInt, and text and date fields with setString.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DEMAND;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_demand_insert implements PreparedStatementSetter {
	/**
	 * Placeholder 9 (d_origin) and placeholder 34 (created_by) pass through func_sc_user_id, and
	 * every other placeholder goes straight into its column. No to_date mask is applied to the
	 * date columns here.
	 */
	private final String INSERT_SQL = "insert into sm_demand(id,busi_id,symbol,title,dema_no,dema_origin_cy,dema_dept,dema_peason,desc_text,d_origin,dema_class,cust_class,vers_class,sys_dema_type,solve_meth,system,module,smodule,urgent,complex,important,dema_startdate,dema_finishdate,dema_status,fini_status,dema_attent,dema_principal,busi_fea_type,online_date,expect_version,pre_version,on_version,leave_ver,confirm_ver,created,created_by,status,last_upd_by,remarks,dema_stage,implement_reason,deli_reason,analysis_finish_time,analysis_req,dema_track_start,dema_track_end,job_id)"
			+ "values (func_sc_getseq('sm_demand'),?,?,?,?,?,?,?,?,func_sc_user_id(?),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,sysdate,func_sc_user_id(?),?,?,?,?,?,?,?,?,?,?,?)";

	public String getINSERT_SQL() {
		return this.INSERT_SQL;
	}

	private SM_DEMAND dema;

	public Sm_demand_insert(SM_DEMAND dema) {
		this.dema = dema;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_DEMAND sa = dema;
		// Indexes follow the column list with id skipped, so column n takes index n-1 up to
		// confirm_ver. After created the shift grows to two: for example, created_by is the 36th
		// column and takes index 34.
		ps.setInt(1, sa.getBusi_id());
		ps.setString(2, sa.getSymbol());
		ps.setString(3, sa.getTitle());
		ps.setString(4, sa.getDema_no());
		ps.setInt(5, sa.getDema_origin_cy());
		ps.setInt(6, sa.getDema_dept());
		ps.setInt(7, sa.getDema_peason());
		ps.setString(8, sa.getDesc_text());
		ps.setInt(9, sa.getD_origin());
		ps.setInt(10, sa.getDema_class());
		ps.setInt(11, sa.getCust_class());
		ps.setInt(12, sa.getVers_class());
		ps.setInt(13, sa.getSys_dema_type());
		ps.setInt(14, sa.getSolve_meth());
		ps.setInt(15, sa.getSystem());
		ps.setInt(16, sa.getModule());
		ps.setInt(17, sa.getSmodule());
		ps.setInt(18, sa.getUrgent());
	    ps.setInt(19, sa.getComplex());
		ps.setInt(20, sa.getImportant());
		ps.setString(21, sa.getDema_startdate());
		ps.setString(22, sa.getDema_finishdate());
		ps.setInt(23, sa.getDema_status());
		ps.setInt(24, sa.getFini_status());
		ps.setInt(25, sa.getDema_attent());
		ps.setInt(26, sa.getDema_principal());
		ps.setInt(27, sa.getBusi_fea_type());
		ps.setString(28, sa.getOnline_date());
		ps.setString(29, sa.getExpect_version());
		ps.setString(30, sa.getPre_version());
		ps.setString(31, sa.getOn_version());
		ps.setString(32, sa.getLeave_ve());
		ps.setString(33, sa.getConfirm_ver());
		ps.setString(34, sa.getCreated_by());
		ps.setString(35, sa.getStatus());
		ps.setString(36, sa.getLast_upd_by());
		ps.setString(37, sa.getRemarks());
		ps.setInt(38, sa.getDema_stage());
		ps.setInt(39, sa.getImplement_reason());
		ps.setString(40, sa.getDeli_reason());
		ps.setString(41, sa.getAnalysis_finish_time());
		ps.setString(42, sa.getAnalysis_req());
		ps.setString(43, sa.getDema_track_start());
		ps.setString(44, sa.getDema_track_end());
		// job_id is both the last column and the last placeholder, index 45. Adding a column
		// anywhere shifts every index after it.
		ps.setString(45, sa.getJob_id());
	}
}
