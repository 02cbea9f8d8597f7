/*
 * Binds one SmVersInfo into an SM_VERS_INFO insert: the caller reads getINSERT_SQL and hands this
 * setter to a Spring JDBC update. Times travel as text and are converted in SQL by to_date, using
 * a mask that matches sFormat. When onli_time, last_upd or req_time is null, the current time
 * formatted by sFormat is sent instead, and null text fields become empty strings.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmVersInfo;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class SmVersInfoInsertSetter implements PreparedStatementSetter {

	/**
	 * The pattern matches the SQL mask 'yyyy-MM-dd HH24:mi:ss', so both must change together or
	 * to_date will reject the strings. For example, 2:05:09 p.m. is written as 14:05:09, which
	 * HH24 reads back.
	 */
	private SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private final String INSERT_SQL = "insert into SM_VERS_INFO(id,vers_info,v_job_id,onli_time,created,created_by,last_upd,last_upd_by,req_time,upgr_manufacture,invo_manufacture) " +
			" values (func_sc_getseq('SM_VERS_INFO'),?,?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),sysdate,?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),?,to_date(?,'yyyy-MM-dd HH24:mi:ss'),?,?)";

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	private SmVersInfo smVersInfo;

	public SmVersInfoInsertSetter(SmVersInfo smVersInfo) {
		this.smVersInfo = smVersInfo;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, smVersInfo.getVers_info() == null ? "" : smVersInfo.getVers_info());
		ps.setString(2, smVersInfo.getV_job_id() == null ? "" : smVersInfo.getV_job_id());
		// Each null default calls new Date() on its own, so the three defaulted times can differ
		// slightly.
		ps.setString(3, smVersInfo.getOnli_time()==null?sFormat.format(new Date()):smVersInfo.getOnli_time());
		// created_by and last_upd_by are bound with setInt, while CREATED itself comes from
		// sysdate.
		ps.setInt(4, smVersInfo.getCreated_by());
		ps.setString(5, smVersInfo.getLast_upd()==null?sFormat.format(new Date()):smVersInfo.getLast_upd());
		ps.setInt(6, smVersInfo.getLast_upd_by());
		ps.setString(7,smVersInfo.getReq_time()==null?sFormat.format(new Date()):smVersInfo.getReq_time());
		ps.setString(8,smVersInfo.getUpgr_manufacture()==null?"":smVersInfo.getUpgr_manufacture());
		ps.setString(9,smVersInfo.getInvo_manufacture()==null?"":smVersInfo.getInvo_manufacture());
	}

}
