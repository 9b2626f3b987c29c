/*
 * Accepts the reply for code 1354 but reads no fields from it, exposing only what TxBaseResponse
 * offers.
 */
package payment.api.tx.marketorder;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;

public class Tx1354Response extends TxBaseResponse {
	
	public Tx1354Response(String publicKey, String signData) throws Exception {
		super(publicKey, signData);
	}

	protected void process(Document document) throws Exception {
		if ("2000".equals(code)) {
		}
	}

}
