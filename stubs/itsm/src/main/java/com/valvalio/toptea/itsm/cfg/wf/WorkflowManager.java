/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg.wf;

/**
 * Looks up workflows. The stand-in holds no definitions and answers every oid.
 */
public class WorkflowManager {
	public static WorkflowInfo getWorkflowByOid(int oid, boolean[] flags) {
		return new WorkflowInfo(oid);
	}
}
