/*
 * Reads the 7242 reply into typed fields. The constructor forwards response and keyStr to
 * TxBaseResponse. process fills the fields only when the inherited code is "2000"; otherwise every
 * getter returns its default (null, 0L or 0).
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * 提现结果查询(7242)
 */
public class Tx7242Response extends TxBaseResponse {
    public Tx7242Response(String response, String keyStr) throws Exception {
        super(response, keyStr);
    }

    private String txSN; //原交易流水
    private String orderNo;
    private String paymentNo;
    private String accountNumber;
    private long amount;
    private String remark;
    private int status;

    /**
     * 报文解析
     */
    @Override
    protected void process(Document doc) throws Exception {
        if (!"2000".equals(code)) {
            return;
        }
        //应答码
        code = XmlUtil.getNodeText(doc, "Code");
        //应答信息
        message = XmlUtil.getNodeText(doc, "Message");
        //响应中的域
        //原交易流水
        txSN = XmlUtil.getNodeText(doc, "TxSN");
        // Before reaching this point, process overwrites the inherited code and message with the
        // document's own Code and Message nodes.
        orderNo = XmlUtil.getNodeText(doc, "OrderNo");
        paymentNo = XmlUtil.getNodeText(doc, "PaymentNo");
        accountNumber = XmlUtil.getNodeText(doc, "AccountNumber");
        // Long.parseLong throws NumberFormatException on text such as "" or "12.50"; process then
        // stops, leaving Remark and Status unset.
        amount = Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
        remark = XmlUtil.getNodeText(doc, "Remark");
        // Status is parsed as an int here, unlike the String Status kept by the 7244 reply.
        status = Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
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

    public String getAccountNumber() {
        return accountNumber;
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
}
