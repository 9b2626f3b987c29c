/*
 * Reads the reply to a batch-match query. When the inherited result code is "2000", process copies
 * the institution and the four batch totals from the document. It then turns every Item element
 * into a MatchBatchItem holding the item's own fields and two bank accounts, one under Gathering
 * and one under Payment. The getters only return what process stored. For any other code every
 * field keeps its default, so the totals read 0 and getItemList returns null.
 */
package payment.api.tx.matchbatch;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.tx.TxBaseResponse;
import payment.api.util.XmlUtilApi;
import payment.api.vo.MatchBatchItem;
import payment.tools.util.XmlUtil;

public class Tx1950Response extends TxBaseResponse {

    // 机构号
    private String institutionID;
    
    // 交易总金额
    private long totalAmount;
    
    // 交易总笔数
    private int totalCount;
    
    // 成功交易总金额
    private long successTotalAmount;
    
    // 成功交易总笔数
    private int successTotalCount;
    
    // 明细
    private ArrayList<MatchBatchItem> itemList;
    
    /**
     * Passes the raw reply and its charset straight to the base class; the only parsing this class
     * adds is in process.
     */
    public Tx1950Response(String responseMessage, String responseCharset) throws Exception {
        super(responseMessage, responseCharset);
    }

    @Override
    protected void process(Document document) throws Exception {
        // The constant comes first in equals, so a null code skips parsing instead of throwing.
        // Any code other than "2000" leaves all fields untouched, so callers must check the code
        // before trusting the totals or the list.
        if ("2000".equals(code)) {
            institutionID = XmlUtil.getNodeText(document, "InstitutionID");
            // Amounts use long and counts use int, and all are parsed strictly. Text that is not a
            // plain decimal number throws NumberFormatException and aborts the whole parse,
            // leaving the later fields unset.
            totalAmount = Long.parseLong(XmlUtil.getNodeText(document, "TotalAmount"));
            totalCount = Integer.parseInt(XmlUtil.getNodeText(document, "TotalCount"));
            successTotalAmount = Long.parseLong(XmlUtil.getNodeText(document, "SuccessTotalAmount"));
            successTotalCount = Integer.parseInt(XmlUtil.getNodeText(document, "SuccessTotalCount"));
            // A fresh list is made on each call, so parsing a second document replaces the earlier
            // items rather than appending to them.
            itemList = new ArrayList<MatchBatchItem>();
            Node itemListNode = null;
            // getElementsByTagName matches Item elements at any depth, in document order, so the
            // list keeps the order of the reply.
            NodeList nodeList = document.getElementsByTagName("Item");
            for (int i = 0; i < nodeList.getLength(); i++) {
                itemListNode = nodeList.item(i);
                String batchNo = XmlUtil.getChildNodeText(itemListNode, "BatchNo");
                String txTime = XmlUtil.getChildNodeText(itemListNode, "TxTime");
                String itemNo = XmlUtil.getChildNodeText(itemListNode, "ItemNo");
                // The amount is boxed as Long for the item setter and is parsed as strictly as the
                // totals.
                Long amount = Long.parseLong(XmlUtil.getChildNodeText(itemListNode, "Amount"));
                String status = XmlUtil.getChildNodeText(itemListNode, "Status");
                String gatheringTxTime = XmlUtil.getChildNodeText(itemListNode, "GatheringTxTime");
                String gatheringResponseCode = XmlUtil.getChildNodeText(itemListNode, "GatheringResponseCode");
                String gatheringResponseMessage = XmlUtil.getChildNodeText(itemListNode, "GatheringResponseMessage");
                String paymentTxTime = XmlUtil.getChildNodeText(itemListNode, "PaymentTxTime");
                String paymentResponseCode = XmlUtil.getChildNodeText(itemListNode, "PaymentResponseCode");
                String paymentResponseMessage = XmlUtil.getChildNodeText(itemListNode, "PaymentResponseMessage");
                
                //收款
                Node gatheringNode = XmlUtilApi.getChildNodeByName(itemListNode, "Gathering");
                //收款账户
                Node gatheringBankAccountNode = XmlUtilApi.getChildNodeByName(gatheringNode, "BankAccount");
                // Each account is looked up through its own Gathering or Payment child of this
                // Item, so same-named fields in the other block are never mixed up. The account
                // type stays as text until it is copied into the item.
                String gatheringBanksid = XmlUtil.getChildNodeText(gatheringBankAccountNode, "BankID");
                String gatheringAccountType = XmlUtil.getChildNodeText(gatheringBankAccountNode, "AccountType");
                String gatheringAccountName = XmlUtil.getChildNodeText(gatheringBankAccountNode, "AccountName");
                String gatheringAccountNumber = XmlUtil.getChildNodeText(gatheringBankAccountNode, "AccountNumber");
                String gatheringBranchName = XmlUtil.getChildNodeText(gatheringBankAccountNode, "BranchName");
                String gatheringProvince = XmlUtil.getChildNodeText(gatheringBankAccountNode, "Province");
                String gatheringCity = XmlUtil.getChildNodeText(gatheringBankAccountNode, "City");
                
                //付款
                Node paymentNode = XmlUtilApi.getChildNodeByName(itemListNode, "Payment");
                //付款账户
                Node paymentBankAccountNode = XmlUtilApi.getChildNodeByName(paymentNode, "BankAccount");
                String paymentBanksid = XmlUtil.getChildNodeText(paymentBankAccountNode, "BankID");
                String paymentAccountType = XmlUtil.getChildNodeText(paymentBankAccountNode, "AccountType");
                String paymentAccountName = XmlUtil.getChildNodeText(paymentBankAccountNode, "AccountName");
                String paymentAccountNumber = XmlUtil.getChildNodeText(paymentBankAccountNode, "AccountNumber");
                String paymentBranchName = XmlUtil.getChildNodeText(paymentBankAccountNode, "BranchName");
                String paymentProvince = XmlUtil.getChildNodeText(paymentBankAccountNode, "Province");
                String paymentCity = XmlUtil.getChildNodeText(paymentBankAccountNode, "City");
                
                // The item's two bank-account objects are read through its getters and filled in
                // place, so MatchBatchItem must supply them non-null before these setters run.
                MatchBatchItem item = new MatchBatchItem();
                item.setBatchNo(batchNo);
                item.setTxTime(txTime);
                item.setItemNo(itemNo);
                item.setAmount(amount);
                item.setStatus(status);
                item.setGatheringTxTime(gatheringTxTime);
                item.setGatheringResponseCode(gatheringResponseCode);
                item.setGatheringResponseMessage(gatheringResponseMessage);
                item.setPaymentTxTime(paymentTxTime);
                item.setPaymentResponseCode(paymentResponseCode);
                item.setPaymentResponseMessage(paymentResponseMessage);
                item.getGatheringBankAccount().setBankID(gatheringBanksid);
                // The account type must be an integer string. Anything else throws
                // NumberFormatException here, after the item is partly filled but before it is
                // added to the list.
                item.getGatheringBankAccount().setAccountType(Integer.parseInt(gatheringAccountType));
                item.getGatheringBankAccount().setAccountName(gatheringAccountName);
                item.getGatheringBankAccount().setAccountNumber(gatheringAccountNumber);
                item.getGatheringBankAccount().setBranchName(gatheringBranchName);
                item.getGatheringBankAccount().setProvince(gatheringProvince);
                item.getGatheringBankAccount().setCity(gatheringCity);
                item.getPaymentBankAccount().setBankID(paymentBanksid);
                item.getPaymentBankAccount().setAccountType(Integer.parseInt(paymentAccountType));
                item.getPaymentBankAccount().setAccountName(paymentAccountName);
                item.getPaymentBankAccount().setAccountNumber(paymentAccountNumber);
                item.getPaymentBankAccount().setBranchName(paymentBranchName);
                item.getPaymentBankAccount().setProvince(paymentProvince);
                item.getPaymentBankAccount().setCity(paymentCity);
                
                // Only fully built items are added. One bad Item ends the loop with an exception,
                // so no later Item is read.
                itemList.add(item);
            }
        }
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getSuccessTotalAmount() {
        return successTotalAmount;
    }

    public int getSuccessTotalCount() {
        return successTotalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in every later call.
     * It is null unless the code was "2000".
     */
    public ArrayList<MatchBatchItem> getItemList() {
        return itemList;
    }
}
