/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.task;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.valvalio.toptea.itsm.cfg.wf.WorkflowData;
import com.valvalio.toptea.itsm.cfg.wf.WorkflowManager;
import com.valvalio.toptea.itsm.task.data.TaskData;

/**
 * The workflow engine's part: calls a handler bean's method with a TaskUpdateInfo.
 * Arguments: bean method key=value ... -- key=value ... (task values, then the update map).
 */
public class HandlerRunner {
	public static final String[] CONFIGURATIONS = { "itsm-platform.xml", "busi-jx.xml" };

	public static void main(String[] args) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		Map<String, String> map = new HashMap<String, String>();
		Map<String, String> target = values;
		for (int i = 2; i < args.length; i++) {
			if ("--".equals(args[i])) {
				target = map;
			} else {
				int eq = args[i].indexOf('=');
				target.put(args[i].substring(0, eq), args[i].substring(eq + 1));
			}
		}
		TaskUpdateInfo tuInfo = taskUpdateInfo(values, map);
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(CONFIGURATIONS)) {
			Object result = call(context, args[0], args[1], tuInfo);
			if (result == null) {
				System.out.println("returned");
			} else {
				System.out.println("success=" + result.getClass().getMethod("isSuccess").invoke(result)
						+ " message=" + result.getClass().getMethod("getMessage").invoke(result));
			}
		} catch (InvocationTargetException e) {
			System.out.println("failed: " + e.getCause().getMessage());
			System.exit(1);
		}
		System.out.println("executeUser=" + tuInfo.getExecuteUser()
				+ " toNode=" + (tuInfo.getToNode() == null ? null : tuInfo.getToNode().getId())
				+ " action=" + (tuInfo.getAction() == null ? null : tuInfo.getAction().getId()));
		System.out.println("map=" + new TreeMap<String, String>(tuInfo.getMap()));
	}

	/** The task (oid from task_oid, or -1) with its stored values, moving with the update map. */
	public static TaskUpdateInfo taskUpdateInfo(Map<String, String> values, Map<String, String> map) {
		long oid = values.get("task_oid") == null ? -1 : Long.parseLong(values.get("task_oid"));
		int wfOid = map.get("wfOid") == null ? 0 : Integer.parseInt(map.get("wfOid"));
		WorkflowData wfData = WorkflowManager.getWorkflowByOid(wfOid, new boolean[] { false }).getCurrentVersion();
		TaskUpdateInfo tuInfo = new TaskUpdateInfo();
		tuInfo.setTaskData(new TaskData(new TaskInfo(oid, values, wfData)));
		tuInfo.setMap(map);
		return tuInfo;
	}

	/** Calls the handler method; an exception it throws comes as InvocationTargetException. */
	public static Object call(ApplicationContext context, String bean, String method, TaskUpdateInfo tuInfo)
			throws Exception {
		Object handler = context.getBean(bean);
		return handler.getClass().getMethod(method, TaskUpdateInfo.class).invoke(handler, tuInfo);
	}
}
