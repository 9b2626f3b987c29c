/*
 * Builds the XML request that submits a settlement batch (transaction 3161) from values set
 * through its setters, then hands the finished document to the base class's postProcess. Callers
 * set the header and batch fields, optionally set a list of items, and then call process, which
 * rebuilds the document from the current fields on each call. The output is a Request element at
 * version 2.1 holding two parts: a Head with TxCode and InstitutionID, and a Body with the batch
 * fields, Remark and one Item per list entry in list order.
 */
package payment.api.tx.p2p;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;
import payment.api.vo.RongziProjectSettlementBatItem;

/**
 * 提交项目清算批次（3161）
 */
public class Tx3161Request extends TxBaseRequest {
	
	private String InstitutionID;
	
	private String SettlementBatchNo;
	
	/**
	 * Written as given into TotalAmount; process does not compare it with the sum of the item
	 * amounts.
	 */
	private long TotalAmount;
	
	/**
	 * Written as given into TotalCount; process does not compare it with the number of items.
	 */
	private int TotalCount;
	
	/**
	 * May be null or empty, in which case the Body carries no Item elements.
	 */
	private ArrayList<RongziProjectSettlementBatItem> ItemList;
	
	private String Remark;
	
	/**
	 * Sets the inherited txCode so that process writes 3161 into the TxCode element.
	 */
	public Tx3161Request() {
		txCode = "3161";
	}

	@Override
	public void process() throws Exception {
		// A fresh document is made on each call, so calling process twice builds two separate
		// requests rather than appending to one.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		
		Element RequestElement = document.createElement("Request");
		Element HeadElement = document.createElement("Head");
		Element TxCodeElement = document.createElement("TxCode");
		Element InstitutionIDElement = document.createElement("InstitutionID");
		Element BodyElement = document.createElement("Body");
		Element SettlementBatchNoElement = document.createElement("SettlementBatchNo");
		Element TotalAmountElement = document.createElement("TotalAmount");
		Element TotalCountElement = document.createElement("TotalCount");
		Element RemarkElement = document.createElement("Remark");
		
		RequestElement.setAttribute("version", "2.1");
		document.appendChild(RequestElement);
		RequestElement.appendChild(HeadElement);
		HeadElement.appendChild(TxCodeElement);
		// setTextContent with null leaves a new element empty, so an unset InstitutionID or batch
		// field still produces its element, just with no text.
		TxCodeElement.setTextContent(txCode);
		HeadElement.appendChild(InstitutionIDElement);
		InstitutionIDElement.setTextContent(InstitutionID);
		
		RequestElement.appendChild(BodyElement);
		BodyElement.appendChild(SettlementBatchNoElement);
		SettlementBatchNoElement.setTextContent(SettlementBatchNo);
		BodyElement.appendChild(TotalAmountElement);
		TotalAmountElement.setTextContent(String.valueOf(TotalAmount));
		BodyElement.appendChild(TotalCountElement);
		TotalCountElement.setTextContent(String.valueOf(TotalCount));
		BodyElement.appendChild(RemarkElement);
		RemarkElement.setTextContent(Remark);
				
		// Each item becomes one Item element appended to Body after Remark, so the items follow
		// the batch fields in the output.
		if(ItemList != null && ItemList.size() > 0){
			for (int i = 0; i < ItemList.size(); i++) {
				RongziProjectSettlementBatItem item = ItemList.get(i);
				Element ItemElement = document.createElement("Item");
				Element SettlementNoElement = document.createElement("SettlementNo");
				Element ProjectNoElement = document.createElement("ProjectNo");
				Element PaymentNoElement = document.createElement("PaymentNo");
				Element SettlementTypeElement = document.createElement("SettlementType");
				Element AccountTypeElement = document.createElement("AccountType");
				Element SettlementUsageElement = document.createElement("SettlementUsage");
				Element BankIDElement = document.createElement("BankID");
				Element BankAccountNameElement = document.createElement("BankAccountName");
				Element BankAccountNumberElement = document.createElement("BankAccountNumber");
				Element BankBranchNameElement = document.createElement("BankBranchName");
				Element BankProvinceElement = document.createElement("BankProvince");
				Element BankCityElement = document.createElement("BankCity");
				Element PaymentAccountNameElement = document.createElement("PaymentAccountName");
				Element PaymentAccountNumberElement = document.createElement("PaymentAccountNumber");
				Element AmountElement = document.createElement("Amount");
				Element RemarkElement1 = document.createElement("Remark");
				
				// Children go in a fixed order: SettlementNo, ProjectNo, PaymentNo,
				// SettlementType, AccountType, SettlementUsage, the bank fields, the payment
				// account fields, Amount, Remark.
				BodyElement.appendChild(ItemElement);
				ItemElement.appendChild(SettlementNoElement);
				SettlementNoElement.setTextContent(item.getSettlementNo());
				ItemElement.appendChild(ProjectNoElement);
				ProjectNoElement.setTextContent(item.getProjectNo());
				ItemElement.appendChild(PaymentNoElement);
				PaymentNoElement.setTextContent(item.getPaymentNo());
				ItemElement.appendChild(SettlementTypeElement);
				// SettlementType, AccountType and Amount are turned into text with String.valueOf.
				// The string fields are written as the item returns them.
				SettlementTypeElement.setTextContent(String.valueOf(item.getSettlementType()));
				ItemElement.appendChild(AccountTypeElement);
				AccountTypeElement.setTextContent(String.valueOf(item.getAccountType()));
				ItemElement.appendChild(SettlementUsageElement);
				SettlementUsageElement.setTextContent(item.getSettlementUsage());
				ItemElement.appendChild(BankIDElement);
				BankIDElement.setTextContent(item.getBankID());
				ItemElement.appendChild(BankAccountNameElement);
				BankAccountNameElement.setTextContent(item.getBankAccountName());
				ItemElement.appendChild(BankAccountNumberElement);
				BankAccountNumberElement.setTextContent(item.getBankAccountNumber());
				ItemElement.appendChild(BankBranchNameElement);
				BankBranchNameElement.setTextContent(item.getBankBranchName());
				ItemElement.appendChild(BankProvinceElement);
				BankProvinceElement.setTextContent(item.getBankProvince());
				ItemElement.appendChild(BankCityElement);
				BankCityElement.setTextContent(item.getBankCity());
				ItemElement.appendChild(PaymentAccountNameElement);
				PaymentAccountNameElement.setTextContent(item.getPaymentAccountName());
				ItemElement.appendChild(PaymentAccountNumberElement);
				PaymentAccountNumberElement.setTextContent(item.getPaymentAccountNumber());
				ItemElement.appendChild(AmountElement);
				AmountElement.setTextContent(String.valueOf(item.getAmount()));
				ItemElement.appendChild(RemarkElement1);
				RemarkElement1.setTextContent(item.getRemark());
			}
		}
		
		// Passes the completed tree to the base class's postProcess; every element is already in
		// place at this point.
		postProcess(document);
	}

	public String getInstitutionID() {
		return InstitutionID;
	}

	public void setInstitutionID(String institutionID) {
		InstitutionID = institutionID;
	}

	public String getSettlementBatchNo() {
		return SettlementBatchNo;
	}

	public void setSettlementBatchNo(String settlementBatchNo) {
		SettlementBatchNo = settlementBatchNo;
	}

	public long getTotalAmount() {
		return TotalAmount;
	}

	public void setTotalAmount(long totalAmount) {
		TotalAmount = totalAmount;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public ArrayList<RongziProjectSettlementBatItem> getItemList() {
		return ItemList;
	}

	/**
	 * Stores the caller's list itself, so changes made to it before process are reflected in the
	 * built request.
	 */
	public void setItemList(ArrayList<RongziProjectSettlementBatItem> itemList) {
		ItemList = itemList;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}
}
