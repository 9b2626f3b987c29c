/*
 * Holds the parsed reply to an authentication information query. When the inherited code is 2000,
 * process(Document) reads the institution ID, serial number, status, bank transaction time,
 * account name and number, and remark. Only getters are exposed, so the values are fixed once
 * parsing ends.
 */
package payment.api.tx.accountvalidation;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * 查询鉴权信息响应报文
 */
public class Tx2392Response extends TxBaseResponse {

	private String institutionID;
	private String txSN;
	private int status;
	private String bankTxTime;
	private String accountName;
	private String accountNumber;
	private String remark;

	/**
	 * Hands both arguments to the base constructor without change.
	 */
	public Tx2392Response(String responseString, String hmacSafeKey) throws Exception {
		super(responseString, hmacSafeKey);
	}

	@Override
	protected void process(Document doc) throws Exception {
		// On any code but 2000 the String fields stay null and status stays 0.
		if ("2000".equals(this.code)) {
			this.institutionID = XmlUtil.getNodeText(doc, "InstitutionID");
			this.txSN = XmlUtil.getNodeText(doc, "TxSN");
			// Status must be decimal integer text, or parseInt throws NumberFormatException after
			// InstitutionID and TxSN are already stored.
			this.status = Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
			this.bankTxTime = XmlUtil.getNodeText(doc, "BankTxTime");
			this.accountName = XmlUtil.getNodeText(doc, "AccountName");
			this.accountNumber = XmlUtil.getNodeText(doc, "AccountNumber");
			this.remark = XmlUtil.getNodeText(doc, "Remark");
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getTxSN() {
		return txSN;
	}

	public int getStatus() {
		return status;
	}

	public String getBankTxTime() {
		return bankTxTime;
	}

	public String getAccountName() {
		return this.accountName;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public String getRemark() {
		return this.remark;
	}
}
