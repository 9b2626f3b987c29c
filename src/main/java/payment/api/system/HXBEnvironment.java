/*
 * Loads the optional hxb.ini into three public URL fields. A missing file prints a notice and
 * returns with the fields untouched. initSSLProperties runs once, when both the query and bill
 * URLs exist and at least one of them starts with https. hxbpay.url is read but not checked.
 * Errors are printed and rethrown.
 */
package payment.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 华夏银行直连的配置信息。
 */
public class HXBEnvironment
{
	public static final String HXB_CONFIG_FILE = "hxb.ini";

	public static String hxbpayURL = null;
	
	public static String hxbqueryURL = null;
	
	public static String hxbbillURL = null;
	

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
			String pinganConfigFile = configPath + File.separatorChar 
					+ HXB_CONFIG_FILE;
			System.out.println(pinganConfigFile);
			File pinganConfigFileFile = new File(pinganConfigFile);
			if (!pinganConfigFileFile.exists()) {
				System.out.println("Missing config file hxb.ini");
				return;
			}
			Properties contactProperties = new Properties();
			try (FileInputStream in = new FileInputStream(pinganConfigFileFile))
			{
				contactProperties.load(in);
			}
			hxbpayURL = contactProperties.getProperty("hxbpay.url");
			hxbqueryURL = contactProperties.getProperty("hxbquery.url");
			hxbbillURL = contactProperties.getProperty("hxbbill.url");
			
			// Example: an https query URL with an http bill URL still calls initSSLProperties,
			// because the https test combines the two with OR.
			if (hxbqueryURL == null||hxbbillURL==null) {
				System.out.println("Missing the property: hxbquery.url or hxbbill.url");
			} else if (hxbqueryURL.startsWith("https://")||hxbbillURL.startsWith("https://")) {
				//使用统一的防止域名校验的配置项
				PaymentEnvironment.initSSLProperties();
			} else {
				System.out.println("Property hxbquery.url and hxbbill.url should starts with https://");
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}
	
}
