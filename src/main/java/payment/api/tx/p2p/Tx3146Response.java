/*
 * Reads the reply to a repayment transaction out of a parsed XML document into fields that callers
 * read back through plain getters. The base class receives the raw xml and key. process fills
 * fields only when the result code is 2000, and which optional fields it reads depends on the
 * parsed AccountType and Status values.
 */
package payment.api.tx.p2p;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * [融资还款]返回
 */
public class Tx3146Response extends TxBaseResponse {
	
	private String InstitutionID;
	
	private String SerialNumber;
	
	private String ProjectNo;
	
	/**
	 * Parsed from the Amount text with Long.parseLong; stays 0 unless the code is 2000.
	 */
	private long Amount;
	
	private int RepaymentType;
	
	private int AccountType;
	
	private String BankID;
	
	private String BankAccountName;
	
	private String BankAccountNumber;
	
	private String BankProvince;
	
	private String BankCity;
	
	private String IdentificationType;
	
	private String IdentificationNumber;
	
	private String PaymentAccountName;
	
	private String PaymentAccountNumber;
	
	private int Status;
	
	private String RepaymentTime;
	
	private String Remark;
	
	public Tx3146Response(String xml, String key) throws Exception{
		super(xml, key);
	}

	@Override
	protected void process(Document document) throws Exception {
		// For any other code every field keeps its default: null for strings, 0 for numbers.
		if("2000".equals(this.code)){
			InstitutionID = XmlUtil.getNodeText(document, "InstitutionID");
			SerialNumber = XmlUtil.getNodeText(document, "SerialNumber");
			// Long.parseLong and the Integer.parseInt calls below throw NumberFormatException when
			// the node text is missing or not a number, and no later fields are read.
			Amount = Long.parseLong(XmlUtil.getNodeText(document, "Amount"));
			ProjectNo = XmlUtil.getNodeText(document, "ProjectNo");
			Status = Integer.parseInt(XmlUtil.getNodeText(document, "Status"));
			
			PaymentAccountName = XmlUtil.getNodeText(document, "PaymentAccountName");
			PaymentAccountNumber = XmlUtil.getNodeText(document, "PaymentAccountNumber");
			
			AccountType = Integer.parseInt(XmlUtil.getNodeText(document, "AccountType"));
			RepaymentType = Integer.parseInt(XmlUtil.getNodeText(document, "RepaymentType"));
			
			// AccountType picks the branch. 11 reads the bank fields plus identification, 12 reads
			// the bank fields only, and 20 reads the payment account fields. For example, 12
			// leaves IdentificationType and IdentificationNumber null.
			if(AccountType == 11 || AccountType == 12){
				BankID = XmlUtil.getNodeText(document, "BankID");
				BankAccountName = XmlUtil.getNodeText(document, "BankAccountName");
				BankAccountNumber = XmlUtil.getNodeText(document, "BankAccountNumber");
				BankProvince = XmlUtil.getNodeText(document, "BankProvince");;
				BankCity = XmlUtil.getNodeText(document, "BankCity");
				if(AccountType == 11){
					IdentificationType = XmlUtil.getNodeText(document, "IdentificationType");
					IdentificationNumber = XmlUtil.getNodeText(document, "IdentificationNumber");
				}
			}else if(AccountType == 20){
				PaymentAccountName = XmlUtil.getNodeText(document, "PaymentAccountName");
				PaymentAccountNumber = XmlUtil.getNodeText(document, "PaymentAccountNumber");
			}else{
				// Any other AccountType ends parsing with a message-less Exception, after the
				// fields above have already been set.
				throw new Exception();
			}
			
			// RepaymentTime is read only for Status 30 or 40; for any other value it stays null.
			if(Status == 30 || Status == 40){
				RepaymentTime = XmlUtil.getNodeText(document, "RepaymentTime");
			}
			
			Remark = XmlUtil.getNodeText(document, "Remark");
		}
	}
	
	public String getInstitutionID() {
		return InstitutionID;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public String getProjectNo() {
		return ProjectNo;
	}

	public long getAmount() {
		return Amount;
	}

	public int getRepaymentType() {
		return RepaymentType;
	}

	public int getAccountType() {
		return AccountType;
	}

	public String getBankID() {
		return BankID;
	}

	public String getBankAccountName() {
		return BankAccountName;
	}

	public String getBankAccountNumber() {
		return BankAccountNumber;
	}

	public String getBankProvince() {
		return BankProvince;
	}

	public String getBankCity() {
		return BankCity;
	}

	public String getIdentificationType() {
		return IdentificationType;
	}

	public String getIdentificationNumber() {
		return IdentificationNumber;
	}

	public String getPaymentAccountName() {
		return PaymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return PaymentAccountNumber;
	}

	public int getStatus() {
		return Status;
	}

	public String getRepaymentTime() {
		return RepaymentTime;
	}

	public String getRemark() {
		return Remark;
	}
}
