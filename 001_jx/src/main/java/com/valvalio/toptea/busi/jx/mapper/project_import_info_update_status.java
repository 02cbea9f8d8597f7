/*
 * Sets the status of every project_import_info row with a given project_name, taking both values
 * from one PROJECT_IMPORT_INFO entity. All rows that share a name receive the same status.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_IMPORT_INFO;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class project_import_info_update_status implements PreparedStatementSetter {

    private  final String UPDATE_SQL = "update project_import_info set status = ? where project_name = ?";

    private PROJECT_IMPORT_INFO sm;

    public String getUPDATE_SQL() {
        return UPDATE_SQL;
    }

    public project_import_info_update_status(PROJECT_IMPORT_INFO sm) {
        this.sm = sm;
    }

    @Override
    public void setValues(PreparedStatement ps) throws SQLException {
        // Status binds before the name because it appears first in the SQL.
        ps.setString(1, sm.getStatus());
        ps.setString(2, sm.getProject_name());
    }

}
