/*
 * Builds the XML request for transaction 7281, a batch of transfers between accounts. The caller
 * sets the batch fields and a list of CMBOrderBatchSettlementItem, then calls process. process
 * writes a Head with TxCode and InstitutionID, then a Body with the batch header. After the header
 * comes one Item per list entry, and each Item may carry a nested UserAccountInfo block. The tree
 * then goes to postProcess. TotalCount and TotalAmount are sent exactly as set and are not worked
 * out from the list.
 */
package payment.api.tx.cmb;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;
import payment.api.vo.CMBOrderBatchSettlementItem;
import payment.api.vo.CmbUserAccountInfo;

/**
 * 网络收单账户间划款业务。
 */
public class Tx7281Request extends TxBaseRequest {

    /**
     * 机构号
     */
    private String institutionID;

    /**
     * 批次号
     */
    private String batchNo;

    /**
     * 总条数
     */
    private int totalCount;

    /**
     * 总金额，单位为分， 目前只支持代发业务，批次内每笔资金在金额上没有区别
     */
    private long totalAmount;

    /**
     * 备注
     */
    private String batchRemark;

    /**
     * 账户间资金结算列表
     */
    private List<CMBOrderBatchSettlementItem> itemList;

    /**
     * Sets the inherited txCode before process reads it, so TxCode goes out as "7281" unless it is
     * changed later.
     */
    public Tx7281Request() {
        this.txCode = "7281";
    }

    /**
     * Elements are created, attached and filled in a fixed order, and that order is the element
     * order in the XML. Any String value that is null gives an empty element, because DOM
     * setTextContent(null) leaves no child text.
     */
    @Override
    public void process() throws Exception {

        // A new Document is built on every call, so the request always reflects the fields and
        // list as they are when process runs.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element request = doc.createElement("Request");
        Element head = doc.createElement("Head");
        Element txCode = doc.createElement("TxCode");
        Element instId = doc.createElement("InstitutionID");
        Element body = doc.createElement("Body");
        Element batchNo = doc.createElement("BatchNo");
        Element totalCount = doc.createElement("TotalCount");
        Element totalAmount = doc.createElement("TotalAmount");
        Element batchRemark = doc.createElement("BatchRemark");

        // The root carries version="2.1" as an attribute.
        request.setAttribute("version", "2.1");
        doc.appendChild(request);
        request.appendChild(head);
        head.appendChild(txCode);
        txCode.setTextContent(this.txCode);
        head.appendChild(instId);
        instId.setTextContent(this.institutionID);
        request.appendChild(body);
        body.appendChild(batchNo);
        batchNo.setTextContent(this.batchNo);
        // TotalCount is written verbatim. A list of three items with totalCount set to 2 still
        // sends 2.
        body.appendChild(totalCount);
        totalCount.setTextContent(String.valueOf(this.totalCount));
        body.appendChild(totalAmount);
        // TotalAmount is in fen and written as a decimal integer, for example 50000 for 500.00
        // yuan.
        totalAmount.setTextContent(String.valueOf(this.totalAmount));
        body.appendChild(batchRemark);
        batchRemark.setTextContent(this.batchRemark);

        // A null or empty list skips the loop entirely, so Body ends after BatchRemark and holds
        // no Item elements.
        if (this.itemList != null && this.itemList.size() > 0) {
            for (CMBOrderBatchSettlementItem item : this.itemList) {
                // A new set of elements is made for every item, because a DOM node can have only
                // one parent. Reusing one set would move it into the last Item.
                Element itemElem = doc.createElement("Item");
                Element txsn = doc.createElement("TxSN");
                Element orderno = doc.createElement("OrderNo");
                Element accountnumber = doc.createElement("AccountNumber");
                Element paymentno = doc.createElement("PaymentNo");
                Element gatheringno = doc.createElement("GatheringNo");
                Element investno = doc.createElement("InvestNo");
                Element quickpaymentno = doc.createElement("QuickPaymentNo");
                Element amount = doc.createElement("Amount");
                Element remark = doc.createElement("Remark");
                Element settlementtype = doc.createElement("SettlementType");
                Element ordertype = doc.createElement("OrderType");

                // Items are appended to Body after BatchRemark, in list order.
                body.appendChild(itemElem);
                itemElem.appendChild(txsn);
                txsn.setTextContent(item.getTxSN());
                itemElem.appendChild(orderno);
                orderno.setTextContent(item.getOrderNo());
                itemElem.appendChild(accountnumber);
                accountnumber.setTextContent(item.getAccountNumber());
                itemElem.appendChild(paymentno);
                paymentno.setTextContent(item.getPaymentNo());
                itemElem.appendChild(gatheringno);
                gatheringno.setTextContent(item.getGatheringNo());
                itemElem.appendChild(investno);
                investno.setTextContent(item.getInvestNo());
                itemElem.appendChild(quickpaymentno);
                quickpaymentno.setTextContent(item.getQuickPaymentNo());
                itemElem.appendChild(amount);
                amount.setTextContent(String.valueOf(item.getAmount()));
                itemElem.appendChild(remark);
                remark.setTextContent(item.getRemark());
                itemElem.appendChild(settlementtype);
                // The item's settlementType is already a String, so it is written directly, not
                // converted from an int as in Tx7277Request.
                settlementtype.setTextContent(item.getSettlementType());
                itemElem.appendChild(ordertype);
                ordertype.setTextContent(item.getOrderType());

                // A UserAccountInfo block is added only when the item has account info. Otherwise
                // the Item ends with OrderType.
                CmbUserAccountInfo userInfo = item.getUserAccountInfo();
                if (userInfo != null) {
                    Element userAccountInfo = doc.createElement("UserAccountInfo");
                    Element usrnbr = doc.createElement("USRNBR");
                    Element usrnam = doc.createElement("USRNAM");
                    Element accseq = doc.createElement("ACCSEQ");
                    Element eacnam = doc.createElement("EACNAM");
                    Element eacnbr = doc.createElement("EACNBR");
                    Element eacbnk = doc.createElement("EACBNK");
                    Element bankid = doc.createElement("BANKID");
                    Element pvccod = doc.createElement("PVCCOD");
                    Element pvcnam = doc.createElement("PVCNAM");
                    Element ctycod = doc.createElement("CTYCOD");
                    Element ctynam = doc.createElement("CTYNAM");
                    Element bnknam = doc.createElement("BNKNAM");
                    Element brdnbr = doc.createElement("BRDNBR");
                    Element ctftyp = doc.createElement("CTFTYP");
                    Element ctfidc = doc.createElement("CTFIDC");
                    Element roltyp = doc.createElement("ROLTYP");
                    Element sigtim = doc.createElement("SIGTIM");
                    Element sigdat = doc.createElement("SIGDAT");
                    Element sigtyp = doc.createElement("SIGTYP");
                    
                    // The block is the last child of the Item and holds 19 elements in the fixed
                    // order below. Each element is filled from the matching getter on userInfo.
                    itemElem.appendChild(userAccountInfo);
                    userAccountInfo.appendChild(usrnbr);
                    usrnbr.setTextContent(userInfo.getUsrNbr());
                    userAccountInfo.appendChild(usrnam);
                    usrnam.setTextContent(userInfo.getUsrNam());
                    userAccountInfo.appendChild(accseq);
                    accseq.setTextContent(userInfo.getAccSeq());
                    userAccountInfo.appendChild(eacnam);
                    eacnam.setTextContent(userInfo.getEacNam());
                    userAccountInfo.appendChild(eacnbr);
                    eacnbr.setTextContent(userInfo.getEacNbr());
                    userAccountInfo.appendChild(eacbnk);
                    eacbnk.setTextContent(userInfo.getEacBnk());
                    userAccountInfo.appendChild(bankid);
                    bankid.setTextContent(userInfo.getBankId());
                    userAccountInfo.appendChild(pvccod);
                    pvccod.setTextContent(userInfo.getPvcCod());
                    userAccountInfo.appendChild(pvcnam);
                    pvcnam.setTextContent(userInfo.getPvcNam());
                    userAccountInfo.appendChild(ctycod);
                    ctycod.setTextContent(userInfo.getCtyCod());
                    userAccountInfo.appendChild(ctynam);
                    ctynam.setTextContent(userInfo.getCtyNam());
                    userAccountInfo.appendChild(bnknam);
                    bnknam.setTextContent(userInfo.getBnkNam());
                    userAccountInfo.appendChild(brdnbr);
                    brdnbr.setTextContent(userInfo.getBrdNbr());
                    userAccountInfo.appendChild(ctftyp);
                    ctftyp.setTextContent(userInfo.getCtfTyp());
                    userAccountInfo.appendChild(ctfidc);
                    ctfidc.setTextContent(userInfo.getCtfIdc());
                    userAccountInfo.appendChild(roltyp);
                    roltyp.setTextContent(userInfo.getRolTyp());
                    userAccountInfo.appendChild(sigtim);
                    sigtim.setTextContent(userInfo.getSigTim());
                    userAccountInfo.appendChild(sigdat);
                    sigdat.setTextContent(userInfo.getSigDat());
                    userAccountInfo.appendChild(sigtyp);
                    sigtyp.setTextContent(userInfo.getSigTyp());
                }
            }
        }

        // Runs only after every Item is attached, so the tree handed on is complete.
        postProcess(doc);
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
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

    /**
     * Only the caller sets this value, which should match the number of items, since nothing here
     * counts the list.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    /**
     * Only the caller sets this value, in fen, and nothing here sums the item amounts to check it.
     */
    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchRemark() {
        return batchRemark;
    }

    public void setBatchRemark(String batchRemark) {
        this.batchRemark = batchRemark;
    }

    public List<CMBOrderBatchSettlementItem> getItemList() {
        return itemList;
    }

    /**
     * Only the reference is stored and the list is read when process runs, so changes made to it
     * before then appear in the request.
     */
    public void setItemList(List<CMBOrderBatchSettlementItem> itemList) {
        this.itemList = itemList;
    }

}
