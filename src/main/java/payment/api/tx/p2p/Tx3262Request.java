/*
 * Creates the XML query for a settlement batch's details. The Request, at version 2.1, has a Head
 * with TxCode and InstitutionID and a Body with just SettlementBatchNo. After InstitutionID and
 * SettlementBatchNo are set, process builds the document and passes it to the base class's
 * postProcess.
 */
package payment.api.tx.p2p;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 查询项目清算批次详细信息（3262）
 */
public class Tx3262Request extends TxBaseRequest {
	
	/**
	 * Declared in this class with the default 3262. process writes this value into TxCode, and
	 * setTxCode can change it.
	 */
	private String txCode = "3262";
	
	private String InstitutionID;
	
	private String SettlementBatchNo;

	@Override
	public void process() throws Exception {
		// The document is rebuilt on every call from the current fields; a null field yields an
		// empty element.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		
		Element RequestElement = document.createElement("Request");
		Element HeadElement = document.createElement("Head");
		Element TxCodeElement = document.createElement("TxCode");
		Element InstitutionIDElement = document.createElement("InstitutionID");
		Element BodyElement = document.createElement("Body");
		Element SettlementBatchNoElement = document.createElement("SettlementBatchNo");
		RequestElement.setAttribute("version", "2.1");
		document.appendChild(RequestElement);
		RequestElement.appendChild(HeadElement);
		HeadElement.appendChild(TxCodeElement);
		TxCodeElement.setTextContent(txCode);
		HeadElement.appendChild(InstitutionIDElement);
		InstitutionIDElement.setTextContent(InstitutionID);
		RequestElement.appendChild(BodyElement);
		BodyElement.appendChild(SettlementBatchNoElement);
		SettlementBatchNoElement.setTextContent(SettlementBatchNo);
		
		postProcess(document);
	}

	public String getTxCode() {
		return txCode;
	}

	public void setTxCode(String txCode) {
		this.txCode = txCode;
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
}
