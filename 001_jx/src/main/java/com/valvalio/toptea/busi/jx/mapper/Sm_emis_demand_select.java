/*
 * Turns rows from QUERY_SQL into SM_EMIS_DEMAND objects. Null string columns come back as empty
 * strings, and the CREATED and LAST_UPD timestamps are formatted as text. mapRow reads columns
 * that only QUERY_SQL selects. QUERY_SQL2 reads wf_gene_item instead.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

public class Sm_emis_demand_select implements RowMapper<SM_EMIS_DEMAND>{

	public static final String QUERY_SQL="select id,job_id,created,created_by,status,last_upd,last_upd_by,remarks,param1,param2,param3"
			+ " from sm_emis_demand where req_code=?";	
	/**
	 * LPAD(column_1+1,5,'0') gives the next number as zero-padded text five characters long, so
	 * column_1 = 41 yields "00042". LPAD also cuts longer results down to five characters, so
	 * 99999 + 1 yields "10000".
	 */
	public static final String QUERY_SQL2="select id,class_id,sclass_id,job_id,LPAD(column_1+1,5,'0') emis_seq,created_by,created,status from wf_gene_item" 
			+ " where job_id =?";
	@Override
	public SM_EMIS_DEMAND mapRow(ResultSet rs, int rowNum) throws SQLException {
		SM_EMIS_DEMAND sw=new SM_EMIS_DEMAND();
		// Because the pattern uses single letters, the time is not zero-padded: a time of 9 hours,
		// 5 minutes and 3 seconds prints as "9:5:3". A new formatter is built for each row.
		SimpleDateFormat sFormat=new SimpleDateFormat("yyyy-MM-dd H:m:s");
		sw.setId(rs.getInt("ID"));
		// Every nullable string column is replaced with "" so the object never holds null text.
		// Each getString is called twice, once for the test and once for the value.
		sw.setJob_id(rs.getString("JOB_ID")==null?"":rs.getString("JOB_ID"));
		// Only a null timestamp leads to an empty string. Any other value is converted through its
		// millisecond time and then formatted.
		if(rs.getTimestamp("CREATED")==null||"".equals(rs.getTimestamp("CREATED"))){
			sw.setCreated("");
		}else{
			sw.setCreated(sFormat.format(new Date(rs.getTimestamp("CREATED").getTime())));
		}
		sw.setCreated_by(rs.getString("CREATED_BY")==null?"":rs.getString("CREATED_BY"));
		sw.setStatus(rs.getString("STATUS")==null?"":rs.getString("STATUS"));
		if(rs.getTimestamp("LAST_UPD")==null||"".equals(rs.getTimestamp("LAST_UPD"))){
			sw.setLast_upd("");
		}else{
			sw.setLast_upd(sFormat.format(new Date(rs.getTimestamp("LAST_UPD").getTime())));
		}
		sw.setLast_upd_by(rs.getString("LAST_UPD_BY")==null?"":rs.getString("LAST_UPD_BY"));
		sw.setRemarks(rs.getString("REMARKS")==null?"":rs.getString("REMARKS"));
		sw.setParam1(rs.getString("PARAM1")==null?"":rs.getString("PARAM1"));
		sw.setParam2(rs.getString("PARAM2")==null?"":rs.getString("PARAM2"));
		sw.setParam3(rs.getString("PARAM3")==null?"":rs.getString("PARAM3"));
		return sw;
	}

}
