/*
 * Parses the reply to transaction 7278, a query on one acquiring receipt. The constructor passes
 * the raw response and merchant number to the base class. process reads the parsed document and
 * fills the fields the getters expose. It does this only when the inherited code is "2000".
 * Otherwise the String fields stay null and the numeric fields stay 0.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * 网络收单记帐查询业务。
 */
public class Tx7278Response extends TxBaseResponse {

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
     * 交易状态 0： 交易处理中 1： 交易已成功     2： 交易失败
     */
    private int status;

    /**
     * 0：非转结算（收款金额实时入账） 1：转结算户（收款金额到结算户）
     */
    private int settlementType;

    /**
     * 订单交易类型，当SettlementType=1时生效，不可为空。 72：投资 73：还款 80：信用卡
     */
    private String orderType;

    public Tx7278Response(String resp, String merchantNo) throws Exception {
        super(resp, merchantNo);
    }

    @Override
    protected void process(Document doc) throws Exception {
        // Check code before reading status, because an unfilled status is 0, which is also the
        // value that means "processing".
        if ("2000".equals(code)) {
            // Code and Message are read again from the document, which overwrites the values
            // already held in the inherited code and message fields.
            this.code = XmlUtil.getNodeText(doc, "Code");
            this.message = XmlUtil.getNodeText(doc, "Message");
            this.txSN = XmlUtil.getNodeText(doc, "TxSN");
            this.orderNo = XmlUtil.getNodeText(doc, "OrderNo");
            this.gatheringNo = XmlUtil.getNodeText(doc, "GatheringNo");
            // If the Amount text is not a decimal integer, parseLong throws NumberFormatException.
            // process then stops, and every field after this line keeps its default.
            this.amount = Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
            this.remark = XmlUtil.getNodeText(doc, "Remark");
            // Status and SettlementType are parsed as ints in the same way, so text that is not
            // numeric ends the parse here.
            this.status = Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
            this.settlementType = Integer.parseInt(XmlUtil.getNodeText(doc, "SettlementType"));
            this.orderType = XmlUtil.getNodeText(doc, "OrderType");
        }
    }

    public String getTxSN() {
        return txSN;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGatheringNo() {
        return gatheringNo;
    }

    public long getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getOrderType() {
        return orderType;
    }

}
