/*
 * Tests the composingImpl handler bean by calling its methods through run and failure, each test
 * over a fresh in-memory database, and reading rows back with column. insertData keeps one
 * sm_prepare row per task together with its demand links and attachments. insertData2 writes only
 * the links and attachments, and insertData3 sets status 1. insertData4 and insertData5 write
 * workload rows chosen by the target node and action, splitDemand dispatches sub-tasks, and
 * insertData_recheck replaces a sub-task's attachments. Calls are repeated to show that data is
 * replaced rather than appended, and failing calls are checked for rollback.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ComposingImplTest extends HandlerTestSupport {
	/**
	 * Shared update map: workflow, target node, action and task data id; the workload tests pass
	 * their own node and action because that pair decides which row gets written.
	 */
	private static final String[] SUBMIT = { "wfOid=2001", "toNodeId=node4", "actionId=act2", "taskDataId=5" };

	/**
	 * Values for task 1001 at node3; req_fac, the comma-separated job ids and the comma-separated
	 * attachment names vary, and an empty annex adds no attachment row, as the insertData3 test
	 * shows.
	 */
	private Map<String, String> prepare(String reqFac, String jobIds, String annex) {
		return map("task_oid=1001", "user_id=115", "nodeId=node3", "VERSION=V1", "req_fac=" + reqFac,
				"VERSION_CAP=C1", "PUT_DATE=2026-12-01 10:00:00", "select_jobIds=" + jobIds, "annex=" + annex);
	}

	@Test
	public void insertDataInsertsThenReplacesWhenReqFacChanges() throws Exception {
		// First call: one sm_prepare row with status 0, one sm_pre_demand row per job id in input
		// order, and one attachment per file name, with the task in attr_1 and the node in attr_3.
		run("composingImpl", "insertData", prepare("F1", "J1,J2", "a.doc,b.pdf"), map(SUBMIT));
		assertEquals(Arrays.asList("F1|0"), column("select req_fac||'|'||status from sm_prepare where job_id='1001'"));
		assertEquals(Arrays.asList("J1", "J2"), column("select dema_job_id from sm_pre_demand where pre_job_id='1001' order by id"));
		assertEquals(Arrays.asList("a.doc", "b.pdf"), column("select file_name from sp_sys_annex where attr_1='1001' and attr_3='node3' order by id"));

		// Same task with req_fac F2: there is still one sm_prepare row, and the links and
		// attachments are replaced, so only J3 and c.doc remain.
		run("composingImpl", "insertData", prepare("F2", "J3", "c.doc"), map(SUBMIT));
		assertEquals(Arrays.asList("F2|0"), column("select req_fac||'|'||status from sm_prepare where job_id='1001'"));
		assertEquals(Arrays.asList("J3"), column("select dema_job_id from sm_pre_demand where pre_job_id='1001'"));
		assertEquals(Arrays.asList("c.doc"), column("select file_name from sp_sys_annex where attr_1='1001'"));
	}

	@Test
	public void insertDataResubmittedWithTheSameReqFacReplacesTheLinks() throws Exception {
		run("composingImpl", "insertData", prepare("F1", "J1,J2", ""), map(SUBMIT));
		// Resubmitting with the same req_fac still leaves exactly two links, so the earlier links
		// are removed before the new ones are written.
		run("composingImpl", "insertData", prepare("F1", "J1,J2", ""), map(SUBMIT));
		assertEquals(Arrays.asList("J1", "J2"), column("select dema_job_id from sm_pre_demand order by id"));
	}

	@Test
	public void aFailedWriteIsRolledBackAndThrown() throws Exception {
		Map<String, String> badDate = prepare("F1", "J1", "a.doc");
		// An out-of-range month makes PUT_DATE unparsable; the call fails with the failure prefix
		// and no attachment row survives, so the attachment insert is rolled back along with the
		// rest.
		badDate.put("PUT_DATE", "2026-13-01 10:00:00");
		assertTrue(failure("composingImpl", "insertData", badDate, map(SUBMIT)).startsWith("业务数据处理失败:"));
		assertEquals(0, column("select id from sp_sys_annex").size());

		run("composingImpl", "insertData", prepare("F1", "", ""), map(SUBMIT));
		// With sm_pre_demand dropped, insertData3's link write fails and status stays 0, so its
		// status update is undone as well.
		db.execute("drop table sm_pre_demand");
		assertTrue(failure("composingImpl", "insertData3", map("task_oid=1001", "nodeId=node3"), map("wfOid=2001",
				"toNodeId=node6", "actionId=act9", "taskDataId=6", "taskOid=1001", "user_id=116", "select_jobIds=J7"))
				.startsWith("业务数据处理失败:"));
		assertEquals(Arrays.asList("0"), column("select status from sm_prepare"));

		// With sm_pre_dema_wt dropped, insertData4 fails and its attachment insert is rolled back
		// too.
		db.execute("drop table sm_pre_dema_wt");
		assertTrue(failure("composingImpl", "insertData4", workload("3", "a.doc"),
				map("wfOid=2001", "toNodeId=node18", "actionId=act25", "taskDataId=5")).startsWith("业务数据处理失败:"));
		assertEquals(0, column("select id from sp_sys_annex").size());
	}

	@Test
	public void insertData2WritesDemandLinksAndAttachmentsOnly() throws Exception {
		run("composingImpl", "insertData2", prepare("F1", "J1", "a.doc"), map(SUBMIT));
		// insertData2 creates no sm_prepare row at all.
		assertEquals(0, column("select id from sm_prepare").size());
		assertEquals(Arrays.asList("J1"), column("select dema_job_id from sm_pre_demand where pre_job_id='1001'"));
		assertEquals(Arrays.asList("a.doc"), column("select file_name from sp_sys_annex where attr_1='1001'"));
	}

	@Test
	public void insertData3SetsStatusOneAndTakesLinksAndAttachmentsFromTheUpdateMap() throws Exception {
		run("composingImpl", "insertData", prepare("F1", "", ""), map(SUBMIT));
		// Links, creator (user_id 116) and attachment come from the update map: attr_2 is its
		// taskDataId 6 and attr_3 its nodeId node5, not the values map's node3.
		run("composingImpl", "insertData3", map("task_oid=1001", "nodeId=node3"),
				map("wfOid=2001", "toNodeId=node6", "actionId=act9", "taskDataId=6", "taskOid=1001", "nodeId=node5",
						"user_id=116", "select_jobIds=J7,J8", "annex=x.doc"));
		assertEquals(Arrays.asList("1"), column("select status from sm_prepare where job_id='1001'"));
		assertEquals(Arrays.asList("J7|116", "J8|116"), column("select dema_job_id||'|'||created_by from sm_pre_demand order by id"));
		assertEquals(Arrays.asList("x.doc|1001|6|node5"), column("select file_name||'|'||attr_1||'|'||attr_2||'|'||attr_3 from sp_sys_annex"));
	}

	/**
	 * account2 is the workload figure under test; send_info ends up in the attachment's remarks
	 * column.
	 */
	private Map<String, String> workload(String account2, String annex) {
		return map("task_oid=1001", "nodeId=node3", "user_id=115", "send_info=S1", "account2=" + account2,
				"req_fac=F1", "VERSION=V1", "CRM=2", "annex=" + annex);
	}

	@Test
	public void insertData4WritesOneRowPerNodeActionPair() throws Exception {
		// Two node18/act25 calls leave one row holding the second call's figures: wt_type 1,
		// status 1, pre_wt 5, crm 2, account2 5, and only n.doc as the attachment.
		run("composingImpl", "insertData4", workload("3", "a.doc"), map("wfOid=2001", "toNodeId=node18", "actionId=act25", "taskDataId=5"));
		run("composingImpl", "insertData4", workload("5", "n.doc"), map("wfOid=2001", "toNodeId=node18", "actionId=act25", "taskDataId=5"));
		assertEquals(Arrays.asList("1|1|5|2|5"), column("select wt_type||'|'||status||'|'||pre_wt||'|'||crm||'|'||account2 from sm_pre_dema_wt"));
		assertEquals(Arrays.asList("n.doc|S1"), column("select file_name||'|'||remarks from sp_sys_annex"));

		// node10/act24 gives type and status 2 and node15/act23 gives 3, while node99/act1 writes
		// nothing, so ordered by status the rows are 1|1|5, 2|2|6 and 3|3|7.
		run("composingImpl", "insertData4", workload("6", ""), map("wfOid=2001", "toNodeId=node10", "actionId=act24", "taskDataId=5"));
		run("composingImpl", "insertData4", workload("7", ""), map("wfOid=2001", "toNodeId=node15", "actionId=act23", "taskDataId=5"));
		run("composingImpl", "insertData4", workload("8", ""), map("wfOid=2001", "toNodeId=node99", "actionId=act1", "taskDataId=5"));
		assertEquals(Arrays.asList("1|1|5", "2|2|6", "3|3|7"),
				column("select wt_type||'|'||status||'|'||pre_wt from sm_pre_dema_wt order by status"));
	}

	@Test
	public void insertData5WritesTheRealWorkloadRow() throws Exception {
		Map<String, String> values = map("task_oid=1001", "nodeId=node3", "user_id=115", "send_info=S1", "pre_wt=9",
				"req_fac=F1", "VERSION=V1");
		// node15/act23 writes send_info S1 as pre_dema_id, type and status 3, and the submitted
		// pre_wt 9 as real_wt, leaving pre_wt null; after the node14 call there is still only that
		// one row.
		run("composingImpl", "insertData5", values, map("wfOid=2001", "toNodeId=node15", "actionId=act23", "taskDataId=5"));
		run("composingImpl", "insertData5", values, map("wfOid=2001", "toNodeId=node14", "actionId=act23", "taskDataId=5"));
		assertEquals(Arrays.asList("S1|3|3|9|null"),
				column("select pre_dema_id||'|'||wt_type||'|'||status||'|'||real_wt||'|'||nvl(pre_wt,'null') from sm_pre_dema_wt"));
	}

	@Test
	public void splitDemandDispatchesAllButTheLastJob() throws Exception {
		// With jobs A,B,C for users u1..u3, the first two are dispatched to node7 via act16 with
		// titles numbered 1 and 2; the last is not dispatched but set into tuInfo as this call's
		// own next step, numbered 3.
		run("composingImpl", "splitDemand", map("task_oid=1001"),
				map("wfOid=2001", "send_job_id=A,B,C", "send_user_id=u1,u2,u3", "task_title=T"));
		assertEquals(Arrays.asList("dispatch task to node7 by act16 for u1 title=T(子工单1) send_info=A",
				"dispatch task to node7 by act16 for u2 title=T(子工单2) send_info=B"), dispatched);
		assertEquals("u3", tuInfo.getExecuteUser());
		assertEquals("node7", tuInfo.getToNode().getId());
		assertEquals("act16", tuInfo.getAction().getId());
		assertEquals("C", tuInfo.getMap().get("send_info"));
		assertEquals("T(子工单3)", tuInfo.getMap().get("title"));
	}

	@Test
	public void insertDataRecheckReplacesTheAttachmentsOfThisSubTask() throws Exception {
		Map<String, String> recheck = map("wfOid=2001", "toNodeId=node19", "actionId=act26", "taskDataId=5");
		// Two node19 calls leave only b.doc; the node20 call adds no attachment and leaves b.doc,
		// with remarks S1, untouched.
		run("composingImpl", "insertData_recheck", map("task_oid=1001", "nodeId=node3", "send_info=S1", "annex=a.doc"), recheck);
		run("composingImpl", "insertData_recheck", map("task_oid=1001", "nodeId=node3", "send_info=S1", "annex=b.doc"), recheck);
		run("composingImpl", "insertData_recheck", map("task_oid=1001", "nodeId=node3", "send_info=S1", "annex=c.doc"),
				map("wfOid=2001", "toNodeId=node20", "actionId=act26", "taskDataId=5"));
		assertEquals(Arrays.asList("b.doc|S1"), column("select file_name||'|'||remarks from sp_sys_annex"));
	}

	@Test
	public void handlersRejectAMissingTaskOrEmptyMaps() {
		// No task_oid gives exactly the failure prefix plus the bad-id text, an empty update map
		// gives a message ending in the task id, and an empty values map fails on the task id.
		assertEquals("业务数据处理失败:流程工单ID不正确!", failure("composingImpl", "insertData", map("user_id=115"), map(SUBMIT)));
		assertTrue(failure("composingImpl", "insertData4", workload("3", ""), map()).endsWith("(1001)数据集合为空!"));
		assertTrue(failure("composingImpl", "insertData_recheck", map(), map(SUBMIT)).contains("ID不正确"));
	}
}
