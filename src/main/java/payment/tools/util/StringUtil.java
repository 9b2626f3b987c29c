package payment.tools.util;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>字符串工具类.</dd>
 * </dl>
 */
public class StringUtil
{
	/**
	 * False for null, "" and text of white space only.
	 */
	public static boolean isNotEmpty(String value)
	{
		// trim removes only characters up to U+0020, so a full-width space U+3000 still counts as
		// text.
		return value != null && value.trim().length() > 0;
	}
}
