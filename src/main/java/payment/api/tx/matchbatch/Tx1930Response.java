/*
 * Parses the reply for a single batch item into its identifiers, amount and status, the gathering
 * and payment outcomes, and the two bank accounts. As with the batch reply, process fills the
 * fields only when the inherited code equals 2000. Scalar fields are read by tag name from the
 * whole document through XmlUtil. The two accounts come from the BankAccount child of the first
 * Gathering element and the first Payment element. The account getters create an empty BankAccount
 * on demand, so they return an object even when nothing was parsed.
 */
package payment.api.tx.matchbatch;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import payment.api.tx.TxBaseResponse;
import payment.api.util.XmlUtilApi;
import payment.api.vo.BankAccount;
import payment.tools.util.XmlUtil;

public class Tx1930Response extends TxBaseResponse {
	private String institutionID;
	private String batchNo;
	private String itemNo;
	private String txTime;
	private long amount;
	/**
	 * Set by process only for a 2000 code; otherwise its getter creates an empty one on first use.
	 */
	private BankAccount gatheringBankAccount;
	private BankAccount paymentBankAccount;
	private String status;
	private String gatheringTxTime;
	private String gatheringResponseCode;
	private String gatheringResponseMessage;
	private String paymentTxTime;
	private String paymentResponseCode;
	private String paymentResponseMessage;

	public Tx1930Response(String responseXml, String publicKeyName)
			throws Exception {
		super(responseXml, publicKeyName);
	}

	@Override
	protected void process(Document document) throws Exception {
		// Any other code, or a null one, skips all parsing, leaving the strings null and amount 0.
		if ("2000".equals(code)) {
			institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			batchNo = XmlUtil.getNodeText(document, "BatchNo");
			itemNo = XmlUtil.getNodeText(document, "ItemNo");
			txTime = XmlUtil.getNodeText(document, "TxTime");
			// Long.parseLong throws NumberFormatException on an empty or non-numeric Amount. That
			// ends process with all later fields still unset.
			amount = Long.parseLong(XmlUtil.getNodeText(document, "Amount"));
			status = XmlUtil.getNodeText(document, "Status");
			gatheringTxTime = XmlUtil.getNodeText(document, "GatheringTxTime");
			gatheringResponseCode = XmlUtil.getNodeText(document,
					"GatheringResponseCode");
			gatheringResponseMessage = XmlUtil.getNodeText(document,
					"GatheringResponseMessage");
			paymentTxTime = XmlUtil.getNodeText(document, "PaymentTxTime");
			paymentResponseCode = XmlUtil.getNodeText(document,
					"PaymentResponseCode");
			paymentResponseMessage = XmlUtil.getNodeText(document,
					"PaymentResponseMessage");

			// The account object is stored before its fields are read. If AccountType fails to
			// parse, the field keeps an account holding only BankID.
			gatheringBankAccount = new BankAccount();
			// item(0) takes the first Gathering element in document order, and returns null when
			// the response has none.
			Node gatheringNode = document.getElementsByTagName("Gathering")
					.item(0);
			Node gatheringBankAccountNode = XmlUtilApi.getChildNodeByName(
					gatheringNode, "BankAccount");
			String gatheringBankAccount_bankId = XmlUtil.getChildNodeText(
					gatheringBankAccountNode, "BankID");
			gatheringBankAccount.setBankID(gatheringBankAccount_bankId);
			String gatheringBankAccount_accountType = XmlUtil.getChildNodeText(
					gatheringBankAccountNode, "AccountType");
			// The AccountType text must be a whole number, so 11 becomes 11; anything else throws
			// NumberFormatException.
			gatheringBankAccount.setAccountType(Integer
					.parseInt(gatheringBankAccount_accountType));
			String gatheringBankAccount_accountName = XmlUtil.getChildNodeText(
					gatheringBankAccountNode, "AccountName");
			gatheringBankAccount.setAccountName(gatheringBankAccount_accountName);
			String gatheringBankAccount_accountNumber = XmlUtil
					.getChildNodeText(gatheringBankAccountNode, "AccountNumber");
			gatheringBankAccount
					.setAccountNumber(gatheringBankAccount_accountNumber);
			String gatheringBankAccount_branchName = XmlUtil.getChildNodeText(
					gatheringBankAccountNode, "BranchName");
			gatheringBankAccount.setBranchName(gatheringBankAccount_branchName);
			String gatheringBankAccount_province = XmlUtil.getChildNodeText(
					gatheringBankAccountNode, "Province");
			gatheringBankAccount.setProvince(gatheringBankAccount_province);
			String gatheringBankAccount_city = XmlUtil.getChildNodeText(
					gatheringBankAccountNode, "City");
			gatheringBankAccount.setCity(gatheringBankAccount_city);

			paymentBankAccount = new BankAccount();
			// Same pattern as for Gathering, using the first Payment element in document order.
			Node paymentNode = document.getElementsByTagName("Payment").item(0);
			Node paymentBankAccountNode = XmlUtilApi.getChildNodeByName(
					paymentNode, "BankAccount");
			String paymentBankAccount_bankId = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "BankID");
			paymentBankAccount.setBankID(paymentBankAccount_bankId);
			String paymentBankAccount_accountType = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "AccountType");
			paymentBankAccount.setAccountType(Integer
					.parseInt(paymentBankAccount_accountType));
			String paymentBankAccount_accountName = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "AccountName");
			paymentBankAccount.setAccountName(paymentBankAccount_accountName);
			String paymentBankAccount_accountNumber = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "AccountNumber");
			paymentBankAccount.setAccountNumber(paymentBankAccount_accountNumber);
			String paymentBankAccount_branchName = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "BranchName");
			paymentBankAccount.setBranchName(paymentBankAccount_branchName);
			String paymentBankAccount_province = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "Province");
			paymentBankAccount.setProvince(paymentBankAccount_province);
			String paymentBankAccount_city = XmlUtil.getChildNodeText(
					paymentBankAccountNode, "City");
			paymentBankAccount.setCity(paymentBankAccount_city);
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public String getItemNo() {
		return itemNo;
	}

	public String getTxTime() {
		return txTime;
	}

	public long getAmount() {
		return amount;
	}

	/**
	 * Creates and keeps an empty BankAccount when none was parsed. Repeated calls return the same
	 * instance, and callers never get null here.
	 */
	public BankAccount getGatheringBankAccount() {
		if (gatheringBankAccount == null)
			gatheringBankAccount = new BankAccount();
		return gatheringBankAccount;
	}

	/**
	 * Same lazy creation as the gathering account, so a failed or non-2000 reply still yields an
	 * empty payment account.
	 */
	public BankAccount getPaymentBankAccount() {
		if (paymentBankAccount == null)
			paymentBankAccount = new BankAccount();
		return paymentBankAccount;
	}

	public String getStatus() {
		return status;
	}

	public String getGatheringTxTime() {
		return gatheringTxTime;
	}

	public String getGatheringResponseCode() {
		return gatheringResponseCode;
	}

	public String getGatheringResponseMessage() {
		return gatheringResponseMessage;
	}

	public String getPaymentTxTime() {
		return paymentTxTime;
	}

	public String getPaymentResponseCode() {
		return paymentResponseCode;
	}

	public String getPaymentResponseMessage() {
		return paymentResponseMessage;
	}

}
