/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.task.data;

import com.valvalio.toptea.itsm.task.TaskInfo;

/**
 * The data of one task step; its owner is the task.
 */
public class TaskData {
	private final TaskInfo owner;

	public TaskData(TaskInfo owner) {
		this.owner = owner;
	}

	public TaskInfo getOwner() {
		return owner;
	}
}
