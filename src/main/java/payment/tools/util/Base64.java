package payment.tools.util;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>Base64编码与解码.</dd>
 * </dl>
 */
public class Base64
{
	/**
	 * Standard alphabet, with padding and no line breaks.
	 */
	public static byte[] encode(byte[] data)
	{
		return java.util.Base64.getEncoder().encode(data);
	}

	/**
	 * Encodes the text's bytes in the given charset and returns the Base64 text.
	 */
	public static String encode(String text, String charset) throws Exception
	{
		return java.util.Base64.getEncoder().encodeToString(text.getBytes(charset));
	}

	/**
	 * Throws IllegalArgumentException on any character outside the standard alphabet, line breaks
	 * included.
	 */
	public static byte[] decode(String base64)
	{
		return java.util.Base64.getDecoder().decode(base64);
	}

	/**
	 * Decodes the Base64 text and reads the bytes in the given charset.
	 */
	public static String decode(String base64, String charset) throws Exception
	{
		return new String(decode(base64), charset);
	}
}
