/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.task;

import java.util.Map;

import org.apache.log4j.Logger;

import com.valvalio.toptea.itsm.util.DBUtil;

/**
 * The workflow engine's task operations, reduced to what the module calls: dispatching a
 * (sub-)task is logged, creating a task stores it in sp_task under a fresh oid.
 */
public class TaskManager {
	private static Logger logger = Logger.getLogger(TaskManager.class);

	public static void updateTask(TaskUpdateInfo tuInfo) throws Exception {
		StringBuilder line = new StringBuilder("dispatch task to ");
		line.append(tuInfo.getToNode() == null ? null : tuInfo.getToNode().getId());
		line.append(" by ").append(tuInfo.getAction() == null ? null : tuInfo.getAction().getId());
		line.append(" for ").append(tuInfo.getExecuteUser());
		for (String key : new String[] { "title", "send_info", "send_info_1", "send_info_2" }) {
			if (tuInfo.getMap() != null && tuInfo.getMap().get(key) != null) {
				line.append(' ').append(key).append('=').append(tuInfo.getMap().get(key));
			}
		}
		logger.info(line);
	}

	public static long updateTask(Map<String, String> values, int wfOid, long taskOid, int taskDataOid,
			String toNodeId, String actionId, String executeUser, String operUser, int flag) throws Exception {
		Long oid = DBUtil.getJdbcTemplate().queryForObject("select func_sc_getseq('sp_task') from dual", Long.class);
		DBUtil.getJdbcTemplate().update(
				"insert into sp_task(oid,wf_oid,node_id,action_id,execute_user,oper_user,title) values(?,?,?,?,?,?,?)",
				oid, wfOid, toNodeId, actionId, executeUser, operUser, values.get("task_title"));
		logger.info("created task " + oid + " in workflow " + wfOid + " at " + toNodeId + " by " + actionId
				+ " for " + executeUser + " title=" + values.get("task_title"));
		return oid;
	}
}
