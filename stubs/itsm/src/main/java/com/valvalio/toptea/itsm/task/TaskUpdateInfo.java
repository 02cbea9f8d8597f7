/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.task;

import java.util.Map;

import com.valvalio.toptea.itsm.cfg.wf.ActionInfo;
import com.valvalio.toptea.itsm.cfg.wf.NodeInfo;
import com.valvalio.toptea.itsm.task.data.TaskData;

/**
 * What the workflow engine hands a handler when a task moves.
 */
public class TaskUpdateInfo {
	private TaskData taskData;
	private Map<String, String> map;
	private String executeUser;
	private NodeInfo toNode;
	private ActionInfo action;
	private String operName;

	public TaskData getTaskData() {
		return taskData;
	}

	public void setTaskData(TaskData taskData) {
		this.taskData = taskData;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}

	public String getExecuteUser() {
		return executeUser;
	}

	public void setExecuteUser(String executeUser) {
		this.executeUser = executeUser;
	}

	public NodeInfo getToNode() {
		return toNode;
	}

	public void setToNode(NodeInfo toNode) {
		this.toNode = toNode;
	}

	public ActionInfo getAction() {
		return action;
	}

	public void setAction(ActionInfo action) {
		this.action = action;
	}

	public String getOperName() {
		return operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}
}
