/*
 * Deletes the sm_pre_dema_wt rows for one pre_dema_id, but only those whose status is '1'. Rows
 * with any other status stay.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PRE_DEMA_WT;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_pre_dema_wt_delete implements PreparedStatementSetter {

	    private  final String DELETE_SQL = "delete from sm_pre_dema_wt sm where sm.status = '1' and sm.pre_dema_id = ?";

	    private SM_PRE_DEMA_WT sm;

	    public String getDELETE_SQL() {
	        return DELETE_SQL;
	    }

	    public sm_pre_dema_wt_delete(SM_PRE_DEMA_WT sm) {
	        this.sm = sm;
	    }

	    @Override
	    public void setValues(PreparedStatement ps) throws SQLException {
	        // The pre_dema_id is the only bind; the status filter is written literally in the SQL.
	        ps.setString(1, sm.getPre_dema_id());
	    }

}
