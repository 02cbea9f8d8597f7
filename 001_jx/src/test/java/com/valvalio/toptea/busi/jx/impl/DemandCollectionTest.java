/*
 * Tests the demandCollection handler bean, whose steps share rows in project_demand_collection
 * chosen by job_id, send_info_1 and send_info_2. The @Before step runs contact_send, so each test
 * starts with two rows for task 1001, one per user in send_user_id. Later steps pass send_info_2
 * to pick one of those rows and change only that row. The split methods are checked through the
 * dispatch log and tuInfo.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.valvalio.toptea.busi.jx.util.ReturnCode;

public class DemandCollectionTest extends HandlerTestSupport {
	private static final String[] STEP = { "wfOid=2002", "toNodeId=node6", "actionId=act7", "taskDataId=5" };

	@Before
	public void contactsSent() throws Exception {
		// These sp_person rows let a login in send_user_id be resolved to a person id, so li ends
		// up with created_by 116.
		db.update("insert into sp_person(id,login_id) values(115,'zhang')");
		db.update("insert into sp_person(id,login_id) values(116,'li')");
		// send_user_id mixes an id (115) and a login (li); each becomes one row with status 0 and
		// send_info_2 as given.
		run("demandCollection", "contact_send", map("task_oid=1001", "nodeId=node2"),
				map("wfOid=2002", "toNodeId=node4", "actionId=act1", "taskDataId=5", "send_info_1=C1", "send_user_id=115,li"));
	}

	@Test
	public void splitContactAndSplitDemandDispatchAllButTheLastUser() throws Exception {
		// splitContact dispatches every user but the last to node4 via act1, with a numbered title
		// and send_info_1 set to the user; the last user becomes this call's own step.
		run("demandCollection", "splitContact", map("task_oid=1001"), map("wfOid=2002", "send_user_id=u1,u2", "task_title=T"));
		assertEquals(Arrays.asList("dispatch task to node4 by act1 for u1 title=T(工单1) send_info_1=u1"), dispatched);
		assertEquals("u2|node4|act1|T(工单2)|u2", tuInfo.getExecuteUser() + "|" + tuInfo.getToNode().getId() + "|"
				+ tuInfo.getAction().getId() + "|" + tuInfo.getMap().get("title") + "|" + tuInfo.getMap().get("send_info_1"));

		// Cleared so that only splitDemand's dispatches are checked next.
		dispatched.clear();
		// splitDemand takes its title from title rather than task_title, targets node5 via act6
		// and sets send_info_2 to the user.
		run("demandCollection", "splitDemand", map("task_oid=1001"), map("wfOid=2002", "send_user_id=u3,u4,u5", "title=X"));
		assertEquals(Arrays.asList("dispatch task to node5 by act6 for u3 title=X(子工单1) send_info_2=u3",
				"dispatch task to node5 by act6 for u4 title=X(子工单2) send_info_2=u4"), dispatched);
		assertEquals("u5|node5|act6|X(子工单3)|u5", tuInfo.getExecuteUser() + "|" + tuInfo.getToNode().getId() + "|"
				+ tuInfo.getAction().getId() + "|" + tuInfo.getMap().get("title") + "|" + tuInfo.getMap().get("send_info_2"));
	}

	@Test
	public void contactSendWritesOneRowPerUser() {
		assertEquals(Arrays.asList("1001|C1|115|115|0", "1001|C1|li|116|0"), column(
				"select job_id||'|'||send_info_1||'|'||send_info_2||'|'||created_by||'|'||status from project_demand_collection order by id"));
	}

	@Test
	public void demandProposeUpdatesTheRowOfThisSubTask() throws Exception {
		// Only the li row receives the fields; the expected time is stored as a date, since
		// to_char reads it back, and p.doc is added as the single attachment.
		ReturnCode rc = (ReturnCode) run("demandCollection", "demand_propose", map("task_oid=1001", "nodeId=node5",
				"send_info_1=C1", "send_info_2=li", "title=T", "demand_title=DT", "demand_source=S", "category=K",
				"demand_expert_time=2027-01-02 03:04:05", "demand_describe=D", "annex=p.doc"), map(STEP));
		assertTrue(rc.isSuccess());
		assertEquals(Arrays.asList("115|null", "li|T DT S K 2027-01-02 D"), column("select send_info_2||'|'||nvl(title||' '||demand_title||' '||demand_source"
				+ "||' '||category||' '||to_char(demand_expert_time,'yyyy-mm-dd')||' '||demand_describe,'null') from project_demand_collection order by id"));
		assertEquals(Arrays.asList("p.doc"), column("select file_name from sp_sys_annex"));
	}

	@Test
	public void managerAnalysisSetsTheEstimatedTime() throws Exception {
		// estimated_time lands only on the row whose send_info_2 is 115.
		run("demandCollection", "manager_analysis", map("task_oid=1001", "nodeId=node7", "send_info_1=C1", "send_info_2=115", "estimated_time=5d"), map(STEP));
		assertEquals(Arrays.asList("115|5d", "li|null"), column("select send_info_2||'|'||nvl(estimated_time,'null') from project_demand_collection order by id"));
	}

	@Test
	public void relatedItemsNamesTheProjectAndMarksItsImport() throws Exception {
		db.update("insert into project_import_info(project_name,status) values('P1','0')");
		db.update("insert into project_import_info(project_name,status) values('P2','0')");
		// The project name goes only to the li row, and project_import_info marks P1 with status 1
		// while P2 stays 0.
		run("demandCollection", "related_items", map("task_oid=1001", "nodeId=node8", "send_info_1=C1", "send_info_2=li", "project_name=P1"), map(STEP));
		assertEquals(Arrays.asList("115|null", "li|P1"), column("select send_info_2||'|'||nvl(project_name,'null') from project_demand_collection order by id"));
		assertEquals(Arrays.asList("P1|1", "P2|0"), column("select project_name||'|'||status from project_import_info order by project_name"));
	}

	@Test
	public void leaderStepsAddAttachmentsOnly() throws Exception {
		// Each leader step adds one attachment at node9 and changes no demand row; the count of
		// two is the rows from contact_send.
		run("demandCollection", "busi_leader", map("task_oid=1001", "nodeId=node9", "annex=a.doc"), map(STEP));
		run("demandCollection", "busi_support_leader", map("task_oid=1001", "nodeId=node9", "annex=b.doc"), map(STEP));
		run("demandCollection", "busi_manager", map("task_oid=1001", "nodeId=node9", "annex=c.doc"), map(STEP));
		assertEquals(Arrays.asList("a.doc", "b.doc", "c.doc"), column("select file_name from sp_sys_annex where attr_3='node9' order by id"));
		assertEquals(2, column("select id from project_demand_collection").size());
	}

	@Test
	public void handlersRejectAMissingTaskOrEmptyMaps() {
		// A missing task_oid fails with the exact bad-id message, and an empty update map fails
		// with a message ending in the task id.
		assertEquals("业务数据处理失败:流程工单ID不正确!", failure("demandCollection", "contact_send", map("nodeId=node2"), map(STEP)));
		assertTrue(failure("demandCollection", "busi_manager", map("task_oid=1001"), map()).endsWith("(1001)数据集合为空!"));
	}
}
