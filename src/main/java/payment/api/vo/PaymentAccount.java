/*
 * Plain mutable holder of a payment account's name and number, both Strings stored without checks.
 */
package payment.api.vo;

/**
 * 支付账户信息
 */
public class PaymentAccount {

	private String paymentAccountName;
	private String paymentAccountNumber;

	public String getPaymentAccountName() {
		return paymentAccountName;
	}

	public void setPaymentAccountName(String paymentAccountName) {
		this.paymentAccountName = paymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return paymentAccountNumber;
	}

	public void setPaymentAccountNumber(String paymentAccountNumber) {
		this.paymentAccountNumber = paymentAccountNumber;
	}

}
