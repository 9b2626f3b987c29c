/*
 * Holds the institution ID, order number, amount and remark that its subclasses share, and leaves
 * process from TxBaseRequest abstract for them to implement.
 */
package payment.api.tx.marketorder;

import payment.api.tx.TxBaseRequest;

/**
 * 市场订单类交易请求的公共字段
 */
public abstract class Tx134xRequest extends TxBaseRequest {

	private String institutionID;
	private String orderNo;
	/**
	 * Stored as given with no range check; it stays 0 if never set.
	 */
	private long amount;
	private String remark;

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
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

}
