/*
 * Builds the request XML for an authentication information query, identified by institution ID and
 * transaction serial number. The constructor fixes the transaction code. process() assembles Head
 * and Body under a versioned Request root and passes the document to the base class's postProcess.
 */
package payment.api.tx.accountvalidation;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 查询鉴权信息请求报文
 */
public class Tx2392Request extends TxBaseRequest {

	/**
	 * Sets the inherited txCode to 2392; this class offers no way to change it.
	 */
	public Tx2392Request() {
		this.txCode = "2392";
	}

	private String institutionID;
	private String txSN;

	@Override
	public void process() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element request = document.createElement("Request");
		Element head = document.createElement("Head");
		Element body = document.createElement("Body");
		Element eTxCode = document.createElement("TxCode");
		Element eInstitutionID = document.createElement("InstitutionID");
		Element eTxSN = document.createElement("TxSN");

		// Marks the root Request with version="2.1". Head then lists TxCode before InstitutionID.
		request.setAttribute("version", "2.1");
		document.appendChild(request);
		request.appendChild(head);
		head.appendChild(eTxCode);
		head.appendChild(eInstitutionID);
		request.appendChild(body);
		body.appendChild(eTxSN);

		// Text is filled after the elements are linked; in DOM this gives the same tree as filling
		// them first.
		eTxCode.setTextContent(this.txCode);
		eInstitutionID.setTextContent(this.institutionID);
		eTxSN.setTextContent(this.txSN);

		super.postProcess(document);
	}

	public String getInstitutionID() {
		return this.institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getTxSN() {
		return txSN;
	}

	public void setTxSN(String txSN) {
		this.txSN = txSN;
	}

}
