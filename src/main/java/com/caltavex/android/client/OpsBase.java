/*
 * Builds XML request bodies as strings and posts them over HTTP or HTTPS, returning the response
 * text. getParamHeader opens the <ops> and <params> elements and leaves them open. Callers append
 * param elements and then getParamFooter to close both. executePost sends one body and returns the
 * reply, or null on failure. On platforms before SDK 16 it installs a TLS socket factory from
 * GetSSLContext, whose GetTM trust manager checks server chains the same way as
 * NullX509TrustManager.
 */
package com.caltavex.android.client;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class OpsBase {
	
	/**
	 * Same as the full overload with includeUserID set to true.
	 */
	protected String getParamHeader(String deviceId, String appVersion, String language, String region, String opsVersion, String userId)
	{
		return getParamHeader(true, deviceId, appVersion, language, region, opsVersion, userId);
	}
	
	/**
	 * Values are inserted verbatim and sessionid is written empty. For example, deviceId "d1" adds
	 * <deviceid>d1</deviceid>, while a null userId or includeUserID false leaves <params> empty
	 * for the caller to fill.
	 */
	protected String getParamHeader(boolean includeUserID, String deviceId, String appVersion, String language, String region, String opsVersion, String userId)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<ops>");
		sb.append(getNode("device", "Android"));
		sb.append(getNode("deviceid", deviceId));
		sb.append(getNode("os", "Android " + android.os.Build.VERSION.RELEASE));
		sb.append(getNode("appname", "Android"));
		sb.append(getNode("appversion", appVersion));
		sb.append(getNode("language", language));
		sb.append(getNode("region", region));
		sb.append(getNode("opsversion", opsVersion));
		sb.append("<sessionid />");
		sb.append("<params>");
		// Append user if needed
		if (includeUserID && userId != null)
		{
			sb.append(getParamWithAttribute("userid", userId));
		}
		
		return sb.toString();
	}

	protected String getNode(String nodeName, String value)
	{
		// String.format turns a null value into the text null.
		return String.format("<%s>%s</%s>", nodeName, value, nodeName);
	}
	
	protected String getParamWithAttribute(String key, String value)
	{
		return String.format("<param key=\"%s\" value=\"%s\" />", key, value);
	}
	
	protected String getParamWithValue(String key, String value)
	{
		// The CDATA section lets the value hold < and & as plain text.
		return String.format("<param key=\"%s\"><![CDATA[%s]]></param>", key, value);
	}
	
	protected String getParamFooter()
	{
		return "</params></ops>";
	}	
	
	/**
	 * Returns null on any exception, such as a null body, a malformed URL or an error status that
	 * makes getInputStream throw.
	 */
	protected static String executePost(String url, String body)
	{
		String returnString = null;
		URLConnection connection = null;

		try {
			URL targetUrl = new URL(url);
			
			connection = targetUrl.openConnection();
			
			// Older platforms get an explicitly built SSL socket factory
			if (connection instanceof HttpsURLConnection)
			{
				
				((HttpsURLConnection) connection).setRequestMethod ("POST");
				if (android.os.Build.VERSION.SDK_INT < 16) {
					((HttpsURLConnection) connection).setSSLSocketFactory(GetSSLContext().getSocketFactory());
				} 
			}
			else
			{
				((HttpURLConnection) connection).setRequestMethod ("POST");
			}

			connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			// Counts UTF-8 bytes, not characters: a body of "é" is one char but sends
			// Content-Length 2.
			connection.setRequestProperty("Content-Length", ""	+ Integer.toString(body.getBytes("UTF-8").length));
			connection.setRequestProperty("Content-Language", "en-US");
	
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			
			//Send request
			DataOutputStream wr = new DataOutputStream(connection.getOutputStream ());
			wr.write (body.getBytes("UTF-8"));
			wr.flush();
			wr.close();
	
			InputStream inputStream = connection.getInputStream();
			
			// Read response from web server
			BufferedReader rd = new BufferedReader(
								new InputStreamReader(inputStream));
			StringBuffer response = new StringBuffer();
			String line;
			// readLine drops line endings and each line gets a '\r' appended, so a reply "a\nb"
			// comes back as "a\rb\r".
			while ((line = rd.readLine()) != null) {
			    response.append(line);
			    response.append('\r');
			}
			rd.close();
			
			returnString = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			// Disconnecting here runs on success and on failure alike.
			if (connection != null)
			{
				if (connection instanceof HttpsURLConnection)
				{
					((HttpsURLConnection) connection).disconnect();
				}
				else
				{
					((HttpURLConnection) connection).disconnect();
				}
			}
		}
		return returnString;
	}
	
	/**
	 * TLS context with default key managers and random source and GetTM as its only trust manager;
	 * if setup throws, the stack trace is printed and null is returned.
	 */
	public static SSLContext GetSSLContext() 
    {
		SSLContext ctx = null;
        try 
        {
  
             ctx = SSLContext.getInstance ("TLS");
             ctx.init (null, new TrustManager[]{(TrustManager) GetTM ()}, null);
             ctx.getSocketFactory();
        } 
        catch (Exception ex) 
        {
        	ex.printStackTrace();
        }
        return ctx;
    }
    
    public static X509TrustManager GetTM ()
    {
    	Log.e("https","GetTM");
        // A new anonymous instance is made on each call; its client check only logs each
        // certificate in the chain.
        X509TrustManager myTm = new X509TrustManager() {

        	@Override
            public void checkClientTrusted (X509Certificate[] chain, java.lang.String authType) throws CertificateException {
        		Log.d("x509","checkClientTrusted");
                for (int i = 0; i < chain.length; i++) 
                {
                	Log.d("x509","checkClientTrusted"+chain[i].getSigAlgName());
                    Log.d("x509", "Client certificate information:");
                    Log.d("x509", "  Subject DN: " + chain[i].getSubjectDN());
                    Log.d("x509", "  Issuer DN: " + chain[i].getIssuerDN());
                    Log.d("x509", "  Serial number: " + chain[i].getSerialNumber());
                }
            }
        	@Override
        	public void checkServerTrusted (X509Certificate[] chain, java.lang.String authType) throws CertificateException {
            	// Checks the leaf's dates first, then the platform default trust manager, and
            	// reports any failure as one CertificateException.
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
        		Log.d("x509","getAcceptedIssuers");
	               // Returns null here, where NullX509TrustManager returns an empty array.
	               return null;
	           }
	       };
	    return myTm;
    }

	// Platform trust manager backed by the system's trusted CAs
	private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException
	{
		// A null KeyStore selects the system CAs, and the first X509 manager the factory lists is
		// used.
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
