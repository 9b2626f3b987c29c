/*
 * Holds the parsed reply to an available-balance query. When the inherited code is 2000,
 * process(Document) reads the institution ID, the account name and number, the balance and the
 * account usage value. Read-only getters expose the results.
 */
package payment.api.tx.bankcorp;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

/**
 * 查询可用余额响应报文
 */
public class Tx4510Response extends TxBaseResponse {

	private String institutionID;
	private String paymentAccountName;
	private String paymentAccountNumber;
	/**
	 * A long, so a balance such as 3000000000 that exceeds the int range still fits; the text is
	 * stored without any scaling.
	 */
	private long balance;
	private int paymentAccountUsage;

	public Tx4510Response(String responseString, String hmacSafeKey) throws Exception {
		super(responseString, hmacSafeKey);
	}

	@Override
	protected void process(Document doc) throws Exception {
		// Any other code leaves the Strings null and the numbers 0.
		if ("2000".equals(this.code)) {
			this.institutionID = XmlUtil.getNodeText(doc, "InstitutionID");
			this.paymentAccountName = XmlUtil.getNodeText(doc, "PaymentAccountName");
			this.paymentAccountNumber = XmlUtil.getNodeText(doc, "PaymentAccountNumber");
			// Balance and PaymentAccountUsage must be decimal integer text. Otherwise parsing
			// throws NumberFormatException, with the earlier String fields already set.
			this.balance = Long.parseLong(XmlUtil.getNodeText(doc, "Balance"));
			this.paymentAccountUsage = Integer.parseInt(XmlUtil.getNodeText(doc, "PaymentAccountUsage"));
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getPaymentAccountName() {
		return this.paymentAccountName;
	}

	public String getPaymentAccountNumber() {
		return this.paymentAccountNumber;
	}

	public long getBalance() {
		return this.balance;
	}

	public int getPaymentAccountUsage() {
		return this.paymentAccountUsage;
	}
}
