/*
 * Builds the XML request for transaction code 1352 and passes it to the inherited postProcess. The
 * document has a Request root with version 2.1, a Head holding TxCode and InstitutionID, and a
 * Body holding PaymentNo. Callers set the institution ID and payment number before calling
 * process.
 */
package payment.api.tx.marketorder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx1352Request extends TxBaseRequest {
	private String institutionID;
	private String paymentNo;

	public Tx1352Request() {
		// Fixed in the constructor; process writes it into the TxCode element.
		this.txCode = "1352";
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
		Element paymentNo = document.createElement("PaymentNo");

		request.setAttribute("version", "2.1");

		document.appendChild(request);
		
		request.appendChild(head);
		head.appendChild(txCode);
		head.appendChild(institutionID);
		
		request.appendChild(body);
		body.appendChild(paymentNo);
		
		// Text is set after the tree is built. A null field leaves its element empty, because DOM
		// setTextContent(null) adds no text node.
		txCode.setTextContent(this.txCode);
		institutionID.setTextContent(this.institutionID);
		paymentNo.setTextContent(this.paymentNo);

		this.postProcess(document);
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}

}
