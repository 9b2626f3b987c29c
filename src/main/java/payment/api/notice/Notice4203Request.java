/*
 * Captures a notice as ten string fields copied from a Document by XmlUtil.getNodeText, one
 * element per field, and the getters return them unchanged. No value is converted, so Status and
 * UserType stay as the text received. Any comparison or validation falls to the caller.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 *
 * 4203 |绑定状态通知
 * 
 *
 */
public class Notice4203Request
{
	private String txCode;
	private String institutionID;
	private String registerNo;
	private String phoneNumber;
	private String userName;
	private String identificationNumber;
	private String paymentAccountNumber;
	private String userType;
	private String organizationCode;
	private String status;
	
	/**
	 * Each read is independent, so their order does not matter. A failure can only come from
	 * XmlUtil.getNodeText, since this constructor does no parsing of its own.
	 */
	public Notice4203Request(Document doc) throws Exception
	{
		txCode									= XmlUtil.getNodeText(doc, "TxCode");
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		registerNo								= XmlUtil.getNodeText(doc, "RegisterNo");
		phoneNumber								= XmlUtil.getNodeText(doc, "PhoneNumber");
		userName								= XmlUtil.getNodeText(doc, "UserName");
		identificationNumber					= XmlUtil.getNodeText(doc, "IdentificationNumber");
		paymentAccountNumber					= XmlUtil.getNodeText(doc, "PaymentAccountNumber");
		userType								= XmlUtil.getNodeText(doc, "UserType");
		organizationCode						= XmlUtil.getNodeText(doc, "OrganizationCode");
		status									= XmlUtil.getNodeText(doc, "Status");
	}

	public String getTxCode() {
		return txCode;
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getUserName() {
		return userName;
	}
	
	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public String getPaymentAccountNumber() {
		return paymentAccountNumber;
	}

	public String getUserType() {
		return userType;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public String getStatus() {
		return status;
	}
}
