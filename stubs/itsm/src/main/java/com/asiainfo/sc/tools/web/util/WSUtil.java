/* Stand-in for another maker's web-service utility: hands the call on to XFire's client. */
package com.asiainfo.sc.tools.web.util;

import java.net.URL;

import org.codehaus.xfire.client.Client;

public class WSUtil {
	public static Object invokeXfireWebService(String wsdlUrl, String method, Object[] args) throws Exception {
		Object[] result = new Client(new URL(wsdlUrl)).invoke(method, args);
		return result == null || result.length == 0 ? null : result[0];
	}
}
