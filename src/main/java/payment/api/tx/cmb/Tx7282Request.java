/*
 * Builds the XML request for transaction 7282, which queries a batch by its batch number. The
 * caller sets institutionID and batchNo, then calls process. process writes a Head with TxCode and
 * InstitutionID and a Body holding only BatchNo, then passes the tree to postProcess. The reply is
 * read by Tx7282Response.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 网络收单批量退款查询业务。
 */
public class Tx7282Request extends TxBaseRequest {

    /**
     * 机构号
     */
    private String institutionID;

    /**
     * 所查询的批量结算批次号
     */
    private String batchNo;

    /**
     * Sets the inherited txCode so that process sends "7282" in TxCode.
     */
    public Tx7282Request() {
        this.txCode = "7282";
    }

    @Override
    public void process() throws Exception {

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element request = doc.createElement("Request");
        Element head = doc.createElement("Head");
        Element txCode = doc.createElement("TxCode");
        Element instId = doc.createElement("InstitutionID");
        Element body = doc.createElement("Body");
        Element batchNo = doc.createElement("BatchNo");

        // The root gets version="2.1" as an attribute, in the same way as the 7281 request.
        request.setAttribute("version", "2.1");
        doc.appendChild(request);
        request.appendChild(head);
        head.appendChild(txCode);
        txCode.setTextContent(this.txCode);
        head.appendChild(instId);
        instId.setTextContent(this.institutionID);
        request.appendChild(body);
        body.appendChild(batchNo);
        // A null batchNo gives an empty BatchNo element, because DOM setTextContent(null) leaves
        // no child text.
        batchNo.setTextContent(this.batchNo);

        postProcess(doc);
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

}
