/*
 * Copies the elements of a notice Document into string fields through XmlUtil.getNodeText, with no
 * numeric conversion. Malformed amounts or dates therefore never fail here and reach callers
 * exactly as received. The institution ID is the one field not taken from the Document. Each
 * getter returns its field unchanged, and nothing is written after construction.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 *	1148	《农行认证支付结果通知请求》
 */
public class Notice1148Request
{
	private String institutionID = "002093";	// 机构号，固定为常量：002093
	private String merchantID;					// 商户号
	private String cbpOrderNo;					// CBP订单号
	private String orderAmount;					// 订单金额
	private String status;						// 支付状态
	private String txCode;						// 交易码
	private String payDate;						// 支付日期
	private String payBankNo;					// 银行卡号
	private String payBankOrderNo;				// 银行订单号
	private String payerName;					// 付款方姓名
	private String payerAccNo;					// 付款方证件号
	
	/**
	 * InstitutionID is never read from doc, so getInstitutionID returns the field initializer's
	 * value whatever the message carries.
	 */
	public Notice1148Request(Document doc) throws Exception
	{
		merchantID								= XmlUtil.getNodeText(doc, "MerchantID");
		cbpOrderNo								= XmlUtil.getNodeText(doc, "CBPOrderNo");
		// OrderAmount stays as text; any parsing or unit handling is left to the caller.
		orderAmount								= XmlUtil.getNodeText(doc, "OrderAmount");
		status									= XmlUtil.getNodeText(doc, "Status");
		txCode									= XmlUtil.getNodeText(doc, "TxCode");
		payDate									= XmlUtil.getNodeText(doc, "PayDate");
		payBankNo								= XmlUtil.getNodeText(doc, "PayBankNo");
		payBankOrderNo							= XmlUtil.getNodeText(doc, "PayBankOrderNo");
		payerName								= XmlUtil.getNodeText(doc, "PayerName");
		payerAccNo								= XmlUtil.getNodeText(doc, "PayerAccNo");
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getMerchantID() {
		return merchantID;
	}

	public String getCbpOrderNo() {
		return cbpOrderNo;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getStatus() {
		return status;
	}

	public String getTxCode() {
		return txCode;
	}

	public String getPayDate() {
		return payDate;
	}

	public String getPayBankNo() {
		return payBankNo;
	}

	public String getPayBankOrderNo() {
		return payBankOrderNo;
	}

	public String getPayerName() {
		return payerName;
	}

	public String getPayerAccNo() {
		return payerAccNo;
	}
}
