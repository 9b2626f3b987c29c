/*
 * Turns a notice Document into an immutable record. The constructor reads each element through
 * XmlUtil.getNodeText, parses Amount and InstitutionFee as long and Status as int, and stores
 * everything in final fields. Getters return the stored values, and the class never combines them;
 * for example, no net amount is derived from Amount and InstitutionFee.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

public class Notice4257Request
{
	private final String institutionID;			//	机构号						InstitutionID
	private final String txSN;					//	交易号						TxSN
	private final String acceptTime;			//	受理时间					AcceptTime
	private final long amount;					//	交易金额					Amount
	private final long institutionFee;			//	手续费						InstitutionFee
	private final String paymentAccountNumber;	//	金账户						PaymentAccountNumber
	private final int status;					//	交易状态					Status
	private final String bankID;				//	银行代码					BankID
	private final String bankAccountNumber;		//	银行账号					BankAccountNumber
	
	public Notice4257Request(Document doc) throws Exception
	{		
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		txSN									= XmlUtil.getNodeText(doc, "TxSN");
		acceptTime								= XmlUtil.getNodeText(doc, "AcceptTime");
		// An Amount of "5000" becomes 5000; decimal text such as "50.00" is rejected by parseLong.
		amount									= Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
		institutionFee							= Long.parseLong(XmlUtil.getNodeText(doc, "InstitutionFee"));
		paymentAccountNumber					= XmlUtil.getNodeText(doc, "PaymentAccountNumber");
		bankID									= XmlUtil.getNodeText(doc, "BankID");
		bankAccountNumber						= XmlUtil.getNodeText(doc, "BankAccountNumber");
		// Status is parsed last, after the bank fields. As with the two long parses above, blank
		// or non-numeric text throws NumberFormatException and no instance is created.
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
	}
	
	public String getInstitutionID(){	return institutionID;	}

	public int getStatus(){	return status;	}
	
	public String getTxSN(){	return txSN;	}

	public String getAcceptTime(){	return acceptTime;	}
	
	public long getAmount(){	return amount;	}
	
	public String getPaymentAccountNumber(){	return paymentAccountNumber;	}
	
	public String getBankID(){	return bankID;	}
	
	public String getBankAccountNumber(){	return bankAccountNumber;	}
	
	public long getInstitutionFee(){	return institutionFee;	}	
}
