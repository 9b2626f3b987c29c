/*
 * Builds the request for code 1355 and hands the document to the inherited postProcess. The
 * document has a Request root with version 2.1, a Head carrying TxCode and InstitutionID, and a
 * Body carrying TxSN.
 */
package payment.api.tx.marketorder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx1355Request extends TxBaseRequest {
	private String institutionID;
	private String txSN;

	public Tx1355Request() {
		// process copies this value into TxCode each time it runs.
		this.txCode = "1355";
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
		Element txSN = document.createElement("TxSN");

		request.setAttribute("version", "2.1");

		document.appendChild(request);
		
		request.appendChild(head);
		head.appendChild(txCode);
		head.appendChild(institutionID);
		
		request.appendChild(body);
		body.appendChild(txSN);
		
		txCode.setTextContent(this.txCode);
		institutionID.setTextContent(this.institutionID);
		// txSN is sent exactly as set; a null value leaves the TxSN element without text.
		txSN.setTextContent(this.txSN);

		this.postProcess(document);
	}

	public String getInstitutionID() {
		return institutionID;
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
