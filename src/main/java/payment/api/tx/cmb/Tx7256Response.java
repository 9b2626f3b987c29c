/*
 * Holds the reply to the 7256 request. The constructor only forwards to TxBaseResponse, and
 * process reads no Body fields.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;

/**
 * 提现至提现卡(7256)
 */
public class Tx7256Response extends TxBaseResponse {

	public Tx7256Response(String response, String keyStr) throws Exception {
		super(response, keyStr);
	}

	@Override
	protected void process(Document doc) throws Exception {
		//无Body字段需解析
	}

}
