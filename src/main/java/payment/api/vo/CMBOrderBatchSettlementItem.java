/*
 * Plain mutable record for one settlement line. It mixes identifiers, an amount, type fields, the
 * nested CmbUserAccountInfo and status and response fields. Setters store values without checks,
 * and no method here reads one field to derive another, so callers must keep them consistent.
 */
package payment.api.vo;

/**
 * 招行账户间资金结算明细
 */
public class CMBOrderBatchSettlementItem {

	/**
	 * Identifier fields such as this one, orderNo and the four payment, gathering, invest and
	 * quick payment numbers are independent Strings; nothing here requires any of them to be set.
	 */
	private String txSN;
	private String orderNo;
	private String accountNumber;
	private String paymentNo;
	private String gatheringNo;
	private String investNo;
	private String quickPaymentNo;
	/**
	 * A long defaulting to 0; negative values are accepted as given.
	 */
	private long amount;
	private String remark;
	private String settlementType;
	private String orderType;
	/**
	 * Null until set. The getter returns the same object, so changes made through it show up in
	 * this item.
	 */
	private CmbUserAccountInfo userAccountInfo;
	/**
	 * Status and the response code and message are Strings, so they are copied through as text
	 * with no parsing.
	 */
	private String status;
	private String responseCode;
	private String responseMessage;

	public String getTxSN() {
		return txSN;
	}

	public void setTxSN(String txSN) {
		this.txSN = txSN;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}

	public String getGatheringNo() {
		return gatheringNo;
	}

	public void setGatheringNo(String gatheringNo) {
		this.gatheringNo = gatheringNo;
	}

	public String getInvestNo() {
		return investNo;
	}

	public void setInvestNo(String investNo) {
		this.investNo = investNo;
	}

	public String getQuickPaymentNo() {
		return quickPaymentNo;
	}

	public void setQuickPaymentNo(String quickPaymentNo) {
		this.quickPaymentNo = quickPaymentNo;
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

	public String getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(String settlementType) {
		this.settlementType = settlementType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public CmbUserAccountInfo getUserAccountInfo() {
		return userAccountInfo;
	}

	public void setUserAccountInfo(CmbUserAccountInfo userAccountInfo) {
		this.userAccountInfo = userAccountInfo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
