/*
 * Reads payment.ini and publishes its two required URLs to PaymentEnvironment's public fields,
 * which TxMessenger uses as its default endpoint. A missing file, payment.url or tx.url throws. A
 * non-https value only prints a warning.
 */
package payment.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

public class GatewayEnvironment
{
	public static final String SYS_CONFIG_FILE = "payment.ini";

	private static String paymentURL = null;
	
	private static String paymentURL4AbcPay = null;
	
	private static String paymentURL4AbcRefund = null;
	
	private static String txURL = null;	
	
	public static void initialize(String configPath) throws Exception
	{		
		try
		{
			String paymentConfigFile = configPath + File.separatorChar + SYS_CONFIG_FILE;
			System.out.println(paymentConfigFile);
			Properties contactProperties = new Properties();
			// No existence check is made first, so a missing payment.ini makes FileInputStream
			// throw and start-up fails.
			try (FileInputStream in = new FileInputStream(paymentConfigFile))
			{
				contactProperties.load(in);
			}
			for(Enumeration<?>  names = contactProperties.propertyNames(); names.hasMoreElements();)
			{
				String key = (String)names.nextElement();
				System.out.println("key=" + key + ";value=" + contactProperties.get(key));
			}

			paymentURL = contactProperties.getProperty("payment.url");
			if (paymentURL == null) {
				throw new Exception("Missing the property: payment.url");
			} else if (!paymentURL.startsWith("https://")) {
				System.out.println("Property payment.url should starts with https://");
			}
			
			// Only an https tx.url triggers SSL setup. payment.url is checked but never leads to
			// initSSLProperties.
			txURL = contactProperties.getProperty("tx.url");
			if (txURL == null) {
				throw new Exception("Missing the property: tx.url");
			} else if (txURL.startsWith("https://")) {
				//使用统一的防止域名校验的配置项
				PaymentEnvironment.initSSLProperties();
			} else {
				System.out.println("Property tx.url should starts with https://");
			}

			// The values are published only after both checks pass, so a thrown exception leaves
			// PaymentEnvironment's earlier values in place.
			PaymentEnvironment.paymentURL = paymentURL;
			PaymentEnvironment.txURL = txURL;
		}
		catch(Exception e)
		{
			System.out.println("Failed to initialize the payment environment.");
			e.printStackTrace();
			throw e;
		}		
	}
	
}
