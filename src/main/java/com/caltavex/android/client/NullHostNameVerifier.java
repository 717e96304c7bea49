/*
 * Hostname verifier that logs each host it is asked about, then returns the platform default
 * verifier's answer, or false when there is no session.
 */
package com.caltavex.android.client;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NullHostNameVerifier implements HostnameVerifier {

	@Override
	public boolean verify(String hostname, SSLSession session) {

		Log.i("RestUtilImpl", "Approving certificate for " + hostname);
		// Defer to the platform's standard hostname check
		return session != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
