/*
 * Reads the reply to a settlement batch query into batch-level fields and a list of item objects.
 * When the result code is 2000, process reads the batch fields. It then turns every Item element
 * in the document into a RongziProjectSettlementBatItem, keeping document order. For any other
 * code nothing is read and the list stays null.
 */
package payment.api.tx.p2p;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.vo.RongziProjectSettlementBatItem;
import payment.tools.util.XmlUtil;

/**
 * 查询项目清算批次详细信息（3162）
 */
public class Tx3162Response extends TxBaseResponse {
	
	private String InstitutionID;
	
	private String SettlementBatchNo;
	
	private long TotalAmount;
	
	private int TotalCount;
	
	private String Remark;
	
	private ArrayList<RongziProjectSettlementBatItem> ItemList;
	
	public Tx3162Response(String xml, String key) throws Exception{
		super(xml, key);
	}
	
	@Override
	protected void process(Document document) throws Exception {
		// For codes other than 2000 all fields keep their defaults, and getItemList returns null.
		if ("2000".equals(this.code)) {
			this.InstitutionID = XmlUtil.getNodeText(document,"InstitutionID");
			this.SettlementBatchNo = XmlUtil.getNodeText(document, "SettlementBatchNo");
			// TotalAmount and TotalCount throw NumberFormatException on missing or non-numeric
			// text. They are stored as sent, not derived from the items.
			this.TotalAmount = Long.parseLong(XmlUtil.getNodeText(document, "TotalAmount"));
			this.TotalCount = Integer.parseInt(XmlUtil.getNodeText(document, "TotalCount"));
			this.Remark = XmlUtil.getNodeText(document, "Remark");
			
			// The list is created before the loop, so a successful reply with no Item elements
			// yields an empty list rather than null.
			ItemList = new ArrayList<RongziProjectSettlementBatItem>();
			
			// getElementsByTagName searches the whole document in document order, so every Item
			// element is collected wherever it sits.
			NodeList ItemNodes = document.getElementsByTagName("Item");
			for (int i = 0; i < ItemNodes.getLength(); i++) {
				Node ItemNode = ItemNodes.item(i);
				// Each value is read as text from this Item's own child elements.
				String SettlementNo = XmlUtil.getChildNodeText(ItemNode, "SettlementNo");
				String ProjectNo = XmlUtil.getChildNodeText(ItemNode, "ProjectNo");
				String PaymentNo = XmlUtil.getChildNodeText(ItemNode, "PaymentNo");
				String SettlementType = XmlUtil.getChildNodeText(ItemNode, "SettlementType");
				String AccountType = XmlUtil.getChildNodeText(ItemNode, "AccountType");
				String BankID = XmlUtil.getChildNodeText(ItemNode, "BankID");
				String BankAccountName = XmlUtil.getChildNodeText(ItemNode, "BankAccountName");
				String BankAccountNumber = XmlUtil.getChildNodeText(ItemNode, "BankAccountNumber");
				String BankBranchName = XmlUtil.getChildNodeText(ItemNode, "BankBranchName");
				String BankProvince = XmlUtil.getChildNodeText(ItemNode, "BankProvince");
				String BankCity = XmlUtil.getChildNodeText(ItemNode, "BankCity");
				String PaymentAccountName = XmlUtil.getChildNodeText(ItemNode, "PaymentAccountName");
				String PaymentAccountNumber = XmlUtil.getChildNodeText(ItemNode, "PaymentAccountNumber");
				String Amount = XmlUtil.getChildNodeText(ItemNode, "Amount");
				String Remark1 = XmlUtil.getChildNodeText(ItemNode, "Remark");
				String SettlementUsage = XmlUtil.getChildNodeText(ItemNode, "SettlementUsage");
				String Status = XmlUtil.getChildNodeText(ItemNode, "Status");
				String ResponseTime = XmlUtil.getChildNodeText(ItemNode, "ResponseTime");
				String ResponseCode = XmlUtil.getChildNodeText(ItemNode, "ResponseCode");
				String ResponseMessage = XmlUtil.getChildNodeText(ItemNode, "ResponseMessage");
				RongziProjectSettlementBatItem item = new RongziProjectSettlementBatItem();
				item.setSettlementNo(SettlementNo);
				item.setProjectNo(ProjectNo);
				item.setPaymentNo(PaymentNo);
				// Integer.valueOf and Long.parseLong throw NumberFormatException on null or
				// non-numeric text. That stops the loop, leaving the list with only the items
				// before this one.
				item.setSettlementType(Integer.valueOf(SettlementType));
				item.setAccountType(Integer.valueOf(AccountType));
				item.setBankID(BankID);
				item.setBankAccountName(BankAccountName);
				item.setBankAccountNumber(BankAccountNumber);
				item.setBankBranchName(BankBranchName);
				item.setBankProvince(BankProvince);
				item.setBankCity(BankCity);
				item.setPaymentAccountName(PaymentAccountName);
				item.setPaymentAccountNumber(PaymentAccountNumber);
				item.setAmount(Long.parseLong(Amount));
				item.setRemark(Remark1);
				item.setSettlementUsage(SettlementUsage);
				item.setStatus(Integer.valueOf(Status));
				item.setResponseTime(ResponseTime);
				item.setResponseCode(ResponseCode);
				item.setResponseMessage(ResponseMessage);
				ItemList.add(item);
			}
		}
	}

	
	public String getInstitutionID() {
		return InstitutionID;
	}

	public long getTotalAmount() {
		return TotalAmount;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public String getRemark() {
		return Remark;
	}

	public String getSettlementBatchNo() {
		return SettlementBatchNo;
	}

	public ArrayList<RongziProjectSettlementBatItem> getItemList()
	{
		// Returns the field itself, so changes a caller makes to the list are seen by this
		// response.
		return ItemList;
	}

}
