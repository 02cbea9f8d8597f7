package com.valvalio.toptea.busi.jx.impl;

import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import com.valvalio.toptea.itsm.db.StandInDatabase;
import com.valvalio.toptea.itsm.task.HandlerRunner;
import com.valvalio.toptea.itsm.task.TaskManager;
import com.valvalio.toptea.itsm.task.TaskUpdateInfo;

/**
 * Loads the Spring configurations as the handler runner does, over a new in-memory database with
 * the shipped schema, and calls handlers the way the runner does.
 */
public abstract class HandlerTestSupport {
	private static int databases;

	protected ClassPathXmlApplicationContext context;
	protected JdbcTemplate db;
	/** What the stand-in engine logged for each dispatched sub-task. */
	protected final List<String> dispatched = new ArrayList<String>();
	/** The TaskUpdateInfo of the last call. */
	protected TaskUpdateInfo tuInfo;

	private final AppenderSkeleton dispatchLog = new AppenderSkeleton() {
		protected void append(LoggingEvent event) {
			if (event.getRenderedMessage().startsWith("dispatch")) {
				dispatched.add(event.getRenderedMessage());
			}
		}

		public void close() {
		}

		public boolean requiresLayout() {
			return false;
		}
	};

	@Before
	public void startPlatform() {
		System.setProperty("hsqldb.method_class_names", StandInDatabase.METHOD_CLASS_NAMES);
		System.setProperty("itsm.jdbc.url", "jdbc:hsqldb:mem:busi" + (++databases));
		context = new ClassPathXmlApplicationContext(HandlerRunner.CONFIGURATIONS);
		DataSource dataSource = context.getBean("dataSource", DataSource.class);
		StandInDatabase.createSchemaIfNew(dataSource);
		db = new JdbcTemplate(dataSource);
		Logger.getLogger(TaskManager.class).addAppender(dispatchLog);
	}

	@After
	public void stopPlatform() {
		Logger.getLogger(TaskManager.class).removeAppender(dispatchLog);
		db.execute("shutdown");
		context.close();
	}

	/** A map of "key=value" pairs. */
	protected static Map<String, String> map(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			map.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		return map;
	}

	protected Object run(String bean, String method, Map<String, String> values, Map<String, String> map)
			throws Exception {
		tuInfo = HandlerRunner.taskUpdateInfo(values, map);
		try {
			return HandlerRunner.call(context, bean, method, tuInfo);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	/** The message of the exception the call must throw. */
	protected String failure(String bean, String method, Map<String, String> values, Map<String, String> map) {
		try {
			run(bean, method, values, map);
		} catch (Exception e) {
			return e.getMessage();
		}
		fail("no exception");
		return null;
	}

	/** One column of the query's rows, as strings. */
	protected List<String> column(String sql, Object... args) {
		return db.queryForList(sql, String.class, args);
	}
}
