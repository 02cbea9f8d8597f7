/*
 * Inserts a list of SmDemandStart rows in one JDBC batch. Spring's batchUpdate asks getBatchSize
 * for the row count and then calls setValues once for each index from 0 to size minus one. IDs
 * come from func_sc_getseq and created from sysdate, so five values are bound for each row.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmDemandStart;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;

public class SmDemandStartBatchInsertSetter implements BatchPreparedStatementSetter{
	
	public final String INSERT_SQL = "insert into sm_demandstart(id,job_id,d_job_id,executor,executor_role,created,created_by) values(func_sc_getseq('sm_demandstart'),?,?,?,?,sysdate,?)";

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	private List<SmDemandStart> smdList;
	
	public SmDemandStartBatchInsertSetter(List<SmDemandStart> smdList){
		this.smdList = smdList;
	}

	@Override
	public int getBatchSize() {
		// An empty list gives a batch of zero rows. A null list throws NullPointerException here.
		return smdList.size();
	}

	@Override
	public void setValues(PreparedStatement ps, int rowIndex) throws SQLException {
		SmDemandStart smDand=smdList.get(rowIndex);
		ps.setString(1, smDand.getJob_id());
		ps.setString(2, smDand.getD_job_id());
		// Indexes 3 to 5 are the numeric columns executor, executor_role and created_by, so they
		// are bound with setLong in the SQL's order.
		ps.setLong(3, smDand.getExecutor());
		ps.setLong(4, smDand.getExecutor_role());
		ps.setLong(5, smDand.getCreated_by());
	}
}
