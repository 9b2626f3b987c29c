package payment.tools.security;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>签名算法名称的转换.</dd>
 * </dl>
 */
public class SecurityUtil
{
	/**
	 * The accepted names in the JDK's spelling. A name missing from this list gives null, so a new
	 * algorithm must be added here.
	 */
	private static final String[] ALGORITHMS = { "SHA1withRSA", "SHA256withRSA", "SHA384withRSA", "SHA512withRSA" };

	/**
	 * The JDK's spelling of an RSA signature algorithm written in any case, for example
	 * "sha256WITHrsa" gives "SHA256withRSA"; null for any other name.
	 */
	public static String convertSignatureAlgorithm(String algorithm)
	{
		for (int i = 0; i < ALGORITHMS.length; i++)
		{
			if (ALGORITHMS[i].equalsIgnoreCase(algorithm))
			{
				return ALGORITHMS[i];
			}
		}
		return null;
	}
}
