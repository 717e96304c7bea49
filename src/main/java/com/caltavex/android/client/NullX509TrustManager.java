/*
 * Trust manager that puts no checks on client chains. It accepts a server chain only if the first
 * certificate is within its validity dates and the platform's default trust manager accepts the
 * whole chain.
 */
package com.caltavex.android.client;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NullX509TrustManager implements X509TrustManager {

	@Override
	public void checkClientTrusted (X509Certificate[] chain, java.lang.String authType) throws CertificateException {
 
	}
	
	@Override
	public void checkServerTrusted (X509Certificate[] chain, java.lang.String authType) throws CertificateException {
    	// Any exception, including one raised by an empty or null chain, becomes the same
    	// CertificateException.
    	try
    	{
    		chain[0].checkValidity();
    		getDefaultTrustManager().checkServerTrusted(chain, authType);
    	}
    	catch (Exception ex)
    	{
    		throw new CertificateException ("Certificate not valid or trusted.")    ;
    	}		
	}
	
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

	// Platform trust manager backed by the system's trusted CAs
	private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException
	{
		// A new factory is built on every check; initializing it with a null KeyStore loads the
		// system's trusted CAs.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers())
		{
			if (manager instanceof X509TrustManager)
			{
				return (X509TrustManager) manager;
			}
		}
		throw new CertificateException("No default trust manager.");
	}
}
