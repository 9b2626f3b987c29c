/*
 * Builds the XML request for transaction code 1133, a refund against a merchant order identified
 * by institution, serial number and payment number. process writes a Request element with version
 * 2.1, a Head with TxCode and a Body whose six fields are always present, then hands the tree to
 * the inherited postProcess. Call the setters before process, because it reads the fields at that
 * moment.
 */
package payment.api.tx.merchantorder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx1133Request extends TxBaseRequest {

    // 机构号
    private String institutionID;
    
    // 流水号
    private String serialNumber;
    
    // 商户单号
    private String paymentNo;
    
    // 退款金额
    private long amount;
    
    // 备注
    private String remark;
    
    // 退款类型
    private int refundType;
    
    /**
     * Fixes the transaction code that process writes into the Head.
     */
    public Tx1133Request() {
        this.txCode = "1133";
    }

    @Override
    public void process() throws Exception {
        //xml document
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        //element
        Element requestElement = document.createElement("Request");
        Element headElement = document.createElement("Head");
        Element bodyElement = document.createElement("Body");
        Element txCodeElement = document.createElement("TxCode");
        Element institutionIDElement = document.createElement("InstitutionID");
        Element serialNumberElement = document.createElement("SerialNumber");
        Element paymentNoElement = document.createElement("PaymentNo");
        Element amountElement = document.createElement("Amount");
        Element remarkElement = document.createElement("Remark");
        Element refundTypeElement = document.createElement("RefundType");
        //build tree
        requestElement.setAttribute("version", "2.1");
        // The indentation below mirrors the element nesting. No field is optional: a null string
        // field yields an empty element, because setTextContent(null) adds no text node.
        document.appendChild(requestElement);
            requestElement.appendChild(headElement);
            requestElement.appendChild(bodyElement);
                headElement.appendChild(txCodeElement);
                    txCodeElement.setTextContent(txCode);
                bodyElement.appendChild(institutionIDElement);
                    institutionIDElement.setTextContent(institutionID);
                bodyElement.appendChild(serialNumberElement);
                    serialNumberElement.setTextContent(serialNumber);
                bodyElement.appendChild(paymentNoElement);
                    paymentNoElement.setTextContent(this.paymentNo);
                bodyElement.appendChild(amountElement);
                    // Amount and RefundType are primitives, so when never set they are written as
                    // 0.
                    amountElement.setTextContent(String.valueOf(this.amount));
                bodyElement.appendChild(remarkElement);
                    remarkElement.setTextContent(this.remark);
                bodyElement.appendChild(refundTypeElement);
                    refundTypeElement.setTextContent(String.valueOf(this.refundType));
                    
        postProcess(document);
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRefundType() {
        return refundType;
    }

    /**
     * Any int is accepted and written in decimal as it stands.
     */
    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }
}
