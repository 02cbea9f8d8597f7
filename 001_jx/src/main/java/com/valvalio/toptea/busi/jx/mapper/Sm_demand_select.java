/*
 * Finds sm_demand rows by job_id and maps each to a new SM_DEMAND that carries only the ID column;
 * every other field is left unset here.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DEMAND;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_demand_select implements RowMapper{

	public final static String QUERY_SQL = "select id from sm_demand where job_id=?";
	
	public String getQUERY_SQL() {
		return QUERY_SQL;
	}

	@Override
	public SM_DEMAND mapRow(ResultSet rs, int rowNum) throws SQLException {
		SM_DEMAND sw = new SM_DEMAND();
		sw.setId(rs.getInt("ID"));
		return sw;
	}
	
}
