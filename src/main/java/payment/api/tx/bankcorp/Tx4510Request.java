/*
 * Builds the request XML that queries the available balance of a payment account. Setters take the
 * institution ID and the payment account name and number. process() places TxCode and
 * InstitutionID under Head and the two account fields under Body, then passes the document to the
 * base class's postProcess.
 */
package payment.api.tx.bankcorp;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 查询可用余额请求报文
 */
public class Tx4510Request extends TxBaseRequest {

	/**
	 * This class's own txCode field, defaulting to 4510; process() writes it, and setTxCode can
	 * change it.
	 */
	private String txCode = "4510";
	private String institutionID;
	private String paymentAccountName;
	private String paymentAccountNumber;

	public Tx4510Request() {
		// Explicitly calls the no-argument base constructor, which Java would also call
		// implicitly.
		super();
	}

	@Override
	public void process() throws Exception {
		// A new document is built on each call, so repeated calls never accumulate elements.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element request = document.createElement("Request");
		Element head = document.createElement("Head");
		Element body = document.createElement("Body");
		Element eTxCode = document.createElement("TxCode");
		Element eInstitutionID = document.createElement("InstitutionID");
		Element ePaymentAccountName = document.createElement("PaymentAccountName");
		Element ePaymentAccountNumber = document.createElement("PaymentAccountNumber");

		// Head and Body are both attached before either is filled; Head receives TxCode first,
		// then InstitutionID.
		document.appendChild(request);
		request.appendChild(head);
		request.appendChild(body);

		head.appendChild(eTxCode);
		eTxCode.setTextContent(this.txCode);
		head.appendChild(eInstitutionID);
		eInstitutionID.setTextContent(this.institutionID);

		body.appendChild(ePaymentAccountName);
		// A null account name or number still produces its element, left empty.
		ePaymentAccountName.setTextContent(this.paymentAccountName);
		body.appendChild(ePaymentAccountNumber);
		ePaymentAccountNumber.setTextContent(this.paymentAccountNumber);

		// Called only once the whole tree is built.
		super.postProcess(document);

	}

	public String getTxCode() {
		return txCode;
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getPaymentAccountName() {
		return this.paymentAccountName;
	}

	public void setPaymentAccountName(String paymentAccountName) {
		this.paymentAccountName = paymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return this.paymentAccountNumber;
	}

	public void setPaymentAccountNumber(String paymentAccountNumber) {
		this.paymentAccountNumber = paymentAccountNumber;
	}
}
