/*
 * Maps sm_emis_demand_other rows found by req_code to objects that hold only their ID, the only
 * column the query selects.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND_OTHER;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_emis_demand_other_select implements RowMapper<SM_EMIS_DEMAND_OTHER> {

	public static final String QUERY_SQL = "select id from sm_emis_demand_other where req_code=?";

	public String getQUERY_SQL() {
		return QUERY_SQL;
	}
	
	@Override
	public SM_EMIS_DEMAND_OTHER mapRow(ResultSet rs, int rowNum)
			throws SQLException {
		SM_EMIS_DEMAND_OTHER sw = new SM_EMIS_DEMAND_OTHER();
		// An SQL NULL id becomes 0 in the returned object.
		sw.setId(rs.getInt("ID"));
		return sw;
	}

}
