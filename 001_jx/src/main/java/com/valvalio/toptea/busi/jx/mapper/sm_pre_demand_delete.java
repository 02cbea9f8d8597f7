/*
 * Deletes every sm_pre_demand row whose pre_job_id equals the job_id of a given SM_PREPARE, so one
 * prepare record clears all its demand rows.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PREPARE;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_pre_demand_delete implements PreparedStatementSetter {

	    private  final String DELETE_SQL = "delete from sm_pre_demand where pre_job_id = ?";

	    private SM_PREPARE sm;

	    public String getDELETE_SQL() {
	        return DELETE_SQL;
	    }

	    public sm_pre_demand_delete(SM_PREPARE sm) {
	        this.sm = sm;
	    }

	    @Override
	    public void setValues(PreparedStatement ps) throws SQLException {
	        // The SM_PREPARE job_id is matched against pre_job_id, not against a job_id column.
	        ps.setString(1, sm.getJob_id());
	    }

}
