/*
 * Plain mutable holder for one booked payment on a market order, with unchecked setters.
 */
package payment.api.vo;

/**
 * 市场订单预约支付信息
 */
public class MarketOrderBookPayment {

	private String paymentNo;
	/**
	 * A long defaulting to 0.
	 */
	private long amount;
	private String txType;
	/**
	 * A String here, while several sibling market order classes keep status as an int.
	 */
	private String status;
	private String remark;

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getTxType() {
		return txType;
	}

	public void setTxType(String txType) {
		this.txType = txType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
