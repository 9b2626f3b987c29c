/*
 * Turns a batch-settlement reply into a batch header and a list of per-settlement items. The
 * constructor hands the raw XML and merchant key to TxBaseResponse. process, the override hook
 * declared there, reads fields only when the inherited code equals "2000". With any other code
 * every field keeps its default: the strings and itemList stay null, and totalAmount and
 * totalCount stay 0. Callers then read the results through the getters.
 */
package payment.api.tx.p2p;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.vo.RongziProjectSettlementBatItem;
import payment.tools.util.XmlUtil;

public class Tx3262Response extends TxBaseResponse {
	private String institutionID;	// 机构商户号
	private String settlementBatchNo;// 结算批次号
	/**
	 * Parsed with Long.parseLong, so text that is not a whole decimal number throws
	 * NumberFormatException out of process.
	 */
	private long totalAmount;	// 批次总金额
	private int totalCount;	// 包含项数目
	private String remark;	// 说明
	/**
	 * Created fresh in process on the "2000" path only. It is empty but non-null when the reply
	 * holds no Item elements.
	 */
	private ArrayList<RongziProjectSettlementBatItem> itemList; // Item集合
	
	public Tx3262Response(String responseXMLStr, String merchantKey) throws Exception {
		super(responseXMLStr, merchantKey);
	}

	@Override
	protected void process(Document document) throws Exception {
		if("2000".equals(this.code)){
			institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			settlementBatchNo = XmlUtil.getNodeText(document, "SettlementBatchNo");
			totalAmount = Long.parseLong(XmlUtil.getNodeText(document, "TotalAmount"));
			totalCount = Integer.parseInt(XmlUtil.getNodeText(document, "TotalCount"));
			remark = XmlUtil.getNodeText(document, "Remark");
			itemList = new ArrayList<RongziProjectSettlementBatItem>();
			// getElementsByTagName matches Item elements at any depth in document order, so
			// itemList keeps the order in which the items appear in the reply.
			NodeList nodeList = document.getElementsByTagName("Item");
			for(int i=0;i<nodeList.getLength();i++){
				Node node = nodeList.item(i);
				String settlementNo = XmlUtil.getChildNodeText(node, "SettlementNo");
				String projectNo = XmlUtil.getChildNodeText(node, "ProjectNo");
				String paymentNo = XmlUtil.getChildNodeText(node, "PaymentNo");
				String settlementType = XmlUtil.getChildNodeText(node, "SettlementType");
				String accountType = XmlUtil.getChildNodeText(node, "AccountType");
				String bankID = XmlUtil.getChildNodeText(node, "BankID");
				String bankAccountName = XmlUtil.getChildNodeText(node, "BankAccountName");
				String bankAccountNumber = XmlUtil.getChildNodeText(node, "BankAccountNumber");
				String bankBranchName = XmlUtil.getChildNodeText(node, "BankBranchName");
				String bankProvince = XmlUtil.getChildNodeText(node, "BankProvince");
				String bankCity = XmlUtil.getChildNodeText(node, "BankCity");
				String paymentAccountName = XmlUtil.getChildNodeText(node, "PaymentAccountName");
				String paymentAccountNumber = XmlUtil.getChildNodeText(node, "PaymentAccountNumber");
				String amount = XmlUtil.getChildNodeText(node, "Amount");
				// This local shadows the batch-level remark field, so setRemark below receives the
				// item's own Remark text and not the batch one.
				String remark = XmlUtil.getChildNodeText(node, "Remark");
				String settlementUsage = XmlUtil.getChildNodeText(node, "SettlementUsage");
				String status = XmlUtil.getChildNodeText(node, "Status");
				String responseTime = XmlUtil.getChildNodeText(node, "ResponseTime");
				String responseCode = XmlUtil.getChildNodeText(node, "ResponseCode");
				String responseMessage = XmlUtil.getChildNodeText(node, "ResponseMessage");
				RongziProjectSettlementBatItem item = new RongziProjectSettlementBatItem();
				item.setSettlementNo(settlementNo);
				item.setProjectNo(projectNo);
				item.setPaymentNo(paymentNo);
				// Integer.valueOf here and Long.parseLong below throw NumberFormatException for
				// non-numeric text. That aborts the whole parse and leaves itemList holding only
				// the items added before the failing one.
				item.setSettlementType(Integer.valueOf(settlementType));
				item.setAccountType(Integer.valueOf(accountType));
				item.setBankID(bankID);
				item.setBankAccountName(bankAccountName);
				item.setBankAccountNumber(bankAccountNumber);
				item.setBankBranchName(bankBranchName);
				item.setBankProvince(bankProvince);
				item.setBankCity(bankCity);
				item.setPaymentAccountName(paymentAccountName);
				item.setPaymentAccountNumber(paymentAccountNumber);
				item.setAmount(Long.parseLong(amount));
				item.setRemark(remark);
				item.setSettlementUsage(settlementUsage);
				item.setStatus(Integer.valueOf(status));
				item.setResponseTime(responseTime);
				item.setResponseCode(responseCode);
				item.setResponseMessage(responseMessage);
				// Items are added one at a time, so the list size grows with each Item element and
				// ends equal to the number of Item elements matched.
				itemList.add(item);
			}
		}
	}

	public String getInstitutionID() {
		return institutionID;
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
	
	public String getSettlementBatchNo() {
		return settlementBatchNo;
	}
	
	/**
	 * Returns the field itself, not a copy, so changes the caller makes to the list show in this
	 * response.
	 */
	public ArrayList<RongziProjectSettlementBatItem> getItemList() {
		return itemList;
	}
}
