/*
 * Builds the XML for the 7253 request and passes the Document to the inherited postProcess. Head
 * carries TxCode; Body carries twelve scalar elements starting with InstitutionID, followed by a
 * nested UserAccountInfo group of nineteen child elements. Callers fill the fields through the
 * setters, including those overriding Tx134xRequest, and then call process. Element order in Body
 * follows the order of the appendChild calls.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.marketorder.Tx134xRequest;
import payment.api.vo.CmbUserAccountInfo;

/**
 * 出账申请（7253）
 */
public class Tx7253Request extends Tx134xRequest {

    /**
     * institutionID, orderNo, amount and remark back the overriding accessors below. A value set
     * through a Tx134xRequest reference therefore still lands in these fields and is what process
     * writes.
     */
    private String institutionID;
    private String txSN;
    private String orderNo;
    private String accountNumber;
    private String paymentNo;
    private String gatheringNo;
    private String investNo;
    /**
     * Written with String.valueOf, so an unset amount goes out as "0" and 12345 goes out as
     * "12345"; no scaling or formatting is applied.
     */
    private long amount;
    private String remark;
    private String settlementType ;
    private String orderType ;

    /**
     * May stay null until getUserAccountInfo creates a default instance; process reads it only
     * through that getter.
     */
    private CmbUserAccountInfo userAccountInfo;
    private String quickPaymentNo;

    /**
     * Sets the inherited txCode, which process writes into Head/TxCode.
     */
    public Tx7253Request() {
        txCode = "7253";
    }


    @Override
    public void process() throws Exception {

        // A fresh Document is built on each call, so calling process twice produces two
        // independent trees.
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
        Element eleTxSN = doc.createElement("TxSN");
        Element eleOrderNo = doc.createElement("OrderNo");
        Element eleAccountNumber = doc.createElement("AccountNumber");
        Element elePaymentNo = doc.createElement("PaymentNo");
        Element eleGatheringNo = doc.createElement("GatheringNo");
        Element eleInvestNo = doc.createElement("InvestNo");
        Element eleAmount = doc.createElement("Amount");
        Element eleRemark = doc.createElement("Remark");
        Element eleSettlementType = doc.createElement("SettlementType");
        Element eleOrderType = doc.createElement("OrderType");
        Element eleQuickPaymentNo = doc.createElement("QuickPaymentNo");


        // 3.1、加入EREQUEST节点

        doc.appendChild(eleRequest);
        eleRequest.appendChild(eleHead);
        eleRequest.appendChild(eleBody);
        // 3.2、加入HEAD节点

        eleHead.appendChild(eleTxCode);
        eleTxCode.setTextContent(txCode);

        // 3.3、依次加入BODY节点
        eleBody.appendChild(eleInstitutionID);
        // InstitutionID sits in Body here, not in Head as in the 7244 and 7276 queries.
        eleInstitutionID.setTextContent(getInstitutionID());

        eleBody.appendChild(eleTxSN);
        eleTxSN.setTextContent(getTxSN());

        eleBody.appendChild(eleOrderNo);
        // Each getter is read once at this point. Changing a field after process returns does not
        // alter the Document already handed to postProcess.
        eleOrderNo.setTextContent(getOrderNo());

        eleBody.appendChild(eleAccountNumber);
        eleAccountNumber.setTextContent(getAccountNumber());

        eleBody.appendChild(elePaymentNo);
        elePaymentNo.setTextContent(getPaymentNo());

        eleBody.appendChild(eleGatheringNo);
        eleGatheringNo.setTextContent(getGatheringNo());

        eleBody.appendChild(eleInvestNo);
        eleInvestNo.setTextContent(getInvestNo());

        eleBody.appendChild(eleAmount);
        eleAmount.setTextContent(String.valueOf(getAmount()));

        eleBody.appendChild(eleRemark);
        eleRemark.setTextContent(getRemark());

        eleBody.appendChild(eleSettlementType);
        eleSettlementType.setTextContent(getSettlementType());

        eleBody.appendChild(eleOrderType);
        eleOrderType.setTextContent(getOrderType());

        eleBody.appendChild(eleQuickPaymentNo);
        // QuickPaymentNo is the last scalar element, directly before the UserAccountInfo group.
        eleQuickPaymentNo.setTextContent(getQuickPaymentNo());

        // UserAccountInfo
        Element eleUserAccountInfo = doc.createElement("UserAccountInfo");

        //usrnbr
        Element usrnbr = doc.createElement("USRNBR");
        // Read through getUserAccountInfo(), so an unset account info is written as empty elements.
        CmbUserAccountInfo userAccountInfo = getUserAccountInfo();
        // The group is attached to Body before its children are filled. DOM allows either order,
        // and the children keep the sequence of the appendChild calls below.
        eleBody.appendChild(eleUserAccountInfo);
        eleUserAccountInfo.appendChild(usrnbr);
        // Each of the nineteen child elements takes its text from the matching CmbUserAccountInfo
        // getter. A null value leaves that element empty rather than omitting it.
        usrnbr.setTextContent(userAccountInfo.getUsrNbr());
        //usrnam
        Element usrnam = doc.createElement("USRNAM");
        eleUserAccountInfo.appendChild(usrnam);
        usrnam.setTextContent(userAccountInfo.getUsrNam());
        //accseq
        Element accseq = doc.createElement("ACCSEQ");
        eleUserAccountInfo.appendChild(accseq);
        accseq.setTextContent(userAccountInfo.getAccSeq());
        //eacnam
        Element eacnam = doc.createElement("EACNAM");
        eleUserAccountInfo.appendChild(eacnam);
        eacnam.setTextContent(userAccountInfo.getEacNam());
        //eacnbr
        Element eacnbr = doc.createElement("EACNBR");
        eleUserAccountInfo.appendChild(eacnbr);
        eacnbr.setTextContent(userAccountInfo.getEacNbr());
        //eacbnk
        Element eacbnk = doc.createElement("EACBNK");
        eleUserAccountInfo.appendChild(eacbnk);
        eacbnk.setTextContent(userAccountInfo.getEacBnk());
        //bankid
        Element bankid = doc.createElement("BANKID");
        eleUserAccountInfo.appendChild(bankid);
        bankid.setTextContent(userAccountInfo.getBankId());
        //pvccod
        Element pvccod = doc.createElement("PVCCOD");
        eleUserAccountInfo.appendChild(pvccod);
        pvccod.setTextContent(userAccountInfo.getPvcCod());
        //pvcnam
        Element pvcnam = doc.createElement("PVCNAM");
        eleUserAccountInfo.appendChild(pvcnam);
        pvcnam.setTextContent(userAccountInfo.getPvcNam());
        //ctycod
        Element ctycod = doc.createElement("CTYCOD");
        eleUserAccountInfo.appendChild(ctycod);
        ctycod.setTextContent(userAccountInfo.getCtyCod());
        //ctynam
        Element ctynam = doc.createElement("CTYNAM");
        eleUserAccountInfo.appendChild(ctynam);
        ctynam.setTextContent(userAccountInfo.getCtyNam());
        //bnknam
        Element bnknam = doc.createElement("BNKNAM");
        eleUserAccountInfo.appendChild(bnknam);
        bnknam.setTextContent(userAccountInfo.getBnkNam());
        //brdnbr
        Element brdnbr = doc.createElement("BRDNBR");
        eleUserAccountInfo.appendChild(brdnbr);
        brdnbr.setTextContent(userAccountInfo.getBrdNbr());
        //ctftyp
        Element ctftyp = doc.createElement("CTFTYP");
        eleUserAccountInfo.appendChild(ctftyp);
        ctftyp.setTextContent(userAccountInfo.getCtfTyp());
        //ctfidc
        Element ctfidc = doc.createElement("CTFIDC");
        eleUserAccountInfo.appendChild(ctfidc);
        ctfidc.setTextContent(userAccountInfo.getCtfIdc());
        //roltyp
        Element roltyp = doc.createElement("ROLTYP");
        eleUserAccountInfo.appendChild(roltyp);
        roltyp.setTextContent(userAccountInfo.getRolTyp());
        //sigtim
        Element sigtim = doc.createElement("SIGTIM");
        eleUserAccountInfo.appendChild(sigtim);
        sigtim.setTextContent(userAccountInfo.getSigTim());
        //sigdat
        Element sigdat = doc.createElement("SIGDAT");
        eleUserAccountInfo.appendChild(sigdat);
        sigdat.setTextContent(userAccountInfo.getSigDat());
        //sigtyp
        Element sigtyp = doc.createElement("SIGTYP");
        eleUserAccountInfo.appendChild(sigtyp);
        sigtyp.setTextContent(userAccountInfo.getSigTyp());

        // postProcess receives the whole tree, including the account group.
        postProcess(doc);
    }

    /**
     * Overrides the Tx134xRequest accessor so the value is kept in this class's institutionID
     * field, which process reads.
     */
    @Override
    public String getInstitutionID() {
        return institutionID;
    }

    @Override
    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public String getTxSN() {
        return txSN;
    }

    public void setTxSN(String txSN) {
        this.txSN = txSN;
    }

    /**
     * Stores the order number in this class's field, so process sees values set through a
     * base-class reference.
     */
    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getGatheringNo() {
        return gatheringNo;
    }

    public void setGatheringNo(String gatheringNo) {
        this.gatheringNo = gatheringNo;
    }

    /**
     * The amount kept here is what process renders with String.valueOf.
     */
    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * The remark kept here is always written, as an empty Remark element when null.
     */
    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Lazily creates and keeps a CmbUserAccountInfo on first call, so callers can fill it in
     * place, for example getUserAccountInfo() followed by its setters, without calling
     * setUserAccountInfo. Repeated calls return the same instance.
     */
    public CmbUserAccountInfo getUserAccountInfo() {
        if(this.userAccountInfo == null){
            this.userAccountInfo = new CmbUserAccountInfo();
        }
        return userAccountInfo;
    }

    /**
     * Passing null resets the group; the next getUserAccountInfo or process call creates a fresh
     * default instance.
     */
    public void setUserAccountInfo(CmbUserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * investNo is written into Body/InvestNo, between GatheringNo and Amount.
     */
    public String getInvestNo() {
        return investNo;
    }

    public void setInvestNo(String investNo) {
        this.investNo = investNo;
    }


    public String getQuickPaymentNo() {
        return quickPaymentNo;
    }

    public void setQuickPaymentNo(String quickPaymentNo) {
        this.quickPaymentNo = quickPaymentNo;
    }
}
