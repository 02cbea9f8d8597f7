/*
 * Maps sm_workload_new rows matched by both job_id and workload_status to objects that hold only
 * their ID. An empty result means no row exists for that pair.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_WORKLOAD_NEW;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Sm_workload_new_select  implements RowMapper<SM_WORKLOAD_NEW>{

	public static final String QUERY_SQL="select id from sm_workload_new where job_id=? and workload_status=?";
	
	@Override
	public SM_WORKLOAD_NEW mapRow(ResultSet rs, int rowNum) throws SQLException {
		SM_WORKLOAD_NEW sw=new SM_WORKLOAD_NEW();
		sw.setId(rs.getInt("ID"));
		return sw;
	}
}
