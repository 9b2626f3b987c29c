/*
 * Builds the XML request for transaction code 1910, which submits a batch of items. Each item
 * pairs a gathering account with a payment account. Callers fill the batch header and item list
 * through the setters, then call process. It assembles a Request document with a Head holding the
 * institution and transaction code, and a Body holding the batch totals, the remark and one Item
 * per list entry. It then passes the document to the inherited postProcess. The batch totals are
 * written exactly as set; nothing here checks them against the item list.
 */
package payment.api.tx.matchbatch;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;
import payment.api.vo.MatchBatchItem;

public class Tx1910Request extends TxBaseRequest {
	private String institutionID;
	private String batchNo;
	/**
	 * Sent as its decimal string, so 250000 becomes the text 250000. It is not summed from
	 * itemList, so the caller must keep it consistent with the items.
	 */
	private long totalAmount;
	/**
	 * Written verbatim like totalAmount and never compared with itemList.size(). A list of three
	 * items with totalCount 5 is sent as given.
	 */
	private int totalCount;
	private String remark;
	/**
	 * May be null or empty; either way the Body ends after Remark with no Item elements.
	 */
	private ArrayList<MatchBatchItem> itemList;

	public Tx1910Request() {
		// Sets the inherited txCode so every instance reports 1910; process copies it into the
		// TxCode element of the Head.
		txCode = "1910";
	}

	/**
	 * Creates a fresh DOM document on every call, so calling it twice builds two independent
	 * documents. All elements come from that same document because a DOM node can only be inserted
	 * into the document that created it.
	 */
	@Override
	public void process() throws Exception {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
				.newInstance();
		Document document = documentBuilderFactory.newDocumentBuilder()
				.newDocument();
		// Tag names are case-sensitive XML names, so changing any of these strings changes the
		// message the receiving side sees.
		Element root = document.createElement("Request");
		Element head = document.createElement("Head");
		Element body = document.createElement("Body");
		Element institutionIDElement = document.createElement("InstitutionID");
		Element txCodeElement = document.createElement("TxCode");
		Element batchNoElement = document.createElement("BatchNo");
		Element totalAmountElement = document.createElement("TotalAmount");
		Element totalCountElement = document.createElement("TotalCount");
		Element remarkElement = document.createElement("Remark");

		// Child order in the output follows the order of the appendChild calls. Head therefore
		// precedes Body, and within Body the four batch fields precede every Item.
		document.appendChild(root);
		root.appendChild(head);
		root.appendChild(body);
		head.appendChild(institutionIDElement);
		// Text may be set before or after attaching; only the append order shapes the output. With
		// a null value, the DOM textContent rule leaves the element empty rather than writing a
		// word.
		institutionIDElement.setTextContent(institutionID);

		head.appendChild(txCodeElement);
		txCodeElement.setTextContent(txCode);

		body.appendChild(batchNoElement);
		batchNoElement.setTextContent(batchNo);
		body.appendChild(totalAmountElement);
		// String.valueOf on the primitive long yields plain digits, so 250000 becomes 250000 with
		// no grouping or decimal point.
		totalAmountElement.setTextContent(String.valueOf(totalAmount));
		body.appendChild(totalCountElement);
		totalCountElement.setTextContent(String.valueOf(totalCount));
		body.appendChild(remarkElement);
		remarkElement.setTextContent(remark);

		// The null check is needed because the loop alone would throw NullPointerException on a
		// missing list. An empty list simply produces no Item elements.
		if (itemList != null && itemList.size() > 0) {
			for (int i = 0; i < itemList.size(); ++i) {
				// Items are written in list order, so index 0 becomes the first Item under Body.
				MatchBatchItem item = itemList.get(i);
				
				// Every element for this item is created anew on each pass. Reusing one instance
				// across items would move it out of the earlier Item instead of copying it.
				Element item_itemElement = document
						.createElement("Item");
				Element item_itemNoElement = document
						.createElement("ItemNo");
				Element item_amountElement = document
						.createElement("Amount");
				Element gatheringElement = document
						.createElement("Gathering");
				
				Element gathering_bankAccountElement = document
						.createElement("BankAccount");
				Element gatheringBankAccount_bankIdElement = document
						.createElement("BankID");
				Element gatheringBankAccount_accountTypeElement = document
						.createElement("AccountType");
				Element gatheringBankAccount_accountNameElement = document
						.createElement("AccountName");
				Element gatheringBankAccount_accountNumberElement = document
						.createElement("AccountNumber");
				Element gatheringBankAccount_branchNameElement = document
						.createElement("BranchName");
				Element gatheringBankAccount_provinceElement = document
						.createElement("Province");
				Element gatheringBankAccount_cityElement = document
						.createElement("City");
				
				// These elements sit directly under Gathering, next to BankAccount, and take their
				// text from the item's gathering customer info.
				Element gatheringCustomerInfo_noteElement = document
						.createElement("Note");
				Element gatheringCustomerInfo_contractUserIDElement = document
						.createElement("ContractUserID");
				Element gatheringCustomerInfo_phoneNumberElement = document
						.createElement("PhoneNumber");
				Element gatheringCustomerInfo_emailElement = document
						.createElement("Email");
				Element gatheringCustomerInfo_identificationTypeElement = document
						.createElement("IdentificationType");
				Element gatheringCustomerInfo_identificationNumberElement = document
						.createElement("IdentificationNumber");
				
				// Though declared with the customer-info group, CardMediaType takes its text from
				// the gathering bank account. It is placed inside Gathering right after
				// BankAccount.
				Element gatheringCustomerInfo_cardMediaType = document
						.createElement("CardMediaType");
				// The Payment side repeats tag names such as BankAccount and BankID. It still
				// needs its own element objects, since appending a node already in the tree moves
				// it rather than duplicating it.
				Element paymentElement = document.createElement("Payment");
				Element payment_bankAccountElement = document
						.createElement("BankAccount");
				Element paymentBankAccount_bankIdElement = document
						.createElement("BankID");
				Element paymentBankAccount_accountTypeElement = document
						.createElement("AccountType");
				Element paymentBankAccount_accountNameElement = document
						.createElement("AccountName");
				Element paymentBankAccount_accountNumberElement = document
						.createElement("AccountNumber");
				Element paymentBankAccount_branchNameElement = document
						.createElement("BranchName");
				Element paymentBankAccount_provinceElement = document
						.createElement("Province");
				Element paymentBankAccount_cityElement = document
						.createElement("City");
				
				// Payment carries only Note, PhoneNumber and Email from the payment customer info.
				// Gathering also has ContractUserID and the identification pair.
				Element paymentCustomerInfo_noteElement = document
						.createElement("Note");
				Element paymentCustomerInfo_phoneNumberElement = document
						.createElement("PhoneNumber");
				Element paymentCustomerInfo_emailElement = document
						.createElement("Email");
				
				// Each Item holds ItemNo, Amount, Gathering and Payment in that order; the
				// indentation below mirrors the depth in the tree.
				body.appendChild(item_itemElement);
						item_itemElement.appendChild(item_itemNoElement);
						item_itemNoElement.setTextContent(item.getItemNo());
						item_itemElement.appendChild(item_amountElement);
						// Amount goes through String.valueOf like the batch totals, so 1500
						// becomes the text 1500.
						item_amountElement.setTextContent(String.valueOf(item.getAmount()));
						item_itemElement.appendChild(gatheringElement);
							gatheringElement.appendChild(gathering_bankAccountElement);
								gathering_bankAccountElement.appendChild(gatheringBankAccount_bankIdElement);
								gatheringBankAccount_bankIdElement.setTextContent(item.getGatheringBankAccount().getBankID());
								gathering_bankAccountElement.appendChild(gatheringBankAccount_accountTypeElement);
								// AccountType is converted with String.valueOf, so a type of 11 is
								// written as 11.
								gatheringBankAccount_accountTypeElement.setTextContent(String.valueOf(item.getGatheringBankAccount().getAccountType()));
								gathering_bankAccountElement.appendChild(gatheringBankAccount_accountNameElement);
								gatheringBankAccount_accountNameElement.setTextContent(item.getGatheringBankAccount().getAccountName());
								gathering_bankAccountElement.appendChild(gatheringBankAccount_accountNumberElement);
								gatheringBankAccount_accountNumberElement.setTextContent(item.getGatheringBankAccount().getAccountNumber());
								gathering_bankAccountElement.appendChild(gatheringBankAccount_branchNameElement);
								gatheringBankAccount_branchNameElement.setTextContent(item.getGatheringBankAccount().getBranchName());
								gathering_bankAccountElement.appendChild(gatheringBankAccount_provinceElement);
								gatheringBankAccount_provinceElement.setTextContent(item.getGatheringBankAccount().getProvince());
								gathering_bankAccountElement.appendChild(gatheringBankAccount_cityElement);
								gatheringBankAccount_cityElement.setTextContent(item.getGatheringBankAccount().getCity());
							// Appended after BankAccount, so CardMediaType appears between the
							// gathering BankAccount and Note.
							gatheringElement.appendChild(gatheringCustomerInfo_cardMediaType);
							gatheringCustomerInfo_cardMediaType.setTextContent(item.getGatheringBankAccount().getCardMediaType());
							gatheringElement.appendChild(gatheringCustomerInfo_noteElement);
							gatheringCustomerInfo_noteElement.setTextContent(item.getGatheringCustomerInfo().getNote());
							gatheringElement.appendChild(gatheringCustomerInfo_contractUserIDElement);
							gatheringCustomerInfo_contractUserIDElement.setTextContent(item.getGatheringCustomerInfo().getContractUserID());
							gatheringElement.appendChild(gatheringCustomerInfo_phoneNumberElement);
							gatheringCustomerInfo_phoneNumberElement.setTextContent(item.getGatheringCustomerInfo().getPhoneNumber());
							gatheringElement.appendChild(gatheringCustomerInfo_emailElement);
							gatheringCustomerInfo_emailElement.setTextContent(item.getGatheringCustomerInfo().getEmail());
							gatheringElement.appendChild(gatheringCustomerInfo_identificationTypeElement);
							// IdentificationType is also passed through String.valueOf, giving its
							// decimal digits as the text.
							gatheringCustomerInfo_identificationTypeElement.setTextContent(String.valueOf(item.getGatheringCustomerInfo().getIdentificationType()));
							gatheringElement.appendChild(gatheringCustomerInfo_identificationNumberElement);
							gatheringCustomerInfo_identificationNumberElement.setTextContent(item.getGatheringCustomerInfo().getIdentificationNumber());
						// Payment is appended only after Gathering is complete, keeping Gathering
						// first inside each Item.
						item_itemElement.appendChild(paymentElement);
							paymentElement.appendChild(payment_bankAccountElement);
								payment_bankAccountElement.appendChild(paymentBankAccount_bankIdElement);
								paymentBankAccount_bankIdElement.setTextContent(item.getPaymentBankAccount().getBankID());
								payment_bankAccountElement.appendChild(paymentBankAccount_accountTypeElement);
								paymentBankAccount_accountTypeElement.setTextContent(String.valueOf(item.getPaymentBankAccount().getAccountType()));
								payment_bankAccountElement.appendChild(paymentBankAccount_accountNameElement);
								paymentBankAccount_accountNameElement.setTextContent(item.getPaymentBankAccount().getAccountName());
								payment_bankAccountElement.appendChild(paymentBankAccount_accountNumberElement);
								paymentBankAccount_accountNumberElement.setTextContent(item.getPaymentBankAccount().getAccountNumber());
								payment_bankAccountElement.appendChild(paymentBankAccount_branchNameElement);
								paymentBankAccount_branchNameElement.setTextContent(item.getPaymentBankAccount().getBranchName());
								payment_bankAccountElement.appendChild(paymentBankAccount_provinceElement);
								paymentBankAccount_provinceElement.setTextContent(item.getPaymentBankAccount().getProvince());
								payment_bankAccountElement.appendChild(paymentBankAccount_cityElement);
								paymentBankAccount_cityElement.setTextContent(item.getPaymentBankAccount().getCity());
							paymentElement.appendChild(paymentCustomerInfo_noteElement);
							paymentCustomerInfo_noteElement.setTextContent(item.getPaymentCustomerInfo().getNote());
							paymentElement.appendChild(paymentCustomerInfo_phoneNumberElement);
							paymentCustomerInfo_phoneNumberElement.setTextContent(item.getPaymentCustomerInfo().getPhoneNumber());
							paymentElement.appendChild(paymentCustomerInfo_emailElement);
							paymentCustomerInfo_emailElement.setTextContent(item.getPaymentCustomerInfo().getEmail());


			}
		}

		// Hands the finished tree to the inherited postProcess. Everything must be appended before
		// this call, since nothing is added afterwards.
		postProcess(document);
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(long totalAmount) {
		this.totalAmount = totalAmount;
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
	
	public ArrayList<MatchBatchItem> getItemList() {
		return itemList;
	}

	/**
	 * Stores the caller's list itself, so changes made to that list before process runs show up in
	 * the request.
	 */
	public void setItemList(ArrayList<MatchBatchItem> itemList) {
		this.itemList = itemList;
	}

}
