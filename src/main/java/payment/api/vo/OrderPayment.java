/*
 * Plain mutable holder for one order payment, with unchecked setters.
 */
package payment.api.vo;

/**
 * 订单支付信息
 */
public class OrderPayment {

	private String paymentNo;
	/**
	 * A long defaulting to 0.
	 */
	private long amount;
	private String remark;
	private String txType;
	/**
	 * An int, so an unset status reads as 0.
	 */
	private int status;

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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTxType() {
		return txType;
	}

	public void setTxType(String txType) {
		this.txType = txType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
