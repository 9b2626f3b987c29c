/*
 * Builds the XML request for transaction code 3601, which carries a project's details together
 * with loanee bank, identity and guarantor account data. Callers fill the fields through the
 * setters and then call process. process creates a new DOM document with a Request root marked
 * version "2.1", a Head holding TxCode and InstitutionID, and a Body holding every project field
 * in a fixed order. It then hands the finished document to the inherited postProcess. Each call
 * builds from the current field values, so setters called afterwards only take effect on the next
 * call.
 */
package payment.api.tx.p2poptimize;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

public class Tx3601Request extends TxBaseRequest {
	private String institutionID;						    // 机构商户号
	private String projectNo; 	                            // 项目编号
	private String projectName; 	                        // 项目名称
	private String projectURL; 	                            // 项目URL
	private String projectScale; 	                        // 项目规模
	/**
	 * Sent as its decimal text through String.valueOf. An unset value goes out as "0" rather than
	 * as an empty element.
	 */
	private int returnRate; 	                        	// 收益率
	/**
	 * Encoded the same way as returnRate, for example 12 becomes the text "12".
	 */
	private int projectPeriod; 	                            // 项目期限
	/**
	 * Kept as text and copied into LoaneeAccountType exactly as given, whichever value the caller
	 * sets.
	 */
	private String loaneeAccountType; 	                    // 借款账户类型 1=对公，2=对私
	private String loaneeBankID; 	                        // 借款银行账户所属银行
	private String loaneeBankBranchName; 	                // 借款银行账户所属银行开户支行
	private String loaneeBankAccountName; 	                // 借款银行账户名称
	private String loaneeBankAccountNumber; 	            // 借款银行账户号码
	/**
	 * Copied as given, like the other loanee fields. process writes it for either account type.
	 */
	private String loaneeBankProvince; 	                    // 借款账户开户省份(对公时为必填)
	private String loaneeBankCity; 	                        // 借款账户开户城市(对公时为必填)
	private String loaneeIdentificationType; 	            // 借款人证件类型:0: 身份证, 1: 户口簿, 2: 护照, 3: 军官证, 4: 港澳居民往来内地通行证, 5: 台湾同胞往来大陆通行证, 6: 法官证, 7: 检查院官证(对公时必填)
	private String loaneeIdentificationNumber; 	            // 借款人身份证号(对公时必填)
	private String guaranteePaymentAccountName; 	        // 担保人支付账户名称
	private String guaranteePaymentAccountNumber; 	        // 担保人支付账户编号
		
	/**
	 * txCode is the inherited field that process writes into Head/TxCode, so it is set here before
	 * process can run.
	 */
	public Tx3601Request() {
		super();
		this.txCode = "3601";
	}
	
	public void process() throws Exception {
		// A new factory and builder on every call keep each request document separate from the
		// ones built by earlier calls.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
		
		Element requestElement = document.createElement("Request");
		Element headElement = document.createElement("Head");
		Element bodyElement = document.createElement("Body");
		
		Element txCodeElement = document.createElement("TxCode");
		Element institutionIDElement = document.createElement("InstitutionID");
		Element projectNoElement = document.createElement("ProjectNo");
		Element projectNameElement = document.createElement("ProjectName");
		Element projectURLElement = document.createElement("ProjectURL");
		Element projectScaleElement = document.createElement("ProjectScale");
		Element returnRateElement = document.createElement("ReturnRate");
		Element projectPeriodElement = document.createElement("ProjectPeriod");
		Element loaneeAccountTypeElement = document.createElement("LoaneeAccountType");
		Element loaneeBankIDElement = document.createElement("LoaneeBankID");
		Element loaneeBankBranchNameElement = document.createElement("LoaneeBankBranchName");
		Element loaneeBankAccountNameElement = document.createElement("LoaneeBankAccountName");
		Element loaneeBankAccountNumberElement = document.createElement("LoaneeBankAccountNumber");
		Element loaneeBankProvinceElement = document.createElement("LoaneeBankProvince");
		Element loaneeBankCityElement = document.createElement("LoaneeBankCity");
		Element loaneeIdentificationTypeElement = document.createElement("LoaneeIdentificationType");
		Element loaneeIdentificationNumberElement = document.createElement("LoaneeIdentificationNumber");
		Element guaranteePaymentAccountNameElement = document.createElement("GuaranteePaymentAccountName");
		Element guaranteePaymentAccountNumberElement = document.createElement("GuaranteePaymentAccountNumber");
		
		// Only the root carries the version attribute. Head and Body are appended in that order,
		// so Head comes first in the output.
		requestElement.setAttribute("version", "2.1");
		document.appendChild(requestElement);
		requestElement.appendChild(headElement);
		requestElement.appendChild(bodyElement);
		
		// Each child is appended before its text is set. The resulting tree is the same either
		// way; only the append order fixes the element order inside Head and Body.
		headElement.appendChild(txCodeElement);
		txCodeElement.setTextContent(txCode);
		headElement.appendChild(institutionIDElement); 
		institutionIDElement.setTextContent(institutionID);
		
		// Body elements follow the field declaration order, from ProjectNo through
		// GuaranteePaymentAccountNumber. Reordering these pairs changes the element order that is
		// sent.
		bodyElement.appendChild(projectNoElement);
		projectNoElement.setTextContent(projectNo);
		bodyElement.appendChild(projectNameElement);
		projectNameElement.setTextContent(projectName);
		bodyElement.appendChild(projectURLElement);
		projectURLElement.setTextContent(projectURL);
		bodyElement.appendChild(projectScaleElement);
		projectScaleElement.setTextContent(projectScale);
		bodyElement.appendChild(returnRateElement);
		// The two int fields are the only ones converted. Every other field is a String and is
		// written as it is.
		returnRateElement.setTextContent(String.valueOf(returnRate));
		bodyElement.appendChild(projectPeriodElement);
		projectPeriodElement.setTextContent(String.valueOf(projectPeriod));
		bodyElement.appendChild(loaneeAccountTypeElement);
		loaneeAccountTypeElement.setTextContent(loaneeAccountType);
		bodyElement.appendChild(loaneeBankIDElement);
		loaneeBankIDElement.setTextContent(loaneeBankID);
		bodyElement.appendChild(loaneeBankBranchNameElement);
		loaneeBankBranchNameElement.setTextContent(loaneeBankBranchName);
		bodyElement.appendChild(loaneeBankAccountNameElement);
		loaneeBankAccountNameElement.setTextContent(loaneeBankAccountName);
		bodyElement.appendChild(loaneeBankAccountNumberElement);
		loaneeBankAccountNumberElement.setTextContent(loaneeBankAccountNumber);
		bodyElement.appendChild(loaneeBankProvinceElement);
		loaneeBankProvinceElement.setTextContent(loaneeBankProvince);
		bodyElement.appendChild(loaneeBankCityElement);
		loaneeBankCityElement.setTextContent(loaneeBankCity);
		bodyElement.appendChild(loaneeIdentificationTypeElement);
		loaneeIdentificationTypeElement.setTextContent(loaneeIdentificationType);
		bodyElement.appendChild(loaneeIdentificationNumberElement);
		loaneeIdentificationNumberElement.setTextContent(loaneeIdentificationNumber);
		bodyElement.appendChild(guaranteePaymentAccountNameElement);
		guaranteePaymentAccountNameElement.setTextContent(guaranteePaymentAccountName);
		bodyElement.appendChild(guaranteePaymentAccountNumberElement);
		guaranteePaymentAccountNumberElement.setTextContent(guaranteePaymentAccountNumber);
		
		// postProcess receives the completed tree. Anything added to the document after this call
		// would not be in what it received.
		postProcess(document);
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

	/**
	 * Stores the int that process later turns into ReturnRate text. No range check is made here,
	 * so a negative value is written as, for example, "-5".
	 */
	public void setReturnRate(int returnRate) {
		this.returnRate = returnRate;
	}
	
	public int getProjectPeriod() {
		return projectPeriod;
	}
	
	/**
	 * Feeds ProjectPeriod, which is written right after ReturnRate in the Body.
	 */
	public void setProjectPeriod(int projectPeriod) {
		this.projectPeriod = projectPeriod;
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
	
	/**
	 * Feeds the last Body element, GuaranteePaymentAccountNumber.
	 */
	public void setGuaranteePaymentAccountNumber(String guaranteePaymentAccountNumber) {
		this.guaranteePaymentAccountNumber = guaranteePaymentAccountNumber;
	}

	public String getLoaneeAccountType() {
		return loaneeAccountType;
	}

	/**
	 * Whatever string is set appears verbatim in LoaneeAccountType.
	 */
	public void setLoaneeAccountType(String loaneeAccountType) {
		this.loaneeAccountType = loaneeAccountType;
	}

	public String getLoaneeBankID() {
		return loaneeBankID;
	}

	public void setLoaneeBankID(String loaneeBankID) {
		this.loaneeBankID = loaneeBankID;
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

	public String getLoaneeBankBranchName() {
		return loaneeBankBranchName;
	}

	public void setLoaneeBankBranchName(String loaneeBankBranchName) {
		this.loaneeBankBranchName = loaneeBankBranchName;
	}
	
	/**
	 * Feeds LoaneeIdentificationType, which is written after LoaneeBankCity in the Body.
	 */
	public void setLoaneeIdentificationType(String loaneeIdentificationType){
	    this.loaneeIdentificationType=loaneeIdentificationType;
	}
	
	public String getLoaneeIdentificationType(){
	    return this.loaneeIdentificationType;
	}
	
	/**
	 * Feeds LoaneeIdentificationNumber, the element placed just before the two guarantor elements.
	 */
	public void setLoaneeIdentificationNumber(String loaneeIdentificationNumber){
	    this.loaneeIdentificationNumber=loaneeIdentificationNumber;
	}
	
	public String getLoaneeIdentificationNumber(){
	    return this.loaneeIdentificationNumber;
	}
}
