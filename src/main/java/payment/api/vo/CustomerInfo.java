/*
 * Plain mutable holder of customer contact and identification details. MatchBatchItem creates one
 * for each of its two sides, and callers fill it through the setters, which do no validation.
 */
package payment.api.vo;

/**
 * 客户信息
 */
public class CustomerInfo {

	private String note;
	private String contractUserID;
	private String phoneNumber;
	private String email;
	/**
	 * An int defaulting to 0, while Item keeps its identificationType as a String, so copying
	 * between them needs an explicit conversion.
	 */
	private int identificationType;
	private String identificationNumber;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getContractUserID() {
		return contractUserID;
	}

	public void setContractUserID(String contractUserID) {
		this.contractUserID = contractUserID;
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

	public int getIdentificationType() {
		return identificationType;
	}

	public void setIdentificationType(int identificationType) {
		this.identificationType = identificationType;
	}

	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public void setIdentificationNumber(String identificationNumber) {
		this.identificationNumber = identificationNumber;
	}

}
