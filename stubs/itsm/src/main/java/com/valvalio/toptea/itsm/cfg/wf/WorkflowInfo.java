/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg.wf;

/**
 * A workflow, known by its oid, with one current version.
 */
public class WorkflowInfo {
	private final int oid;
	private final WorkflowData currentVersion = new WorkflowData(this);

	public WorkflowInfo(int oid) {
		this.oid = oid;
	}

	public int getOid() {
		return oid;
	}

	public WorkflowData getCurrentVersion() {
		return currentVersion;
	}
}
