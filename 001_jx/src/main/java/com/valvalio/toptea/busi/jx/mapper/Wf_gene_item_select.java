/*
 * Reads wf_gene_item rows for one job and maps each to a WF_GENE_ITEM, with emis_seq computed in
 * SQL as column_1 plus one, left-padded with zeros to five characters.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.WF_GENE_ITEM;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Wf_gene_item_select implements RowMapper {
    /**
     * Example: a column_1 of 41 yields emis_seq '00042'. LPAD also cuts off values longer than
     * five characters.
     */
    public static final String QUERY_SQL = "select id,job_id,LPAD(column_1+1,5,'0') emis_seq from wf_gene_item where job_id =?";

    public String getQUERY_SQL() {
        return QUERY_SQL;
    }

    @Override
    public WF_GENE_ITEM mapRow(ResultSet rs, int rowNum) throws SQLException {
        WF_GENE_ITEM sw = new WF_GENE_ITEM();
        sw.setId(rs.getInt("ID"));
        sw.setJob_id((rs.getString("JOB_ID") == null) ? "" : rs.getString("JOB_ID"));
        sw.setEmis_seq((rs.getString("EMIS_SEQ") == null) ? "" : rs.getString("EMIS_SEQ"));
        return sw;
    }
}
