/*
 * Holds the parsed reply to an account information query. Both constructor arguments go straight
 * to TxBaseResponse. process(Document) copies the institution ID, status, issuing bank, card type
 * and response code and message out of the XML, but only when the inherited code is 2000. Setters
 * let a caller overwrite any value afterwards.
 */
package payment.api.tx.accountvalidation;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * 查询帐户信息响应报文
 */
public class Tx2310Response extends TxBaseResponse {

    /**
     * 机构号
     */
    private String institutionID;
    /**
     * 发卡银行号
     */
    private String issueBankID;
    /**
     * 银行卡类型
     */
    private String issueCardType;
    /**
     * 状态码
     */
    private String responseCode;
    /**
     * 状态信息
     */
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getIssueBankID() {
        return issueBankID;
    }

    public void setIssueBankID(String issueBankID) {
        this.issueBankID = issueBankID;
    }

    public String getIssueCardType() {
        return issueCardType;
    }

    public void setIssueCardType(String issueCardType) {
        this.issueCardType = issueCardType;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Passes both strings unchanged to the base constructor; this class sets none of its fields
     * until process(Document) is invoked.
     */
    public Tx2310Response(String xml, String hmacSafeKey) throws Exception {
        super(xml, hmacSafeKey);
    }

    @Override
    protected void process(Document doc) throws Exception {
        // The literal comes first, so a null code is safe here. Any code other than 2000 skips the
        // whole block, leaving the String fields null and status at 0.
        if ("2000".equals(this.code)) {
            this.institutionID = XmlUtil.getNodeText(doc, "InstitutionID");
            // Integer.parseInt turns "10" into 10, but it throws NumberFormatException on text
            // that is not a decimal int, such as "". That exception aborts parsing after
            // institutionID has already been set.
            this.status = Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
            this.issueBankID = XmlUtil.getNodeText(doc, "IssueBankID");
            this.issueCardType = XmlUtil.getNodeText(doc, "IssueCardType");
            this.responseCode = XmlUtil.getNodeText(doc, "ResponseCode");
            this.responseMessage = XmlUtil.getNodeText(doc, "ResponseMessage");
        }
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 交易状态
     */
    private int status;
}
