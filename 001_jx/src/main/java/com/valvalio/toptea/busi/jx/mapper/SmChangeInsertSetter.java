/*
 * Binds one SmChange into the SM_CHANGE insert statement: the caller takes the SQL from
 * getINSERT_SQL and passes this setter to a Spring JDBC update, which then calls setValues on the
 * prepared statement. ID comes from func_sc_getseq in the SQL, and CREATED and LAST_UPD come from
 * sysdate, so fifteen placeholders are bound. Each string field that is null is written as an
 * empty string.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SmChange;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

public class SmChangeInsertSetter implements PreparedStatementSetter{
	
	/**
	 * The placeholder order here must match the indexes in setValues. JOB_ID is 1 and ORIGIN_SYS
	 * is 15, and the two sysdate columns between CREATED_BY (12) and LAST_UPD_BY (13) take no
	 * placeholder.
	 */
	private final String INSERT_SQL = "INSERT INTO SM_CHANGE(ID,JOB_ID,RECEIVER,SYSTEM,MODULE,SMODULE,A_CLASS,EFFECT_APP,PLAN,IS_GROUP,IS_CHECK,IS_HELP,CREATED_BY,CREATED,LAST_UPD,LAST_UPD_BY,IS_BUSIDETE,ORIGIN_SYS) VALUES(func_sc_getseq('SM_CHANGE'),?,?,?,?,?,?,?,?,?,?,?,?,sysdate,sysdate,?,?,?)";
	
	public String getINSERT_SQL() {
		return INSERT_SQL;
	}

	/**
	 * The row to insert, fixed at construction and read again each time setValues runs.
	 */
	private SmChange sc;
	
	public SmChangeInsertSetter(SmChange sc){
		this.sc=sc;
	}
	
	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		
		ps.setString(1,sc.getJob_id()==null?"":sc.getJob_id());
		ps.setString(2,sc.getReceiver()==null?"":sc.getReceiver());
		ps.setString(3,sc.getSystem()==null?"":sc.getSystem());
		ps.setString(4,sc.getModule()==null?"":sc.getModule());
		ps.setString(5,sc.getSmodule()==null?"":sc.getSmodule());
		ps.setString(6,sc.getA_class()==null?"":sc.getA_class());
		ps.setString(7,sc.getEffect_app()==null?"":sc.getEffect_app());
		ps.setString(8,sc.getPlan()==null?"":sc.getPlan());
		ps.setString(9,sc.getIs_group()==null?"":sc.getIs_group());
		ps.setString(10,sc.getIs_check()==null?"":sc.getIs_check());
		ps.setString(11,sc.getIs_help()==null?"":sc.getIs_help());
		// Index 12 is CREATED_BY and index 13 is LAST_UPD_BY, because CREATED and LAST_UPD between
		// them are filled by sysdate.
		ps.setString(12,sc.getCreated_by()==null?"":sc.getCreated_by());
		ps.setString(13,sc.getLast_upd_by()== null ? "" : sc.getLast_upd_by());
		ps.setString(14, sc.getIs_busidete()==null ? "" : sc.getIs_busidete());
		ps.setString(15,sc.getOrigin_sys()==null ? "" : sc.getOrigin_sys());
		
	}
	
	

}
