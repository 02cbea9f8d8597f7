/*
 * Inserts one sm_prepare row from an SM_PREPARE entity. id comes from getseq, version_generate is
 * written as NULL and created as sysdate, which leaves seven binds.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PREPARE;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_prepare_insert implements PreparedStatementSetter  {
	
	private  final String INSERT_SQL = "insert into sm_prepare(id,job_id,version,put_date,version_generate,req_fac,version_cap,status,created_by,created)"
			                       + " values(getseq('sm_prepare'),?,?,to_date(?,'yyyy-MM-dd hh24:mi:ss'),null,?,?,?,?,sysdate)";
  
	private SM_PREPARE sm;

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	public sm_prepare_insert(SM_PREPARE sm) {
		this.sm = sm;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, sm.getJob_id());
		ps.setString(2, sm.getVersion());
		// put_date is parsed with to_date, so it must be text in year-month-day with 24-hour
		// hours:minutes:seconds. Any other format makes the insert fail.
		ps.setString(3, sm.getPut_date());
		ps.setString(4, sm.getReq_fac());
		ps.setString(5, sm.getVersion_cap());
		ps.setString(6, sm.getStatus());
		ps.setString(7, sm.getCreated_by());
	}
	
}
