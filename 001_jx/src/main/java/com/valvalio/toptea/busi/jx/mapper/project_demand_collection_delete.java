/*
 * Binds the title of a PROJECT_DEMAND_COLLECTION into a delete of every project_demand_collection
 * row that has that title. Each instance holds one entity, so each delete needs a new setter.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class project_demand_collection_delete implements PreparedStatementSetter {

    private  final String DELETE_SQL = "delete from project_demand_collection where title = ?";

    private PROJECT_DEMAND_COLLECTION sm;

    public String getDELETE_SQL() {
        return DELETE_SQL;
    }

    public project_demand_collection_delete(PROJECT_DEMAND_COLLECTION sm) {
        this.sm = sm;
    }

    @Override
    public void setValues(PreparedStatement ps) throws SQLException {
        // A null title binds SQL NULL, and 'title = NULL' matches no row, so nothing is deleted.
        ps.setString(1, sm.getTitle());
    }

}
