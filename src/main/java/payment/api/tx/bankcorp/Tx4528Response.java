/*
 * Parses a single-transaction reply that names a payer bank account and a payee payment account.
 * When the inherited code is 2000, process(Document) reads the top-level fields first, including
 * amount, status and bank response. It then fills a BankAccount from the first Payer element and a
 * PaymentAccount from the first Payee element. Callers read everything through getters.
 */
package payment.api.tx.bankcorp;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.vo.BankAccount;
import payment.api.vo.PaymentAccount;
import payment.tools.util.XmlUtil;

public class Tx4528Response extends TxBaseResponse {

	private String institutionID;
	private String txSN;
	private long amount;
	private String remark;
	private int status;
	private String bankResponseCode;
	private String bankResponseMessage;
	/**
	 * Both account objects stay null unless the code is 2000.
	 */
	private BankAccount payer;
	private PaymentAccount payee;

	public Tx4528Response(String responseString, String hmacSafeKey) throws Exception {
		super(responseString, hmacSafeKey);
	}

	@Override
	protected void process(Document doc) throws Exception {
		if ("2000".equals(this.code)) {
			this.institutionID = XmlUtil.getNodeText(doc, "InstitutionID");
			this.txSN = XmlUtil.getNodeText(doc, "TxSN");
			// Amount is parsed as a long and kept without scaling; non-numeric text throws
			// NumberFormatException.
			this.amount = Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
			this.remark = XmlUtil.getNodeText(doc, "Remark");
			this.status = Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
			this.bankResponseCode = XmlUtil.getNodeText(doc, "BankResponseCode");
			this.bankResponseMessage = XmlUtil.getNodeText(doc, "BankResponseMessage");

			// Both objects are created before the lookups. On a 2000 reply the getters therefore
			// return non-null objects even when Payer or Payee is missing; such an object just
			// stays as freshly constructed.
			payer = new BankAccount();
			payee = new PaymentAccount();
			// getElementsByTagName matches Payer at any depth, and item(0) takes the first match
			// in document order, so any later Payer elements are ignored.
			NodeList payerNodeList = doc.getElementsByTagName("Payer");
			if (payerNodeList != null && payerNodeList.getLength() > 0) {
				Node payerNode = payerNodeList.item(0);
				// The lookups here are made relative to the Payer node, not the whole document.
				// AccountType must be decimal integer text, or parseInt throws before any payer
				// field is set.
				int accountType = Integer.parseInt(XmlUtil.getNodeText(payerNode, "AccountType"));
				String bankID = XmlUtil.getNodeText(payerNode, "BankID");
				String accountName = XmlUtil.getNodeText(payerNode, "BankAccountName");
				String accountNo = XmlUtil.getNodeText(payerNode, "BankAccountNumber");
				String province = XmlUtil.getNodeText(payerNode, "Province");
				String city = XmlUtil.getNodeText(payerNode, "City");
				payer.setAccountType(accountType);
				payer.setBankID(bankID);
				payer.setAccountName(accountName);
				payer.setAccountNumber(accountNo);
				payer.setProvince(province);
				payer.setCity(city);
			}
			// The payee is handled the same way, taking only its name and number from the first
			// Payee element.
			NodeList payeeNodeList = doc.getElementsByTagName("Payee");
			if (payeeNodeList != null && payeeNodeList.getLength() > 0) {
				Node payeeNode = payeeNodeList.item(0);

				String accountName = XmlUtil.getNodeText(payeeNode, "PaymentAccountName");
				String accountNo = XmlUtil.getNodeText(payeeNode, "PaymentAccountNumber");
				payee.setPaymentAccountName(accountName);
				payee.setPaymentAccountNumber(accountNo);
			}
		}
	}

	public String getInstitutionID() {
		return this.institutionID;
	}

	public String getTxSN() {
		return this.txSN;
	}

	public long getAmount() {
		return this.amount;
	}

	public String getRemark() {
		return this.remark;
	}

	public int getStatus() {
		return this.status;
	}

	public String getBankResponseCode() {
		return this.bankResponseCode;
	}

	public String getBankResponseMessage() {
		return this.bankResponseMessage;
	}

	public BankAccount getPayer() {
		return this.payer;
	}

	/**
	 * Returns the stored object itself, so changes a caller makes to it are visible through later
	 * getPayee calls.
	 */
	public PaymentAccount getPayee() {
		return this.payee;
	}
}
