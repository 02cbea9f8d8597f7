/*
 * Sets estimated_time on the project_demand_collection rows picked by send_info_1, send_info_2 and
 * job_id. Unlike the date fields in the other updates, the value is stored as given, with no
 * to_date conversion.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

/**
 * 更新数据到demand表
 */
public class project_demand_collection_update_time implements PreparedStatementSetter {

    private  final String UPDATE_SQL = "update project_demand_collection set " +
            "estimated_time = ?" +
            "where send_info_1 = ? and send_info_2 = ? and job_id = ? ";

    private PROJECT_DEMAND_COLLECTION sm;

    public String getUPDATE_SQL() {
        return UPDATE_SQL;
    }

    public project_demand_collection_update_time(PROJECT_DEMAND_COLLECTION sm) {
        this.sm = sm;
    }

    @Override
    public void setValues(PreparedStatement ps) throws SQLException {
        // Position 1 is the new value. Positions 2 to 4 follow the order of the where clause, so
        // swapping them would match the wrong rows.
        ps.setString(1, sm.getEstimated_time());
        ps.setString(2, sm.getSend_info_1());
        ps.setString(3, sm.getSend_info_2());
        ps.setString(4,sm.getJob_id());
    }
}
