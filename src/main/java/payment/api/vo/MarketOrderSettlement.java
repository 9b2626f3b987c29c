/*
 * Plain mutable holder for one settlement on a market order, keyed by a serial number, with
 * unchecked setters.
 */
package payment.api.vo;

/**
 * 市场订单结算信息
 */
public class MarketOrderSettlement {

	private String serialNumber;
	private long amount;
	private String txType;
	/**
	 * A String, as in MarketOrderBookPayment, rather than the int status in other siblings.
	 */
	private String status;
	private String remark;

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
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
