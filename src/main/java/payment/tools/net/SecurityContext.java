package payment.tools.net;

import java.io.FileInputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>以信任库建立SSL通信环境，供两种HTTPS连接使用.</dd>
 * </dl>
 */
public class SecurityContext
{
	/**
	 * Shared by every connection. It is null until initSSLSocketFactory runs, and each later call
	 * replaces it.
	 */
	private static SSLContext sslContext;

	/**
	 * Loads the trust store, JKS or PKCS#12, and keeps a TLS context that trusts its
	 * certificates.
	 */
	public static void initSSLSocketFactory(String trustStorePath, String password) throws Exception
	{
		// The JDK's JKS key store reads PKCS#12 files as well.
		KeyStore trustStore = KeyStore.getInstance("JKS");
		FileInputStream in = new FileInputStream(trustStorePath);
		try
		{
			trustStore.load(in, password.toCharArray());
		}
		finally
		{
			in.close();
		}
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(trustStore);
		SSLContext context = SSLContext.getInstance("TLS");
		// With no key managers, the context presents no client certificate. A null random source
		// means the default one is used.
		context.init(null, factory.getTrustManagers(), null);
		sslContext = context;
	}

	public static SSLContext getSSLContext()
	{
		return sslContext;
	}
}
