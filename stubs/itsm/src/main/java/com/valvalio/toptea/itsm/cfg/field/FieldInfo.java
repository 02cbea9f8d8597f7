/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg.field;

/**
 * A form field: the id the web page uses and the id the rule editor uses.
 */
public class FieldInfo {
	private final String webId;
	private final String id;

	public FieldInfo(String webId, String id) {
		this.webId = webId;
		this.id = id;
	}

	public String getWebId() {
		return webId;
	}

	public String getId() {
		return id;
	}
}
