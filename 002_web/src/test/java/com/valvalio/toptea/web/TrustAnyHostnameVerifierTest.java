/*
 * Checks that TrustAnyHostnameVerifier answers each host as the JVM-wide default verifier in force
 * when it was built, not as a default set later.
 */
package com.valvalio.toptea.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Test;

public class TrustAnyHostnameVerifierTest {
	private final HostnameVerifier jdkDefault = HttpsURLConnection.getDefaultHostnameVerifier();
	private final HostnameVerifier onlyLoopback = (host, session) -> "127.0.0.1".equals(host);

	@After
	public void restoreTheDefault() {
		HttpsURLConnection.setDefaultHostnameVerifier(jdkDefault);
	}

	@Test
	public void underTheJdkDefaultItRejects() {
		assertFalse(new TrustAnyHostnameVerifier(null).verify("127.0.0.1", null));
	}

	@Test
	public void itAnswersAsTheDefaultSetBeforeItWasMade() {
		HttpsURLConnection.setDefaultHostnameVerifier(onlyLoopback);
		TrustAnyHostnameVerifier verifier = new TrustAnyHostnameVerifier(null);
		assertTrue(verifier.verify("127.0.0.1", null));
		assertFalse(verifier.verify("example.org", null));
	}

	@Test
	public void aDefaultSetLaterIsNotSeen() {
		TrustAnyHostnameVerifier verifier = new TrustAnyHostnameVerifier(null);
		HttpsURLConnection.setDefaultHostnameVerifier(onlyLoopback);
		// onlyLoopback is set after construction, so the verifier still answers as the JDK default
		// did.
		assertFalse(verifier.verify("127.0.0.1", null));
	}
}
