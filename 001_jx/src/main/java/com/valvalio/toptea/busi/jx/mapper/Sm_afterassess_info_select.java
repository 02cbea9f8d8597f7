/*
 * Holds the query that finds sm_afterassess_info rows by job id, and maps each result to an
 * SM_AFTERASSESS_INFO with only its id set. An empty result means no row carries that job id.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_AFTERASSESS_INFO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_afterassess_info_select implements RowMapper {

	public static final String QUERY_SQL = "select id from sm_afterassess_info where job_id=?";

	public String getQUERY_SQL() {
		return QUERY_SQL;
	}

	@Override
	public SM_AFTERASSESS_INFO mapRow(ResultSet rs, int rowNum)
			throws SQLException {
		SM_AFTERASSESS_INFO sw = new SM_AFTERASSESS_INFO();
		sw.setId(rs.getInt("ID"));
		return sw;
	}

	

}
