/*
 * Sets project_name on the project_demand_collection rows identified by the send_info_1,
 * send_info_2 and job_id triple. It binds the name first, then the three keys in the order of the
 * where clause.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

/**
 * 更新数据到demand表
 */
public class project_demand_collection_update_name implements PreparedStatementSetter {

    private  final String UPDATE_SQL = "update project_demand_collection set " +
            "project_NAME = ?" +
            "where send_info_1 = ? and send_info_2 = ? and job_id = ? ";

    private PROJECT_DEMAND_COLLECTION sm;

    public String getUPDATE_SQL() {
        return UPDATE_SQL;
    }

    public project_demand_collection_update_name(PROJECT_DEMAND_COLLECTION sm) {
        this.sm = sm;
    }

    @Override
    public void setValues(PreparedStatement ps) throws SQLException {
        ps.setString(1, sm.getProject_name());
        ps.setString(2, sm.getSend_info_1());
        ps.setString(3, sm.getSend_info_2());
        // A null in any key binds SQL NULL, which equals nothing, so no row is updated.
        ps.setString(4,sm.getJob_id());
    }
}
