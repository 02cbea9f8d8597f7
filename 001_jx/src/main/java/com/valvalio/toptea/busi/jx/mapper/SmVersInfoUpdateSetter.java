/*
 * Binds one SmVersInfo into an update of SM_VERS_INFO matched on v_job_id. Unlike the insert
 * setter, it replaces no nulls: each value goes to the statement as it is. Date strings must
 * already be in the form 'yyyy-MM-dd HH24:mi:ss' for to_date. CREATED is reset to sysdate on every
 * update.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmVersInfo;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class SmVersInfoUpdateSetter implements
		PreparedStatementSetter {

	private final String UPDATE_SQL = "UPDATE SM_VERS_INFO SET vers_info=?,v_job_id=?,onli_time=to_date(?,'yyyy-MM-dd HH24:mi:ss'), created=sysdate,created_by=?,last_upd=to_date(?,'yyyy-MM-dd HH24:mi:ss'),last_upd_by=?,req_time=to_date(?,'yyyy-MM-dd HH24:mi:ss') ,upgr_manufacture=?,invo_manufacture=? WHERE v_job_id=?";

	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}

	private SmVersInfo svi;

	public SmVersInfoUpdateSetter(SmVersInfo svi) {
		this.svi = svi;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, svi.getVers_info());
		// v_job_id is bound twice, here as the new value and at index 10 as the WHERE key, so a
		// matching row is rewritten with the same value it matched on.
		ps.setString(2, svi.getV_job_id());
		ps.setString(3, svi.getOnli_time());
		ps.setInt(4, svi.getCreated_by());
		ps.setString(5, svi.getLast_upd());
		ps.setInt(6, svi.getLast_upd_by());
		ps.setString(7, svi.getReq_time());
		ps.setString(8,svi.getUpgr_manufacture());
		ps.setString(9, svi.getInvo_manufacture());
		ps.setString(10, svi.getV_job_id());
	}

}
