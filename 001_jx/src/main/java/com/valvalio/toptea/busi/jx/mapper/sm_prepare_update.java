/*
 * Marks the sm_prepare rows of one job with status '1', binding only the job_id of the given
 * SM_PREPARE. The status value is written literally in the SQL.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PREPARE;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_prepare_update implements PreparedStatementSetter  {
	
	private  final String UPDATE_SQL = "update sm_prepare set status='1' where job_id=?";
  
	private SM_PREPARE sm;

	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}

	public sm_prepare_update(SM_PREPARE sm) {
		this.sm = sm;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, sm.getJob_id());
	}

}
