/*
 * Builds the request for code 1365: batch totals plus one Item element per entry of the gathering
 * item list. Each Item carries amount, bank, account, identity and contact fields. Head carries
 * only TxCode; InstitutionID goes into Body alongside OrderNo, BatchNo, TotalAmount, TotalCount
 * and Remark. The totals are sent as the caller sets them and are not computed from the items. The
 * finished document goes to the inherited postProcess.
 */
package payment.api.tx.marketorder;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;
import payment.api.vo.Item;

public class Tx1365Request extends TxBaseRequest {
	
	private String institutionID;
	private String orderNo;
	private String batchNo;
	/**
	 * Written via String.valueOf, so a value never set goes out as 0; for example, 150000 becomes
	 * the text 150000.
	 */
	private long totalAmount;
	private int totalCount;
	private String remark;
	/**
	 * May be null or empty, in which case Body ends with Remark and has no Item elements.
	 */
	private ArrayList<Item> gatheringItemList;

	public Tx1365Request() {
		this.txCode = "1365";
	}

	public void process() throws Exception {
		DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder();
		Document document = documentBuilder.newDocument();

		Element request = document.createElement("Request");
		
		Element head = document.createElement("Head");
		Element body = document.createElement("Body");

		Element txCode = document.createElement("TxCode");
		Element institutionID = document.createElement("InstitutionID");
		Element orderNo = document.createElement("OrderNo");
		Element batchNo = document.createElement("BatchNo");
		Element totalAmount = document.createElement("TotalAmount");
		Element totalCount = document.createElement("TotalCount");
		Element remark = document.createElement("Remark");
		
		request.setAttribute("version", "2.1");

		document.appendChild(request);
		request.appendChild(head);
		request.appendChild(body);

		head.appendChild(txCode);
		txCode.setTextContent(this.txCode);
		
		// Body children appear in the XML in the order appended: InstitutionID, OrderNo, BatchNo,
		// TotalAmount, TotalCount, Remark, then the items.
		body.appendChild(institutionID);
		institutionID.setTextContent(this.institutionID);
		
		body.appendChild(orderNo);
		orderNo.setTextContent(this.orderNo);
		
		body.appendChild(batchNo);
		batchNo.setTextContent(this.batchNo);
		
		body.appendChild(totalAmount);
		totalAmount.setTextContent(String.valueOf(this.totalAmount));
		
		body.appendChild(totalCount);
		totalCount.setTextContent(String.valueOf(this.totalCount));

		body.appendChild(remark);
		remark.setTextContent(this.remark);
		
		// Items are written in list order, so three entries give three sibling Item elements after
		// Remark. TotalCount is not checked against the list size.
		if (this.gatheringItemList != null && gatheringItemList.size() > 0) {
			for (int i = 0; i < this.gatheringItemList.size(); i++) {
				Item item = this.gatheringItemList.get(i);
				
				// A fresh Item element and fifteen child elements are created for every entry,
				// because a DOM node can sit in only one place in the tree.
				Element gatheringItem = document.createElement("Item");
				
				Element itemNo = document.createElement("ItemNo");
				Element amount = document.createElement("Amount");
				Element bankID = document.createElement("BankID");
				Element accountType = document.createElement("AccountType");
				Element accountName = document.createElement("AccountName");
				Element accountNumber = document.createElement("AccountNumber");
				Element branchName = document.createElement("BranchName");
				Element province = document.createElement("Province");
				Element city = document.createElement("City");
				Element identificationType = document.createElement("IdentificationType");
				Element identificationNumber = document.createElement("IdentificationNumber");
				Element note = document.createElement("Note");
				Element phoneNumber = document.createElement("PhoneNumber");
				Element email = document.createElement("Email");
				Element cardMediaType = document.createElement("CardMediaType");
				
				// The Item is attached to Body before its children are filled. DOM allows either
				// order, and the children come out in the order they are appended.
				body.appendChild(gatheringItem);
				
				gatheringItem.appendChild(itemNo);
				itemNo.setTextContent(item.getItemNo());
				gatheringItem.appendChild(amount);
				// Amount and AccountType pass through String.valueOf. The other item fields are
				// strings copied as returned, and a null one yields an element with no text.
				amount.setTextContent(String.valueOf(item.getAmount()));
				gatheringItem.appendChild(bankID);
				bankID.setTextContent(item.getBankID());
				gatheringItem.appendChild(accountType);
				accountType.setTextContent(String.valueOf(item.getAccountType()));
				gatheringItem.appendChild(accountName);
				accountName.setTextContent(item.getAccountName());
				gatheringItem.appendChild(accountNumber);
				accountNumber.setTextContent(item.getAccountNumber());
				gatheringItem.appendChild(branchName);
				branchName.setTextContent(item.getBranchName());
				gatheringItem.appendChild(province);
				province.setTextContent(item.getProvince());
				gatheringItem.appendChild(city);
				city.setTextContent(item.getCity());
				gatheringItem.appendChild(identificationType);
				identificationType.setTextContent(item.getIdentificationType());
				gatheringItem.appendChild(identificationNumber);
				identificationNumber.setTextContent(item.getIdentificationNumber());
				gatheringItem.appendChild(note);
				note.setTextContent(item.getNote());
				gatheringItem.appendChild(phoneNumber);
				phoneNumber.setTextContent(item.getPhoneNumber());
				gatheringItem.appendChild(email);
				email.setTextContent(item.getEmail());
				gatheringItem.appendChild(cardMediaType);
				cardMediaType.setTextContent(item.getCardMediaType());
			}
		}
		
		// Runs only after all items are added, so postProcess sees the complete document.
		this.postProcess(document);
	}

	public String getTxCode() {
		return txCode;
	}

	/**
	 * Overrides the 1365 set in the constructor; process writes whatever txCode holds when it
	 * runs.
	 */
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public ArrayList<Item> getGatheringItemList() {
		return gatheringItemList;
	}

	/**
	 * Stores the caller's list reference, so edits to that list before process change what is
	 * sent.
	 */
	public void setGatheringItemList(ArrayList<Item> gatheringItemList) {
		this.gatheringItemList = gatheringItemList;
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(long totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
