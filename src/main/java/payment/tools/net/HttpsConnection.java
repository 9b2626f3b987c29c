/*
 * Holds the target URL and the TLS and proxy flags that the HTTPS senders read each time send
 * runs, so a setter must run before the send it should affect.
 */
package payment.tools.net;

import java.util.List;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>HTTPS连接的公共设置：SSLSocketFactory、域名校验与代理.</dd>
 * </dl>
 */
public abstract class HttpsConnection
{
	protected String url;

	/** When false, the connection trusts the store that SecurityContext loaded. */
	protected boolean useDefaultSSLSocketFactory = true;

	protected boolean ignoreHostname = false;

	/**
	 * HttpsConnectionByHttpClient reads this flag; DefaultHttpsConnection does not.
	 */
	protected boolean useHttpProxy = false;

	protected HttpsConnection(String url)
	{
		this.url = url;
	}

	public abstract String send(List<NameValuePair> parameters) throws Exception;

	public void setUseDefaultSSLSocketFactory(boolean useDefaultSSLSocketFactory)
	{
		this.useDefaultSSLSocketFactory = useDefaultSSLSocketFactory;
	}

	public void setIgnoreHostname(boolean ignoreHostname)
	{
		this.ignoreHostname = ignoreHostname;
	}

	public void setUseHttpProxy(boolean useHttpProxy)
	{
		this.useHttpProxy = useHttpProxy;
	}
}
