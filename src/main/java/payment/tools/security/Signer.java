package payment.tools.security;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>签名者：对数据签名.</dd>
 * </dl>
 */
public interface Signer
{
	/**
	 * Returns the raw signature bytes, with no text encoding applied.
	 */
	byte[] sign(byte[] data) throws Exception;
}
