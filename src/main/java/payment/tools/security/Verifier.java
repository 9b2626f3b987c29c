package payment.tools.security;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>验签者：验证数据的签名.</dd>
 * </dl>
 */
public interface Verifier
{
	/**
	 * False when the signature does not match, a malformed one included.
	 */
	boolean verify(byte[] data, byte[] signature);

	/**
	 * The UTF-8 bytes of the text against a signature written in hex.
	 */
	boolean verify(String plainText, String signature);
}
