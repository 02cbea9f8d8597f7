/*
 * Maps sm_emis_dema_requestjob rows to SM_EMIS_DEMA_REQUESTJOB objects that carry only the ID
 * column. Both query strings return ID, so either can be used with mapRow.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMA_REQUESTJOB;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_emis_dema_requestjob_select implements RowMapper<SM_EMIS_DEMA_REQUESTJOB>{
	
	public static final String QUERY_SQL="select * from sm_emis_dema_requestjob where req_code=?";
	public static final String QUERY_SQL2="select id from sm_emis_dema_requestjob where job_id=?";	
	public String getQUERY_SQL() {
		return QUERY_SQL;
	}
	
	public String getQUERY_SQL2() {
		return QUERY_SQL2;
	}
	@Override
	public SM_EMIS_DEMA_REQUESTJOB mapRow(ResultSet rs, int rowNum)
			throws SQLException {
		SM_EMIS_DEMA_REQUESTJOB sw=new SM_EMIS_DEMA_REQUESTJOB();
		// All other columns that QUERY_SQL's select * returns are ignored, and an SQL NULL id
		// comes back as 0 from getInt.
		sw.setId(rs.getInt("ID"));
		return sw;
	}
}
