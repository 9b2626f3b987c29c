/*
 * Holds the reply to a 7277 request; the base class takes the raw text and merchant number, and
 * process reads nothing more.
 */
package payment.api.tx.cmb;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;

/**
 * 网络收单记帐业务。
 */
public class Tx7277Response extends TxBaseResponse {

    public Tx7277Response(String resp, String merchantNo) throws Exception {
        super(resp, merchantNo);
    }

    @Override
    protected void process(Document doc) throws Exception {

    }

}
