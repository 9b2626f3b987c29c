/*
 * Builds the XML request for transaction 7277, which books one network-acquiring receipt, from
 * values the caller sets through the setters. The caller fills the fields and then calls process.
 * process creates a Request root with a Head holding TxCode and InstitutionID, and a Body holding
 * the order fields. It then hands the finished tree to postProcess from the base class. The TxCode
 * text comes from this class's own txCode field, which starts at "7277".
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 网络收单记帐业务。
 */
public class Tx7277Request extends TxBaseRequest {

    /**
     * 交易码
     */
    private String txCode = "7277";

    /**
     * 机构号
     */
    private String institutionID;

    /**
     * 交易流水号
     */
    private String txSN;

    /**
     * 参见订单交易类型描述
     */
    private String orderNo;

    /**
     * 银联网络收款订单号
     */
    private String gatheringNo;

    /**
     * 实际入账金额，单位为分
     */
    private long amount;

    /**
     * 银联网络收款订单备注
     */
    private String remark;

    /**
     * 0：非转结算（收款金额实时入账） 1：转结算户（收款金额到结算户）
     */
    private int settlementType;

    /**
     * 订单交易类型，当SettlementType
     * =1时生效，不可为空。 72：投资 73：还款 80：信用卡
     */
    private String orderType;

    /**
     * Each element is created, attached and filled in a fixed order, and that order is the element
     * order in the output. Body carries OrderType right after OrderNo, before GatheringNo, which
     * is not the order of the field declarations. A String field left null gives an empty element,
     * because DOM setTextContent(null) leaves the node with no children.
     */
    @Override
    public void process() throws Exception {

        // A new empty Document is built on every call, so calling process again rebuilds the
        // request from the fields' current values.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element request = doc.createElement("Request");
        Element body = doc.createElement("Body");
        Element head = doc.createElement("Head");
        Element txcode = doc.createElement("TxCode");
        Element insid = doc.createElement("InstitutionID");

        Element txsn = doc.createElement("TxSN");
        Element orderno = doc.createElement("OrderNo");
        Element gatheringno = doc.createElement("GatheringNo");
        Element amount = doc.createElement("Amount");
        Element remark = doc.createElement("Remark");
        Element settlementtype = doc.createElement("SettlementType");
        Element ordertype = doc.createElement("OrderType");
        doc.appendChild(request);
        request.appendChild(head);
        head.appendChild(txcode);
        txcode.setTextContent(this.txCode);
        head.appendChild(insid);
        insid.setTextContent(this.institutionID);
        request.appendChild(body);
        body.appendChild(txsn);
        txsn.setTextContent(this.txSN);
        body.appendChild(orderno);
        orderno.setTextContent(this.orderNo);
        // OrderType is always written, even when settlementType is 0 and the value is meant to be
        // ignored.
        body.appendChild(ordertype);
        ordertype.setTextContent(this.orderType);
        body.appendChild(gatheringno);
        gatheringno.setTextContent(this.gatheringNo);
        body.appendChild(amount);
        // Amount is an integer count of fen written in decimal, so 12345 is sent as "12345"
        // (123.45 yuan), with no decimal point.
        amount.setTextContent(String.valueOf(this.amount));
        body.appendChild(remark);
        remark.setTextContent(this.remark);
        body.appendChild(settlementtype);
        // settlementType is sent as its decimal digit, for example 1 becomes "1".
        settlementtype.setTextContent(String.valueOf(this.settlementType));

        // postProcess receives the completed tree, so every element must be attached before this
        // call.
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTxCode() {
        return txCode;
    }

    /**
     * Replaces the "7277" default that process writes into the TxCode element.
     */
    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public String getGatheringNo() {
        return gatheringNo;
    }

    public void setGatheringNo(String gatheringNo) {
        this.gatheringNo = gatheringNo;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

}
