/*
 * Plain mutable record for one batch transfer line. It holds the payee's bank details flat, an
 * amount, and status and response fields, and the setters store every value unchecked.
 */
package payment.api.vo;

/**
 * 批量代付明细
 */
public class TransferItem {

	private String itemNo;
	/**
	 * A long defaulting to 0 when unset.
	 */
	private long amount;
	private String bankID;
	/**
	 * An int, so an unset account type reads as 0.
	 */
	private int accountType;
	private String bankAccountName;
	private String bankAccountNumber;
	private String phoneNumber;
	private String note;
	/**
	 * An int defaulting to 0, while the response code and message beside it are Strings.
	 */
	private int status;
	/**
	 * A String, so no time format is parsed or checked here.
	 */
	private String bankTxTime;
	private String responseCode;
	private String responseMessage;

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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBankTxTime() {
		return bankTxTime;
	}

	public void setBankTxTime(String bankTxTime) {
		this.bankTxTime = bankTxTime;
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
