/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.security;

import java.util.List;

import com.valvalio.toptea.itsm.util.DBUtil;

/**
 * Finds people in the stand-in database's person table.
 */
public class PersonManager {
	public static PersonInfo getPersonById(String id, boolean[] flags) {
		long personId;
		try {
			personId = Long.parseLong(id);
		} catch (NumberFormatException e) {
			return null;
		}
		List<String> loginIds = DBUtil.getJdbcTemplate().queryForList(
				"select login_id from sp_person where id=?", String.class, personId);
		return loginIds.isEmpty() ? null : new PersonInfo(loginIds.get(0));
	}
}
