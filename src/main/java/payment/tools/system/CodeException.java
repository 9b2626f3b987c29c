/*
 * An exception that carries a string error code, read with getCode, beside its message.
 */
package payment.tools.system;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>带错误码的异常，例如通讯异常(280001)、验证签名失败(2002).</dd>
 * </dl>
 */
public class CodeException extends Exception
{
	private static final long serialVersionUID = 1L;

	private String code;

	public CodeException(String code, String message)
	{
		super(message);
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
