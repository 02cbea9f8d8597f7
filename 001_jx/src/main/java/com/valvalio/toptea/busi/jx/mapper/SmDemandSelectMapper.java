/*
 * Maps rows of sm_demandstart for one job id into SmDemandStart objects through Spring's RowMapper
 * callback, and copies all five selected columns. EXECUTOR and EXECUTOR_ROLE are read with
 * getLong, so a SQL NULL in either arrives as 0.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmDemandStart;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SmDemandSelectMapper implements RowMapper{
	public static final String Query_BY_TASKOID = "select id,job_id,d_job_id,executor,executor_role from sm_demandstart where job_id=?";

	@Override
	public SmDemandStart mapRow(ResultSet rs, int rowNum) throws SQLException {
		SmDemandStart sds = new SmDemandStart();
		// The labels are upper case while the query is lower case, which works because JDBC
		// matches column labels without regard to case.
		sds.setId(rs.getInt("ID"));
		sds.setJob_id(rs.getString("JOB_ID"));
		sds.setD_job_id(rs.getString("D_JOB_ID"));
		sds.setExecutor(rs.getLong("EXECUTOR"));
		sds.setExecutor_role(rs.getLong("EXECUTOR_ROLE"));
		return sds;
	}

}
