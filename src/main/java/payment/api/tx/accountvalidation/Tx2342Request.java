/*
 * Builds the request XML that confirms an SMS verification code. The caller sets the institution
 * ID, transaction serial number and code through setters, then calls process(). process() copies
 * those values into a new Request tree, with InstitutionID and TxCode under Head and TxSN and
 * SMSValidationCode under Body. It then hands the finished document to the base class's
 * postProcess. Values set after process() returns are not in that document.
 */
package payment.api.tx.accountvalidation;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 确认发送短信请求报文
 */
public class Tx2342Request extends TxBaseRequest {
    /**
     * 交易代码
     */
    private String txCode = "2342";
    /**
     * 机构号
     */
    private String institutionID;
    /**
     * 交易流水号
     */
    private String txSN;
    /**
     * 短信验证码
     */
    private String SMSValidationCode;

    public String getTxCode() {
        return txCode;
    }

    /**
     * Replaces the 2342 default held in this class's own txCode field, which process() writes into
     * Head/TxCode.
     */
    public void setTxCode(String txCode) {
        this.txCode = txCode;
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

    public String getSMSValidationCode() {
        return SMSValidationCode;
    }

    public void setSMSValidationCode(String SMSValidationCode) {
        this.SMSValidationCode = SMSValidationCode;
    }

    @Override
    public void process() throws Exception {
        // A new document is built on each call, so calling process() twice gives two separate
        // trees rather than repeated elements.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element request = document.createElement("Request");
        Element head = document.createElement("Head");
        Element body = document.createElement("Body");
        Element eTxCode = document.createElement("TxCode");
        Element eInstitutionID = document.createElement("InstitutionID");
        Element eTxSN = document.createElement("TxSN");
        Element eSMSValidationCode = document.createElement("SMSValidationCode");

        // Children appear in append order: Head holds InstitutionID then TxCode, and Body holds
        // TxSN then SMSValidationCode.
        document.appendChild(request);
        request.appendChild(head);
        head.appendChild(eInstitutionID);
        // A null field still produces its element, left empty, because DOM setTextContent(null)
        // adds no text node.
        eInstitutionID.setTextContent(this.institutionID);
        head.appendChild(eTxCode);
        eTxCode.setTextContent(this.txCode);
        request.appendChild(body);
        body.appendChild(eTxSN);
        eTxSN.setTextContent(this.txSN);
        body.appendChild(eSMSValidationCode);
        eSMSValidationCode.setTextContent(this.SMSValidationCode);
        // Runs only after every element is attached and filled, so the base class receives the
        // complete tree.
        super.postProcess(document);
    }
}
