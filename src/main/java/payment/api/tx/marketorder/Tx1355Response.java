/*
 * Reads the reply to a lookup by TxSN: institution ID, TxSN, the matching payment number, the
 * amount as a long and the status as an int. All of these are read only when the inherited code is
 * 2000.
 */
package payment.api.tx.marketorder;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

public class Tx1355Response extends TxBaseResponse {
	
	private String institutionID;
	private String txSN;
	private String paymentNo;
	private long amount;
	private int status;

	public Tx1355Response(String publicKey, String signData) throws Exception {
		super(publicKey, signData);
	}

	protected void process(Document document) throws Exception {
		if ("2000".equals(code)) {
			this.institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			this.txSN = XmlUtil.getNodeText(document, "TxSN");
			this.paymentNo = XmlUtil.getNodeText(document, "PaymentNo");
			// Amount and Status must parse as numbers. Otherwise NumberFormatException is thrown
			// after the three text fields are already set.
			this.amount = Long.parseLong(XmlUtil.getNodeText(document, "Amount"));
			this.status = Integer.parseInt(XmlUtil.getNodeText(document, "Status"));
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getTxSN() {
		return txSN;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public long getAmount() {
		return amount;
	}

	public int getStatus() {
		return status;
	}

}
