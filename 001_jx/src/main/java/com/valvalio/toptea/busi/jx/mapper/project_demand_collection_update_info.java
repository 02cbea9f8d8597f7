/*
 * Updates the descriptive fields of the project_demand_collection rows matched by send_info_1,
 * send_info_2 and job_id together rather than by id, so one call can change several rows.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class project_demand_collection_update_info implements PreparedStatementSetter {

    /**
     * The six set values come first and the three key values after, matching bind positions 1-6
     * and 7-9 in setValues.
     */
    private  final String UPDATE_SQL = "update project_demand_collection set " +
            "title = ? ," +
            "demand_title = ?," +
            "demand_source = ?," +
            "category = ?," +
            "demand_expert_time = to_date(?,'yyyy-MM-dd HH24:mi:ss')," +
            "demand_describe = ? " +
            "where send_info_1 = ? and send_info_2 = ? and job_id = ? ";

    private PROJECT_DEMAND_COLLECTION sm;

    public String getUPDATE_SQL() {
        return UPDATE_SQL;
    }

    public project_demand_collection_update_info(PROJECT_DEMAND_COLLECTION sm) {
        this.sm = sm;
    }

    @Override
    public void setValues(PreparedStatement ps) throws SQLException {
        ps.setString(1, sm.getTitle());
        ps.setString(2, sm.getDemand_title());
        ps.setString(3, sm.getDemand_source());
        ps.setString(4, sm.getCategory());
        // Position 5 feeds to_date, so the text must be year-month-day with 24-hour time. A null
        // binds NULL and clears the column.
        ps.setString(5, sm.getDemand_expert_time());
        ps.setString(6, sm.getDemand_describe());
        ps.setString(7, sm.getSend_info_1());
        ps.setString(8,sm.getSend_info_2());
        ps.setString(9,sm.getJob_id());
    }
}
