/*
 * Sends form fields by HTTPS POST through the JDK's HttpsURLConnection. send opens a connection to
 * the inherited URL and adjusts its TLS setup from the base class flags. It then passes the
 * connection and this object's two timeouts to HttpConnection.post, which writes the form and
 * returns the reply text.
 */
package payment.tools.net;

import java.net.URL;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>以JDK的HttpsURLConnection发送表单字段.</dd>
 * </dl>
 */
public class DefaultHttpsConnection extends HttpsConnection
{
	private int connectTimeoutLimit;

	private int readTimeoutLimit;

	public DefaultHttpsConnection(String url)
	{
		super(url);
	}

	public String send(List<NameValuePair> parameters) throws Exception
	{
		HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
		if (!useDefaultSSLSocketFactory)
		{
			// SecurityContext.initSSLSocketFactory must have run first; until then getSSLContext
			// returns null and this line throws.
			connection.setSSLSocketFactory(SecurityContext.getSSLContext().getSocketFactory());
		}
		if (ignoreHostname)
		{
			connection.setHostnameVerifier(new HostnameVerifier()
			{
				public boolean verify(String hostname, SSLSession session)
				{
					return true;
				}
			});
		}
		return HttpConnection.post(connection, parameters, connectTimeoutLimit, readTimeoutLimit);
	}

	public void setConnectTimeoutLimit(int connectTimeoutLimit)
	{
		this.connectTimeoutLimit = connectTimeoutLimit;
	}

	public void setReadTimeoutLimit(int readTimeoutLimit)
	{
		this.readTimeoutLimit = readTimeoutLimit;
	}
}
