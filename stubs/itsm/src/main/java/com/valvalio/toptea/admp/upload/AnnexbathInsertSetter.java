/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.admp.upload;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;

/**
 * Inserts a list of SpAnnex into sp_sys_annex in one batch; remarks stays null.
 */
public class AnnexbathInsertSetter implements BatchPreparedStatementSetter {
	private static final String INSERT_SQL = "insert into sp_sys_annex(id,file_name,wf_oid,attr_1,attr_2,attr_3)"
			+ " values(func_sc_getseq('sp_sys_annex'),?,?,?,?,?)";
	private final List<SpAnnex> spList;

	public AnnexbathInsertSetter(List<SpAnnex> spList) {
		this.spList = spList;
	}

	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	@Override
	public int getBatchSize() {
		return spList.size();
	}

	@Override
	public void setValues(PreparedStatement ps, int i) throws SQLException {
		SpAnnex sa = spList.get(i);
		ps.setString(1, sa.getFileName());
		ps.setString(2, sa.getWfOid());
		ps.setString(3, sa.getAttr_1());
		ps.setString(4, sa.getAttr_2());
		ps.setString(5, sa.getAttr_3());
	}
}
