/*
 * Drives the simpleOnLineManager handler's updateBusiInfo through the version step (node8), the
 * change step (node10) and a later step (node11). Task values come from online, where extra
 * key=value pairs override its defaults. The step map carries taskOid and taskDataId, which decide
 * between inserting a new row and updating the row of task 5001. The checks read back who created
 * and last updated each row, resolved from initiator and task_update_by.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class SimpleOnLineManagerTest extends HandlerTestSupport {
	@Before
	public void updaterHasALoginId() {
		// task_update_by=116 must resolve to a person with a login id; the rows then show 116 as
		// last_upd_by.
		db.update("insert into sp_person(id,login_id) values(116,'zhangsan')");
	}

	private Map<String, String> online(String... more) {
		Map<String, String> values = map("task_oid=5001", "nodeId=node7", "initiator=115", "initiator_role=3",
				"task_update_by=116", "task_update_time=now", "vers_info=V2", "onli_time=2027-03-01 08:00:00",
				"req_time=2027-02-01 08:00:00", "rele_colse_time=2027-03-02 08:00:00", "annex=v.doc");
		// putAll runs after the defaults, so a key given in more replaces its default, as
		// vers_info=V3 does below.
		values.putAll(map(more));
		return values;
	}

	private Map<String, String> step(String node, String action, String taskOid, String taskDataId) {
		return map("wfOid=5001", "toNodeId=" + node, "actionId=" + action, "taskOid=" + taskOid, "taskDataId=" + taskDataId);
	}

	@Test
	public void versionStepInsertsThenUpdatesTheVersionAndItsDemandLinks() throws Exception {
		// taskOid -1 with taskDataId 0 inserts. The repeated D1 in reqTaskId gives only one link,
		// so D1 and D2 each get one sm_demandstart row, with executor 115 and role 3 taken from
		// initiator and initiator_role.
		run("simpleOnLineManager", "updateBusiInfo", online("reqTaskId=D1,D2,D1"), step("node8", "act2", "-1", "0"));
		assertEquals(Arrays.asList("V2|5001|115|116"), column("select vers_info||'|'||v_job_id||'|'||created_by||'|'||last_upd_by from sm_vers_info"));
		assertEquals(Arrays.asList("5001|D1|115|3", "5001|D2|115|3"), column("select job_id||'|'||d_job_id||'|'||executor||'|'||executor_role from sm_demandstart order by d_job_id"));

		// With task 5001 and data id 9, the same step updates the one version row to V3 and
		// replaces the links, leaving only D3. The attachments stay at one v.doc.
		run("simpleOnLineManager", "updateBusiInfo", online("reqTaskId=D3", "vers_info=V3"), step("node8", "act2", "5001", "9"));
		assertEquals(Arrays.asList("V3|5001"), column("select vers_info||'|'||v_job_id from sm_vers_info"));
		assertEquals(Arrays.asList("D3"), column("select d_job_id from sm_demandstart where job_id='5001'"));
		assertEquals(Arrays.asList("v.doc"), column("select file_name from sp_sys_annex"));
	}

	@Test
	public void changeStepInsertsUpdatesOrDeletesTheChange() throws Exception {
		// The change step updates this existing version row of 5001 with appl_avoi_check and
		// rele_colse_time.
		db.update("insert into sm_vers_info(id,v_job_id) values(1,'5001')");
		run("simpleOnLineManager", "updateBusiInfo", online("appl_avoi_check=1", "receiver=R1", "plan=P"), step("node10", "act5", "5001", "9"));
		// A second checked run updates the sm_change row, changing receiver R1 to R2, instead of
		// adding a row.
		run("simpleOnLineManager", "updateBusiInfo", online("appl_avoi_check=1", "receiver=R2", "plan=P"), step("node10", "act5", "5001", "9"));
		assertEquals(Arrays.asList("5001|R2|P|115|116"), column("select job_id||'|'||receiver||'|'||plan||'|'||created_by||'|'||last_upd_by from sm_change"));
		assertEquals(Arrays.asList("1|2027-03-02"), column("select appl_avoi_check||'|'||to_char(rele_colse_time,'yyyy-mm-dd') from sm_vers_info"));

		// appl_avoi_check=0 deletes the change row.
		run("simpleOnLineManager", "updateBusiInfo", online("appl_avoi_check=0"), step("node10", "act5", "5001", "9"));
		assertEquals(0, column("select id from sm_change").size());
	}

	@Test
	public void otherStepsRecordTheLastUpdate() throws Exception {
		// last_upd_by starts at 1, so the check shows that the step overwrote it with 116 and set
		// last_upd.
		db.update("insert into sm_vers_info(id,v_job_id,last_upd_by) values(1,'5001',1)");
		run("simpleOnLineManager", "updateBusiInfo", online(), step("node11", "act6", "5001", "9"));
		assertEquals(Arrays.asList("116|1"), column("select last_upd_by||'|'||count(*) from sm_vers_info where last_upd is not null group by last_upd_by"));
		// A step map without taskDataId fails, with a message naming task 5001 and the empty data
		// id.
		assertEquals("业务数据处理失败:流程工单(5001)当前数据ID为空!",
				failure("simpleOnLineManager", "updateBusiInfo", online(), map("wfOid=5001", "toNodeId=node11", "actionId=act6", "taskOid=5001")));
	}
}
