/*
 * Plain mutable holder of one bank account's details, with getters and setters that store and
 * return values unchecked. MatchBatchItem keeps one for the gathering side and one for the payment
 * side.
 */
package payment.api.vo;

/**
 * 银行账户信息
 */
public class BankAccount {

	private String bankID;
	/**
	 * An int, so an unset account type reads as 0 rather than null, unlike the String fields here.
	 */
	private int accountType;
	private String accountName;
	private String accountNumber;
	private String branchName;
	private String province;
	private String city;
	/**
	 * Kept as a String and never checked against any fixed set of values.
	 */
	private String cardMediaType;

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

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCardMediaType() {
		return cardMediaType;
	}

	public void setCardMediaType(String cardMediaType) {
		this.cardMediaType = cardMediaType;
	}

}
