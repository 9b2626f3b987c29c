/*
 * Builds the XML for the 7275 request. Process first creates and links every element, then fills
 * the texts, and attaches Remark only when a remark is set. Elements follow the order of the
 * appendChild calls: Head/TxCode, then Body/InstitutionID, OrderNo, OrderType, TxSN, Amount and
 * the optional Remark. The finished Document goes to postProcess, with txCode fixed by the
 * constructor.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 网贷购汇接口(7275)
 */
public class Tx7275Request extends TxBaseRequest {
    private String institutionID;
    private String orderNo;
    private String orderType;
    private String txSN;
    private long amount;
    private String remark;

    public Tx7275Request() {
        // Sets the inherited txCode, which is written into Head/TxCode.
        txCode = "7275";
    }

    @Override
    public void process() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();

        // XML节点：消息请求
        Element eleRequest = doc.createElement("Request");
        Element eleHead = doc.createElement("Head");
        Element eleBody = doc.createElement("Body");

        //head部分
        Element eleTxCode = doc.createElement("TxCode");

        //body部分
        Element eleInstitutionID = doc.createElement("InstitutionID");
        Element eleOrderNo = doc.createElement("OrderNo");
        Element eleOrderType = doc.createElement("OrderType");
        Element eleTxSN = doc.createElement("TxSN");
        Element eleAmount = doc.createElement("Amount");
        Element eleRemark = doc.createElement("Remark");

        // 3.1、加入EREQUEST节点
        doc.appendChild(eleRequest);
        eleRequest.appendChild(eleHead);
        eleRequest.appendChild(eleBody);

        // 3.2、加入HEAD节点
        eleHead.appendChild(eleTxCode);
        // 3.3、依次加入BODY节点
        eleBody.appendChild(eleInstitutionID);
        eleBody.appendChild(eleOrderNo);
        eleBody.appendChild(eleOrderType);
        eleBody.appendChild(eleTxSN);
        // Setting text after appendChild gives the same tree as setting it before; element
        // positions depend on this append order alone.
        eleBody.appendChild(eleAmount);
        //六个固定字段
        eleTxCode.setTextContent(txCode);
        // InstitutionID goes in Body, not Head; a null value yields an empty element.
        eleInstitutionID.setTextContent(getInstitutionID());
        eleOrderNo.setTextContent(getOrderNo());
        eleOrderType.setTextContent(getOrderType());
        eleTxSN.setTextContent(getTxSN());
        // String.valueOf turns a long 500 into "500"; an unset amount becomes "0".
        eleAmount.setTextContent(String.valueOf(getAmount()));
        //remark字段可选
        if(getRemark() != null) {
            // Only null omits the element: an empty remark "" still adds an empty Remark at the
            // end of Body.
            eleBody.appendChild(eleRemark);
            eleRemark.setTextContent(getRemark());
        }


        postProcess(doc);
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTxSN(String txSN) {
        this.txSN = txSN;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTxSN() {
        return txSN;
    }

    public long getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }
}
