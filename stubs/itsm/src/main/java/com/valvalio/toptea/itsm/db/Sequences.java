/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The platform's id functions func_sc_getseq and getseq: every name takes its next id from the
 * one sequence sp_seq. HSQLDB runs it as a Java routine.
 */
public class Sequences {
	public static long nextId(String name) throws SQLException {
		Connection conn = DriverManager.getConnection("jdbc:default:connection");
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("values next value for sp_seq")) {
			rs.next();
			return rs.getLong(1);
		}
	}
}
