/*
 * Persists the form data of a development-demand work order into several tables through the
 * JdbcTemplate from DBUtil, with one public method per table or workflow step. Each method takes
 * the caller's raw Map and returns a failed ReturnCode when the map is null or empty or its
 * task_oid is "" or "-1". Otherwise it writes extra keys such as job_id and created_by into that
 * same map, converts the map to a row object through the shared DevelopDataChangeMap, and picks an
 * insert or update mapper after a lookup by key. Failures inside the try blocks are logged and
 * rethrown as a bare Exception instead of being returned. Demand numbers are generated here:
 * per-day BR numbers for business demands, and DR and CR numbers derived from the job's business
 * demand number, so insertBusidema's row is expected to exist before insertDemand or insertDemand2
 * run.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.busi.jx.dao.SM_AFTERASSESS_INFO;
import com.valvalio.toptea.busi.jx.dao.SM_BUSI_DEMA;
import com.valvalio.toptea.busi.jx.dao.SM_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_DEMA_JX;
import com.valvalio.toptea.busi.jx.dao.SM_DMP_DEMAND;
import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMAND_OTHER;
import com.valvalio.toptea.busi.jx.dao.SM_EMIS_DEMA_REQUESTJOB;
import com.valvalio.toptea.busi.jx.dao.SM_WORKLOAD_NEW;
import com.valvalio.toptea.busi.jx.dao.WF_GENE_ITEM;
import com.valvalio.toptea.busi.jx.mapper.Sm_afterassess_info_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_afterassess_info_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_afterassess_info_update;
import com.valvalio.toptea.busi.jx.mapper.Sm_busi_dema_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_busi_dema_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_busi_dema_update;
import com.valvalio.toptea.busi.jx.mapper.Sm_dema_jx_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_dema_jx_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_dema_jx_update;
import com.valvalio.toptea.busi.jx.mapper.Sm_demand_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_demand_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_demand_update;
import com.valvalio.toptea.busi.jx.mapper.Sm_dmp_demand_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_dmp_demand_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_dmp_demand_update;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_dema_requestjob_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_dema_requestjob_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_demand_other_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_emis_demand_other_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_workload_new_insert;
import com.valvalio.toptea.busi.jx.mapper.Sm_workload_new_select;
import com.valvalio.toptea.busi.jx.mapper.Sm_workload_new_update;
import com.valvalio.toptea.busi.jx.mapper.Wf_gene_item_select;
import com.valvalio.toptea.busi.jx.util.ReturnCode;
import com.valvalio.toptea.itsm.util.DBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 开发类需求工单业务数据入库
 *
 */
public class DevelopDataFunction {
    /**
     * Logger named after the runtime class; it receives the validation messages and every
     * intermediate dump, including the full contents of dataMap.
     */
    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * One converter instance shared by all methods; each changeXxxMap call turns the enriched
     * dataMap into the row object that the matching insert or update mapper is built from.
     */
    private DevelopDataChangeMap dc = new DevelopDataChangeMap();

    /**
     * 工时信息入库，已存在则更新
     */
    public ReturnCode insertWorkload(Map dataMap)throws Exception{
        // Upserts the status-1 workload row for the job. Validation failures come back as a
        // ReturnCode with success false and a message; only errors inside the try block are turned
        // into thrown exceptions.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            rc.setMessage("开发类需求工单入库失败:业务数据为空!");
            return rc;
        }
        // A null task_oid passes this check, because "".equals(null) and "-1".equals(null) are
        // both false; the later queries then run with a null job id.
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            rc.setMessage("开发类需求工单入库失败:未提供上线流程ID!");
            return rc;
        }
        String createdBy = (String)dataMap.get("task_create_by");

        // These keys are written into the caller's own map, so after the call the caller sees
        // job_id, workload_status, created_by and pre_wt_sum in it.
        dataMap.put("job_id", taskOid);
        dataMap.put("workload_status", "1");
        dataMap.put("created_by", createdBy);
        // An empty account2 counts as 0; otherwise it is parsed as a double, so "7.5" gives 7.5. A
        // missing account2 key throws NullPointerException here, before the try block, so that
        // error reaches the caller without the failure logging below.
        double pre_wt_sum = "".equals(dataMap.get("account2").toString())?0:
                Double.parseDouble(dataMap.get("account2").toString());
        dataMap.put("pre_wt_sum", pre_wt_sum);
        Sm_workload_new_update swu;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            // The lookup is limited to workload_status "1", so the same job can also hold a
            // separate status-2 row written by insertWorkload1.
            Object params[] = {taskOid,"1"};
            List<SM_WORKLOAD_NEW> sm_versList = DBUtil.getJdbcTemplate().query(
                    "select id from sm_workload_new where job_id=? and workload_status=?", params, new Sm_workload_new_select());
            logger.info("sm_versList的值："+sm_versList.toString() );

            logger.info("=========================================sm_versList的值："+sm_versList.toString()  );
            // The converter reads the enriched map, so the puts above must happen before this
            // call.
            SM_WORKLOAD_NEW wl = dc.changeWorkloadMap(dataMap);
            logger.info("=========================================Map转对象成功===================" );
            if (sm_versList.toString()=="[]") {
                logger.info("=========================================判断成功："+"=====================" );
                Sm_workload_new_insert swi = new Sm_workload_new_insert(wl);
                logger.info("=========================================mapper创建成功："+"=====================：" );
                DBUtil.getJdbcTemplate().update(swi.getINSERT_SQL(), swi);
                logger.info("=========================================Sm_workload_new_insert成功========================" );
            } else {
                swu = new Sm_workload_new_update(wl);
                logger.info("========================================Sm_workload_new_update创建成功===================" );
                DBUtil.getJdbcTemplate().update(swu.getUPDATE_SQL(),swu);
                logger.info("========================================工时更新成功===================" );
            }
        } catch (Exception e) {
            // The message and flag set here never reach the caller, because a new Exception
            // without message or cause is thrown; the original error is available only through the
            // log.
            rc.setMessage(e.getMessage());
            rc.setSuccess(false);
            logger.error(e);
            logger.info("===========================工时入库失败=========================" );
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("更新工时信息成功!");
        return rc;
    }

    /**
     * JX需求信息入库，已存在则更新
     */
    @SuppressWarnings({ "unused", "static-access" })
    public ReturnCode insertJxdema(Map dataMap)throws Exception{
        // Upserts the JX demand row, keyed by job_id alone, with status forced to "0". Unlike
        // insertWorkload, its validation failures return a ReturnCode with no message set.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }
        String createdBy = (String)dataMap.get("task_create_by");
        dataMap.put("job_id", taskOid);
        dataMap.put("created_by", createdBy);
        dataMap.put("status", "0");
        SM_DEMA_JX dj;

        Sm_dema_jx_insert sdi;
        Sm_dema_jx_update sdu;
        try {

            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid};
            // Only the id column is selected; the result list serves purely to choose between the
            // insert and the update mapper.
            List<SM_DEMA_JX> sm_versList = DBUtil.getJdbcTemplate().query("select id from sm_dema_jx where job_id=?", params, new Sm_dema_jx_select());
            // Conversion happens inside the try, so a conversion error is logged and rethrown the
            // same way as a database error.
            dj = dc.changeDemaMap(dataMap);
            if (sm_versList.toString()=="[]") {
                sdi = new Sm_dema_jx_insert(dj);
                DBUtil.getJdbcTemplate().update(sdi.getINSERT_SQL(), sdi);
                logger.info("=========================================Sm_dema_jx_insert成功========================" );
            } else {
                sdu = new Sm_dema_jx_update(dj);
                DBUtil.getJdbcTemplate().update(sdu.getUPDATE_SQL(), sdu);
                logger.info("=========================================Sm_dema_jx_update成功========================" );
            }
        } catch (Exception e) {
            // Same failure path as insertWorkload: the caller gets a new Exception with no
            // message.
            logger.error(e);
            rc.setMessage(e.getMessage());
            rc.setSuccess(false);
            logger.info("===========================jx_dema入库失败=========================" );
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("更新JX_DEMA信息成功!");
        return rc;
    }

    /**
     * 生成BR开头的需求编号：同一天内顺序号递增，不同天从001开始
     * @param demano
     * @return
     */
    public String createDemaNo(String demano){
        // Takes the last three characters as the sequence number and the characters between the
        // first two and those three as the date. A number made of "BR" + today's yyyyMMdd + "007"
        // therefore yields creator 7 and today's date. The two-character prefix itself is never
        // checked. A string shorter than five characters throws StringIndexOutOfBoundsException,
        // and non-digits in the last three characters throw NumberFormatException.
        int creator = Integer.parseInt(demano.substring(demano.length() - 3,
                demano.length()));
        String date = demano.substring(2, demano.length() - 3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The comparison uses the JVM's current date in yyyyMMdd form. When it matches, the
        // sequence goes up by one ("007" becomes "008"); otherwise numbering restarts at 001 for
        // today.
        String currentDate = sdf.format(new Date());
        if (date.equals(currentDate)) {
            creator=creator+1;
            demano = date + creatorToString(creator);
        } else {
            demano = currentDate + "001";
        }
        logger.info("Creator：" + ("BR" + demano));
        // The BR prefix is added back here whatever prefix the input carried.
        return "BR" + demano;
    }

    /**
     * 顺序号不足三位时补零
     * @param i
     * @return
     */
    private String creatorToString(int i) {
        // Pads to three digits: 8 gives "008", 42 gives "042" and 123 gives "123". Values of 1000
        // or more are returned as they are, so 999 + 1 becomes "1000" and the number grows a
        // digit. 0 and negative values also fall through unpadded; for example, 0 gives "0".
        String result = null;
        if (i > 0 && i < 10) {
            result = "00" + i;
        } else if (i >= 10 && i < 100) {
            result = "0" + i;
        } else {
            result = i + "";
        }
        return result;
    }
    /**
     * 业务需求信息入库，已存在则更新
     */
    @SuppressWarnings({ "unused", "static-access" })
    public ReturnCode insertBusidema(Map dataMap)throws Exception{
        // Upserts the business demand row for the job and assigns it a freshly generated BR number
        // on every call, before the insert or update choice is made.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }

            // Counts rows whose created date equals today's date in the database, comparing the
            // yyyy-mm-dd strings from to_char and sysdate. queryForObject returns the count
            // converted to a String, which is why it is compared with "0".
            String seq_sql = "select count(1) from SM_BUSI_DEMA where to_char(created,'yyyy-mm-dd') = to_char(sysdate,'yyyy-mm-dd')";
            // This numbering block runs outside the try, so a failing query propagates its own
            // exception rather than the bare Exception used below.
            String seq = DBUtil.getJdbcTemplate().
                    queryForObject(seq_sql,String.class);
            if("0".equals(seq)){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String currentDate = sdf.format(new Date());
                // First demand of the day: "BR" + today + "001".
                dataMap.put("dema_no","BR"+currentDate+"001");
            }else{
                // max(dema_no) compares strings; with the fixed layout of BR + yyyyMMdd + three
                // digits, string order matches numeric order while the sequence part stays three
                // digits. The result is handed to createDemaNo, which increments the last three
                // digits.
                String SQL = "select max(dema_no) as dema_no from SM_BUSI_DEMA where to_char(created,'yyyy-mm-dd') = to_char(sysdate,'yyyy-mm-dd')";
                String args = DBUtil.getJdbcTemplate().
                        queryForObject(SQL,String.class);
                logger.info("FROM DB:" + args);
                dataMap.put("dema_no",this.createDemaNo(args));
            }
            // task_title and task_create_by are copied to title, created_by and dema_person;
            // process_type is put back under its own key unchanged.
            String title = (String)dataMap.get("task_title");
            String createdBy = (String)dataMap.get("task_create_by");
            String process_type = (String)dataMap.get("process_type");
            dataMap.put("job_id", taskOid);
            // Fixed codes for every row written by this method: status, dema_status and busi_type
            // are "1", and dema_type is "-1".
            dataMap.put("status", "1");
            dataMap.put("dema_status", "1");
            dataMap.put("busi_type", "1");
            dataMap.put("created_by", createdBy);
            dataMap.put("title", title);
            dataMap.put("dema_person", createdBy);
            dataMap.put("dema_type", "-1");
            dataMap.put("process_type", process_type);

        Sm_busi_dema_insert bdi;
        Sm_busi_dema_update bdu;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid};
            // Existence is checked by job_id only; the dema_no generated above plays no part in
            // the lookup.
            List<SM_BUSI_DEMA> sm_versList = DBUtil.getJdbcTemplate().query("select id from sm_busi_dema where job_id=?", params, new Sm_busi_dema_select());
            SM_BUSI_DEMA bd = dc.changeBusiMap(dataMap);
            if (sm_versList.toString()=="[]") {
                bdi = new Sm_busi_dema_insert(bd);
                DBUtil.getJdbcTemplate().update(bdi.getINSERT_SQL(), bdi);
                logger.info("===========================busi_dema入库成功=========================" );
            } else {
                bdu = new Sm_busi_dema_update(bd);
                DBUtil.getJdbcTemplate().update(bdu.getUPDATE_SQL(), bdu);
            }
        } catch (Exception e) {
            rc.setSuccess(false);
            rc.setMessage(e.getMessage());
            logger.error(e);
            logger.info("===========================busi_dema入库失败=========================" );
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("更新busi_dema信息成功!");
        return rc;
    }
    /**
     * 需求请求信息入库，并维护EMIS序号
     */
    @SuppressWarnings({ "unused", "static-access" })
    public ReturnCode insertReqeustjob(Map dataMap)throws Exception{
        // Writes the EMIS request job row and, unless req_from is "1", also an EMIS demand row and
        // the running EMIS sequence kept in wf_gene_item. An existing request job row is left as
        // it is, since there is no update branch for it.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }


        dataMap.put("job_id", taskOid);
        dataMap.put("status", "0");
        // param1 is set to "1" for the request job row and set again before the other-demand
        // conversion below.
        dataMap.put("param1", "1");
        Sm_emis_dema_requestjob_insert dri;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid};
            List<SM_EMIS_DEMA_REQUESTJOB> sm_versList = DBUtil.getJdbcTemplate().query("select id from sm_emis_dema_requestjob where job_id=?", params, new Sm_emis_dema_requestjob_select());
            SM_EMIS_DEMA_REQUESTJOB dr = dc.changeRequestJobMap(dataMap);
            if (sm_versList.toString()=="[]") {
                dri = new Sm_emis_dema_requestjob_insert(dr);
                DBUtil.getJdbcTemplate().update(dri.getINSERT_SQL(), dri);
                logger.info("===========================emis_dema_requestjob入库成功=========================" );
            }

            String req_from=(String)dataMap.get("req_from");
            logger.info("===========================req_from的值为：========================="+req_from+"" );
            // A null req_from also enters this branch, since only the exact string "1" skips it.
            if(!"1".equals(req_from)){
                // The *_ch_copy values are moved onto req_class and req_sclass so that
                // changeEmisOtherMap reads them under those keys.
                String req_class = (String)dataMap.get("req_class_ch_copy");
                String req_sclass = (String)dataMap.get("req_sclass_ch_copy");
                String emis_seq = (String)dataMap.get("emis_seq");
                dataMap.put("param1", "1");
                dataMap.put("req_class", req_class);
                dataMap.put("req_sclass", req_sclass);
                SM_EMIS_DEMAND_OTHER edo ;
                Sm_emis_demand_other_insert edoi;
                logger.info("======start" );
                String req_code = (String)dataMap.get("req_code");
                Object param1[] = {req_code};
                // Existence here is keyed by req_code, not by job_id, and no update follows for an
                // existing row, so two jobs sharing a req_code leave only the first one's data in
                // sm_emis_demand_other.
                List<SM_EMIS_DEMAND_OTHER> sm_versList1 = DBUtil.getJdbcTemplate().
                        query("select id from sm_emis_demand_other where req_code=?", param1, new Sm_emis_demand_other_select());
                if (sm_versList1.toString()=="[]"){
                    edo = dc.changeEmisOtherMap(dataMap);
                    edoi = new Sm_emis_demand_other_insert(edo);
                    DBUtil.getJdbcTemplate().update(edoi.getINSERT_SQL(), edoi);
                    logger.info("===========================emis_dema_requestjob入库成功=========================" );
                    logger.info("======1emis信息入库" );
                }
                // cur_year is used as the job_id of wf_gene_item, where column_1 holds the last
                // EMIS sequence for that key.
                String cur_year = (String)dataMap.get("cur_year");
                logger.info("===========================cur_year字段值为========================="
                        +cur_year+"" );
                Object param2[] = {cur_year};
                // LPAD(column_1+1,5,'0') computes the next sequence as a five-digit string:
                // column_1 = 41 gives "00042".
                List<WF_GENE_ITEM> sm_versList2 = DBUtil.getJdbcTemplate().
                        query("select id,job_id,LPAD(column_1+1,5,'0') emis_seq from wf_gene_item where job_id =?", param2, new Wf_gene_item_select());
                String check_emis_seq = "";
                if (sm_versList2.toString()!="[]"){
                    Wf_gene_item_select sd1 = new Wf_gene_item_select();
                    // Runs Wf_gene_item_select's own query with the same cur_year parameter.
                    // queryForMap expects exactly one row and throws otherwise; EMIS_SEQ is the
                    // alias under which the computed value is read.
                    Map sm_emis_seq = DBUtil.getJdbcTemplate().
                            queryForMap(sd1.getQUERY_SQL(),param2);
                    logger.info("======2emis_seq查询" );
                    check_emis_seq = sm_emis_seq.get("EMIS_SEQ").toString();
                    logger.info("===========================check_emis_seq的值是："
                            +"========================="+check_emis_seq+"" );
                    logger.info("======3emis信息更新" );
                }
                // If the submitted emis_seq equals the expected next value, column_1 is set to it,
                // e.g. "00042". Otherwise the stored counter is advanced by two, so column_1 41 is
                // written as "00043".
                if (check_emis_seq.equals(emis_seq)){
                    Object param3[] = {emis_seq,cur_year};
                    DBUtil.getJdbcTemplate().update("update wf_gene_item set column_1=? where job_id = ?", param3);
                    logger.info("======4存在时emis_seq信息更新" );
                }else {
                    // The concatenation yields "...'0')emis_seq", which the database accepts as a
                    // column alias written directly after the closing parenthesis.
                    String SQL = "select id,class_id,sclass_id,job_id,LPAD(column_1+2,5,'0')" +
                            "emis_seq,created_by,created,status from wf_gene_item where job_id =?";
                    Object param4[] = {cur_year};
                    Map sm_emis_seq_increase = DBUtil.getJdbcTemplate().queryForMap(SQL,param4);
                    String check_emis_seq_increase = sm_emis_seq_increase.get("EMIS_SEQ").toString();
                    Object param3[] = {check_emis_seq_increase,cur_year};
                    DBUtil.getJdbcTemplate().update("update wf_gene_item set column_1=? where job_id = ?", param3);
                    logger.info("======5不存在时emis_seq信息更新" );
                }
            }
        } catch (Exception e) {
            rc.setMessage(e.getMessage());
            rc.setSuccess(false);
            logger.error(e);
            logger.info("===========================requestjob入库失败=========================" );
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("更新busi_dema信息成功!");
        return rc;
    }
    /**
     * 集成商节点工时入库，并同步状态为1的工时合计
     */
    public ReturnCode insertWorkload1(Map dataMap)throws Exception{
        // Upserts the status-2 workload row entered at the integrator node, then writes the
        // combined estimate onto the job's status-1 row.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }
        // created_by comes from jcsid here, not from task_create_by as in the other methods.
        String createdBy = (String)dataMap.get("jcsid");
        String tempnum1_2 = (String)dataMap.get("tempnum1_2");
        String coretemp_2 = (String)dataMap.get("coretemp_2");
        String ui2_2 = (String)dataMap.get("ui2_2");
        String platenum2_2 = (String)dataMap.get("platenum2_2");
        String user2_2 = (String)dataMap.get("user2_2");
        String account2_2 = (String)dataMap.get("account2_2");
        String test_workload_2 = (String)dataMap.get("test_workload_2");
        String orderAndFormnum_2 =(String)dataMap.get("orderAndFormnum_2");

        // Must run before account2 is overwritten below: with account2 "10" and account2_2 "4" the
        // sum is 14.0, and afterwards account2 holds "4". Neither value may be empty or missing;
        // an empty string throws NumberFormatException and a missing key throws
        // NullPointerException, both outside the try.
        double pre_wt_sum = Double.parseDouble(dataMap.get("account2").toString())+Double.parseDouble(
                dataMap.get("account2_2").toString());
        dataMap.put("pre_wt_sum", pre_wt_sum);

        dataMap.put("job_id", taskOid);
        // The *_2 fields entered at the integrator node are copied onto the plain keys, and
        // changeWorkloadMap2 then fills a status-2 row from them.
        dataMap.put("workload_status", "2");
        dataMap.put("created_by", createdBy);
        dataMap.put("coretemp", coretemp_2);
        dataMap.put("ui2", ui2_2);
        dataMap.put("platenum2", platenum2_2);
        dataMap.put("user2", user2_2);
        dataMap.put("account2", account2_2);
        dataMap.put("test_workload", test_workload_2);
        dataMap.put("orderAndFormnum", orderAndFormnum_2);
        dataMap.put("tempnum1", tempnum1_2);
        Sm_workload_new_insert swi;
        Sm_workload_new_update swu;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            // Lookup and upsert are limited to status "2", leaving the status-1 row untouched
            // until the pre_wt_sum update below.
            Object params[] = {taskOid,"2"};
            List<SM_WORKLOAD_NEW> sm_versList = DBUtil.getJdbcTemplate().query(
                    "select id from sm_workload_new where job_id=? and workload_status=?", params, new Sm_workload_new_select());
            SM_WORKLOAD_NEW wl = dc.changeWorkloadMap2(dataMap);
            if (sm_versList.toString()=="[]") {
                swi = new Sm_workload_new_insert(wl);
                DBUtil.getJdbcTemplate().update(swi.getINSERT_SQL(), swi);
            } else {
                swu = new Sm_workload_new_update(wl);
                DBUtil.getJdbcTemplate().update(swu.getUPDATE_SQL(), swu);
            }
            // Sets the status-1 row's pre_wt_sum to the sum computed above. If the job has no
            // status-1 row, the statement matches nothing and changes nothing.
            String SQL = "update sm_workload_new set pre_wt_sum=? where 1=1 and job_id=? and workload_status=?";
            Object param[] = {pre_wt_sum,taskOid,"1"};
            DBUtil.getJdbcTemplate().update(SQL, param);
        } catch (Exception e) {
            // No message is set in this catch, unlike in insertWorkload; the caller only sees the
            // rethrown bare Exception.
            rc.setSuccess(false);
            logger.error(e);
            logger.info("===========================集成商节点工时入库失败=========================" );
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("集成商节点工时入库成功!");
        return rc;
    }
    /**
     * 集成商处理页面需求信息入库，编号以DR开头
     */
    public ReturnCode insertDemand(Map dataMap)throws Exception{
        // Upserts the integrator's demand row for the job, after deriving its DR number from
        // existing business and demand numbers and linking it to the business demand's id.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }

        // There are three cases for dema_no. With no business demand for the job, it is "DR" +
        // today + "001". With a business demand but no demand row, the business number is reused.
        // Otherwise the latest demand number is incremented. All of this runs outside the try, so
        // its exceptions reach the caller unchanged.
        String seq_sql = "select count(1) from SM_BUSI_DEMA where job_id = ?";
        Object param0 [] = {taskOid};
        String seq = DBUtil.getJdbcTemplate().
                queryForObject(seq_sql,param0,String.class);
        if("0".equals(seq)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String currentDate = sdf.format(new Date());
            dataMap.put("dema_no","DR"+currentDate+"001");
        }else{
            String demand_sql = "select count(1) from SM_DEMAND where job_id = ?";
            String demand_seq = DBUtil.getJdbcTemplate().
                    queryForObject(demand_sql,param0,String.class);
            if("0".equals(demand_seq)){
                // The latest business number loses its first two characters and gains "01", so
                // "BR" + today + "007" becomes "DR" + today + "00701". queryForObject throws if
                // this query returns no row or more than one.
                String SQL = "select dema_no from SM_BUSI_DEMA where created = "+
                        "(select max(created) from SM_BUSI_DEMA where job_id = ?) ";
                String noMap = DBUtil.getJdbcTemplate().
                        queryForObject(SQL,param0,String.class);
                logger.info("===========================noMap的值为："+"========================="+noMap+"" );

                String creator = noMap.substring(2,noMap.length());
                String args = "DR"+creator+"01";
                logger.info("FROM DB:" + args);
                dataMap.put("dema_no",args);
            }else{
                String SQL = "select dema_no from SM_DEMAND where created = "+
                        "(select max(created) from SM_DEMAND where job_id = ?) ";
                String noMap = DBUtil.getJdbcTemplate().
                        queryForObject(SQL,param0,String.class);
                logger.info("===========================noMap的值为："+"========================="+noMap+"" );

                // Everything after the prefix is parsed as a long and incremented, so "DR" + today
                // + "00701" becomes "DR" + today + "00702". Past "99" the suffix carries into the
                // business part: 00799 becomes 00800.
                long creator = Long.parseLong(noMap.substring(2,noMap.length()));
                creator++;
                String args = "DR"+creator ;
                logger.info("FROM DB:" + args);
                dataMap.put("dema_no",args);
            }
        }

        String title = (String)dataMap.get("task_title");
        String createdBy = (String)dataMap.get("task_create_by");
        dataMap.put("job_id", taskOid);

        Object params1[] = {taskOid};
        Sm_busi_dema_select bds = new Sm_busi_dema_select();
        // Runs Sm_busi_dema_select's query with the task id. queryForMap needs exactly one row, so
        // a job without exactly one matching business demand fails here, outside the try block.
        // The ID value is then parsed as an int.
        Map sm_versMap1 = DBUtil.getJdbcTemplate().queryForMap(bds.getQUERY_SQL(),params1);
        logger.info("===========================sm_versMap1的值为："+
                "========================="+sm_versMap1.toString()+"" );
        int busi_id = Integer.parseInt(sm_versMap1.get("ID").toString());
        logger.info("===========================busi_id的值为："+"========================="
                +busi_id );

        logger.info("busiID是多少："+busi_id)  ;
            dataMap.put("busi_id", busi_id);
        dataMap.put("status", "1");
        dataMap.put("busi_type", "1");
        dataMap.put("created_by", createdBy);
        dataMap.put("title", title);

        Sm_demand_insert ddi;
        Sm_demand_update ddu;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid};
            List<SM_DEMAND> sm_versList1 = DBUtil.getJdbcTemplate().query("select id from sm_demand where job_id=?", params, new Sm_demand_select());
            logger.info("===========================sm_versList1的值为："+
                    "========================="+sm_versList1.toString()+"" );
            // The converter sees the dema_no and busi_id put into the map above.
            SM_DEMAND dd = dc.changeDemandMap(dataMap);
            logger.info("===========================changeDemandMap成功："+
                    "=========================" );
            if (sm_versList1.toString()=="[]") {
                ddi = new Sm_demand_insert(dd);
                DBUtil.getJdbcTemplate().update(ddi.getINSERT_SQL(), ddi);
            } else {
                ddu = new Sm_demand_update(dd);
                DBUtil.getJdbcTemplate().update(ddu.getUPDATE_SQL(), ddu);
            }
        } catch (Exception e) {
            // As in the other methods, rc is not returned on failure, and the thrown Exception
            // carries no message.
            rc.setSuccess(false);
            logger.error(e);
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("集成商处理页面demand需求信息入库成功");
        return rc;
    }

    /**
     * 需求信息入库，编号以CR开头
     */
    public ReturnCode insertDemand2(Map dataMap)throws Exception{
        // Same flow as insertDemand, but with the CR prefix and changeDemandMap2 as the converter;
        // both methods read the same SM_DEMAND numbers for the job.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }

        String seq_sql = "select count(1) from SM_BUSI_DEMA where job_id = ?";
        Object param0 [] = {taskOid};
        String seq = DBUtil.getJdbcTemplate().
                queryForObject(seq_sql,param0,String.class);
        logger.info("=================seq的值为："+"============="+seq+"" );
        if("0".equals(seq)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String currentDate = sdf.format(new Date());
            dataMap.put("dema_no","CR"+currentDate+"001");
        }else{
            String demand_sql = "select count(1) from SM_DEMAND where job_id = ?";
            String demand_seq = DBUtil.getJdbcTemplate().
                    queryForObject(demand_sql,param0,String.class);
            logger.info("=================demand_seq的值为："+"============="+demand_seq+"" );
            if("0".equals(demand_seq)){
                String SQL = "select dema_no from SM_BUSI_DEMA where created = "+
                        "(select max(created) from SM_BUSI_DEMA where job_id = ?) ";
                String noMap = DBUtil.getJdbcTemplate().
                        queryForObject(SQL,param0,String.class);
                logger.info("===========================noMap的值为："+"========================="+noMap+"" );

                // Example: "BR" + today + "007" becomes "CR" + today + "00701".
                String creator = noMap.substring(2,noMap.length());
                String args = "CR"+creator+"01";
                logger.info("FROM DB:" + args);
                dataMap.put("dema_no",args);
            }else{
                String SQL = "select dema_no from SM_DEMAND where created = "+
                        "(select max(created) from SM_DEMAND where job_id = ?) ";
                String noMap = DBUtil.getJdbcTemplate().
                        queryForObject(SQL,param0,String.class);
                logger.info("===========================noMap的值为："+"========================="+noMap+"" );

                // The prefix of the stored number is dropped without being checked, so a latest
                // number of "DR" + today + "00701" written by insertDemand leads to "CR" + today +
                // "00702".
                long creator = Long.parseLong(noMap.substring(2,noMap.length()));
                creator++;
                String args = "CR"+creator ;
                logger.info("FROM DB:" + args);
                dataMap.put("dema_no",args);
            }
        }

        String title = (String)dataMap.get("task_title");
        String createdBy = (String)dataMap.get("task_create_by");
        dataMap.put("job_id", taskOid);

        Object params1[] = {taskOid};
        Sm_busi_dema_select bds = new Sm_busi_dema_select();
        // Same single-row requirement as in insertDemand; this lookup also runs outside the try
        // block.
        Map sm_versMap1 = DBUtil.getJdbcTemplate().queryForMap(bds.getQUERY_SQL(),params1);
        logger.info("===========================sm_versMap1的值为："+
                "========================="+sm_versMap1.toString()+"" );
        int busi_id = Integer.parseInt(sm_versMap1.get("ID").toString());
        logger.info("===========================busi_id的值为："+"========================="
                +busi_id );

        logger.info("busiID是多少："+busi_id)  ;
        dataMap.put("busi_id", busi_id);
        dataMap.put("status", "1");
        dataMap.put("busi_type", "1");
        dataMap.put("created_by", createdBy);
        dataMap.put("title", title);

        Sm_demand_insert ddi;
        Sm_demand_update ddu;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid};
            List<SM_DEMAND> sm_versList1 = DBUtil.getJdbcTemplate().query("select id from sm_demand where job_id=?", params, new Sm_demand_select());
            logger.info("===========================sm_versList1的值为："+
                    "========================="+sm_versList1.toString()+"" );
            SM_DEMAND dd = dc.changeDemandMap2(dataMap);
            logger.info("===========================changeDemandMap成功："+
                    "=========================" );
            if (sm_versList1.toString()=="[]") {
                ddi = new Sm_demand_insert(dd);
                DBUtil.getJdbcTemplate().update(ddi.getINSERT_SQL(), ddi);
            } else {
                ddu = new Sm_demand_update(dd);
                DBUtil.getJdbcTemplate().update(ddu.getUPDATE_SQL(), ddu);
            }
        } catch (Exception e) {
            rc.setSuccess(false);
            logger.error(e);
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("集成商处理页面demand需求信息入库成功");
        return rc;
    }

    /**
     * 按逗号拆分DMP编号，逐条入库，已存在则更新
     */
    public ReturnCode insertDmp(Map dataMap)throws Exception{
        // Writes one sm_dmp_demand row per comma-separated entry of dmp_num, reusing the caller's
        // map for each entry.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }
        String createdBy = (String)dataMap.get("task_create_by");
        // A null dmp_num throws NullPointerException at the split below, outside the try.
        String dmp_num = (String)dataMap.get("dmp_num");

        dataMap.put("job_id", taskOid);
        dataMap.put("jobId", taskOid);
        dataMap.put("workload_status", "1");
        dataMap.put("created_by", createdBy);
        // String.split never returns null and drops trailing empty entries: "A,,B," gives ["A",
        // "", "B"], and an empty dmp_num gives one empty entry. A string made only of commas gives
        // an empty array; nothing is written, yet success is still returned.
        String dmp_num_array [] = dmp_num.split(",");
        if (dmp_num_array != null && dmp_num_array.length > 0) {
            try {
                for (int i = 0; i < dmp_num_array.length; i++) {
                    // Each pass overwrites dmp_num in the shared map, so after the loop the
                    // caller's map holds the last entry instead of the original list.
                    dataMap.remove("dmp_num");
                    String dmp_num_val = dmp_num_array[i];
                    dataMap.put("dmp_num",dmp_num_val);
                    logger.info("dataMap的值："+dataMap.toString() );
                    Object params[] = {dmp_num_val};
                    logger.info("dmp_num的值："+dmp_num_val );
                    // Existence is checked by dmp_num alone, so a number already stored under
                    // another job goes to the update mapper rather than a new insert.
                    List<SM_DMP_DEMAND> sm_versList = DBUtil.getJdbcTemplate().query("select id from sm_dmp_demand where dmp_num = ? ",
                            params, new Sm_dmp_demand_select());
                    SM_DMP_DEMAND dd = dc.changeDmpMap(dataMap);
                    logger.info("=========================sm_versList的值为=========================="+sm_versList+"" );
                    if (sm_versList == null || sm_versList.isEmpty()){
                        Sm_dmp_demand_insert ddi;
                        ddi = new Sm_dmp_demand_insert(dd);
                        DBUtil.getJdbcTemplate().update(ddi.getINSERT_SQL(),ddi);
                    }else{
                        Sm_dmp_demand_update ddu;
                        ddu = new Sm_dmp_demand_update(dd);
                        DBUtil.getJdbcTemplate().update(ddu.getUPDATE_SQL(),ddu);
                    }
                }
            } catch (Exception e) {
                // A failure on any entry stops the loop; entries already written are not undone in
                // this method.
                rc.setSuccess(false);
                logger.error(e);
                throw new Exception();
            }
        }
        rc.setSuccess(true);
        rc.setMessage("DMP插入成功");
        return rc;
    }

    /**
     * 需求确认工时入库，并同步状态为2的工时合计
     */
    public ReturnCode insertWorkload2(Map dataMap)throws Exception{
        // Mirror of insertWorkload1: upserts the status-1 workload row at demand confirmation,
        // then copies the combined estimate onto the status-2 row.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            return rc;
        }
        String createdBy = (String)dataMap.get("task_create_by");
        dataMap.put("job_id", taskOid);
        dataMap.put("workload_status", "1");
        dataMap.put("created_by", createdBy);
        // account2 and account2_2 must both be present and numeric: "10" and "4" give 14.0. Unlike
        // in insertWorkload, an empty account2 is not treated as 0; it throws
        // NumberFormatException outside the try.
        double pre_wt_sum = Double.parseDouble(dataMap.get("account2").toString())+Double.
                parseDouble(dataMap.get("account2_2").toString());
        dataMap.put("pre_wt_sum", pre_wt_sum);

        Sm_workload_new_insert swi;
        Sm_workload_new_update swu;
        try {
            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid,"1"};
            List<SM_WORKLOAD_NEW> sm_versList = DBUtil.getJdbcTemplate().
                    query("select id from sm_workload_new where job_id=? and workload_status=?",
                            params, new Sm_workload_new_select());
            logger.info("=============================提出需求确认sm_versList的值："+
                    sm_versList.toString()+"" );
            // changeWorkloadMap, not changeWorkloadMap2, builds the row, because nothing is copied
            // from the *_2 keys here.
            SM_WORKLOAD_NEW wl = dc.changeWorkloadMap(dataMap);
            logger.info("=============================提出需求确认sm_versList的值："+
                    sm_versList+"" );
            if (sm_versList.toString()=="[]") {
                swi = new Sm_workload_new_insert(wl);
                DBUtil.getJdbcTemplate().update(swi.getINSERT_SQL(), swi);
            } else {
                swu = new Sm_workload_new_update(wl);
                DBUtil.getJdbcTemplate().update(swu.getUPDATE_SQL(), swu);
            }
            // Writes the same total onto the status-2 row; if the job has no status-2 row yet, the
            // statement changes nothing.
            String SQL = "update sm_workload_new set pre_wt_sum=? where 1=1 and job_id=? and workload_status=?";
            Object param[] = {pre_wt_sum,taskOid,"2"};
            DBUtil.getJdbcTemplate().update(SQL, param);
        } catch (Exception e) {
            rc.setSuccess(false);
            logger.error(e);
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("需求确认工时入库成功");
        return rc;
    }

    /**
     * 后评估信息入库，已存在则更新
     */
    @SuppressWarnings({ "unused", "static-access" })
    public ReturnCode insertHoupinggu(Map dataMap)throws Exception{
        // Upserts the post-evaluation row keyed by job_id, with the same validation, messages and
        // failure handling as insertWorkload.
        ReturnCode rc=new ReturnCode();
        if(dataMap==null||dataMap.size()<=0){
            logger.error("开发类需求工单入库失败:业务数据为空!");
            rc.setSuccess(false);
            rc.setMessage("开发类需求工单入库失败:业务数据为空!");
            return rc;
        }
        String taskOid = (String)dataMap.get("task_oid");
        if("".equals(taskOid)||"-1".equals(taskOid)){
            logger.info("开发类需求工单入库失败:未提供上线流程ID!");
            rc.setSuccess(false);
            rc.setMessage("开发类需求工单入库失败:未提供上线流程ID!");
            return rc;
        }
        String createdBy = (String)dataMap.get("task_create_by");
        dataMap.put("job_id", taskOid);
        dataMap.put("created_by", createdBy);

        try {
            logger.info("dataMap的值："+dataMap.toString() );

            Object params[] = {taskOid};
            // The selected ids only decide between insert and update; changeHoupingguMap converts
            // the map after the puts above.
            List<SM_AFTERASSESS_INFO> sm_versList = DBUtil.getJdbcTemplate().query("select id from sm_afterassess_info where job_id=?", params, new Sm_afterassess_info_select() );
            logger.info("sm_versList的值："+sm_versList.toString() );

            logger.info("=========================================sm_versList的值："+sm_versList.toString()  );
            SM_AFTERASSESS_INFO wl = dc.changeHoupingguMap(dataMap);
            logger.info("=========================================Map转对象成功===================" );
            if (sm_versList.toString()=="[]") {
                logger.info("=========================================判断成功："+"=====================" );
                Sm_afterassess_info_insert swi = new Sm_afterassess_info_insert(wl);
                logger.info("=========================================mapper创建成功："+"=====================：" );
                DBUtil.getJdbcTemplate().update(swi.getINSERT_SQL(), swi);
                logger.info("=========================================Sm_afterassess_info_insert成功========================" );
            } else {
                Sm_afterassess_info_update swu = new Sm_afterassess_info_update(wl);
                logger.info("========================================Sm_afterassess_info_update创建成功===================" );
                DBUtil.getJdbcTemplate().update(swu.getUPDATE_SQL(),swu);
                logger.info("========================================后评估更新成功===================" );
            }
        } catch (Exception e) {
            rc.setMessage(e.getMessage());
            rc.setSuccess(false);
            logger.error(e);
            logger.info("===========================后评估入库失败=========================" );
            throw new Exception();
        }
        rc.setSuccess(true);
        rc.setMessage("更新后评估信息成功!");
        return rc;
    }

}
