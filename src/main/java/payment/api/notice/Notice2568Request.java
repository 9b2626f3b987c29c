/*
 * Holds the account and identity details of a notice Document. The constructor copies each
 * element's text through XmlUtil.getNodeText into final fields, and the getters return them. Every
 * field is final and assigned once, so an instance cannot change after construction. Nothing is
 * parsed as a number, so the constructor has no conversion step that can fail.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

public class Notice2568Request
{
	private final String institutionID;	// 机构号
	private final String txSN;			// 交易号
	private final String accountName;	// 户名
	private final String accountNumber;	// 账号
	private final String issueBankID;	// 发卡银行
	private final String issueCardType;	// 发卡卡类
	private final String identificationNumber;	// 证件号
	private final String phoneNumber;	// 手机号
	
	/**
	 * Java requires each final field to be assigned exactly once here, so adding a field means
	 * adding its read to this constructor.
	 */
	public Notice2568Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		txSN									= XmlUtil.getNodeText(doc, "TxSN");
		accountName								= XmlUtil.getNodeText(doc, "AccountName");
		accountNumber							= XmlUtil.getNodeText(doc, "AccountNumber");
		issueBankID								= XmlUtil.getNodeText(doc, "IssueBankID");
		issueCardType							= XmlUtil.getNodeText(doc, "IssueCardType");
		identificationNumber					= XmlUtil.getNodeText(doc, "IdentificationNumber");
		phoneNumber								= XmlUtil.getNodeText(doc, "PhoneNumber");
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getTxSN() {
		return txSN;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getIssueBankID() {
		return issueBankID;
	}

	public String getIssueCardType() {
		return issueCardType;
	}

	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
