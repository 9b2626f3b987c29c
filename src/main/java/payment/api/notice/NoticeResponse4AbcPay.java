/*
 * Produces a fixed XML acknowledgement string. getMessage takes no input and returns the same text
 * on every call.
 */
package payment.api.notice;

/**
 * 见《农行支付结果通知响应》
 */
public class NoticeResponse4AbcPay
{
	/**
	 *	<?xml version="1.0" encoding="UTF-8"?><MSG><Message><TrxResponse><ReturnCode>0000</ReturnCode><ErrorMessage>交易成功</ErrorMessage></TrxResponse></Message></MSG>
	 */
	public String getMessage()
	{
		// The reply is hard-coded, so it carries the same ReturnCode whatever the notice
		// contained.
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<MSG>");
		sb.append("<Message>");
		sb.append("<TrxResponse>");
		sb.append("<ReturnCode>0000</ReturnCode>");
		sb.append("<ErrorMessage>交易成功</ErrorMessage>");
		sb.append("</TrxResponse>");
		sb.append("</Message>");
		sb.append("</MSG>");
		return sb.toString();
	}
}
