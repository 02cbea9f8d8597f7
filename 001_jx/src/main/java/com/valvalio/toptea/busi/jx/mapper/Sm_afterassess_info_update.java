/*
 * Binds one SM_AFTERASSESS_INFO into an update of sm_afterassess_info keyed by job_id. Five
 * columns are overwritten and created is reset to sysdate. created_by keeps its stored value
 * because the statement has no placeholder for it.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_AFTERASSESS_INFO;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_afterassess_info_update implements PreparedStatementSetter {

	private final String UPDATE_SQL = "update sm_afterassess_info set interface_name = ?,"
			+ "product_code = ?,report_form = ?,created = sysdate,form_rate = ?, form_name = ? where job_id = ?";

	public String getUPDATE_SQL() {
		return UPDATE_SQL;
	}

	private SM_AFTERASSESS_INFO busi;
	
	public Sm_afterassess_info_update(SM_AFTERASSESS_INFO busi){
		this.busi = busi;
		
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_AFTERASSESS_INFO sa = busi;
		
		ps.setString(1, sa.getInterface_name());
		ps.setString(2, sa.getProduct_code());
		ps.setString(3, sa.getReport_form());
		ps.setString(4, sa.getForm_rate());
		ps.setString(5, sa.getForm_name());
		// The job id is the last placeholder because it belongs to the WHERE clause, and every row
		// with that job id is updated.
		ps.setString(6, sa.getJob_id());
	}

}
