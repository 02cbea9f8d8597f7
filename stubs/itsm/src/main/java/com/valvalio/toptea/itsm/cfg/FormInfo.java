/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.cfg;

import java.util.List;

import com.valvalio.toptea.itsm.cfg.field.FieldInfo;

/**
 * A form and its fields.
 */
public class FormInfo {
	private final List<FieldInfo> fields;

	public FormInfo(List<FieldInfo> fields) {
		this.fields = fields;
	}

	public List<FieldInfo> getFields() {
		return fields;
	}
}
