/*
 * Loads version, req_fac and version_cap from the sm_prepare rows for a job into SM_PREPARE
 * objects, leaving their other fields unset.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.SM_PREPARE;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class sm_prepare_select implements RowMapper {
    public static final String QUERY_SQL = "select version,req_fac,version_cap  from sm_prepare where job_id=?";

    public String getQUERY_SQL() {
        return QUERY_SQL;
    }

    @Override
    public SM_PREPARE mapRow(ResultSet rs, int rowNum) throws SQLException {
    	SM_PREPARE s = new SM_PREPARE();
        // Each NULL column becomes an empty string, so these three fields are never null in the
        // result. getString is called twice for each column.
        s.setVersion((rs.getString("VERSION") == null) ? "" : rs.getString("VERSION"));
        s.setReq_fac((rs.getString("REQ_FAC") == null) ? "" : rs.getString("REQ_FAC"));
        s.setVersion_cap((rs.getString("VERSION_CAP") == null) ? "" : rs.getString("VERSION_CAP"));
        return s ;
    }
}
