/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.task;

import java.util.Map;

import com.valvalio.toptea.itsm.cfg.wf.WorkflowData;

/**
 * A task: its oid, its stored field values and the workflow version it runs in.
 */
public class TaskInfo {
	private final long oid;
	private final Map<String, String> allValues;
	private final WorkflowData wfData;

	public TaskInfo(long oid, Map<String, String> allValues, WorkflowData wfData) {
		this.oid = oid;
		this.allValues = allValues;
		this.wfData = wfData;
	}

	public long getOid() {
		return oid;
	}

	public Map<String, String> getAllValues() {
		return allValues;
	}

	public WorkflowData getWfData() {
		return wfData;
	}
}
