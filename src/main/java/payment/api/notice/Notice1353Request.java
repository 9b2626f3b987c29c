/*
 * Builds a read-only record from a notice Document. The constructor pulls each element by tag name
 * via XmlUtil.getNodeText, converts Amount to long and Status and PayCardType to int, and keeps
 * the rest as text. Getters return the stored values with no further checks. Because the numeric
 * conversions run inline, a Document with blank or non-numeric number elements yields no object at
 * all.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 * 1353 | 数据通知请求
 * 
 */
public class Notice1353Request
{
	private String institutionID;
	private String paymentNo;
	private long amount;
	private int status;
	private String bankTxTime;
	private String bankResponseCode;
	private String bankResponseMessage;
	private String accountName;
	private String accountNumber;
	private String phoneNumber;
	private String identificationType;
	private String identificationNumber;
	private String remark;
	private int payCardType;
	
	public Notice1353Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		paymentNo								= XmlUtil.getNodeText(doc, "PaymentNo");
		// This parse, the Status parse and the PayCardType parse all throw NumberFormatException
		// on text such as "" or "10.5", and the exception propagates out of the constructor.
		amount									= Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		
		bankTxTime								= XmlUtil.getNodeText(doc, "BankTxTime");
		bankResponseCode						= XmlUtil.getNodeText(doc, "BankResponseCode");
		bankResponseMessage						= XmlUtil.getNodeText(doc, "BankResponseMessage");
		accountName								= XmlUtil.getNodeText(doc, "AccountName");
		accountNumber							= XmlUtil.getNodeText(doc, "AccountNumber");
		phoneNumber								= XmlUtil.getNodeText(doc, "PhoneNumber");
		identificationType         				= XmlUtil.getNodeText(doc, "IdentificationType");    
		identificationNumber					= XmlUtil.getNodeText(doc, "IdentificationNumber");  
		remark									= XmlUtil.getNodeText(doc, "Remark");
		// Unlike the guarded read in Notice1394Request, PayCardType is parsed unconditionally. A
		// notice lacking a usable value fails here, after every other field has already been read.
		payCardType								= Integer.parseInt(XmlUtil.getNodeText(doc, "PayCardType"));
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

	public String getBankTxTime() {
		return bankTxTime;
	}

	public String getBankResponseCode() {
		return bankResponseCode;
	}

	public String getBankResponseMessage() {
		return bankResponseMessage;
	}
	public String getRemark() {
		return remark;
	}

	public int getPayCardType() {
		return payCardType;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public String getIdentificationNumber() {
		return identificationNumber;
	}

	
}
