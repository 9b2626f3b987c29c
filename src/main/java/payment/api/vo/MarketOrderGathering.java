/*
 * Plain mutable holder for one collection on a market order, with unchecked setters. Its fields
 * and types match MarketOrderQuickPayment.
 */
package payment.api.vo;

/**
 * 市场订单代收信息
 */
public class MarketOrderGathering {

	private String txSN;
	private long amount;
	private String txType;
	/**
	 * An int, so an unset status reads as 0.
	 */
	private int status;
	private String remark;

	public String getTxSN() {
		return txSN;
	}

	public void setTxSN(String txSN) {
		this.txSN = txSN;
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
