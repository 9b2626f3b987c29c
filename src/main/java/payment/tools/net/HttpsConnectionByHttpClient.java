/*
 * Sends form fields by HTTPS POST through Apache HttpClient, optionally through a proxy with basic
 * credentials. Each send builds a fresh client from the inherited flags. It chooses either the
 * JVM's default TLS context or SecurityContext's, and either the standard host name check or a
 * no-op one. It then posts the pairs as a UTF-8 form and closes the response and the client before
 * returning the body.
 */
package payment.tools.net;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>以Apache HttpClient发送表单字段，可经代理服务器.</dd>
 * </dl>
 */
public class HttpsConnectionByHttpClient extends HttpsConnection
{
	/**
	 * Only the five-argument constructor sets the four proxy fields, and they are read only when
	 * useHttpProxy is true.
	 */
	private String proxyHostname;

	private int proxyPort;

	private String proxyUserName;

	private String proxyPassword;

	public HttpsConnectionByHttpClient(String url)
	{
		super(url);
	}

	public HttpsConnectionByHttpClient(String url, String proxyHostname, int proxyPort, String proxyUserName, String proxyPassword)
	{
		super(url);
		this.proxyHostname = proxyHostname;
		this.proxyPort = proxyPort;
		this.proxyUserName = proxyUserName;
		this.proxyPassword = proxyPassword;
	}

	/**
	 * Posts the pairs as UTF-8 form fields and returns the reply body as UTF-8 text. A status
	 * other than 2xx throws.
	 */
	public String send(List<NameValuePair> parameters) throws Exception
	{
		// With useDefaultSSLSocketFactory false, SecurityContext.initSSLSocketFactory must already
		// have run, because getSSLContext returns null until then.
		SSLContext sslContext = useDefaultSSLSocketFactory ? SSLContext.getDefault() : SecurityContext.getSSLContext();
		HostnameVerifier hostnameVerifier = ignoreHostname ? NoopHostnameVerifier.INSTANCE : SSLConnectionSocketFactory.getDefaultHostnameVerifier();
		HttpClientBuilder builder = HttpClients.custom().setSSLSocketFactory(new SSLConnectionSocketFactory(sslContext, hostnameVerifier));
		if (useHttpProxy)
		{
			builder.setProxy(new HttpHost(proxyHostname, proxyPort));
			// Credentials are added only when a user name was given, and they are scoped to the
			// proxy's host and port, so a proxy can also be used without authentication.
			if (proxyUserName != null)
			{
				BasicCredentialsProvider credentials = new BasicCredentialsProvider();
				credentials.setCredentials(new AuthScope(proxyHostname, proxyPort), new UsernamePasswordCredentials(proxyUserName, proxyPassword));
				builder.setDefaultCredentialsProvider(credentials);
			}
		}
		// The package's own pairs are copied into Apache's pair type, because UrlEncodedFormEntity
		// accepts only that type.
		List<org.apache.http.NameValuePair> form = new ArrayList<org.apache.http.NameValuePair>();
		for (NameValuePair pair : parameters)
		{
			form.add(new BasicNameValuePair(pair.getName(), pair.getValue()));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
		CloseableHttpClient client = builder.build();
		try
		{
			// The nested finally blocks close the response before the client, both on success and
			// when a bad status throws.
			CloseableHttpResponse response = client.execute(post);
			try
			{
				int status = response.getStatusLine().getStatusCode();
				if (status < 200 || status > 299)
				{
					throw new Exception("HTTP status " + status + " from " + url);
				}
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			finally
			{
				response.close();
			}
		}
		finally
		{
			client.close();
		}
	}
}
