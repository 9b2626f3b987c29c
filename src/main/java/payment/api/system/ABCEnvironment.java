/*
 * Loads the optional abc.ini into public static fields that other code reads: three endpoint URLs,
 * a signer built from a PFX key store, and a certificate verifier. If the file is absent,
 * initialize returns and every field keeps its value, which is null on a first run. A missing or
 * non-https URL only prints a warning. Each https URL calls PaymentEnvironment.initSSLProperties,
 * which reads the shared common properties, so PaymentEnvironment.initialize must load them first.
 * Certificate setup runs after the URLs, and any failure is printed and rethrown unchanged.
 */
package payment.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import payment.tools.security.CertificateVerifier;
import payment.tools.security.PfxSigner;
import payment.tools.security.SecurityUtil;
import payment.tools.security.Signer;
import payment.tools.security.Verifier;
import payment.tools.util.StringUtil;

/**
 * 中国农行持有的数字证书信息。
 */
public class ABCEnvironment
{
	public static final String ABC_CONFIG_FILE = "abc.ini";
	
	public static String paymentURL4AbcPay = null;
	
	public static String paymentURL4AbcRefund = null;
	
	public static String paymentURL4AbcBill = null;

	public static Signer signer4AbcPay = null;

	public static Verifier verifier4Abc = null;

	/**
	 * <dl>
	 * <dt><b>功能描述:</b></dt>
	 * <dd>初始化证书信息(包括装载证书)</dd>
	 * </dl>
	 * 
	 * @param configPath
	 *            证书文件路径
	 * @throws Exception
	 *             装载证书不成功异常
	 */
	public static void initialize(String configPath) throws Exception
	{
		try
		{
			String abcConfigFile = configPath + File.separatorChar + ABC_CONFIG_FILE;
			// A missing abc.ini is not an error: the early return skips the URL checks and the
			// certificate loading as well.
			if(new File(abcConfigFile).exists() == false)
			{
				System.out.println("Missing config file:" + ABC_CONFIG_FILE);
				return;
			}
			System.out.println(abcConfigFile);
			Properties contactProperties = new Properties();
			try (FileInputStream in = new FileInputStream(abcConfigFile))
			{
				contactProperties.load(in);
			}
			
			paymentURL4AbcPay = contactProperties.getProperty("payment4AbcPay.url");
			if (paymentURL4AbcPay == null) {
				System.out.println("Missing the property: payment4AbcPay.url");
			} else if (!paymentURL4AbcPay.startsWith("https://")) {
				System.out.println("Property payment4AbcPay.url should starts with https://");
			} else {
				// initSSLProperties can run up to three times here, once per https URL. Each run
				// reads the same shared properties, so each repeat sets the same flags again.
				PaymentEnvironment.initSSLProperties();
			}
			
			paymentURL4AbcRefund = contactProperties.getProperty("payment4AbcRefund.url");
			if (paymentURL4AbcRefund == null) {
				System.out.println("Missing the property: payment4AbcRefund.url");
			} else if (!paymentURL4AbcRefund.startsWith("https://")) {
				System.out.println("Property payment4AbcRefund.url should starts with https://");
			} else {
				PaymentEnvironment.initSSLProperties();
			}
			
			paymentURL4AbcBill = contactProperties.getProperty("payment4AbcBill.url");
			if (paymentURL4AbcBill == null) {
				System.out.println("Missing the property: payment4AbcBill.url");
			} else if (!paymentURL4AbcBill.startsWith("https://")) {
				System.out.println("Property payment4AbcBill.url should starts with https://");
			} else {
				PaymentEnvironment.initSSLProperties();
			}
			
			initABCCertificates(contactProperties, configPath);
		}
		catch(Exception e)
		{
			System.out.println("Failed to initialize the payment environment.");
			e.printStackTrace();
			// The rethrow keeps the original exception type, so PaymentEnvironment.initialize
			// receives it and start-up stops.
			throw e;
		}
	}
	
	/**
	 * Builds signer4AbcPay and verifier4Abc from abc.ini keys and resolves each file name against
	 * configPath. An absent key-store or certificate name only prints a warning and leaves that
	 * field null, while PaymentEnvironment.initCertificates throws for the same case.
	 */
	private static void initABCCertificates(Properties contactProperties, String configPath) throws Exception 
	{
		String keyStoreFileName = contactProperties.getProperty("my.keystore.filename4AbcPay");
		String keyStorePassword = contactProperties.getProperty("my.keystore.password4AbcPay");
		String signerAlgorithm = contactProperties.getProperty("signatureAlgorithm");
		String abcAlgorithm;
		// A set signatureAlgorithm is mapped through SecurityUtil.convertSignatureAlgorithm, and a
		// null result aborts with an exception. An empty or absent value falls back to
		// SHA1withRSA.
		if(StringUtil.isNotEmpty(signerAlgorithm))
		{	
	        abcAlgorithm = SecurityUtil.convertSignatureAlgorithm(signerAlgorithm);
	        if(abcAlgorithm == null)
	        {
	        	throw new Exception("签名算法不合法");
	        }
		}
		else
		{
			abcAlgorithm = "SHA1withRSA";
		}
		System.out.println(abcAlgorithm);

		if (keyStoreFileName == null)
		{
			System.out.println("Missing the property: my.keystore.filename4AbcPay");
		} else
		{
			String keyStoreFilePath = configPath + File.separatorChar + keyStoreFileName;
			System.out.println(keyStoreFilePath);
			// keyStorePassword is passed on as read, so it is null when
			// my.keystore.password4AbcPay is absent.
			signer4AbcPay = new PfxSigner(keyStoreFilePath, keyStorePassword, abcAlgorithm);
		}

		String certificateFileName = contactProperties.getProperty("abc.certificate.filename");
		if (certificateFileName == null) {
			System.out.println("Missing the property: abc.certificate.filename");
		} else {
			String certificateFilePath = configPath + File.separatorChar + certificateFileName;
			System.out.println(certificateFilePath);
			// Unlike the gateway verifier in PaymentEnvironment, this verifier is built without
			// the algorithm argument.
			verifier4Abc = new CertificateVerifier(certificateFilePath);
		}
	
	}
	
}
