/*
 * Mutable record for one matched batch line. It joins a gathering side and a payment side, and
 * each side has its own time, response code and message, plus a nested BankAccount and
 * CustomerInfo. The four nested objects are created with the item, so callers can fill them in
 * place through the getters, for example getPaymentBankAccount().setBankID(...), without building
 * new ones.
 */
package payment.api.vo;

/**
 * 撮合批量交易明细
 */
public class MatchBatchItem {

	private String batchNo;
	/**
	 * Times are kept as Strings, so no format is parsed or checked here.
	 */
	private String txTime;
	private String itemNo;
	/**
	 * A long defaulting to 0 when unset.
	 */
	private long amount;
	private String status;
	private String gatheringTxTime;
	private String gatheringResponseCode;
	private String gatheringResponseMessage;
	private String paymentTxTime;
	private String paymentResponseCode;
	private String paymentResponseMessage;
	/**
	 * Created eagerly so the getter is never null unless a setter passes null.
	 */
	private BankAccount gatheringBankAccount = new BankAccount();
	private CustomerInfo gatheringCustomerInfo = new CustomerInfo();
	private BankAccount paymentBankAccount = new BankAccount();
	private CustomerInfo paymentCustomerInfo = new CustomerInfo();

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getTxTime() {
		return txTime;
	}

	public void setTxTime(String txTime) {
		this.txTime = txTime;
	}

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGatheringTxTime() {
		return gatheringTxTime;
	}

	public void setGatheringTxTime(String gatheringTxTime) {
		this.gatheringTxTime = gatheringTxTime;
	}

	public String getGatheringResponseCode() {
		return gatheringResponseCode;
	}

	public void setGatheringResponseCode(String gatheringResponseCode) {
		this.gatheringResponseCode = gatheringResponseCode;
	}

	public String getGatheringResponseMessage() {
		return gatheringResponseMessage;
	}

	public void setGatheringResponseMessage(String gatheringResponseMessage) {
		this.gatheringResponseMessage = gatheringResponseMessage;
	}

	public String getPaymentTxTime() {
		return paymentTxTime;
	}

	public void setPaymentTxTime(String paymentTxTime) {
		this.paymentTxTime = paymentTxTime;
	}

	public String getPaymentResponseCode() {
		return paymentResponseCode;
	}

	public void setPaymentResponseCode(String paymentResponseCode) {
		this.paymentResponseCode = paymentResponseCode;
	}

	public String getPaymentResponseMessage() {
		return paymentResponseMessage;
	}

	public void setPaymentResponseMessage(String paymentResponseMessage) {
		this.paymentResponseMessage = paymentResponseMessage;
	}

	public BankAccount getGatheringBankAccount() {
		return gatheringBankAccount;
	}

	/**
	 * Replaces the whole nested object; the getter returns the live reference, so code holding an
	 * older reference no longer affects this item.
	 */
	public void setGatheringBankAccount(BankAccount gatheringBankAccount) {
		this.gatheringBankAccount = gatheringBankAccount;
	}

	public CustomerInfo getGatheringCustomerInfo() {
		return gatheringCustomerInfo;
	}

	public void setGatheringCustomerInfo(CustomerInfo gatheringCustomerInfo) {
		this.gatheringCustomerInfo = gatheringCustomerInfo;
	}

	public BankAccount getPaymentBankAccount() {
		return paymentBankAccount;
	}

	public void setPaymentBankAccount(BankAccount paymentBankAccount) {
		this.paymentBankAccount = paymentBankAccount;
	}

	public CustomerInfo getPaymentCustomerInfo() {
		return paymentCustomerInfo;
	}

	public void setPaymentCustomerInfo(CustomerInfo paymentCustomerInfo) {
		this.paymentCustomerInfo = paymentCustomerInfo;
	}

}
