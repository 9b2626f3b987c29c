package payment.api.tx;

import java.math.BigInteger;

import org.w3c.dom.Document;

import payment.tools.security.SignatureFactory;
import payment.tools.util.Base64;
import payment.tools.util.XmlUtil;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>交易请求的基类：子类生成XML文档，本类生成明文、报文和签名.</dd>
 * </dl>
 */
public abstract class TxBaseRequest
{
	/** 交易代码; ten subclasses hide it with a field of their own, so nothing here reads it. */
	protected String txCode;

	/** 请求报文明文 */
	protected String requestPlainText;

	/** 请求报文: Base64 of the UTF-8 bytes of the plain text */
	protected String requestMessage;

	/** 请求签名: lowercase hex of the signature over those same bytes */
	protected String requestSignature;

	/**
	 * <dl>
	 * <dt><b>功能:</b></dt>
	 * <dd>生成请求文档并交给postProcess签名</dd>
	 * </dl>
	 */
	public abstract void process() throws Exception;

	/**
	 * <dl>
	 * <dt><b>功能:</b></dt>
	 * <dd>以注册为"signer"的签名者对完成的文档签名</dd>
	 * </dl>
	 */
	protected void postProcess(Document document) throws Exception
	{
		// Message and signature both come from this trimmed text, so decoding the message gives
		// exactly the signed bytes.
		this.requestPlainText = XmlUtil.createPrettyFormat(document).trim();
		byte[] data = this.requestPlainText.getBytes("UTF-8");
		this.requestMessage = new String(Base64.encode(data), "UTF-8");
		byte[] signature = SignatureFactory.getSigner("signer").sign(data);
		// Padded to two hex digits per byte, so leading zero bytes survive: a 256-byte signature
		// always gives 512 digits.
		this.requestSignature = String.format("%0" + (signature.length * 2) + "x", new BigInteger(1, signature));
	}

	public String getRequestPlainText()
	{
		return requestPlainText;
	}

	public String getRequestMessage()
	{
		return requestMessage;
	}

	public String getRequestSignature()
	{
		return requestSignature;
	}
}
