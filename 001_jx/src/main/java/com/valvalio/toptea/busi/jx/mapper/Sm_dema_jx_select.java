/*
 * Looks up SM_DEMA_JX rows by job_id and maps each result row to a new SM_DEMA_JX that holds only
 * its ID column; no other field is read.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DEMA_JX;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_dema_jx_select implements RowMapper{

	public final static String QUERY_SQL = "select id from sm_dema_jx where job_id=?";
	
	public String getQUERY_SQL() {
		return QUERY_SQL;
	}

	@Override
	public SM_DEMA_JX mapRow(ResultSet rs, int rowNum) throws SQLException {
		SM_DEMA_JX sw = new SM_DEMA_JX();
		sw.setId(rs.getInt("ID"));
		return sw;
	}
	
}
