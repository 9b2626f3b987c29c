/*
 * Holds the reply to the 7253 request. The constructor forwards response and keyStr to
 * TxBaseResponse, and process reads no Body fields.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;

/**
 * 出账申请(7253)
 */
public class Tx7253Response extends TxBaseResponse {

    public Tx7253Response(String response, String keyStr) throws Exception {
        super(response, keyStr);
    }

    @Override
    protected void process(Document doc) throws Exception {
        //无Body字段需解析
    }
}
