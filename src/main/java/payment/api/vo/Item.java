/*
 * Plain mutable record for one batch collection line. It repeats the account fields of BankAccount
 * and the contact and identification fields of CustomerInfo in flat form instead of holding those
 * objects. Setters store values unchecked, and no method links the fields.
 */
package payment.api.vo;

/**
 * 批量代收明细
 */
public class Item {

	private String itemNo;
	/**
	 * A long defaulting to 0 when unset; no sign or range check is made.
	 */
	private long amount;
	private String bankID;
	/**
	 * An int, so an unset account type reads as 0.
	 */
	private int accountType;
	private String accountName;
	private String accountNumber;
	private String branchName;
	private String province;
	private String city;
	/**
	 * A String here, unlike the int identificationType in CustomerInfo, so a value like "0" passes
	 * through as text.
	 */
	private String identificationType;
	private String identificationNumber;
	private String note;
	private String phoneNumber;
	private String email;
	/**
	 * Kept as a String, like BankAccount's field of the same name, so the two can be copied
	 * directly.
	 */
	private String cardMediaType;

	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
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

	public String getIdentificationType() {
		return identificationType;
	}

	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public void setIdentificationNumber(String identificationNumber) {
		this.identificationNumber = identificationNumber;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCardMediaType() {
		return cardMediaType;
	}

	public void setCardMediaType(String cardMediaType) {
		this.cardMediaType = cardMediaType;
	}

}
