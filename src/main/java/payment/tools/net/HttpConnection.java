/*
 * Posts form fields over HTTP and returns the reply body as text. send opens a connection to the
 * stored URL and delegates to the static post. DefaultHttpsConnection also calls post with its own
 * HTTPS connection, so both share one encoding, status check and read loop. The timeouts come from
 * fields that stay 0 until their setters run.
 */
package payment.tools.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>以HTTP POST发送表单字段并取回响应文本.</dd>
 * </dl>
 */
public class HttpConnection
{
	private String url;

	private int connectTimeoutLimit;

	private int readTimeoutLimit;

	public HttpConnection(String url)
	{
		this.url = url;
	}

	public String send(List<NameValuePair> parameters) throws Exception
	{
		return post((HttpURLConnection) new URL(url).openConnection(), parameters, connectTimeoutLimit, readTimeoutLimit);
	}

	/**
	 * Posts the pairs as application/x-www-form-urlencoded UTF-8 and returns the reply body as
	 * UTF-8 text. A status other than 2xx throws. A timeout of 0 keeps the JDK's default.
	 */
	static String post(HttpURLConnection connection, List<NameValuePair> parameters, int connectTimeout, int readTimeout) throws Exception
	{
		// Each pair becomes name=value, with both sides URL-encoded in UTF-8, and pairs are joined
		// by '&'; for example (a, "x y") and (b, "1&2") give a=x+y&b=1%262, and an empty list
		// posts an empty body.
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : parameters)
		{
			if (form.length() > 0)
			{
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		connection.setConnectTimeout(connectTimeout);
		connection.setReadTimeout(readTimeout);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try
		{
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// The status is checked before the body is read, so a 3xx or error reply throws with
			// its code instead of being returned as text.
			int status = connection.getResponseCode();
			if (status < 200 || status > 299)
			{
				throw new Exception("HTTP status " + status + " from " + connection.getURL());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
			{
				body.write(buffer, 0, n);
			}
			in.close();
			return new String(body.toByteArray(), "UTF-8");
		}
		finally
		{
			connection.disconnect();
		}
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
