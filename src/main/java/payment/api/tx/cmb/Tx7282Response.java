/*
 * Parses the reply to a 7282 batch query. The constructor passes the raw response and merchant
 * number to the base class. When the inherited code is "2000", process reads the batch header
 * fields and builds itemList, one CMBOrderBatchSettlementItem per Item element. Each item gets its
 * ids, amount, settlement data and its own Status, ResponseCode and ResponseMessage. For any other
 * code every field keeps its default, and itemList stays null.
 */
package payment.api.tx.cmb;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.vo.CMBOrderBatchSettlementItem;
import payment.tools.util.XmlUtil;

/**
 * 网络收单账户间划款查询业务/网络收单批量退款业务。
 */
public class Tx7282Response extends TxBaseResponse {

    /**
     * 批次号
     */
    private String batchNo;

    /**
     * 总条数
     */
    private int totalCount;

    /**
     * 总金额，单位为分
     */
    private long totalAmount;

    /**
     * 备注
     */
    private String batchRemark;

    /**
     * 批量退货配信当前状态
     */
    private String batchStatus;

    /**
     * Stays null unless process runs with code "2000". It is then a new list, which is empty when
     * the reply has no Item elements.
     */
    private List<CMBOrderBatchSettlementItem> itemList;

    public Tx7282Response(String resp, String merchantNo) throws Exception {
        super(resp, merchantNo);
    }

    @Override
    protected void process(Document doc) throws Exception {

        // Any code other than "2000" leaves the fields untouched, so check code before reading the
        // batch data.
        if ("2000".equals(code)) {

            this.batchNo = XmlUtil.getNodeText(doc, "BatchNo");
            // TotalCount and TotalAmount are parsed as int and long. Text that is not numeric
            // throws NumberFormatException and ends process before itemList is created.
            this.totalCount = Integer.parseInt(XmlUtil.getNodeText(doc, "TotalCount"));
            this.totalAmount = Long.parseLong(XmlUtil.getNodeText(doc, "TotalAmount"));
            this.batchRemark = XmlUtil.getNodeText(doc, "BatchRemark");
            this.batchStatus = XmlUtil.getNodeText(doc, "BatchStatus");

            itemList = new ArrayList<CMBOrderBatchSettlementItem>();
            // getElementsByTagName searches the whole document in document order at any depth.
            // Every element named Item becomes an entry, wherever it sits.
            NodeList items = doc.getElementsByTagName("Item");
            for (int i = 0; i < items.getLength(); i++) {
                Node item = items.item(i);

                // Each value is read from the children of this Item only, so fields with the same
                // name in other items or in the header are not mixed in.
                String txsn = XmlUtil.getChildNodeText(item, "TxSN");
                String orderno = XmlUtil.getChildNodeText(item, "OrderNo");
                String paymentno = XmlUtil.getChildNodeText(item, "PaymentNo");
                String gatheringno = XmlUtil.getChildNodeText(item, "GatheringNo");
                String investno = XmlUtil.getChildNodeText(item, "InvestNo");
                String quickpaymentno = XmlUtil.getChildNodeText(item, "QuickPaymentNo");
                String accountnumber = XmlUtil.getChildNodeText(item, "AccountNumber");
                String amount = XmlUtil.getChildNodeText(item, "Amount");
                String remark = XmlUtil.getChildNodeText(item, "Remark");
                String settlementtype = XmlUtil.getChildNodeText(item, "SettlementType");
                String ordertype = XmlUtil.getChildNodeText(item, "OrderType");
                String status = XmlUtil.getChildNodeText(item, "Status");
                String responsecode = XmlUtil.getChildNodeText(item, "ResponseCode");
                String responsemessage = XmlUtil.getChildNodeText(item, "ResponseMessage");

                CMBOrderBatchSettlementItem bsi = new CMBOrderBatchSettlementItem();

                bsi.setTxSN(txsn);
                bsi.setOrderNo(orderno);
                bsi.setPaymentNo(paymentno);
                bsi.setGatheringNo(gatheringno);
                bsi.setInvestNo(investno);
                bsi.setQuickPaymentNo(quickpaymentno);
                bsi.setAccountNumber(accountnumber);
                // Long.valueOf throws NumberFormatException when the Amount text is not a decimal
                // integer. That ends the parse, and only the items already added stay in itemList.
                bsi.setAmount(Long.valueOf(amount));
                bsi.setRemark(remark);
                bsi.setSettlementType(settlementtype);
                bsi.setOrderType(ordertype);
                bsi.setStatus(status);
                bsi.setResponseCode(responsecode);
                bsi.setResponseMessage(responsemessage);

                // Entries keep the order of the Item elements in the reply.
                itemList.add(bsi);
            }
        }
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchRemark() {
        return batchRemark;
    }

    public void setBatchRemark(String batchRemark) {
        this.batchRemark = batchRemark;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public List<CMBOrderBatchSettlementItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<CMBOrderBatchSettlementItem> itemList) {
        // Replaces the parsed list. It is kept as the same reference, with no copy made.
        this.itemList = itemList;
    }

}
