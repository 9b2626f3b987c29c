/*
 * Plain mutable holder for one POS payment on a market order; setters store values without checks.
 */
package payment.api.vo;

/**
 * 市场订单POS支付信息
 */
public class MarketOrderPOSPayment {

	private String txType;
	private String txSN;
	private String phoneNumber;
	private String billNo;
	/**
	 * A String rather than a long, so the caller supplies whatever text form the amount has.
	 */
	private String amount;
	/**
	 * An int defaulting to 0 when unset.
	 */
	private int status;
	private String remark;

	public String getTxType() {
		return txType;
	}

	public void setTxType(String txType) {
		this.txType = txType;
	}

	public String getTxSN() {
		return txSN;
	}

	public void setTxSN(String txSN) {
		this.txSN = txSN;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
