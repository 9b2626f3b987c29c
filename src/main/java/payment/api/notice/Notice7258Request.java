/*
 * Reads five elements of a notice Document via XmlUtil.getNodeText, parsing Amount as long and
 * Status as int, and returns them through plain getters.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 * 7258 | 商户用户数据通知请求
 * 
 */
public class Notice7258Request
{
	private String institutionID;
	private String paymentNo;
	private long amount;
	private int status;
	private String bankNotificationTime;
	
	public Notice7258Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		paymentNo								= XmlUtil.getNodeText(doc, "PaymentNo");
		// Both parses are unguarded, so blank or non-numeric Amount or Status text throws
		// NumberFormatException and no instance is built.
		amount									= Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		bankNotificationTime					= XmlUtil.getNodeText(doc, "BankNotificationTime");
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public long getAmount() {
		return amount;
	}

	public int getStatus() {
		return status;
	}

	public String getBankNotificationTime() {
		return bankNotificationTime;
	}
}
