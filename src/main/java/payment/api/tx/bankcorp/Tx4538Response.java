/*
 * Holds the parsed reply to a query on the results of a same-city batch payment. When the
 * inherited code is 2000, process(Document) reads the batch-level fields and then builds one
 * TransferItem per Payee element, in document order. The getters return these values, and getPayee
 * returns the list itself.
 */
package payment.api.tx.bankcorp;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.vo.TransferItem;
import payment.tools.util.XmlUtil;

/**
 * 同城批量代付结果查询响应报文
 */
public class Tx4538Response extends TxBaseResponse {

	private String institutionID;
	private String batchNo;
	private long totalAmount;
	private int totalCount;
	private String remark;
	private int finished;
	private String paymentAccountName;
	private String paymentAccountNumber;
	/**
	 * Null unless the code is 2000.
	 */
	private List<TransferItem> payee;

	public Tx4538Response(String responseString, String hmacSafeKey) throws Exception {
		super(responseString, hmacSafeKey);
	}

	@Override
	protected void process(Document doc) throws Exception {
		if ("2000".equals(this.code)) {
			this.institutionID = XmlUtil.getNodeText(doc, "InstitutionID");
			this.batchNo = XmlUtil.getNodeText(doc, "BatchNo");
			this.totalAmount = Long.parseLong(XmlUtil.getNodeText(doc, "TotalAmount"));
			// TotalAmount and TotalCount are stored as the reply gives them; nothing compares them
			// with the sum or number of Payee items.
			this.totalCount = Integer.parseInt(XmlUtil.getNodeText(doc, "TotalCount"));
			this.remark = XmlUtil.getNodeText(doc, "Remark");
			// Finished is parsed as a plain int; non-numeric text throws before the payment
			// account fields are read.
			this.finished = Integer.parseInt(XmlUtil.getNodeText(doc, "Finished"));
			this.paymentAccountName = XmlUtil.getNodeText(doc, "PaymentAccountName");
			this.paymentAccountNumber = XmlUtil.getNodeText(doc, "PaymentAccountNumber");

			// The list is created before the loop. A 2000 reply with no Payee elements therefore
			// yields an empty list rather than null.
			this.payee = new ArrayList<TransferItem>();
			// getElementsByTagName collects Payee elements at any depth, in document order.
			NodeList nodeList = doc.getElementsByTagName("Payee");
			int len = nodeList.getLength();
			for (int i = 0; i < len; i++) {
				Node payeeNode = nodeList.item(i);
				// Each value is read relative to the current Payee node through getChildNodeText,
				// not the getNodeText helper used for the batch fields.
				String itemNo = XmlUtil.getChildNodeText(payeeNode, "ItemNo");
				String amount = XmlUtil.getChildNodeText(payeeNode, "Amount");
				String bankID = XmlUtil.getChildNodeText(payeeNode, "BankID");
				String accountType = XmlUtil.getChildNodeText(payeeNode, "AccountType");
				String bankAccountName = XmlUtil.getChildNodeText(payeeNode, "BankAccountName");
				String bankAccountNumber = XmlUtil.getChildNodeText(payeeNode, "BankAccountNumber");
                String phoneNumber = XmlUtil.getChildNodeText(payeeNode, "PhoneNumber");
				String note = XmlUtil.getChildNodeText(payeeNode, "Note");
				String status = XmlUtil.getChildNodeText(payeeNode, "Status");
				String bankTxTime = XmlUtil.getChildNodeText(payeeNode, "BankTxTime");
				String responseCode = XmlUtil.getChildNodeText(payeeNode, "ResponseCode");
				String responseMessage = XmlUtil.getChildNodeText(payeeNode, "ResponseMessage");

				// Amount, AccountType and Status are converted below. If any item holds
				// non-numeric text, NumberFormatException aborts the loop and this.payee keeps
				// only the earlier items; for example, a failure on the third Payee leaves two
				// items.
				TransferItem item = new TransferItem();
				item.setItemNo(itemNo);
				item.setAmount(Long.parseLong(amount));
				item.setBankID(bankID);
				item.setAccountType(Integer.parseInt(accountType));
				item.setBankAccountName(bankAccountName);
				item.setBankAccountNumber(bankAccountNumber);
                item.setPhoneNumber(phoneNumber);
				item.setNote(note);
				item.setStatus(Integer.parseInt(status));
				item.setBankTxTime(bankTxTime);
				item.setResponseCode(responseCode);
				item.setResponseMessage(responseMessage);
				// Appended in order, so list index i corresponds to the i-th Payee element.
				this.payee.add(item);
			}
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getBatchNo() {
		return this.batchNo;
	}

	public long getTotalAmount() {
		return this.totalAmount;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public String getRemark() {
		return this.remark;
	}

	public int getFinished() {
		return this.finished;
	}

	public String getPaymentAccountName() {
		return this.paymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return paymentAccountNumber;
	}

	/**
	 * Returns the internal list directly, so a caller's changes to it alter this response's data.
	 */
	public List<TransferItem> getPayee() {
		return this.payee;
	}
}
