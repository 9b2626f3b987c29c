/*
 * Builds the XML for the 7257 request and hands the Document to postProcess. It has a Request root
 * tagged version 2.1, a Head with InstitutionID then TxCode, and a Body with only TxSN. Like 7256,
 * it keeps its own txCode field instead of setting the inherited one in a constructor.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx7257Request extends TxBaseRequest {

    private String institutionID;
    /**
     * Hides the inherited txCode. getTxCode returns this one, so "7257" reaches Head/TxCode unless
     * setTxCode replaces it.
     */
    private String txCode = "7257";
    private String txSN;

    @Override
    public void process() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();

        Element eleRequest = doc.createElement("Request");
        Element eleHead = doc.createElement("Head");
        Element eleBody = doc.createElement("Body");

        Element eleInstitutionID = doc.createElement("InstitutionID");
        Element eleTxCode = doc.createElement("TxCode");
        Element eleTxSN = doc.createElement("TxSN");

        eleRequest.setAttribute("version", "2.1");

        doc.appendChild(eleRequest);
        eleRequest.appendChild(eleHead);
        eleRequest.appendChild(eleBody);

        eleHead.appendChild(eleInstitutionID);
        eleInstitutionID.setTextContent(getInstitutionID());

        eleHead.appendChild(eleTxCode);
        eleTxCode.setTextContent(getTxCode());

        eleBody.appendChild(eleTxSN);
        // A null txSN yields an empty TxSN element, since setTextContent(null) adds no text.
        eleTxSN.setTextContent(getTxSN());

        postProcess(doc);
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public String getTxCode() {
        return txCode;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public String getTxSN() {
        return txSN;
    }

    public void setTxSN(String txSN) {
        this.txSN = txSN;
    }
}
