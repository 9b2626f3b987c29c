/*
 * Builds the XML request for transaction code 3632, which sends a single settlement number.
 * process creates a new DOM document with a Request root marked version "2.1", a Head holding
 * TxCode and InstitutionID, and a Body holding SettlementNo. It then passes the document to the
 * inherited postProcess. Set institutionID and settlementNo before calling process, since later
 * changes need another call.
 */
package payment.api.tx.p2poptimize;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx3632Request extends TxBaseRequest {
	private String institutionID;// 机构商户号
	private String settlementNo;// 结算编号
	
	public Tx3632Request() {
		super();
		// This inherited field is written into Head/TxCode by process.
		this.txCode = "3632";
	}
	
	@Override
	public void process() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
		
		Element requestElement = document.createElement("Request");
		Element headElement = document.createElement("Head");
		Element txCodeElement = document.createElement("TxCode");
		Element institutionIDElement = document.createElement("InstitutionID");
		Element bodyElement = document.createElement("Body");
		Element settlementNoElement = document.createElement("SettlementNo");

		requestElement.setAttribute("version", "2.1");
		document.appendChild(requestElement);
		// Head is appended first and Body only after the head is filled, so Head stays the first
		// child of Request.
		requestElement.appendChild(headElement);
		
		headElement.appendChild(txCodeElement);
		txCodeElement.setTextContent(txCode);
		headElement.appendChild(institutionIDElement); 
		institutionIDElement.setTextContent(institutionID);
		
		requestElement.appendChild(bodyElement);
		bodyElement.appendChild(settlementNoElement);
		settlementNoElement.setTextContent(settlementNo);

		postProcess(document);
	}

	public String getInstitutionID() {
		return institutionID;
	}
	
	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}
	
	public String getSettlementNo() {
		return settlementNo;
	}
	
	public void setSettlementNo(String settlementNo) {
		this.settlementNo = settlementNo;
	}

}
