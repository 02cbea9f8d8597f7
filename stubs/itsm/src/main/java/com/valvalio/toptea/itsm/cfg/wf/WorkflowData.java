/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg.wf;

/**
 * One version of a workflow. It stores no definition: any node or action id asked for is given.
 */
public class WorkflowData {
	private final WorkflowInfo owner;

	public WorkflowData(WorkflowInfo owner) {
		this.owner = owner;
	}

	public WorkflowInfo getOwner() {
		return owner;
	}

	public NodeInfo getNode(String id) {
		return new NodeInfo(id);
	}

	public ActionInfo getAction(String id) {
		return new ActionInfo(id);
	}
}
