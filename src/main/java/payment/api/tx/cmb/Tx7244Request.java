/*
 * Builds the XML for the 7244 query and hands the finished Document to the inherited postProcess.
 * The Request root holds a Head with TxCode then InstitutionID, and a Body with only TxSN. The
 * constructor fixes txCode, so callers set only institutionID and txSN before calling process.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx7244Request extends TxBaseRequest {
    private String institutionID;
    private String txSN;

    public Tx7244Request() {
        // Assigns the txCode field inherited from TxBaseRequest; process reads it directly into
        // Head/TxCode.
        txCode = "7244";
    }

    @Override
    public void process() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();

        Element eleRequest = doc.createElement("Request");
        Element eleHead = doc.createElement("Head");
        Element eleBody = doc.createElement("Body");

        //head部分
        Element eleTxCode = doc.createElement("TxCode");
        Element eleInstitutionID = doc.createElement("InstitutionID");
        Element eleTxSN = doc.createElement("TxSN");

        doc.appendChild(eleRequest);
        eleRequest.appendChild(eleHead);
        eleRequest.appendChild(eleBody);

        eleHead.appendChild(eleTxCode);
        eleTxCode.setTextContent(txCode);

        eleHead.appendChild(eleInstitutionID);
        // Fields are read directly rather than through getters. An unset value gives an empty
        // element, because DOM setTextContent(null) removes children and adds no text.
        eleInstitutionID.setTextContent(institutionID);

        eleBody.appendChild(eleTxSN);
        eleTxSN.setTextContent(txSN);

        postProcess(doc);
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
