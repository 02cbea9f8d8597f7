/*
 * Tests InputEMISDemandServiceImpl directly; HandlerTestSupport only supplies the database in
 * which its rows are checked. The service takes a demand as XML and answers with ReqRsp XML
 * carrying a return code, an error code and a description. sendSubDemandInfo saves the demand and,
 * for status 01, creates one workflow task linked to it, while sendDemandInfo only inserts or
 * updates the demand row, matched by req_code.
 */
package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class InputEMISDemandServiceImplTest extends HandlerTestSupport {
	/**
	 * Filled with String.format as return code, error code and description; return code 00 with an
	 * empty error code marks success.
	 */
	private static final String REPLY = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><ReqRsp><RetCode>%s</RetCode><ErrCode>%s</ErrCode><RetDesc>%s</RetDesc></ReqRsp>";

	private final InputEMISDemandService service = new InputEMISDemandServiceImpl();

	/**
	 * req_code is fixed, so repeated calls reach the same demand record; only title and status
	 * vary.
	 */
	private static String demand(String title, String status) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><req_demand><req_code>XQQR_065</req_code>"
				+ "<req_title>" + title + "</req_title><req_sponsor>user01.demo</req_sponsor>"
				+ "<req_initiator>user01.demo</req_initiator><req_class>03</req_class><req_sclass>04</req_sclass>"
				+ "<req_arrive_time>2016-11-07 19:15:00</req_arrive_time><req_status>" + status + "</req_status>"
				+ "<expert_time>2016-11-07 19:15:00</expert_time><productid></productid></req_demand>";
	}

	@Test
	public void subDemandIsSavedWithANewTaskThenUpdated() {
		// The first status-01 submission creates a task at node12 via act1 for the initiator with
		// a prefixed title, and both demand tables take the task's oid as job_id.
		assertEquals(String.format(REPLY, "00", "", "需求信息已更新,并已生成待办工单！"), service.sendSubDemandInfo(demand("T1", "01")));
		assertEquals(Arrays.asList("2077|node12|act1|user01.demo|【系统生成】T1"),
				column("select wf_oid||'|'||node_id||'|'||action_id||'|'||execute_user||'|'||title from sp_task"));
		assertEquals(column("select to_char(oid) from sp_task"), column("select job_id from sm_emis_demand where req_code='XQQR_065'"));
		assertEquals(column("select 'XQQR_065|'||oid from sp_task"), column("select req_code||'|'||job_id from sm_emis_dema_requestjob"));

		// Resending the same demand answers that the task exists, and no second task is created.
		assertEquals(String.format(REPLY, "00", "", "需求信息已更新,工单已存在！"), service.sendSubDemandInfo(demand("T1", "01")));
		assertEquals(1, column("select oid from sp_task").size());

		// Status 02 updates title and status, and job_id reads back empty.
		assertEquals(String.format(REPLY, "00", "", "需求信息已更新!"), service.sendSubDemandInfo(demand("T2", "02")));
		assertEquals(Arrays.asList("T2|02|"), column("select req_title||'|'||req_status||'|'||job_id from sm_emis_demand"));
	}

	@Test
	public void demandIsInsertedThenUpdatedWithoutATask() {
		// The second call updates the same row in place, so one row holds T2, and no task is
		// created.
		assertEquals(String.format(REPLY, "00", "", "需求信息已更新!"), service.sendDemandInfo(demand("T1", "01")));
		assertEquals(String.format(REPLY, "00", "", "需求信息已更新!"), service.sendDemandInfo(demand("T2", "01")));
		assertEquals(Arrays.asList("XQQR_065|T2|04|2016-11-07"),
				column("select req_code||'|'||req_title||'|'||req_sclass||'|'||to_char(expert_time,'yyyy-mm-dd') from sm_emis_demand"));
		assertEquals(0, column("select oid from sp_task").size());
	}

	@Test
	public void emptyOrBadInputIsAnswered() {
		// Empty or null input answers with error code 00, malformed XML with 002, and nothing is
		// stored; for sendSubDemandInfo a document without req_status also counts as malformed.
		assertEquals(String.format(REPLY, "01", "00", "未传递数据"), service.sendDemandInfo(""));
		assertEquals(String.format(REPLY, "01", "00", "未传递数据"), service.sendSubDemandInfo(null));
		assertEquals(String.format(REPLY, "01", "002", "数据有异常"), service.sendDemandInfo("<req_demand><req_code>"));
		assertEquals(String.format(REPLY, "01", "002", "数据有异常"), service.sendSubDemandInfo("<req_demand><req_code>"));
		assertEquals(0, column("select id from sm_emis_demand").size());
		assertEquals(String.format(REPLY, "01", "002", "数据有异常"),
				service.sendSubDemandInfo(demand("T1", "01").replace("<req_status>01</req_status>", "")));
	}
}
