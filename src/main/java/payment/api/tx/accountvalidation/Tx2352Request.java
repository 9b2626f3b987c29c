/*
 * Builds the request XML that confirms a transaction for a given amount. Setters collect the
 * institution ID, transaction serial number and amount. process() then lays them out as Head
 * (InstitutionID, TxCode) and Body (TxSN, Amount) under a new Request root, and passes the
 * document to the base class's postProcess.
 */
package payment.api.tx.accountvalidation;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 确认交易请求报文
 */
public class Tx2352Request extends TxBaseRequest {
    /**
     * 交易代码
     */
    private String txCode = "2352";
    /**
     * 机构号
     */
    private String institutionID;
    /**
     * 交易流水号
     */
    private String txSN;
    /**
     * 扣款金额
     */
    private String amount;

    public String getTxCode() {
        return txCode;
    }

    /**
     * Replaces the 2352 default held in this class's own txCode field, which is the value
     * process() writes into Head/TxCode.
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

    public String getAmount() {
        return amount;
    }

    /**
     * The amount stays a String and is copied as-is into Body/Amount; nothing here checks its
     * format or range.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public void process() throws Exception {
        // Each call starts from a new empty document, so earlier calls leave no elements behind.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element request = document.createElement("Request");
        Element head = document.createElement("Head");
        Element body = document.createElement("Body");
        Element eTxCode = document.createElement("TxCode");
        Element eInstitutionID = document.createElement("InstitutionID");
        Element eTxSN = document.createElement("TxSN");
        Element eAmount = document.createElement("Amount");

        document.appendChild(request);
        request.appendChild(head);
        head.appendChild(eInstitutionID);
        // An unset field yields an empty element, since setTextContent(null) adds no text.
        eInstitutionID.setTextContent(this.institutionID);
        head.appendChild(eTxCode);
        eTxCode.setTextContent(this.txCode);
        request.appendChild(body);
        body.appendChild(eTxSN);
        eTxSN.setTextContent(this.txSN);
        body.appendChild(eAmount);
        eAmount.setTextContent(this.amount);
        // Called last, after both Head and Body are complete.
        super.postProcess(document);
    }
}
