/*
 * Binds one SM_AFTERASSESS_INFO into an sm_afterassess_info insert. ID comes from func_sc_getseq
 * and created from sysdate, which leaves seven string placeholders. Values are passed as the
 * object holds them, with no null defaults.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_AFTERASSESS_INFO;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class Sm_afterassess_info_insert implements PreparedStatementSetter {

	/**
	 * The placeholders run job_id, interface_name, product_code, report_form, created_by,
	 * form_rate, form_name. created_by is at 5 because created, before it, takes sysdate and no
	 * placeholder.
	 */
	private final String INSERT_SQL = "insert into sm_afterassess_info (id,job_id,interface_name,product_code,report_form,created,created_by,form_rate,form_name)" +
			"values(func_sc_getseq('sm_afterassess_info'),?,?,?,?,sysdate,?,?,?)";

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}
	
	private SM_AFTERASSESS_INFO busi;
	
	public Sm_afterassess_info_insert(SM_AFTERASSESS_INFO busi){
		this.busi = busi;
		
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		SM_AFTERASSESS_INFO sa = busi;
		
		ps.setString(1, sa.getJob_id());
		ps.setString(2, sa.getInterface_name());
		ps.setString(3, sa.getProduct_code());
		ps.setString(4, sa.getReport_form());
		ps.setString(5, sa.getCreated_by());
		ps.setString(6, sa.getForm_rate());
		ps.setString(7, sa.getForm_name());
	}

}
