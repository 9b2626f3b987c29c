/*
 * Plain mutable record for one line of a settlement batch. It stores bank account details flat
 * with a bank prefix instead of holding a BankAccount, and keeps payment account name and number
 * alongside instead of a PaymentAccount. Setters store values unchecked, so callers keep the
 * fields consistent.
 */
package payment.api.vo;

/**
 * 融资项目清算批次明细
 */
public class RongziProjectSettlementBatItem {

	private String settlementNo;
	private String projectNo;
	private String paymentNo;
	/**
	 * settlementType, accountType and status are ints, so each reads as 0 when never set and a 0
	 * cannot be told apart from a missing value.
	 */
	private int settlementType;
	private int accountType;
	private String settlementUsage;
	private String bankID;
	/**
	 * The bank-prefixed fields carry the same details as BankAccount's accountName, accountNumber,
	 * branchName, province and city, but under different names, so copying between the two must
	 * map each field by hand.
	 */
	private String bankAccountName;
	private String bankAccountNumber;
	private String bankBranchName;
	private String bankProvince;
	private String bankCity;
	/**
	 * These two fields use the same names and types as PaymentAccount's fields, so values can be
	 * copied one to one.
	 */
	private String paymentAccountName;
	private String paymentAccountNumber;
	/**
	 * A long defaulting to 0; negative values are accepted unchanged.
	 */
	private long amount;
	private String remark;
	private int status;
	/**
	 * A String, so the time format is whatever the caller supplies.
	 */
	private String responseTime;
	private String responseCode;
	private String responseMessage;

	public String getSettlementNo() {
		return settlementNo;
	}

	public void setSettlementNo(String settlementNo) {
		this.settlementNo = settlementNo;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}

	public int getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(int settlementType) {
		this.settlementType = settlementType;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public String getSettlementUsage() {
		return settlementUsage;
	}

	public void setSettlementUsage(String settlementUsage) {
		this.settlementUsage = settlementUsage;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getBankAccountName() {
		return bankAccountName;
	}

	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	public String getBankProvince() {
		return bankProvince;
	}

	public void setBankProvince(String bankProvince) {
		this.bankProvince = bankProvince;
	}

	public String getBankCity() {
		return bankCity;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	public String getPaymentAccountName() {
		return paymentAccountName;
	}

	public void setPaymentAccountName(String paymentAccountName) {
		this.paymentAccountName = paymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return paymentAccountNumber;
	}

	public void setPaymentAccountNumber(String paymentAccountNumber) {
		this.paymentAccountNumber = paymentAccountNumber;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(String responseTime) {
		this.responseTime = responseTime;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

}
