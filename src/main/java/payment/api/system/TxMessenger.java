/*
 * Posts a message and its signature as two form parameters to a transaction URL and splits the
 * reply into a message and a signature. The URL prefix picks the transport. An https URL uses an
 * HttpClient-based or a default connection, chosen by the PaymentEnvironment flags from
 * initSSLProperties. Any other URL uses HttpConnection. Overloads without a URL use
 * PaymentEnvironment.txURL, so the environment must be initialized first. Each call builds a new
 * connection and keeps no state between sends.
 */
package payment.api.system;

import java.util.ArrayList;

import payment.tools.net.DefaultHttpsConnection;
import payment.tools.net.HttpConnection;
import payment.tools.net.HttpsConnection;
import payment.tools.net.HttpsConnectionByHttpClient;
import payment.tools.net.NameValuePair;
import payment.tools.system.CodeException;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>作为商户客户端与支付平台交换交易报文的机制.</dd>
 * </dl>
 */
public class TxMessenger
{
	public String[] send(String message, String signature) throws Exception
	{
		// PaymentEnvironment.txURL is set by GatewayEnvironment, so this overload needs PAYMENT
		// listed in environment.config.
		return send(message, signature, PaymentEnvironment.txURL);
	}

	public String[] send(String message, String signature, String txURL) throws Exception
	{
		String[] messages = new String[2];
		ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
		NameValuePair parameter1 = new NameValuePair("message", message);
		NameValuePair parameter2 = new NameValuePair("signature", signature);
		parameters.add(parameter1);
		parameters.add(parameter2);

		String returnStr = new String();
		// The prefix test is on https without the colon, so any URL that begins with those letters
		// takes the TLS path.
		if(txURL.startsWith("https")){
			HttpsConnection connection = null;
			if (PaymentEnvironment.useHttpClient == true) {
				// The proxy values come from initHttpProxy, which fills them only when
				// useHttpClient and useHttpProxy are both yes.
				if (PaymentEnvironment.useHttpProxy) {
					connection = new HttpsConnectionByHttpClient(txURL,
							PaymentEnvironment.proxyHostname,
							PaymentEnvironment.proxyPort,
							PaymentEnvironment.proxyUserName,
							PaymentEnvironment.proxyPassword);
					connection.setUseHttpProxy(true);
				} else {
					connection = new HttpsConnectionByHttpClient(txURL);
				}
			}else{
				connection = new DefaultHttpsConnection(txURL);
			}
			
			// The connection gets the SSL settings from the current PaymentEnvironment flags on
			// every send, so later flag changes affect later sends.
			if (PaymentEnvironment.useDefaultSSLSocketFactory) {
				//使用默认SSLSocketFactory
				connection.setUseDefaultSSLSocketFactory(true);
			} else {
				//使用自定义SSLSocketFactory
				connection.setUseDefaultSSLSocketFactory(false);
			}
			
			if (PaymentEnvironment.ignoreHostname) {
				connection.setIgnoreHostname(true);
			} else {
				connection.setIgnoreHostname(false);
			}
			
			returnStr = connection.send(parameters);
		}else{
			// Only the plain HTTP path wraps transport failures into CodeException 280001.
			// Failures on the https path propagate unchanged.
			HttpConnection connection = new HttpConnection(txURL);
			try
			{
				returnStr = connection.send(parameters);
			}
			catch(Exception e)
			{
				throw new CodeException("280001", "通讯异常。 ");
			}
		}
		
		// The reply is split at its first comma only. Example: "abc,def,g" gives "abc" and
		// "def,g". A reply with no comma, or one that starts with a comma (split 0), is printed
		// and rejected.
		int split = returnStr.indexOf(',');
		if(split > 0)
		{
			messages[0] = returnStr.substring(0, split);
			messages[1] = returnStr.substring(split + 1, returnStr.length());
		}
		else
		{
			System.out.println(returnStr);
			throw new Exception("响应数据格式不正确。正确格式：message,signature");
		}
		return messages;
	}
	
	public String[] send(String message, String signature, int connTimeout, int readTimeout) throws Exception
	{
		// Same as the two-argument send, but with connect and read limits added.
		return send(message, signature, connTimeout, readTimeout, PaymentEnvironment.txURL);
	}

	public String[] send(String message, String signature, int connTimeout, int readTimeout, String txURL) throws Exception
	{
		String[] messages = new String[2];
		ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
		NameValuePair parameter1 = new NameValuePair("message", message);
		NameValuePair parameter2 = new NameValuePair("signature", signature);
		parameters.add(parameter1);
		parameters.add(parameter2);

		String returnStr = new String();
		if(txURL.startsWith("https")){
			HttpsConnection httpsConnection = null;
			if (PaymentEnvironment.useHttpClient == true) {
				if (PaymentEnvironment.useHttpProxy) {
					//HttpClient使用代理服务器
					httpsConnection = new HttpsConnectionByHttpClient(txURL,
							PaymentEnvironment.proxyHostname,
							PaymentEnvironment.proxyPort,
							PaymentEnvironment.proxyUserName,
							PaymentEnvironment.proxyPassword);
					httpsConnection.setUseHttpProxy(true);
				} else {
					//HttpClient不使用代理服务器
					httpsConnection = new HttpsConnectionByHttpClient(txURL);
				}
			} 
			else
			{
				// The timeouts are applied only to DefaultHttpsConnection here and to
				// HttpConnection below. The HttpClient-based connections built above do not
				// receive connTimeout or readTimeout.
				httpsConnection = new DefaultHttpsConnection(txURL);
				((DefaultHttpsConnection)httpsConnection).setConnectTimeoutLimit(connTimeout);
				((DefaultHttpsConnection)httpsConnection).setReadTimeoutLimit(readTimeout);
			}
			
			if (PaymentEnvironment.useDefaultSSLSocketFactory) {
				//使用默认SSLSocketFactory
				httpsConnection.setUseDefaultSSLSocketFactory(true);
			} else {
				//使用自定义SSLSocketFactory
				httpsConnection.setUseDefaultSSLSocketFactory(false);
			}
			if (PaymentEnvironment.ignoreHostname) {
				httpsConnection.setIgnoreHostname(true);
			} else {
				httpsConnection.setIgnoreHostname(false);
			}
			returnStr = httpsConnection.send(parameters);
		}else{
			HttpConnection connection = new HttpConnection(txURL);
			connection.setConnectTimeoutLimit(connTimeout);		
			connection.setReadTimeoutLimit(readTimeout);
			
			try
			{
				returnStr = connection.send(parameters);
			}
			catch(Exception e)
			{
				throw new CodeException("280001", "通讯异常。  ");
			}
		}

		// The reply is parsed the same way as in the send without timeouts: it splits at the first
		// comma, and a comma at index 0 or no comma throws.
		int split = returnStr.indexOf(',');
		if(split > 0)
		{
			messages[0] = returnStr.substring(0, split);
			messages[1] = returnStr.substring(split + 1, returnStr.length());
		}
		else
		{
			System.out.println(returnStr);
			throw new Exception("响应数据格式不正确。 正确格式：message,signature");
		}
		return messages;
	}
}
