/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.security;

/**
 * A person of the platform.
 */
public class PersonInfo {
	private final String loginId;

	public PersonInfo(String loginId) {
		this.loginId = loginId;
	}

	public String getLoginId() {
		return loginId;
	}
}
