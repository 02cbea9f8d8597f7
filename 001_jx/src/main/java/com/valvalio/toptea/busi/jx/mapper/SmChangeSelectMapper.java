/*
 * Maps rows of the SM_CHANGE query by job id into SmChange objects for Spring JDBC. The query
 * selects thirteen columns, but mapRow copies only ID and JOB_ID into the new object.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmChange;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SmChangeSelectMapper implements RowMapper{
	/**
	 * The single placeholder takes the job id, so one job can yield several rows.
	 */
	public static final String Query_BY_TASKOID = "SELECT ID,JOB_ID,RECEIVER,SYSTEM,MODULE,SMODULE,A_CLASS,EFFECT_APP,PLAN,IS_GROUP,IS_CHECK,IS_HELP,IS_BUSIDETE FROM SM_CHANGE where job_id=?";

	@Override
	public SmChange mapRow(ResultSet rs, int rowNum) throws SQLException {
		SmChange sc = new SmChange();
		sc.setId(rs.getInt("ID"));
		sc.setJob_id(rs.getString("JOB_ID"));
		return sc;
	}

}
