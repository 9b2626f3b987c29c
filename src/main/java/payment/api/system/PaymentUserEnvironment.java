/*
 * Loads the optional paymentuser.ini into three public URL fields. If the file is missing, the
 * method returns and leaves the fields untouched. Each of the two payment URLs that starts with
 * https calls PaymentEnvironment.initSSLProperties, so two https URLs mean two calls. A missing or
 * non-https URL only prints a warning. paymentuser.tx.url is checked for presence only, never for
 * its scheme.
 */
package payment.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 支付用户相关的配置信息。
 */
public class PaymentUserEnvironment
{
	public static final String PAYMENTUSER_CONFIG_FILE = "paymentuser.ini";

	public static String paymentuserpayURL = null;
	
	public static String paymentusertxURL = null;
	
	public static String mobilepaymentuserpayURL = null;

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
			String paymemtUserConfigFile = configPath + File.separatorChar 
					+ PAYMENTUSER_CONFIG_FILE;
			// A missing file is treated as optional: nothing is read and no exception is thrown.
			if(new File(paymemtUserConfigFile).exists() == false)
			{
				System.out.println("Missing config file:" + PAYMENTUSER_CONFIG_FILE);
				return;
			}
			System.out.println(paymemtUserConfigFile);
			Properties contactProperties = new Properties();
			try (FileInputStream in = new FileInputStream(paymemtUserConfigFile))
			{
				contactProperties.load(in);
			}
			paymentuserpayURL = contactProperties.getProperty("paymentuser.payment.url");
			if (paymentuserpayURL == null) {
				System.out.println("Missing the property: paymentuser.payment.url");
			} else if (paymentuserpayURL.startsWith("https://")) {
				//使用统一的防止域名校验的配置项
				PaymentEnvironment.initSSLProperties();
			} else {
				System.out.println("Property paymentuser.payment.url should starts with https://");
			}
			
			mobilepaymentuserpayURL = contactProperties.getProperty("mobilepaymentuser.payment.url");
			if (mobilepaymentuserpayURL == null) {
				System.out.println("Missing the property: mobilepaymentuser.payment.url");
			} else if (mobilepaymentuserpayURL.startsWith("https://")) {
				//使用统一的防止域名校验的配置项
				PaymentEnvironment.initSSLProperties();
			} else {
				System.out.println("Property mobilepaymentuser.payment.url should starts with https://");
			}
			
			paymentusertxURL = contactProperties.getProperty("paymentuser.tx.url");
			if (paymentusertxURL == null) {
				System.out.println("Missing the property: paymentuser.tx.url");
			}  
		}
		catch(Exception e)
		{
			// The exception is printed here and then rethrown unchanged, so
			// PaymentEnvironment.initialize receives it.
			e.printStackTrace();
			throw e;
		}
	}

	
}
