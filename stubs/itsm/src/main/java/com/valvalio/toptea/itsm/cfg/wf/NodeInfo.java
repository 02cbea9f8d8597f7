/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg.wf;

/**
 * A workflow node, known by its id.
 */
public class NodeInfo {
	private final String id;

	public NodeInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
