/*
 * Checks HTTPS host names by handing them to the default verifier that HttpsURLConnection held
 * when the instance was built; the config string is stored but never read.
 */
package com.valvalio.toptea.web;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAnyHostnameVerifier implements
		HostnameVerifier {
	@SuppressWarnings("unused")
	private String config;

	private final HostnameVerifier delegate;

	public TrustAnyHostnameVerifier(String config) {
		this.config = config;
		this.delegate = HttpsURLConnection.getDefaultHostnameVerifier();

	}

	public boolean verify(String hostname, SSLSession session) {

		// Returns false when there is no delegate or the delegate is this instance.
		return this.delegate != null && this.delegate != this
				&& this.delegate.verify(hostname, session);

	}

}
