/*
 * Holds the sm_busi_dema lookup by job id and maps each row to an SM_BUSI_DEMA with only its id
 * set. An empty result means no row has that job id.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_BUSI_DEMA;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_busi_dema_select implements RowMapper {

	public static final String QUERY_SQL = "select id from sm_busi_dema where job_id=?";

	public String getQUERY_SQL() {
		return QUERY_SQL;
	}

	@Override
	public SM_BUSI_DEMA mapRow(ResultSet rs, int rowNum)
			throws SQLException {
		SM_BUSI_DEMA sw = new SM_BUSI_DEMA();
		sw.setId(rs.getInt("ID"));
		return sw;
	}

	

}
