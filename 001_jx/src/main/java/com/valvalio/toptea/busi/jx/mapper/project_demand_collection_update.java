/*
 * Updates the descriptive fields of one project_demand_collection row, found by its numeric id,
 * from a PROJECT_DEMAND_COLLECTION entity. setValues binds eight parameters in the order they
 * appear in the SQL.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class project_demand_collection_update implements PreparedStatementSetter {

    /**
     * demand_expert_time arrives as text and is parsed by to_date, so it must be year-month-day
     * with 24-hour hours:minutes:seconds, or the update fails.
     */
    private  final String UPDATE_SQL = "update project_demand_collection " +
            "set title = ?, demand_title = ?, demand_source = ?, category = ?, demand_expert_time = to_date(?,'yyyy-MM-dd HH24:mi:ss'), demand_describe = ?, change_cons = ?" +
            "where id = ? ";

    private PROJECT_DEMAND_COLLECTION sm;

    public String getUPDATE_SQL() {
        return UPDATE_SQL;
    }

    public project_demand_collection_update(PROJECT_DEMAND_COLLECTION sm) {
        this.sm = sm;
    }

    @Override
    public void setValues(PreparedStatement ps) throws SQLException {
        ps.setString(1, sm.getTitle());
        ps.setString(2, sm.getDemand_title());
        ps.setString(3, sm.getDemand_source());
        ps.setString(4, sm.getCategory());
        ps.setString(5, sm.getDemand_expert_time());
        ps.setString(6, sm.getDemand_describe());
        ps.setString(7, sm.getChange_cons());
        // The id goes last because it fills the where clause, which comes after the seven set
        // values.
        ps.setInt(8,sm.getId());
    }

}
