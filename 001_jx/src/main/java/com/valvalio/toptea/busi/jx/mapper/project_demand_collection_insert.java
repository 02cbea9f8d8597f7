/*
 * Batch-inserts PROJECT_DEMAND_COLLECTION entities into project_demand_collection. The list given
 * to the constructor fixes the batch size, and setValues binds row i from that same list. The id
 * comes from func_sc_getseq, created comes from sysdate, and status is fixed at '0'.
 */
package com.valvalio.toptea.busi.jx.mapper;

import com.valvalio.toptea.busi.jx.dao.PROJECT_DEMAND_COLLECTION;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;

public class project_demand_collection_insert implements BatchPreparedStatementSetter {

    private  final String INSERT_SQL = "insert into project_demand_collection(id,job_id,send_info_1,send_info_2,created,created_by,status) values (func_sc_getseq('project_demand_collection'),?,?,?,sysdate,func_sc_user_id(?),'0')";

    private List<PROJECT_DEMAND_COLLECTION> smList;

    public String getINSERT_SQL() {
        return INSERT_SQL;
    }

    public project_demand_collection_insert(List<PROJECT_DEMAND_COLLECTION> smList) {
        this.smList = smList;
    }

    @Override
    public int getBatchSize() {
        // The list must not change between getBatchSize and the setValues calls, or index i would
        // point at a different or missing entity.
        return smList.size();
    }

    @Override
    public void setValues(PreparedStatement ps, int i) throws SQLException {
        PROJECT_DEMAND_COLLECTION sm = smList.get(i);
        ps.setString(1,sm.getJob_id());
        ps.setString(2,sm.getSend_info_1());
        ps.setString(3,sm.getSend_info_2());
        ps.setString(4,sm.getSend_info_2());
    }
}
