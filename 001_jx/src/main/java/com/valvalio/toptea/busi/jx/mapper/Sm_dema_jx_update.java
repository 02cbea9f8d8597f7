/*
 * Updates every SM_DEMA_JX row whose job_id matches the bound object, overwriting the request
 * fields, status, remarks and the three params. setValues fills the 14 placeholders of
 * getUPDATE_SQL in order.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DEMA_JX;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_dema_jx_update implements PreparedStatementSetter {

	/**
	 * LAST_UPD is set from sysdate and needs no binding. job_id appears only in the where clause,
	 * so it selects the rows and is never changed.
	 */
	private final String UPDATE_SQL = "update SM_DEMA_JX set " + "LAST_UPD = sysdate ," + "req_from = ?," + "req_manufacture = ?," + "req_sys = ?," + "req_sys_sclass = ?," + "atte_leader = ?," + "req_onli_time = to_date(?,'yyyy-MM-dd HH24:mi:ss')," + "req_content = ?," + "status =?," + "last_upd_by = FUNC_SC_USER_ID(?)," + "remarks = ?," + "param1 = ?," + "param2 = ?," + "param3 = ? where 1=1 and job_id=? ";

	public String getUPDATE_SQL() {
		return this.UPDATE_SQL;
	}

	private SM_DEMA_JX dema;

	public Sm_dema_jx_update(SM_DEMA_JX dema) {
		this.dema = dema;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_DEMA_JX sa = dema;
		ps.setString(1, sa.getReq_from());
		ps.setString(2, sa.getReq_manufacture());
		ps.setString(3, sa.getReq_sys());
		ps.setString(4, sa.getReq_sys_sclass());
		ps.setString(5, sa.getAtte_leader());
		ps.setString(6, sa.getReq_online_time());
		ps.setString(7, sa.getReq_content());

		ps.setString(8, sa.getStatus());
		// Bound as given; FUNC_SC_USER_ID in the SQL turns it into the stored last_upd_by value.
		ps.setString(9, sa.getLast_upd_by());
		ps.setString(10, sa.getRemarks());
		ps.setString(11, sa.getParam1());
		ps.setString(12, sa.getParam2());
		ps.setString(13, sa.getParam3());
		ps.setString(14, sa.getJob_id());
	}

}
