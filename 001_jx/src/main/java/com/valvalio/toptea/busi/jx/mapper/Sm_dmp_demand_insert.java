/*
 * Inserts one SM_DMP_DEMAND row from an SM_DMP_DEMAND object for Spring JDBC, with setValues
 * filling the 21 placeholders of getINSERT_SQL in order. The database supplies id from
 * func_sc_getseq('SM_DMP_DEMAND'), and both created and last_upd from sysdate.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DMP_DEMAND;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_dmp_demand_insert implements PreparedStatementSetter {
	/**
	 * dmp_time, dmp_dev_time, dmp_qa_time and dmp_bm_time (indexes 5, 9, 10 and 11) are parsed by
	 * to_date with the yyyy-MM-dd HH24:mi:ss mask. created_by (index 12) goes through
	 * func_sc_user_id, while last_upd_by (index 14) is stored as bound.
	 */
	private final String INSERT_SQL = "insert into SM_DMP_DEMAND(" + "id,job_id,dmp_id,dmp_status,dmp_title,dmp_time,dmp_user,par_dmp_id,dmp_name,dmp_dev_time,dmp_qa_time,dmp_bm_time,created,created_by,status,last_upd,last_upd_by,remarks,param1,param2,param3,dmp_num,dmp_pro_num,dmp_module" + ")" + "values (" + "func_sc_getseq('SM_DMP_DEMAND'),?,?,?,?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),?,?,?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),to_date(?,'yyyy-MM-dd HH24:mi:ss'),to_date(?,'yyyy-MM-dd HH24:mi:ss'),sysdate,func_sc_user_id(?),?,sysdate,?,?,?,?,?,?,?,?)";

	public String getINSERT_SQL() {
		return this.INSERT_SQL;
	}

	private SM_DMP_DEMAND dema;

	public Sm_dmp_demand_insert(SM_DMP_DEMAND dema) {
		this.dema = dema;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_DMP_DEMAND sa = dema;
		ps.setString(1, sa.getJob_id());
		// dmp_id and par_dmp_id (indexes 2 and 7) are the only setInt bindings; every other value
		// goes in as a string.
		ps.setInt(2, sa.getDmp_id());
		ps.setString(3, sa.getDmp_status());
		ps.setString(4, sa.getDmp_title());
		ps.setString(5, sa.getDmp_time());
		ps.setString(6, sa.getDmp_user());

		ps.setInt(7, sa.getPar_dmp_id());
		ps.setString(8, sa.getDmp_name());

		ps.setString(9, sa.getDmp_dev_time());
		ps.setString(10, sa.getDmp_qa_time());

		ps.setString(11, sa.getDmp_bm_time());

		ps.setString(12, sa.getCreated_by());
		ps.setString(13, sa.getStatus());
		ps.setString(14, sa.getLast_upd_by());

		ps.setString(15, sa.getRemarks());
		ps.setString(16, sa.getParam1());
		ps.setString(17, sa.getParam2());
		ps.setString(18, sa.getParam3());
		ps.setString(19, sa.getDmp_num());
		ps.setString(20, sa.getDmp_pro_num());
		ps.setString(21, sa.getDmp_module());

	}
}
