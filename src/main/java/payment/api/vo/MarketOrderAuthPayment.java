/*
 * Plain mutable holder for one authorized payment on a market order; setters store values
 * unchecked.
 */
package payment.api.vo;

/**
 * 市场订单预授权支付信息
 */
public class MarketOrderAuthPayment {

	/**
	 * Unlike the long amounts in MarketOrderGathering and MarketOrderQuickPayment, this amount is
	 * a String, so no numeric parsing or range check happens here.
	 */
	private String amount;
	private String mcc;
	private String merchantID;
	private String merchantName;
	private String paymentNo;
	private String remark;
	/**
	 * An int, so an unset status reads as 0.
	 */
	private int status;
	private String txType;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getMcc() {
		return mcc;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public String getMerchantID() {
		return merchantID;
	}

	public void setMerchantID(String merchantID) {
		this.merchantID = merchantID;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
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

	public String getTxType() {
		return txType;
	}

	public void setTxType(String txType) {
		this.txType = txType;
	}

}
