/*
 * Tests developDataManager.updateBusiInfo, whose work is chosen by the target node and action in
 * the update map. node58/act94 and node68/act117 write a demand across several tables,
 * node47/act77 and node48/act80 update workload and demand records, node71/act128 stores
 * assessment data, and node60/act99 only replaces attachments. Each test seeds two people and a
 * wf_gene_item counter, builds the values with demand or integrator and the update map with step,
 * then reads the tables back. The checks also show that a failing step leaves no row in any table
 * and that input checks come before any write.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.valvalio.toptea.busi.jx.util.ReturnCode;

public class DevelopDataManagerTest extends HandlerTestSupport {
	/**
	 * Formatted as yyyyMMdd to predict the BR demand numbers, which are BR, this day, and a
	 * three-digit daily sequence.
	 */
	private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@Before
	public void people() {
		db.update("insert into sp_person(id,login_id) values(115,'zhang')");
		db.update("insert into sp_person(id,login_id) values(116,'li')");
		// Counter row read by the demand steps: job_id matches cur_year in demand and column_1
		// starts at 41.
		db.update("insert into wf_gene_item(id,job_id,column_1) values(1,'2026',41)");
	}

	/**
	 * Values for one demand at node57; auto=1 is needed for any write, and req_code and title
	 * carry the task id so the rows of two tasks can be told apart.
	 */
	private Map<String, String> demand(String taskOid) {
		return map("task_oid=" + taskOid, "nodeId=node57", "task_create_by=zhang", "task_title=Demand " + taskOid,
				"account2=4", "auto=1", "req_from=2", "req_online_time=2027-01-01 00:00:00", "req_sys=CRM",
				"req_code=R" + taskOid, "expert_time=2027-02-01 00:00:00", "cur_year=2026", "emis_seq=00042",
				"req_class_ch_copy=03", "req_sclass_ch_copy=04", "process_type=P", "annex=a.doc");
	}

	/**
	 * Extra pairs go in first and the fixed keys are added with putAll, so a fixed key overwrites
	 * a same-named extra; task_update_by 115 becomes created_by in the written rows.
	 */
	private Map<String, String> step(String node, String action, String... more) {
		Map<String, String> map = map(more);
		map.putAll(map("wfOid=3001", "toNodeId=" + node, "actionId=" + action, "taskDataId=7", "task_update_by=115"));
		return map;
	}

	private Object submit(String taskOid, Map<String, String> map) throws Exception {
		return run("developDataManager", "updateBusiInfo", demand(taskOid), map);
	}

	@Test
	public void demandSubmissionWritesEveryTable() throws Exception {
		// One new workload row with status 1 and pre_wt_sum 4.00 from account2, rows in the demand
		// tables with number BR plus the day plus 001, column_1 set to the submitted 42, and one
		// attachment at node57.
		ReturnCode rc = (ReturnCode) submit("2001", step("node58", "act94", "req_manufacture=1"));
		assertEquals("业务数据处理成功!", rc.getMessage());
		assertEquals(Arrays.asList("2001|1|115|4.00"), column("select job_id||'|'||workload_status||'|'||created_by||'|'||pre_wt_sum from sm_workload_new"));
		assertEquals(Arrays.asList("2001|2|CRM|0|115"), column("select job_id||'|'||req_from||'|'||req_sys||'|'||status||'|'||created_by from sm_dema_jx"));
		assertEquals(Arrays.asList("BR" + today + "001|Demand 2001|1|115|115|P"),
				column("select dema_no||'|'||title||'|'||status||'|'||created_by||'|'||dema_person||'|'||process_type from sm_busi_dema"));
		assertEquals(Arrays.asList("2001|R2001|0|1"), column("select job_id||'|'||req_code||'|'||status||'|'||param1 from sm_emis_dema_requestjob"));
		assertEquals(Arrays.asList("R2001|03|04|115"), column("select req_code||'|'||req_class||'|'||req_sclass||'|'||created_by from sm_emis_demand_other"));
		assertEquals(Arrays.asList("42"), column("select column_1 from wf_gene_item"));
		assertEquals(Arrays.asList("a.doc|2001|node57"), column("select file_name||'|'||attr_1||'|'||attr_3 from sp_sys_annex"));
	}

	@Test
	public void demandSubmissionWithoutManufactureBindsTheCreatorsOpenWorkload() throws Exception {
		// With req_manufacture=0 no workload row is inserted; the creator's open row (zhang,
		// person 115) is bound to the task, and 116's row keeps job_id -1.
		db.update("insert into sm_workload_new(id,job_id,workload_status,created_by) values(1,'-1','1',115)");
		db.update("insert into sm_workload_new(id,job_id,workload_status,created_by) values(2,'-1','1',116)");
		submit("2001", step("node58", "act94", "req_manufacture=0"));
		assertEquals(Arrays.asList("1|2001", "2|-1"), column("select id||'|'||job_id from sm_workload_new order by id"));
	}

	@Test
	public void demandSubmissionWithoutAutoWritesNothing() throws Exception {
		Map<String, String> values = demand("2001");
		// Any auto other than 1 returns the auto-create message and writes nothing.
		values.put("auto", "2");
		ReturnCode rc = (ReturnCode) run("developDataManager", "updateBusiInfo", values, step("node58", "act94", "req_manufacture=1"));
		assertEquals("自动创建工单！", rc.getMessage());
		assertEquals(0, column("select id from sm_dema_jx").size());
	}

	@Test
	public void autoCreatedOrderAlwaysInsertsTheWorkloadAndNumbersTheDayOn() throws Exception {
		// node68/act117 inserts a workload row without req_manufacture; two demands on one day are
		// numbered 001 and 002.
		submit("2001", step("node68", "act117"));
		submit("2002", step("node68", "act117"));
		assertEquals(Arrays.asList("2001", "2002"), column("select job_id from sm_workload_new order by id"));
		assertEquals(Arrays.asList("BR" + today + "001", "BR" + today + "002"), column("select dema_no from sm_busi_dema order by id"));
		// the submitted emis_seq 00042 is the next number only the first time; then the counter moves by two
		assertEquals(Arrays.asList("44"), column("select column_1 from wf_gene_item"));
	}

	@Test
	public void aFailingStepRollsBackTheWholeSubmission() {
		// Without the counter row the submission fails, and none of the five tables keeps a row.
		db.update("delete from wf_gene_item");
		assertTrue(failure("developDataManager", "updateBusiInfo", demand("2001"), step("node58", "act94", "req_manufacture=1"))
				.startsWith("业务数据处理失败:"));
		for (String table : new String[] { "sm_workload_new", "sm_dema_jx", "sm_busi_dema", "sm_emis_dema_requestjob", "sp_sys_annex" }) {
			assertEquals(table, 0, column("select id from " + table).size());
		}
	}

	/**
	 * jcsid names the person for the second workload row (li, person 116); account2 plus
	 * account2_2 gives the sum, and dmp_num is a comma-separated list.
	 */
	private Map<String, String> integrator(String dmpNum) {
		return map("task_oid=2001", "nodeId=node46", "task_create_by=zhang", "task_title=Dev", "jcsid=li",
				"account2=6", "account2_2=3", "tempnum1_2=1", "dmp_num=" + dmpNum, "annex=i.doc");
	}

	@Test
	public void integratorStepWritesWorkloadDemandWithItsDrNumberAndDmpRows() throws Exception {
		// Seeds the task's BR number and an open workload of 4 for the integrator step to read.
		db.update("insert into sm_busi_dema(id,job_id,dema_no,created) values(9,'2001','BR20260101003',sysdate)");
		db.update("insert into sm_workload_new(id,job_id,workload_status,pre_wt_sum) values(1,'2001','1',4)");
		// The status-1 row's sum becomes 9.00 (6 + 3), a status-2 row for 116 with account2 3 is
		// added, and sm_demand gets the seeded number with DR in place of BR plus suffix 01, with
		// busi_id 9.
		run("developDataManager", "updateBusiInfo", integrator("M1,M2"), step("node47", "act77", "req_manufacture2=1"));
		assertEquals(Arrays.asList("1|-|-|9.00", "2|116|3|9.00"), column("select workload_status||'|'||nvl(to_char(created_by),'-')"
				+ "||'|'||nvl(account2,'-')||'|'||pre_wt_sum from sm_workload_new order by workload_status"));
		assertEquals(Arrays.asList("DR2026010100301|9|Dev"), column("select dema_no||'|'||busi_id||'|'||title from sm_demand"));
		assertEquals(Arrays.asList("M1|2001", "M2|2001"), column("select dmp_num||'|'||job_id from sm_dmp_demand order by id"));

		// A rerun keeps one sm_demand row with the suffix moved to 02, the rows with created set
		// read M1, M2, M3, so M2 is not added twice, and the attachment is replaced.
		run("developDataManager", "updateBusiInfo", integrator("M2,M3"), step("node47", "act77"));
		assertEquals(Arrays.asList("DR2026010100302"), column("select dema_no from sm_demand"));
		assertEquals(Arrays.asList("M1", "M2", "M3"), column("select dmp_num from sm_dmp_demand where created is not null order by id"));
		assertEquals(Arrays.asList("i.doc"), column("select file_name from sp_sys_annex"));
	}

	@Test
	public void confirmationStepSumsBothWorkloads() throws Exception {
		// Only a status-2 row exists beforehand; afterwards both rows hold 7.00 (4 + 3), so a
		// status-1 row has been inserted.
		db.update("insert into sm_workload_new(id,job_id,workload_status) values(1,'2001','2')");
		run("developDataManager", "updateBusiInfo", map("task_oid=2001", "nodeId=node47", "task_create_by=zhang",
				"account2=4", "account2_2=3"), step("node48", "act80", "req_manufacture3=1"));
		assertEquals(Arrays.asList("1|7.00", "2|7.00"), column("select workload_status||'|'||pre_wt_sum from sm_workload_new order by workload_status"));
	}

	@Test
	public void afterAssessmentStepStoresTheIndicatorsUnlessImportTypeIsZero() throws Exception {
		// import_type 1 stores the form fields with created_by taken from task_create_by; task
		// 2002 with import_type 0 stores nothing.
		Map<String, String> values = map("task_oid=2001", "nodeId=node70", "task_create_by=zhang", "import_type=1",
				"uiName=UI", "product_code=PC", "form=F", "form_rate=0.9", "form_name=FN");
		run("developDataManager", "updateBusiInfo", values, step("node71", "act128"));
		values.put("task_oid", "2002");
		values.put("import_type", "0");
		run("developDataManager", "updateBusiInfo", values, step("node71", "act128"));
		assertEquals(Arrays.asList("2001|UI|PC|F|0.9|FN|zhang"), column("select job_id||'|'||interface_name||'|'||product_code"
				+ "||'|'||report_form||'|'||form_rate||'|'||form_name||'|'||created_by from sm_afterassess_info"));
	}

	@Test
	public void otherNodesReplaceTheAttachmentsOnly() throws Exception {
		// Running node60/act99 twice leaves a single a.doc and no demand row.
		submit("2001", step("node60", "act99"));
		submit("2001", step("node60", "act99"));
		assertEquals(Arrays.asList("a.doc"), column("select file_name from sp_sys_annex"));
		assertEquals(0, column("select id from sm_dema_jx").size());
	}

	@Test
	public void checksComeBeforeAnyWrite() throws Exception {
		Map<String, String> skipped = demand("2001");
		skipped.put("dealAll", "1");
		// dealAll=1 returns the skip message, a missing task_oid and a blank toNodeId fail with
		// exact messages, and none of these calls writes an attachment.
		assertEquals("批处理跳过动态代码处理成功!", ((ReturnCode) run("developDataManager", "updateBusiInfo", skipped, step("node58", "act94"))).getMessage());
		assertEquals("业务数据处理失败:流程工单ID不正确!", failure("developDataManager", "updateBusiInfo", map("nodeId=node57"), step("node58", "act94")));
		assertEquals("业务数据处理失败:流程工单(2001)下一步节点ID为空!", failure("developDataManager", "updateBusiInfo", demand("2001"),
				map("wfOid=3001", "toNodeId= ", "actionId=act94")));
		assertEquals(0, column("select id from sp_sys_annex").size());
	}
}
