/*
 * Parses the reply to the 7244 query. When the inherited code equals "2000", process copies twelve
 * Body values from the Document into fields; otherwise it returns at once and every field keeps
 * its default. Unlike the 7242 reply, Status stays a String here and Code and Message are not
 * re-read.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * 出账结果查询(7244)
 */
public class Tx7244Response extends TxBaseResponse {
    private String txSN;
    private String orderNo;
    private String paymentNo;
    private String gatheringNo;
    private String investNo;
    private String quickPaymentNo;
    private String accountNumber;
    /**
     * amount is the only numeric field and stays 0 when the code is not 2000.
     */
    private long amount;
    private String remark;
    private String status;
    private String settlementType;
    private String orderType;

    public Tx7244Response(String response, String keyStr) throws Exception {
        super(response, keyStr);
    }

    @Override
    protected void process(Document doc) throws Exception {
        // Putting the literal first keeps a null code from throwing; it simply skips parsing.
        if (!"2000".equals(code)) {
            return;
        }

        //Body部分
        txSN = XmlUtil.getNodeText(doc, "TxSN");
        orderNo = XmlUtil.getNodeText(doc, "OrderNo");
        paymentNo = XmlUtil.getNodeText(doc, "PaymentNo");
        gatheringNo = XmlUtil.getNodeText(doc, "GatheringNo");
        investNo = XmlUtil.getNodeText(doc, "InvestNo");
        quickPaymentNo = XmlUtil.getNodeText(doc, "QuickPaymentNo");
        accountNumber = XmlUtil.getNodeText(doc, "AccountNumber");
        // Long.parseLong throws NumberFormatException on text such as "" or "1.5". Process then
        // stops, and Remark, Status, SettlementType and OrderType stay null.
        amount = Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
        remark = XmlUtil.getNodeText(doc, "Remark");
        status = XmlUtil.getNodeText(doc, "Status");
        settlementType = XmlUtil.getNodeText(doc, "SettlementType");
        orderType = XmlUtil.getNodeText(doc, "OrderType");
    }

    public String getTxSN() {
        return txSN;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getGatheringNo() {
        return gatheringNo;
    }

    public String getInvestNo() {
        return investNo;
    }

    public String getQuickPaymentNo() {
        return quickPaymentNo;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public long getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public String getOrderType() {
        return orderType;
    }
}
