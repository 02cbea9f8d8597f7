/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.db;

import javax.sql.DataSource;

import org.hsqldb.jdbc.JDBCDriver;
import org.hsqldb.server.Server;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The stand-in for the platform's Oracle server: an HSQLDB server on 127.0.0.1:9001 in Oracle
 * syntax mode, its files under the folder named by the system property itsm.db.dir (default db).
 * A new database gets the platform's and the module's schema.
 */
public class StandInDatabase {
	/** HSQLDB runs Java routines only from the classes named in this system property. */
	public static final String METHOD_CLASS_NAMES = "com.valvalio.toptea.itsm.db.Sequences.*";

	public static void main(String[] args) throws Exception {
		System.setProperty("hsqldb.method_class_names", METHOD_CLASS_NAMES);
		Server server = new Server();
		server.setLogWriter(null);
		server.setAddress("127.0.0.1");
		server.setPort(9001);
		server.setDatabaseName(0, "itsm");
		server.setDatabasePath(0, "file:" + System.getProperty("itsm.db.dir", "db") + "/itsm;hsqldb.write_delay=false");
		server.start();
		System.out.println("stand-in database online at jdbc:hsqldb:hsql://127.0.0.1:9001/itsm");
		createSchemaIfNew(new SimpleDriverDataSource(new JDBCDriver(), "jdbc:hsqldb:hsql://127.0.0.1:9001/itsm", "SA", ""));
	}

	public static void createSchemaIfNew(DataSource dataSource) {
		Integer tables = new JdbcTemplate(dataSource).queryForObject(
				"select count(*) from information_schema.tables where table_name='SP_SYS_ANNEX'", Integer.class);
		if (tables == 0) {
			new ResourceDatabasePopulator(new ClassPathResource("itsm-platform-schema.sql"),
					new ClassPathResource("busi-jx-schema.sql")).execute(dataSource);
			System.out.println("schema created");
		}
	}
}
