/*
 * Batch-inserts SM_PRE_DEMAND rows from the constructor's list, one per index, with id from getseq
 * and created from sysdate. Eight placeholders carry the remaining columns.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PRE_DEMAND;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;

public class sm_pre_demand_insert implements BatchPreparedStatementSetter  {
	
	private  final String INSERT_SQL = "insert into SM_PRE_DEMAND(id,PRE_JOB_ID,CHILD_JOB_ID,DEMA_JOB_ID,PRI_LEVEL,AVE_WT,REAL_WT,STATUS,CREATED_BY,CREATED)values(getseq('SM_PRE_DEMAND'),?,?,?,?,?,?,?,?,sysdate)";

	private List<SM_PRE_DEMAND> smList;

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	public sm_pre_demand_insert(List<SM_PRE_DEMAND> smList) {
		this.smList = smList;
	}

	@Override
	public int getBatchSize() {
		return smList.size();
	}

	@Override
	public void setValues(PreparedStatement ps, int i) throws SQLException {
		SM_PRE_DEMAND sm = smList.get(i);
		ps.setString(1, sm.getPre_job_id());
		ps.setString(2, sm.getChild_job_id());
		ps.setString(3, sm.getDema_job_id());
		// The order of the set calls does not matter, only their indices. ave_wt goes to 5, and
		// pri_level, set two lines later, goes to 4, matching PRI_LEVEL as the fourth placeholder
		// column.
		ps.setString(5, sm.getAve_wt());
		ps.setString(6, sm.getReal_wt());
		ps.setString(4, sm.getPri_level());
		ps.setString(7, sm.getStatus());
		ps.setString(8, sm.getCreated_by());
	}
	
}
