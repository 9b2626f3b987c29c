/*
 * Parses the reply to a batch query into batch header fields and a list of items. Each item
 * carries its status, its gathering and payment results, and both bank accounts. The base response
 * is built from the response XML and the public key name. process fills the fields only when the
 * inherited code equals 2000. For any other code every field keeps its default, so the getters
 * return null, 0 or a null list.
 */
package payment.api.tx.matchbatch;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.util.XmlUtilApi;
import payment.api.vo.MatchBatchItem;
import payment.tools.util.XmlUtil;

public class Tx1920Response extends TxBaseResponse {
	private String institutionID;
	private String batchNo;
	private String txTime;
	private long totalAmount;
	private int totalCount;
	private String remark;
	private ArrayList<MatchBatchItem> itemList;

	public Tx1920Response(String responseXml, String publicKeyName)
			throws Exception {
		// Passes both arguments straight to TxBaseResponse; this constructor does no parsing of
		// its own.
		super(responseXml, publicKeyName);
	}

	/**
	 * With the literal first in equals, a null code fails the test instead of throwing.
	 */
	@Override
	protected void process(Document document) throws Exception {
		if ("2000".equals(code)) {
			institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			batchNo = XmlUtil.getNodeText(document, "BatchNo");
			txTime = XmlUtil.getNodeText(document, "TxTime");
			// Long.parseLong turns the text 250000 into 250000. An empty or non-numeric
			// TotalAmount throws NumberFormatException, which ends process and leaves every later
			// field unset.
			totalAmount = Long.parseLong(XmlUtil.getNodeText(document,
					"TotalAmount"));
			totalCount = Integer.parseInt(XmlUtil.getNodeText(document,
					"TotalCount"));
			remark = XmlUtil.getNodeText(document, "Remark");

			// The list is assigned before the loop. If an item later fails to parse, the list
			// already holds the items added before it.
			itemList = new ArrayList<MatchBatchItem>();
			// getElementsByTagName searches all descendants in document order. Items therefore
			// come out in response order, and any element named Item anywhere in the document is
			// counted.
			NodeList nodeList = document.getElementsByTagName("Item");
			Node tmpNode = null;
			for (int i = 0; i < nodeList.getLength(); ++i) {
				tmpNode = nodeList.item(i);
				String itemNo = XmlUtil.getChildNodeText(tmpNode, "ItemNo");
				Long amount = Long.parseLong(XmlUtil.getChildNodeText(tmpNode,
						"Amount"));
				String status = XmlUtil.getChildNodeText(tmpNode, "Status");
				String gatheringTxTime = XmlUtil.getChildNodeText(tmpNode,
						"GatheringTxTime");
				String gatheringResponseCode = XmlUtil
						.getChildNodeText(tmpNode, "GatheringResponseCode");
				String gatheringResponseMessage = XmlUtil.getChildNodeText(
						tmpNode, "GatheringResponseMessage");
				String paymentTxTime = XmlUtil.getChildNodeText(tmpNode,
						"PaymentTxTime");
				String paymentResponseCode = XmlUtil.getChildNodeText(tmpNode,
						"PaymentResponseCode");
				String paymentResponseMessage = XmlUtil.getChildNodeText(
						tmpNode, "PaymentResponseMessage");

				// The account is reached by two direct-child lookups, from Item to Gathering to
				// BankAccount. The locals are named billing, but their values go into the item's
				// gathering account.
				Node billingBankAccount = XmlUtilApi.getChildNodeByName(
						XmlUtilApi.getChildNodeByName(tmpNode, "Gathering"),
						"BankAccount");
				String billingBankAccount_bankId = XmlUtil.getChildNodeText(
						billingBankAccount, "BankID");
				String billingBankAccount_accountType = XmlUtil
						.getChildNodeText(billingBankAccount, "AccountType");
				String billingBankAccount_accountName = XmlUtil
						.getChildNodeText(billingBankAccount, "AccountName");
				String billingBankAccount_accountNumber = XmlUtil
						.getChildNodeText(billingBankAccount, "AccountNumber");
				String billingBankAccount_branchName = XmlUtil.getChildNodeText(
						billingBankAccount, "BranchName");
				String billingBankAccount_province = XmlUtil.getChildNodeText(
						billingBankAccount, "Province");
				String billingBankAccount_city = XmlUtil.getChildNodeText(
						billingBankAccount, "City");

				// Same lookup under Payment; the refund-named locals end up in the item's payment
				// bank account.
				Node refundBankAccount = XmlUtilApi.getChildNodeByName(
						XmlUtilApi.getChildNodeByName(tmpNode, "Payment"),
						"BankAccount");
				String refundBankAccount_bankId = XmlUtil.getChildNodeText(
						refundBankAccount, "BankID");
				String refundBankAccount_accountType = XmlUtil.getChildNodeText(
						refundBankAccount, "AccountType");
				String refundBankAccount_accountName = XmlUtil.getChildNodeText(
						refundBankAccount, "AccountName");
				String refundBankAccount_accountNumber = XmlUtil
						.getChildNodeText(refundBankAccount, "AccountNumber");
				String refundBankAccount_branchName = XmlUtil.getChildNodeText(
						refundBankAccount, "BranchName");
				String refundBankAccount_province = XmlUtil.getChildNodeText(
						refundBankAccount, "Province");
				String refundBankAccount_city = XmlUtil.getChildNodeText(
						refundBankAccount, "City");

				MatchBatchItem item = new MatchBatchItem();
				item.setItemNo(itemNo);
				item.setAmount(amount);
				item.setStatus(status);
				item.setGatheringTxTime(gatheringTxTime);
				item.setGatheringResponseCode(gatheringResponseCode);
				item.setGatheringResponseMessage(gatheringResponseMessage);
				item.setPaymentTxTime(paymentTxTime);
				item.setPaymentResponseCode(paymentResponseCode);
				item.setPaymentResponseMessage(paymentResponseMessage);

				item.getGatheringBankAccount().setBankID(
						billingBankAccount_bankId);
				// AccountType is the only bank field converted to int. A text such as 11 becomes
				// 11, while non-numeric text throws NumberFormatException before this item is
				// added to the list.
				item.getGatheringBankAccount().setAccountType(
						Integer.parseInt(billingBankAccount_accountType));
				item.getGatheringBankAccount().setAccountName(
						billingBankAccount_accountName);
				item.getGatheringBankAccount().setAccountNumber(
						billingBankAccount_accountNumber);
				item.getGatheringBankAccount().setBranchName(
						billingBankAccount_branchName);
				item.getGatheringBankAccount().setProvince(
						billingBankAccount_province);
				item.getGatheringBankAccount()
						.setCity(billingBankAccount_city);

				item.getPaymentBankAccount().setBankID(refundBankAccount_bankId);
				item.getPaymentBankAccount().setAccountType(
						Integer.parseInt(refundBankAccount_accountType));
				item.getPaymentBankAccount().setAccountName(
						refundBankAccount_accountName);
				item.getPaymentBankAccount().setAccountNumber(
						refundBankAccount_accountNumber);
				item.getPaymentBankAccount().setBranchName(
						refundBankAccount_branchName);
				item.getPaymentBankAccount().setProvince(
						refundBankAccount_province);
				item.getPaymentBankAccount().setCity(refundBankAccount_city);

				itemList.add(item);
			}

		}
	}

	public String getBatchNo() {
		return batchNo;
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getTxTime() {
		return txTime;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Returns the list held by this response, not a copy. It is null when the code was not 2000.
	 */
	public ArrayList<MatchBatchItem> getItemList() {
		return itemList;
	}

}
