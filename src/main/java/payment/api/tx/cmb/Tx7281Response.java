/*
 * Holds the reply to a 7281 request; the base class takes the raw text and merchant number, and
 * process reads nothing more.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;

/**
 * 网络收单账户间划款业务。
 */
public class Tx7281Response extends TxBaseResponse {

    public Tx7281Response(String resp, String merchantNo) throws Exception {
        super(resp, merchantNo);
    }

    @Override
    protected void process(Document doc) throws Exception {

    }

}
