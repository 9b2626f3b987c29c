/*
 * Reads the reply to a single payment query into flat fields: identifiers, amount and balance,
 * status and card type, bank time and response details, and the payer's account, phone and
 * identification data. Each value is looked up by element name across the whole document through
 * XmlUtil.getNodeText. Values are read only when the inherited code is 2000; otherwise every field
 * stays null or zero.
 */
package payment.api.tx.marketorder;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

public class Tx1352Response extends TxBaseResponse {
	
	private String institutionID;
	private String paymentNo;
	private long amount;
	private long balance;
	private int status;
	private String bankTxTime;
	private String bankResponseCode;
	private String bankResponseMessage;
	private String accountName;
	private String accountNumber;
	private String phoneNumber;
	private String identificationType;
	private String identificationNumber;
	private int payCardType;
	private String remark;

	public Tx1352Response(String publicKey, String signData) throws Exception {
		super(publicKey, signData);
	}

	protected void process(Document document) throws Exception {

		// The check is null-safe. Without code 2000 nothing is read, and the getters return null
		// or 0.
		if ("2000".equals(code)) {
			this.institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			this.paymentNo = XmlUtil.getNodeText(document, "PaymentNo");
			// The four numeric fields are parsed first. A missing or non-numeric Amount, Balance,
			// Status or PayCardType throws NumberFormatException and leaves every later field
			// unset, including all bank and account text.
			this.amount = Long.parseLong(XmlUtil.getNodeText(document, "Amount"));
			this.balance = Long.parseLong(XmlUtil.getNodeText(document, "Balance"));
			this.status = Integer.parseInt(XmlUtil.getNodeText(document, "Status"));
			this.payCardType = Integer.parseInt(XmlUtil.getNodeText(document, "PayCardType"));
			// BankTxTime is kept as raw text; no date parsing is done.
			this.bankTxTime = XmlUtil.getNodeText(document, "BankTxTime");
			this.bankResponseCode = XmlUtil.getNodeText(document, "BankResponseCode");
			this.bankResponseMessage = XmlUtil.getNodeText(document, "BankResponseMessage");
			this.remark = XmlUtil.getNodeText(document, "Remark");
			this.accountName = XmlUtil.getNodeText(document, "AccountName");
			this.accountNumber = XmlUtil.getNodeText(document, "AccountNumber");
			this.phoneNumber = XmlUtil.getNodeText(document, "PhoneNumber");
			this.identificationType = XmlUtil.getNodeText(document, "IdentificationType");
			this.identificationNumber = XmlUtil.getNodeText(document, "IdentificationNumber");
		}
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

	public long getBalance() {
		return balance;
	}

	public int getStatus() {
		return status;
	}

	public int getPayCardType() {
		return payCardType;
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
