/*
 * Loads the direct-connection URL from cmb.ini in the given directory into the static
 * cmbpaymentURL. An https URL also triggers PaymentEnvironment's shared SSL setup. Other outcomes
 * only print a message, and any exception is printed and rethrown unchanged.
 */
package payment.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 招商银行直连的配置信息。
 */
public class CMBEnvironment
{
	public static final String CMB_CONFIG_FILE = "cmb.ini";

	/**
	 * Stays null until initialize reads a file; each later call with a file present overwrites it.
	 */
	public static String cmbpaymentURL = null;

	/**
	 * <dl>
	 * <dt><b>功能描述:</b></dt>
	 * <dd>初始化招行直连的配置信息</dd>
	 * </dl>
	 * 
	 * @param configPath
	 *            配置文件路径
	 * @throws Exception
	 *             装载配置不成功异常
	 */
	public static void initialize(String configPath) throws Exception
	{
		try
		{
			// A missing cmb.ini returns silently and leaves the URL unchanged.
			String cmbConfigFile = configPath + File.separatorChar + CMB_CONFIG_FILE;
			// With configPath "config" on Unix the checked path is config/cmb.ini; on Windows the
			// separator is a backslash.
			if(new File(cmbConfigFile).exists() == false)
			{
				System.out.println("Missing config file:" + CMB_CONFIG_FILE);
				return;
			}
			System.out.println(cmbConfigFile);
			Properties contactProperties = new Properties();
			try (FileInputStream in = new FileInputStream(cmbConfigFile))
			{
				contactProperties.load(in);
			}
			// getProperty gives null for an absent key, so a file without it resets any URL loaded
			// earlier back to null.
			cmbpaymentURL = contactProperties.getProperty("cmbpayment.url");
			if (cmbpaymentURL == null) {
				System.out.println("Missing the property: cmbpayment.url");
			} else if (cmbpaymentURL.startsWith("https://")) {
				//使用统一的防止域名校验的配置项
				PaymentEnvironment.initSSLProperties();
			} else {
				// The non-https URL is still kept in cmbpaymentURL; only the SSL setup is skipped.
				System.out.println("Property cmbpayment.url should starts with https://");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

}
