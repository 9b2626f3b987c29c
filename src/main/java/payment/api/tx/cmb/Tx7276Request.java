/*
 * Builds the XML for the 7276 query in the same shape as 7244 and passes the Document to
 * postProcess. Head holds TxCode then InstitutionID, and Body holds only TxSN. The constructor
 * fixes txCode, so callers set institutionID and txSN before process.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx7276Request extends TxBaseRequest {

    private String institutionID;
    private String txSN;


    public Tx7276Request() {
        // Assigns the inherited txCode, which process reads directly.
        txCode = "7276";
    }

    @Override
    public void process() throws Exception {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();

        Element eleRequest = doc.createElement("Request");
        Element eleHead = doc.createElement("Head");
        Element eleBody = doc.createElement("Body");

        Element eleTxCode = doc.createElement("TxCode");
        Element eleInstitutionID = doc.createElement("InstitutionID");
        Element eleTxSN = doc.createElement("TxSN");

        doc.appendChild(eleRequest);
        eleRequest.appendChild(eleHead);
        eleRequest.appendChild(eleBody);

        eleHead.appendChild(eleTxCode);
        eleTxCode.setTextContent(txCode);

        eleHead.appendChild(eleInstitutionID);
        // Fields are read directly rather than through getters; an unset value gives an empty
        // element.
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
