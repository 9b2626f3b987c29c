/*
 * Builds the XML request for transaction 7283, a detailed query on one batch, optionally narrowed
 * to one record. The caller sets institutionID, batchNo and, if needed, txSN, then calls process.
 * process writes a Head with TxCode and InstitutionID and a Body with BatchNo followed by TxSN. It
 * then passes the tree to postProcess.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 网络收单批量退款详细查询业务。
 */
public class Tx7283Request extends TxBaseRequest {

    /**
     * 机构号
     */
    private String institutionID;

    /**
     * 所查询的批量结算批次号
     */
    private String batchNo;

    /**
     * 当只查询批次中的某笔订单记录时打开，并且 BatchNo字段填企业平台网络收单的订单号
     */
    private String txSN;

    /**
     * Sets the inherited txCode so that process sends "7283" in TxCode.
     */
    public Tx7283Request() {
        this.txCode = "7283";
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
        Element txsn = doc.createElement("TxSN");

        // The root gets version="2.1" as an attribute, in the same way as the 7281 and 7282
        // requests.
        request.setAttribute("version", "2.1");
        doc.appendChild(request);
        request.appendChild(head);
        head.appendChild(txCode);
        txCode.setTextContent(this.txCode);
        head.appendChild(instId);
        instId.setTextContent(this.institutionID);
        request.appendChild(body);
        body.appendChild(batchNo);
        batchNo.setTextContent(this.batchNo);
        // TxSN is always appended after BatchNo, whether or not a single record is being queried.
        body.appendChild(txsn);
        txsn.setTextContent(this.txSN);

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

    public String getTxSN() {
        return txSN;
    }

    public void setTxSN(String txSN) {
        this.txSN = txSN;
    }

}
