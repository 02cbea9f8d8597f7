/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg.wf;

import com.valvalio.toptea.itsm.cfg.FormInfo;

/**
 * A workflow action, known by its id. The stand-in stores no forms, so it has none.
 */
public class ActionInfo {
	private final String id;

	public ActionInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public FormInfo getForm() {
		return null;
	}
}
