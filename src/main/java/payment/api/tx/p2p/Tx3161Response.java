/*
 * Wraps the reply to transaction 3161; beyond the base class's handling of xml and key, it reads
 * no fields, even for code 2000.
 */
package payment.api.tx.p2p;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;

/**
 * 提交项目清算批次（3161）
 */
public class Tx3161Response extends TxBaseResponse {
		
	public Tx3161Response(String xml, String key) throws Exception{
		super(xml, key);
	}

	@Override
	protected void process(Document document) throws Exception {
		if("2000".equals(this.code)){
			
		}
	}
}
