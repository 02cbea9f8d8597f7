/*
 * Finds SM_DMP_DEMAND rows by dmp_num, not by job_id as the other two selects do, and maps each to
 * a new SM_DMP_DEMAND that carries only its ID column.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_DMP_DEMAND;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_dmp_demand_select implements RowMapper{

	public final static String QUERY_SQL = "select id from sm_dmp_demand where dmp_num = ? ";
	
	public String getQUERY_SQL() {
		return QUERY_SQL;
	}

	@Override
	public SM_DMP_DEMAND mapRow(ResultSet rs, int rowNum) throws SQLException {
		SM_DMP_DEMAND sw = new SM_DMP_DEMAND();
		sw.setId(rs.getInt("ID"));
		return sw;
	}
	
}
