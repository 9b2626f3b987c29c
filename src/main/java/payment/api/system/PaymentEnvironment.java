/*
 * Holds the process-wide client configuration as public static fields and drives start-up.
 * initialize loads common.ini into the shared properties and registers the gateway signer and
 * verifier with SignatureFactory. It then reads environment.config and calls the matching
 * initialize methods in a fixed order: PAYMENT, CMB, ABC, HXB, PAYMENTUSER. Those classes call
 * back into initSSLProperties, which reads the same shared properties to set the HTTP client,
 * proxy, hostname and trust-store values. TxMessenger reads these on each send, so initialize must
 * run before any of them and before sending.
 */
package payment.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import payment.tools.net.SecurityContext;
import payment.tools.security.CertificateVerifier;
import payment.tools.security.PfxSigner;
import payment.tools.security.SecurityUtil;
import payment.tools.security.SignatureFactory;
import payment.tools.util.StringUtil;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>交易作为商户客户端上下文全局初始化类，供所有需要使用到信息的类进行取值.</dd>
 * </dl>
 */
public class PaymentEnvironment
{
	public static String paymentURL = null;
	
	public static String txURL = null;

	public final static int PERSONAL_ACCOUNT = 11;

	public final static int BUSINESS_ACCOUNT = 12;

	public final static int PAYMENT_ACCOUNT = 20;

	public final static String SUCCESS_CODE = "2000";

	/**
	 * These fields keep their initial values until initSSLProperties overwrites them.
	 */
	public static boolean useHttpClient = false;

	public static boolean useDefaultSSLSocketFactory = true;

	public static boolean ignoreHostname = false;

	public static boolean useHttpProxy = false;

	public static String proxyHostname = null;

	public static int proxyPort = 0;

	public static String proxyUserName = null;

	public static String proxyPassword = null;

	/**
	 * Accepted names for environment.config. Entries must be uppercase, because each configured
	 * item is upper-cased before the lookup.
	 */
	public static Set<String> ENVIRONMENT;
	static
	{
		ENVIRONMENT = new HashSet<String>();
		ENVIRONMENT.add("PAYMENT");		//支付网关
		ENVIRONMENT.add("CMB"); //招行直连
		ENVIRONMENT.add("PAYMENTUSER"); //风控使用
		ENVIRONMENT.add("HXB"); //华夏直连
		ENVIRONMENT.add("ABC"); //中国农行
	}

	/**
	 * Shared and never cleared: a second initialize loads common.ini over the existing entries, so
	 * keys removed from the file remain.
	 */
	public static Properties properties = new Properties();

	public static String paymentConfigPath;

	public final static String SYS_CONFIG_FILE = "common.ini";

	/**
	 * <dl>
	 * <dt><b>功能:</b></dt>
	 * <dd>初始化证书文件和相关PaymentEnvironment变量</dd>
	 * </dl>
	 * 
	 * @param paymentConfigPath
	 * @throws Exception
	 */
	public static void initialize(String paymentConfigPath) throws Exception
	{
		head();
		try
		{
			// Stored first because initCertificates and initSecurityContext resolve their file
			// names against this path.
			PaymentEnvironment.paymentConfigPath = paymentConfigPath;

			String paymentConfigFile = paymentConfigPath + File.separatorChar + "common.ini";
			System.out.println(paymentConfigFile);
			try (FileInputStream in = new FileInputStream(paymentConfigFile))
			{
				properties.load(in);
			}
			for(Enumeration<?>  names = properties.propertyNames(); names.hasMoreElements();)
			{
				String key = (String)names.nextElement();
				// Passwords are masked, so that none reaches the output.
				System.out.println("key=" + key + ";value=" + (key.endsWith("password") ? "******" : properties.get(key)));
			}
			
			// Certificates load before environment.config is checked, so a bad key store fails
			// start-up even when environment.config is missing.
			initCertificates();

			String environmentValue = properties.getProperty("environment.config");
			if(environmentValue == null)
			{
				throw new Exception("Missing the property: environment.config");
			}
			
			// Example: "payment, hxb" splits into "payment" and " hxb", which are upper-cased and
			// trimmed to PAYMENT and HXB. An unknown name throws an exception with no message. So
			// does an empty item, such as the one in "payment,,hxb".
			String[] items = environmentValue.split(",");
			// The set drops duplicates, so a name listed twice is still initialized once.
			Set<String> environments = new HashSet<String>();			//配置文件中初始化环境
			
			for (int i = 0; i < items.length; i++)
			{
				String envi = items[i].toUpperCase().trim();
				if (ENVIRONMENT.contains(envi))
				{
					environments.add(envi);
				} else
				{
					throw new Exception();
				}
			}
			
			// The order of these checks, not the order in environment.config, decides the
			// initialization order.
			if(environments.contains("PAYMENT"))
			{
				GatewayEnvironment.initialize(paymentConfigPath);
			}
			
			if(environments.contains("CMB"))
			{
				CMBEnvironment.initialize(paymentConfigPath);
			}
			
			if(environments.contains("ABC"))
			{
				ABCEnvironment.initialize(paymentConfigPath);
			}
			
			if(environments.contains("HXB"))
			{
				HXBEnvironment.initialize(paymentConfigPath);
			}		
			
			if(environments.contains("PAYMENTUSER"))
			{
				PaymentUserEnvironment.initialize(paymentConfigPath);
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	*<dl>
	*<dt><b>功能:</b></dt>
	*<dd>加载导入证书和防止域名校验配置的初始化过程</dd>
	*</dl>
	*@throws Exception
	*/
	public static void initSSLProperties() throws Exception{
		// Each call recomputes all three flags from the shared properties. Any value other than
		// yes, in any letter case, counts as no, and so does a missing key. Repeated calls from
		// the other environment classes therefore reach the same state, but the trust store is
		// loaded again each time the default factory is off.
		String useDefaultSSLSocketFactoryValue = properties.getProperty("useDefaultSSLSocketFactory");
		String useHttpClientValue = properties.getProperty("useHttpClient");
		String ignoreHostnameValue = properties.getProperty("ignoreHostname");

		// Proxy settings are read only when useHttpClient is yes. Otherwise useHttpProxy and the
		// proxy fields keep their earlier values.
		if ("yes".equalsIgnoreCase(useHttpClientValue)) {
			useHttpClient = true;
			String useProxyValue = properties.getProperty("useHttpProxy");
			if("yes".equalsIgnoreCase(useProxyValue)){
				useHttpProxy = true;
				initHttpProxy();
			}else{
				useHttpProxy = false;
			}
		} else {
			useHttpClient = false;
		}
		
		if ("yes".equalsIgnoreCase(ignoreHostnameValue)) {
			ignoreHostname = true;
		} else {
			ignoreHostname = false;
		}
		
		// A missing key here sets the flag to false, although the field starts as true. That path
		// then requires trust.keystore.filename and trust.keystore.password.
		if("yes".equalsIgnoreCase(useDefaultSSLSocketFactoryValue)){
			useDefaultSSLSocketFactory = true;
		}else{
			useDefaultSSLSocketFactory = false;
			initSecurityContext();
		}
	}
	
	/**
	 * <dl>
	 * <dt><b>功能:</b></dt>
	 * <dd>初始化SSL通信环境(必须首先调用)</dd>
	 * </dl>
	 * 
	 * @throws Exception
	 */
	private static void initSecurityContext() throws Exception
	{
		// Both the trust-store file name and its password are mandatory. The file is resolved
		// against paymentConfigPath, so initialize must have set that path.
		String trustStoreFileName = properties.getProperty("trust.keystore.filename");
		if(trustStoreFileName == null)
		{
			throw new Exception("Missing the property: trust.keystore.filename");
		}
		else
		{
			String trustStoreFilePath = paymentConfigPath + File.separatorChar + trustStoreFileName;
			System.out.println(trustStoreFilePath);
			String trustStorePassword = properties.getProperty("trust.keystore.password");
			if(trustStorePassword == null)
			{
				throw new Exception("Missing the property: trust.keystore.password");
			}
			SecurityContext.initSSLSocketFactory(trustStoreFilePath, trustStorePassword);
		}

	}

	/**
	 * <dl>
	 * <dt><b>功能:</b></dt>
	 * <dd>初始化证书签名信息(包括装载证书)</dd>
	 * </dl>
	 * 
	 * @throws Exception
	 */
	private static void initCertificates() throws Exception
	{
		// Unlike the ABC setup, the gateway key store and certificate are mandatory here. They are
		// registered under the names signer and verifier.
		String keyStoreFileName = properties.getProperty("my.keystore.filename");
		// The password may be null and is passed to PfxSigner as read.
		String keyStorePassword = properties.getProperty("my.keystore.password");
		String signerAlgorithm = properties.getProperty("signatureAlgorithm");
		String paymentAlgorithm;
		// A set signatureAlgorithm is converted, and an unknown one throws. An empty or absent
		// value defaults to SHA1withRSA, and the verifier below receives the same algorithm.
		if(StringUtil.isNotEmpty(signerAlgorithm))
		{	
	        paymentAlgorithm = SecurityUtil.convertSignatureAlgorithm(signerAlgorithm);
	        if(paymentAlgorithm == null)
	        {
	        	throw new Exception("签名算法不合法");
	        }
		}
		else
		{
			paymentAlgorithm = "SHA1withRSA";
		}
		System.out.println(paymentAlgorithm);
		
		if(keyStoreFileName == null)
		{
			throw new Exception("Missing the property: my.keystore.filename");
		}
		else
		{
			String keyStoreFilePath = paymentConfigPath + File.separatorChar + keyStoreFileName;
			System.out.println(keyStoreFilePath);
			SignatureFactory.addSigner("signer", new PfxSigner(keyStoreFilePath, keyStorePassword, paymentAlgorithm));
		}
		
		String certificateFileName = properties.getProperty("payment.certificate.filename");
		if(certificateFileName == null)
		{
			throw new Exception("Missing the property: payment.certificate.filename");
		}
		else
		{
			String certificateFilePath = paymentConfigPath + File.separatorChar + certificateFileName;
			System.out.println(certificateFilePath);
			CertificateVerifier verifyer = new CertificateVerifier(certificateFilePath, paymentAlgorithm);
			System.out.println(verifyer);
			SignatureFactory.addVerifier("verifier", verifyer);
		}
	}
	
	/**
	 * Hostname and port are required. Integer.parseInt throws NumberFormatException for a
	 * non-numeric port such as "80a". Username and password are optional and become null when
	 * absent.
	 */
	private static void initHttpProxy() throws Exception{
		//初始化代理服务器信息
		proxyHostname = properties.getProperty("proxy.hostname");	
		if (proxyHostname == null) {
			throw new Exception("Missing the property: proxy.hostname");
		}
		String proxyPortStr = properties.getProperty("proxy.port");	
		if (proxyPortStr == null) {
			throw new Exception("Missing the property: proxy.port");
		}else{
			proxyPort = Integer.parseInt(proxyPortStr);
		}
		proxyUserName = properties.getProperty("proxy.username");	
		proxyPassword = properties.getProperty("proxy.password");	
	}

	private static void head()
	{
		System.out.println("==========================================");
		System.out.println("Sample Settlement Services Inc.");
		System.out.println("Payment and Settlement System");
		System.out.println("API Main-Version v1.9.1.20");
		System.out.println("minor-version:1");
		System.out.println("==========================================");
	}

	
}
