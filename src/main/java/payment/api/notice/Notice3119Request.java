/*
 * Reads a payment notice Document into fields through XmlUtil.getNodeText. Amount, InvestAmount
 * and CouponAmount are parsed as long; Status and the other elements are kept as text. Getters
 * return the stored values. The constructor computes nothing and does not check how the three
 * amounts relate.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

public class Notice3119Request
{
	private String institutionID;
	private String paymentNo;
	private String paymentTime;
	private long investAmount;
	private long amount;
	private String couponNo;				//	优惠券号
	private long couponAmount;				//	优惠券金额
	private String paymentAccountName;
	private String paymentAccountNumber;
	private String identificationNumber;
	private String phoneNumber;
	private String status;
	
	public Notice3119Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		paymentNo								= XmlUtil.getNodeText(doc, "PaymentNo");
		paymentTime								= XmlUtil.getNodeText(doc, "PaymentTime");
		// The three long parses run in the order Amount, InvestAmount, CouponAmount. Blank or
		// non-numeric text in any of them throws NumberFormatException and discards the object.
		// The parse does not consult CouponNo, so a blank CouponAmount fails even when CouponNo is
		// blank too.
		amount									= Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
		investAmount							= Long.parseLong(XmlUtil.getNodeText(doc, "InvestAmount"));
		couponAmount							= Long.parseLong(XmlUtil.getNodeText(doc, "CouponAmount"));
		couponNo								= XmlUtil.getNodeText(doc, "CouponNo");
		paymentAccountName						= XmlUtil.getNodeText(doc, "PaymentAccountName");
		paymentAccountNumber					= XmlUtil.getNodeText(doc, "PaymentAccountNumber");
		identificationNumber					= XmlUtil.getNodeText(doc, "IdentificationNumber");
		phoneNumber								= XmlUtil.getNodeText(doc, "PhoneNumber");
		// Status is kept as text, so no numeric check is applied to it here.
		status									= XmlUtil.getNodeText(doc, "Status");
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getPaymentNo() {
		return paymentNo;
	}
	
	public String getPaymentTime() {
		return paymentTime;
	}

	public long getAmount() {
		return amount;
	}
	
	public String getPaymentAccountName() {
		return paymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return paymentAccountNumber;
	}
	
	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public long getInvestAmount() {
		return investAmount;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public long getCouponAmount() {
		return couponAmount;
	}

	public String getStatus() {
		return status;
	}
}
