/*
 * Inserts a short SM_PRE_DEMA_WT row that holds only the keys, version, status and real_wt, with
 * id from getseq and created from sysdate. The detailed workload columns are not supplied.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PRE_DEMA_WT;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class sm_pre_dema_wt_insert2 implements PreparedStatementSetter{

	private  final String INSERT_SQL = 
			
			"insert into SM_PRE_DEMA_WT sm "
			+ "(id,pre_dema_id,wt_type,req_fac,version,created,created_by,status,real_wt)"
			+ "values"
			+ "(getseq('SM_PRE_DEMA_WT'),?,?,?,?,sysdate,?,?,?)";
	
	private SM_PRE_DEMA_WT sm;

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	public sm_pre_dema_wt_insert2(SM_PRE_DEMA_WT sm) {
		this.sm = sm;
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setString(1, sm.getPre_dema_id());
		ps.setString(2, sm.getWt_type());
		ps.setString(3, sm.getReq_fac());
		ps.setString(4, sm.getVersion());
		// Index 5 is created_by, placed after the sysdate column, so seven binds cover nine
		// columns.
		ps.setString(5, sm.getCreated_by());
		ps.setString(6, sm.getStatus());
		ps.setString(7, sm.getReal_wt());
	}

}
