/*
 * Copies eleven elements of a notice Document into string fields via XmlUtil.getNodeText and
 * exposes each through a one-line getter. It reads the same user and account elements as
 * Notice4203Request except RegisterNo, and adds EBankCode and CardNBR. Nothing is parsed as a
 * number, so no NumberFormatException can arise here, and Status reaches callers as raw text.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 * 微信授权绑定状态通知 | 4233
 * 
 *
 */
public class Notice4233Request
{	
	private String txCode;						//交易码	TxCode
	private String institutionID;				//机构号	InstitutionID
	private String phoneNumber;					//手机号	PhoneNumber
	private String userName;					//姓名	UserName
	private String identificationNumber;		//证件号	IdentificationNumber
	private String paymentAccountNumber;		//金账户	PaymentAccountNumber
	private String userType;					//用户类型	UserType
	private String organizationCode;			//子商户号	OrganizationCode
	private String status;						//认证状态 Status
	private String eBankCode;					//银行卡序列号 EBankCode
	private String cardNBR;						//银行卡号 CardNBR
	
	/**
	 * Each read looks up its own tag, so the fields are independent of one another and of the
	 * order of reads.
	 */
	public Notice4233Request(Document doc) throws Exception
	{		
		txCode									= XmlUtil.getNodeText(doc, "TxCode");
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		phoneNumber								= XmlUtil.getNodeText(doc, "PhoneNumber");
		userName								= XmlUtil.getNodeText(doc, "UserName");
		identificationNumber					= XmlUtil.getNodeText(doc, "IdentificationNumber");
		paymentAccountNumber					= XmlUtil.getNodeText(doc, "PaymentAccountNumber");
		userType								= XmlUtil.getNodeText(doc, "UserType");
		organizationCode						= XmlUtil.getNodeText(doc, "OrganizationCode");
		status									= XmlUtil.getNodeText(doc, "Status");
		// The field is eBankCode, but its getter is getEBankCode, matching the EBankCode element
		// rather than the field's casing. Renaming either one changes the public accessor name.
		eBankCode								= XmlUtil.getNodeText(doc, "EBankCode");		
		cardNBR									= XmlUtil.getNodeText(doc, "CardNBR");
	}

	public String getTxCode(){	return txCode;	}

	public String getInstitutionID(){	return institutionID;	}

	public String getPhoneNumber(){	return phoneNumber;	}

	public String getUserName(){	return userName;	}
	
	public String getIdentificationNumber(){	return identificationNumber;	}

	public String getPaymentAccountNumber(){	return paymentAccountNumber;	}

	public String getUserType(){	return userType;	}

	public String getOrganizationCode(){	return organizationCode;	}

	public String getStatus(){	return status;	}
	
	public String getEBankCode(){	return eBankCode;	}
	
	public String getCardNBR(){	return cardNBR;	}		
}
