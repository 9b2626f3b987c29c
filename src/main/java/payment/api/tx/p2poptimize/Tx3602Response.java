/*
 * Reads a reply describing one project into plain fields: its financing amount and balance, name,
 * link, scale, rate and period, the loanee's bank account and identity, and the guarantor's
 * payment account. The constructor hands the XML and merchant key to TxBaseResponse. process, the
 * override hook, fills the fields only when the inherited code equals "2000"; otherwise strings
 * stay null and numbers stay 0. After that the getters read the values, and the setters let a
 * caller overwrite them.
 */
package payment.api.tx.p2poptimize;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

public class Tx3602Response extends TxBaseResponse {

    private String institutionID;                                  // 机构商户号
    private String projectNo; 	                                   // 项目编号
    /**
     * Parsed to a long, so text that is not a whole decimal number throws NumberFormatException
     * and stops process.
     */
    private long amount; 	                                       // 融资金额
    /**
     * Unlike amount, Balance is kept as the raw text with no numeric parsing, so whatever format
     * the reply uses passes through unchanged.
     */
    private String balance; 	                                   // 融资余额
    private String projectName; 	                               // 项目名称    
    private String projectURL; 	                                   // 项目URL
    private String projectScale; 	                               // 项目规模
    /**
     * Parsed with Integer.parseInt, so for example "850" becomes 850.
     */
    private int returnRate; 	                                   // 年化收益率         
    private int projectPeriod; 	                                   // 项目期限
    private String loaneeAccountType; 	                           // 借款账户类型：1=对公，2=对私
    private String loaneeBankID; 	                               // 借款银行账户所属银行
    private String loaneeBankBranchName; 	                       // 借款银行账户所属银行开户支行
    private String loaneeBankAccountName; 	                       // 借款银行账户名称
    private String loaneeBankAccountNumber; 	                   // 借款银行账户号码
    private String loaneeBankProvince; 	                           // 借款账户开户省份
    private String loaneeBankCity; 	                               // 借款账户开户城市
    private String loaneeIdentificationType; 	                    // 借款人证件类型:0: 身份证, 1: 户口簿, 2: 护照, 3: 军官证, 4: 港澳居民往来内地通行证, 5: 台湾同胞往来大陆通行证, 6: 法官证, 7: 检查院官证(对公时必填)
    private String  loaneeIdentificationNumber; 	                // 借款人身份证号(对公时必填)
    private String guaranteePaymentAccountName; 	               // 担保人支付账户名称
    private String guaranteePaymentAccountNumber; 	           // 担保人支付账户编号         
    
   
    public Tx3602Response(String responseXMLStr, String merchantKey) throws Exception {
        super(responseXMLStr, merchantKey);
    }
    
    @Override
    protected void process(Document document) throws Exception {
        // The comparison is called on the constant, so a null code skips parsing instead of
        // throwing.
        if("2000".equals(this.code)){
     this.institutionID = XmlUtil.getNodeText(document, "InstitutionID");
     this.projectNo=XmlUtil.getNodeText(document, "ProjectNo");
     // The numeric fields are parsed in the order amount, returnRate, projectPeriod. If one fails,
     // the fields assigned before it keep their new values and the later ones stay at their
     // defaults.
     this.amount=Long.parseLong(XmlUtil.getNodeText(document, "Amount"));
     this.balance=XmlUtil.getNodeText(document, "Balance");
     this.projectName=XmlUtil.getNodeText(document, "ProjectName");
     this.projectURL=XmlUtil.getNodeText(document, "ProjectURL");
     this.projectScale=XmlUtil.getNodeText(document, "ProjectScale");
     this.returnRate=Integer.parseInt(XmlUtil.getNodeText(document, "ReturnRate"));
     this.projectPeriod=Integer.parseInt(XmlUtil.getNodeText(document, "ProjectPeriod"));
     this.loaneeAccountType=XmlUtil.getNodeText(document, "LoaneeAccountType");
     this.loaneeBankID=XmlUtil.getNodeText(document, "LoaneeBankID");
     this.loaneeBankBranchName=XmlUtil.getNodeText(document, "LoaneeBankBranchName");
     this.loaneeBankAccountName=XmlUtil.getNodeText(document, "LoaneeBankAccountName");
     this.loaneeBankAccountNumber=XmlUtil.getNodeText(document, "LoaneeBankAccountNumber");
     this.loaneeBankProvince=XmlUtil.getNodeText(document, "LoaneeBankProvince");
     this.loaneeBankCity=XmlUtil.getNodeText(document, "LoaneeBankCity");
     // The two identity fields are read right after LoaneeBankCity and are kept as text.
     this.loaneeIdentificationType=XmlUtil.getNodeText(document, "LoaneeIdentificationType");
     this.loaneeIdentificationNumber=XmlUtil.getNodeText(document, "LoaneeIdentificationNumber");
     this.guaranteePaymentAccountName=XmlUtil.getNodeText(document, "GuaranteePaymentAccountName");
     this.guaranteePaymentAccountNumber=XmlUtil.getNodeText(document, "GuaranteePaymentAccountNumber");
        }
    }

   
    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    /**
     * Returns the text exactly as read, so callers that need a number must parse it themselves.
     */
    public String getBalance() {
        return balance;
    }

    /**
     * The setters only change this object; nothing here re-reads the XML or checks the new value.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectURL() {
        return projectURL;
    }

    public void setProjectURL(String projectURL) {
        this.projectURL = projectURL;
    }

    public String getProjectScale() {
        return projectScale;
    }

    public void setProjectScale(String projectScale) {
        this.projectScale = projectScale;
    }

    public int getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(int returnRate) {
        this.returnRate = returnRate;
    }

    public int getProjectPeriod() {
        return projectPeriod;
    }

    public void setProjectPeriod(int projectPeriod) {
        this.projectPeriod = projectPeriod;
    }

    public String getLoaneeAccountType() {
        return loaneeAccountType;
    }

    public void setLoaneeAccountType(String loaneeAccountType) {
        this.loaneeAccountType = loaneeAccountType;
    }

    public String getLoaneeBankID() {
        return loaneeBankID;
    }

    public void setLoaneeBankID(String loaneeBankID) {
        this.loaneeBankID = loaneeBankID;
    }

    public String getLoaneeBankBranchName() {
        return loaneeBankBranchName;
    }

    public void setLoaneeBankBranchName(String loaneeBankBranchName) {
        this.loaneeBankBranchName = loaneeBankBranchName;
    }

    public String getLoaneeBankAccountName() {
        return loaneeBankAccountName;
    }

    public void setLoaneeBankAccountName(String loaneeBankAccountName) {
        this.loaneeBankAccountName = loaneeBankAccountName;
    }

    public String getLoaneeBankAccountNumber() {
        return loaneeBankAccountNumber;
    }

    public void setLoaneeBankAccountNumber(String loaneeBankAccountNumber) {
        this.loaneeBankAccountNumber = loaneeBankAccountNumber;
    }

    public String getLoaneeBankProvince() {
        return loaneeBankProvince;
    }

    public void setLoaneeBankProvince(String loaneeBankProvince) {
        this.loaneeBankProvince = loaneeBankProvince;
    }

    public String getLoaneeBankCity() {
        return loaneeBankCity;
    }

    public void setLoaneeBankCity(String loaneeBankCity) {
        this.loaneeBankCity = loaneeBankCity;
    }

    public String getGuaranteePaymentAccountName() {
        return guaranteePaymentAccountName;
    }

    public void setGuaranteePaymentAccountName(String guaranteePaymentAccountName) {
        this.guaranteePaymentAccountName = guaranteePaymentAccountName;
    }

    public String getGuaranteePaymentAccountNumber() {
        return guaranteePaymentAccountNumber;
    }

    public void setGuaranteePaymentAccountNumber(
	    String guaranteePaymentAccountNumber) {
	this.guaranteePaymentAccountNumber = guaranteePaymentAccountNumber;
    }
    
    
    /**
     * amount's setter and getter sit at the end of the class, apart from the other accessors, and
     * behave the same way as them.
     */
    public void setAmount(long amount){
        this.amount=amount;
    }
    
    public long getAmount(){
        return amount;
    }
    
    /**
     * Setting this replaces the value read from LoaneeIdentificationType.
     */
    public void setLoaneeIdentificationType(String loaneeIdentificationType){
	    this.loaneeIdentificationType=loaneeIdentificationType;
	}
	
	public String getLoaneeIdentificationType(){
	    return this.loaneeIdentificationType;
	}
	
	/**
	 * Setting this replaces the value read from LoaneeIdentificationNumber.
	 */
	public void setLoaneeIdentificationNumber(String loaneeIdentificationNumber){
	    this.loaneeIdentificationNumber=loaneeIdentificationNumber;
	}
	
	public String getLoaneeIdentificationNumber(){
	    return this.loaneeIdentificationNumber;
	}
}
