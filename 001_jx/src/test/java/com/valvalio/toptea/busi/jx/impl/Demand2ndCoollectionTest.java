/*
 * Tests the demand_2nd_coollection handler bean over a fresh database: splitDemand pairing users
 * with demand ids, updateBusiInfo replacing attachments and skipping work when dealAll is 1, and
 * related_items updating the project_demand_collection row whose id is send_info.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.valvalio.toptea.busi.jx.util.ReturnCode;

public class Demand2ndCoollectionTest extends HandlerTestSupport {
	private static final String[] STEP = { "wfOid=2003", "toNodeId=node3", "actionId=act2", "taskDataId=5" };

	@Test
	public void splitDemandPairsUsersWithDemands() throws Exception {
		// Users and demands pair by position: u1 with D1 is dispatched to node2 via act1, while
		// the last pair, u2 with D2, becomes this call's own next step in tuInfo.
		run("demand_2nd_coollection", "splitDemand", map("task_oid=1001"),
				map("wfOid=2003", "send_user_id=u1,u2", "send_demand_id=D1,D2"));
		assertEquals(Arrays.asList("dispatch task to node2 by act1 for u1 send_info=D1"), dispatched);
		assertEquals("u2|node2|act1|D2", tuInfo.getExecuteUser() + "|" + tuInfo.getToNode().getId() + "|"
				+ tuInfo.getAction().getId() + "|" + tuInfo.getMap().get("send_info"));
	}

	@Test
	public void updateBusiInfoReplacesTheAttachmentsOfTaskNodeAndData() throws Exception {
		run("demand_2nd_coollection", "updateBusiInfo", map("task_oid=1001", "nodeId=node2", "annex=a.doc"), map(STEP));
		run("demand_2nd_coollection", "updateBusiInfo", map("task_oid=1001", "nodeId=node2", "annex=b.doc"), map(STEP));
		// dealAll=1 returns the batch-skip message without writing, so b.doc from the second call
		// stays the only attachment, tagged with the task, taskDataId 5 and the node.
		ReturnCode skipped = (ReturnCode) run("demand_2nd_coollection", "updateBusiInfo",
				map("task_oid=1001", "nodeId=node2", "annex=c.doc", "dealAll=1"), map(STEP));
		assertEquals("批处理跳过动态代码处理成功!", skipped.getMessage());
		assertEquals(Arrays.asList("b.doc|1001|5|node2"), column("select file_name||'|'||attr_1||'|'||attr_2||'|'||attr_3 from sp_sys_annex"));
		// An actionId that is a single space counts as empty and is rejected with the task id in
		// the message.
		assertEquals("业务数据处理失败:流程工单(1001)当前动作ID为空!", failure("demand_2nd_coollection", "updateBusiInfo",
				map("task_oid=1001", "nodeId=node2"), map("wfOid=2003", "toNodeId=node3", "actionId= ")));
	}

	@Test
	public void relatedItemsUpdatesTheRowNamedBySendInfo() throws Exception {
		db.update("insert into project_demand_collection(id,job_id) values(41,'1001')");
		db.update("insert into project_demand_collection(id,job_id) values(42,'1001')");
		// Row 41, with demand_change 0, keeps the submitted change_cons; row 42, with
		// demand_change 1, gets a fixed text in place of the submitted one and keeps demand_title
		// null because none was sent.
		run("demand_2nd_coollection", "related_items", map("task_oid=1001", "nodeId=node4", "send_info=41", "title=T",
				"demand_title=DT", "demand_expert_time=2027-01-02 03:04:05", "demand_change=0", "change_cons=more"), map(STEP));
		run("demand_2nd_coollection", "related_items", map("task_oid=1001", "nodeId=node4", "send_info=42", "title=U",
				"demand_expert_time=2027-01-02 03:04:05", "demand_change=1", "change_cons=ignored"), map(STEP));
		assertEquals(Arrays.asList("41|T|DT|more", "42|U|null|需求未修改"), column(
				"select id||'|'||title||'|'||nvl(demand_title,'null')||'|'||change_cons from project_demand_collection order by id"));
	}
}
