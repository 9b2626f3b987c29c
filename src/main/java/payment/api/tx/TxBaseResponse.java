package payment.api.tx;

import org.w3c.dom.Document;

import payment.tools.security.SignatureFactory;
import payment.tools.system.CodeException;
import payment.tools.util.Base64;
import payment.tools.util.XmlUtil;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>交易响应的基类：解码报文、验证签名、读取Code和Message，再交给子类解析.</dd>
 * </dl>
 */
public abstract class TxBaseResponse
{
	/** 响应码; 2000 is success, any other code leaves the subclass fields unset */
	protected String code;

	/** 响应信息 */
	protected String message;

	/** 响应报文明文 */
	protected String responsePlainText;

	/**
	 * @param message the Base64 message that TxMessenger.send returns
	 * @param signature the hex signature that TxMessenger.send returns
	 */
	public TxBaseResponse(String message, String signature) throws Exception
	{
		// The signature is checked against this decoded text, not against the Base64 string.
		this.responsePlainText = Base64.decode(message, "UTF-8");
		// A failed check throws before anything is read.
		if (!SignatureFactory.getVerifier("verifier").verify(this.responsePlainText, signature))
		{
			throw new CodeException("2002", "验证签名失败。");
		}
		Document document = XmlUtil.createDocument(this.responsePlainText);
		this.code = XmlUtil.getNodeText(document, "Code");
		this.message = XmlUtil.getNodeText(document, "Message");
		// Runs whatever the code is, after code and message are set, so subclasses can branch on
		// the code.
		process(document);
	}

	/**
	 * <dl>
	 * <dt><b>功能:</b></dt>
	 * <dd>解析响应文档</dd>
	 * </dl>
	 */
	protected abstract void process(Document document) throws Exception;

	public String getCode()
	{
		return code;
	}

	public String getMessage()
	{
		return message;
	}

	/**
	 * Only reachable after verification passed, since a failed check throws from the constructor.
	 */
	public String getResponsePlainText()
	{
		return responsePlainText;
	}
}
