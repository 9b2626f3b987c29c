/*
 * Holds one form field's name and value, fixed at construction, as input for the senders.
 */
package payment.tools.net;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>表单字段的名称与值.</dd>
 * </dl>
 */
public class NameValuePair
{
	private String name;

	private String value;

	public NameValuePair(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
