/*
 * Checks the signature over the plain text with ABCEnvironment.verifier4Abc before doing anything
 * else. Only if a check passes does it build a Document from the text and set the transaction
 * code.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.api.system.ABCEnvironment;
import payment.tools.util.Base64;
import payment.tools.util.XmlUtil;

/**
 * 见《农行支付结果通知请求》
 */
public class NoticeRequest4AbcPay
{
	private String plainText;
	private Document document;

	private String txCode;
	
	public NoticeRequest4AbcPay(String plainText, String signature) throws Exception
	{
		this.plainText = plainText;
		
		// The first check uses the UTF-8 bytes and the Base64-decoded signature; the fallback
		// passes both as strings.
		boolean flag = ABCEnvironment.verifier4Abc.verify(this.plainText.getBytes("UTF-8"), Base64.decode(signature));
		if ( !flag )
		{
			// fall back to verifying with the text form of the signature
			flag = ABCEnvironment.verifier4Abc.verify(this.plainText, signature);
		}
		
		// If neither check passes, the constructor throws, so a Document is built only for text
		// that passed one of them.
		if(!flag)
		throw new Exception("验证签名失败。");
		
		this.document = XmlUtil.createDocument(this.plainText);
		
		this.txCode = "1148";
	}

	public String getPlainText() {
		return plainText;
	}

	public Document getDocument() {
		return document;
	}
	
	public String getTxCode() {
		return txCode;	
	}
}
