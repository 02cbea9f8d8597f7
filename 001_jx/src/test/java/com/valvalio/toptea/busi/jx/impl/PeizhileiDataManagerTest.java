/*
 * Drives the peizhileiDataManager handler's updateBusiInfo through several workflow steps and
 * checks which tables each step writes. Each call pairs task values from config with a step map
 * from step, and the step map's toNodeId and actionId choose the branch. Demand steps write demand
 * rows and a date-stamped BR number. The node8 step writes a CR demand from an existing BR row.
 * Every step stores its attachments, replacing earlier ones of the same task.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class PeizhileiDataManagerTest extends HandlerTestSupport {
	/**
	 * Matches the day part of the expected BR numbers, which end in a three-digit count that
	 * starts at 001.
	 */
	private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@Before
	public void people() {
		// Person 115 with login zhang lets the handler turn task_create_by=zhang into created_by
		// 115, as the sm_demand check expects.
		db.update("insert into sp_person(id,login_id) values(115,'zhang')");
	}

	/**
	 * Task values; annex=c.doc gives each call one attachment tagged with the task oid in attr_1.
	 */
	private Map<String, String> config(String taskOid) {
		return map("task_oid=" + taskOid, "nodeId=node2", "task_create_by=zhang", "task_title=Config " + taskOid,
				"req_from=1", "req_online_time=2027-01-01 00:00:00", "req_code=R" + taskOid, "annex=c.doc");
	}

	private Map<String, String> step(String node, String action) {
		return map("wfOid=4001", "toNodeId=" + node, "actionId=" + action, "taskDataId=8");
	}

	@Test
	public void demandNodesWriteDemandBusinessRequestAndAttachments() throws Exception {
		// Tasks 3001 to 3003 take demand steps. Task 3004 at node11 with act1 is not a demand
		// step: it writes no demand rows but still stores its attachment, so attr_1 lists all four
		// oids.
		run("peizhileiDataManager", "updateBusiInfo", config("3001"), step("node14", "act1"));
		run("peizhileiDataManager", "updateBusiInfo", config("3002"), step("node12", "act1"));
		run("peizhileiDataManager", "updateBusiInfo", config("3003"), step("node11", "act14"));
		run("peizhileiDataManager", "updateBusiInfo", config("3004"), step("node11", "act1"));
		assertEquals(Arrays.asList("3001", "3002", "3003"), column("select job_id from sm_dema_jx order by id"));
		assertEquals(Arrays.asList("BR" + today + "001", "BR" + today + "002", "BR" + today + "003"), column("select dema_no from sm_busi_dema order by id"));
		assertEquals(Arrays.asList("R3001", "R3002", "R3003"), column("select req_code from sm_emis_dema_requestjob order by id"));
		assertEquals(0, column("select id from sm_emis_demand_other").size());
		assertEquals(Arrays.asList("3001", "3002", "3003", "3004"), column("select attr_1 from sp_sys_annex order by id"));
	}

	@Test
	public void integratorNodeWritesTheDemandWithItsCrNumber() throws Exception {
		// The node8 step reads this BR row. The CR number is the BR digits after the prefix
		// followed by 02, and busi_id takes this row's id 9.
		db.update("insert into sm_busi_dema(id,job_id,dema_no,created) values(9,'3001','BR20260101004',sysdate)");
		run("peizhileiDataManager", "updateBusiInfo", config("3001"), step("node8", "act5"));
		// Running the same step twice still leaves one sm_demand row and one c.doc attachment.
		run("peizhileiDataManager", "updateBusiInfo", config("3001"), step("node8", "act5"));
		assertEquals(Arrays.asList("CR2026010100402|9|Config 3001|115"), column("select dema_no||'|'||busi_id||'|'||title||'|'||created_by from sm_demand"));
		assertEquals(Arrays.asList("c.doc"), column("select file_name from sp_sys_annex"));
	}

	@Test
	public void otherNodesReplaceTheAttachmentsOnly() throws Exception {
		run("peizhileiDataManager", "updateBusiInfo", config("3001"), step("node9", "act3"));
		Map<String, String> again = config("3001");
		again.put("annex", "d.doc");
		// The second run, with d.doc for the same task, replaces c.doc instead of adding to it.
		run("peizhileiDataManager", "updateBusiInfo", again, step("node9", "act3"));
		assertEquals(Arrays.asList("d.doc"), column("select file_name from sp_sys_annex"));
		assertEquals(0, column("select id from sm_dema_jx").size());
		// A step map with no actionId makes the call fail, with a message naming task 3001 and the
		// empty action id.
		assertEquals("业务数据处理失败:流程工单(3001)当前动作ID为空!", failure("peizhileiDataManager", "updateBusiInfo", config("3001"),
				map("wfOid=4001", "toNodeId=node9")));
	}
}
