/*
 * Updates the SM_DMP_DEMAND rows matched by both job_id and dmp_num, taking values from one
 * SM_DMP_DEMAND object, for Spring JDBC. setValues fills the 23 placeholders of getUPDATE_SQL in
 * order. LAST_UPD comes from sysdate, and the four dmp times use to_date with the yyyy-MM-dd
 * HH24:mi:ss mask.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DMP_DEMAND;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_dmp_demand_update implements PreparedStatementSetter {

	/**
	 * created_by and last_upd_by both pass through func_sc_user_id. dmp_num is both set (index 19)
	 * and matched (index 23), and both bindings read getDmp_num, so a matched row keeps its
	 * dmp_num.
	 */
	private final String UPDATE_SQL = "update SM_DMP_DEMAND set " + "LAST_UPD = sysdate," + "dmp_id = ?," + "dmp_status = ?," + "dmp_title = ?," + "dmp_time = to_date(?,'yyyy-MM-dd HH24:mi:ss')," + "dmp_user = ?," + "par_dmp_id= ?," + "dmp_name = ?," + "dmp_dev_time =to_date(?,'yyyy-MM-dd HH24:mi:ss')," + "dmp_qa_time = to_date(?,'yyyy-MM-dd HH24:mi:ss')," + "dmp_bm_time = to_date(?,'yyyy-MM-dd HH24:mi:ss')," + "created = nvl(to_date(?,'yyyy-MM-dd HH24:mi:ss'),created)," + "created_by = func_sc_user_id(?)," + "status = ?," + "last_upd_by = func_sc_user_id(?)," + "remarks = ?," + "param1 = ?," + "param2 = ?," + "param3 = ?," + "dmp_num=?," + "dmp_pro_num=?," + "dmp_module=? where 1=1  and job_id=? and dmp_num=?";

	public String getUPDATE_SQL() {
		return this.UPDATE_SQL;
	}

	private SM_DMP_DEMAND dema;

	public Sm_dmp_demand_update(SM_DMP_DEMAND dema) {
		this.dema = dema;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_DMP_DEMAND sa = dema;
		ps.setInt(1, sa.getDmp_id());
		ps.setString(2, sa.getDmp_status());
		ps.setString(3, sa.getDmp_title());
		ps.setString(4, sa.getDmp_time());
		ps.setString(5, sa.getDmp_user());
		ps.setInt(6, sa.getPar_dmp_id());
		ps.setString(7, sa.getDmp_name());
		ps.setString(8, sa.getDmp_dev_time());
		ps.setString(9, sa.getDmp_qa_time());
		ps.setString(10, sa.getDmp_bm_time());
		// created takes the same yyyy-MM-dd HH24:mi:ss mask as the four dmp times. An unset
		// (empty) value is bound as null, so the stored creation time is kept.
		ps.setString(11, "".equals(sa.getCreated()) ? null : sa.getCreated());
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
		// job_id at index 22 and dmp_num at index 23 follow the where clause order, job_id=? and
		// dmp_num=?.
		ps.setString(22, sa.getJob_id());
		ps.setString(23, sa.getDmp_num());
	}

}
