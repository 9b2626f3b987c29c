/*
 * Builds the XML request for transaction code 1111, a merchant order carrying amount, payer, bank
 * and notification details. Callers fill the fields through the setters and then call process.
 * process lays out a Request element with version 2.1, a Head holding TxCode and a Body holding
 * the order fields, and passes the finished tree to the inherited postProcess. Some Body elements
 * appear only when their field is set; the rest are always written.
 */
package payment.api.tx.merchantorder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx1111Request extends TxBaseRequest {

    // 机构号
    private String institutionID;

    // 商户单号
    private String paymentNo;

    // 金额
    private long amount;

    // 手续费
    private long fee;

    // 商户用户编码
    private String payerID;

    // 付款人名称
    private String payerName;

    // 是否清算
    private String settlementFlag;

    // 用途
    private String usage;

    // 备注
    private String remark;

    // 交易结果通知 URL
    private String notificationURL;

    // 银行标识
    private String bankID;

    // 银行账户类型
    private int accountType = 20;

    // 卡折类别
    private String cardType;

    /**
     * The transaction code is fixed here and written into the Head by process; this class offers
     * no setter for it.
     */
    public Tx1111Request() {
        this.txCode = "1111";
    }

    @Override
    public void process() throws Exception {
        // xml document
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // element
        Element requestElement = document.createElement("Request");
        // Every element is created up front, but only those appended below end up in the request;
        // an unused optional element is simply discarded.
        Element headElement = document.createElement("Head");
        Element bodyElement = document.createElement("Body");
        Element txCodeElement = document.createElement("TxCode");
        Element institutionIDElement = document.createElement("InstitutionID");
        Element paymentNoElement = document.createElement("PaymentNo");
        Element amountElement = document.createElement("Amount");
        Element feeElement = document.createElement("Fee");
        Element payerIDElement = document.createElement("PayerID");
        Element payerNameElement = document.createElement("PayerName");
        Element settlementFlagElement = document.createElement("SettlementFlag");
        Element usageElement = document.createElement("Usage");
        Element remarkElement = document.createElement("Remark");
        Element notificationURLElement = document.createElement("NotificationURL");
        Element bankIDElement = document.createElement("BankID");
        Element accountTypeElement = document.createElement("AccountType");
        Element cardTypeElement = document.createElement("CardType");
        // build tree
        requestElement.setAttribute("version", "2.1");
        // The Request element becomes the document root, with Head always before Body. Body
        // children keep their append order, which fixes the element order in the output.
        document.appendChild(requestElement);
        requestElement.appendChild(headElement);
        requestElement.appendChild(bodyElement);
        headElement.appendChild(txCodeElement);
        txCodeElement.setTextContent(txCode);
        bodyElement.appendChild(institutionIDElement);
        institutionIDElement.setTextContent(institutionID);
        bodyElement.appendChild(paymentNoElement);
        paymentNoElement.setTextContent(paymentNo);
        bodyElement.appendChild(amountElement);
        // Amount is always written, so an unset amount goes out as 0.
        amountElement.setTextContent(String.valueOf(amount));
        // Fee is sent only when greater than 0. The default 0, or any negative fee, leaves the Fee
        // element out entirely.
        if (fee > 0) {
            bodyElement.appendChild(feeElement);
            feeElement.setTextContent(String.valueOf(fee));
        }
        // PayerID, PayerName, SettlementFlag and Usage are optional. A null field omits its
        // element, while an empty string still writes an empty element.
        if (payerID != null) {
            bodyElement.appendChild(payerIDElement);
            payerIDElement.setTextContent(payerID);
        }
        if (payerName != null) {
            bodyElement.appendChild(payerNameElement);
            payerNameElement.setTextContent(payerName);
        }
        if (settlementFlag != null) {
            bodyElement.appendChild(settlementFlagElement);
            settlementFlagElement.setTextContent(settlementFlag);
        }
        if (usage != null) {
            bodyElement.appendChild(usageElement);
            usageElement.setTextContent(usage);
        }
        // Remark, NotificationURL, BankID, AccountType and CardType are always appended. Under the
        // DOM rules setTextContent(null) adds no text node, so an unset string field becomes an
        // empty element rather than being left out.
        bodyElement.appendChild(remarkElement);
        remarkElement.setTextContent(remark);
        bodyElement.appendChild(notificationURLElement);
        notificationURLElement.setTextContent(notificationURL);
        bodyElement.appendChild(bankIDElement);
        bankIDElement.setTextContent(bankID);
        bodyElement.appendChild(accountTypeElement);
        // AccountType is written as 20 when setAccountType is never called.
        accountTypeElement.setTextContent(String.valueOf(accountType));
        bodyElement.appendChild(cardTypeElement);
        cardTypeElement.setTextContent(cardType);

        // Called last, once the tree is complete, so whatever postProcess derives from the
        // document covers exactly the elements appended above.
        postProcess(document);
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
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

    public String getNotificationURL() {
        return notificationURL;
    }

    public void setNotificationURL(String notificationURL) {
        this.notificationURL = notificationURL;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getSettlementFlag() {
        return settlementFlag;
    }

    public void setSettlementFlag(String settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public long getFee() {
        return fee;
    }

    /**
     * A value of 0 or below suppresses the Fee element in process.
     */
    public void setFee(long fee) {
        this.fee = fee;
    }

    public String getPayerID() {
        return payerID;
    }

    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
