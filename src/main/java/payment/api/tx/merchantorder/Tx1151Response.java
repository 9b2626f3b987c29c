/*
 * Decodes a Base64 reply to the payment query, checks its signature and only then reads the order
 * fields. The constructor does all the work. It decodes the text as GB2312, builds a DOM, cuts out
 * the TrxResponse span and the Signature value, verifies the span with the configured verifier and
 * then calls process. A failed check throws CodeException with code 2002 before any field is set.
 */
package payment.api.tx.merchantorder;

import org.w3c.dom.Document;

import payment.api.system.ABCEnvironment;
import payment.tools.system.CodeException;
import payment.tools.util.Base64;
import payment.tools.util.XmlUtil;

/**
* <p>Title:网银支付交易查询接口    </p>
 */
public class Tx1151Response{
	/** 交易代码 */
	private String txCode;
	/** 商户代码*/
	private String merchantID;
	/** 商户订单号*/
	private String orderNo;
	/** 响应日期*/
	private String respTime;
	/** 交易类型*/
	private String transType;
	/** 订单金额*/
	private String orderAmount;
	/** 支付结果*/
	private String returnCode;
	/** 支付结果说明*/
	private String returnMessage;

    /** 响应报文明文 */
    protected String responsePlainText;

    /** 响应报文密文 */
    protected String responseMessageBase64;

    /**
     * 构造方法
     * 
     * @param responseMessageBase64 响应报文(Base64)
     */
    public Tx1151Response(String responseMessageBase64) throws Exception {
        // 解析报文(密文)
        this.responseMessageBase64 = responseMessageBase64;
        // 转换报文(明文)
        String responseMessage = Base64.decode(this.responseMessageBase64,"GB2312");
        // The DOM is built from the whole decoded envelope, before the signature is checked.
        Document document = XmlUtil.createDocument(responseMessage, "UTF-8");        
        // 验证签名
        String xmlMessage = responseMessage.substring(responseMessage.indexOf("<TrxResponse>"),responseMessage.indexOf("</TrxResponse>") + "</TrxResponse>".length());
        // The signed span runs from the first <TrxResponse> through the end of the first
        // </TrxResponse>. For example, "<MSG><Message><TrxResponse><A/></TrxResponse></Message>"
        // gives "<TrxResponse><A/></TrxResponse>". If either tag is missing, indexOf returns -1
        // and substring throws.
        this.responsePlainText = xmlMessage;
        // Encoding here and decoding in the verify call yields the GB2312 bytes of that span, as
        // the envelope was received.
        xmlMessage = Base64.encode(xmlMessage,"GB2312");
        // 获得签名值
        String signature = responseMessage.substring(responseMessage.indexOf("<Signature>") + "<Signature>".length(),responseMessage.indexOf("</Signature>"));
        // The signature text is decoded from Base64 into raw bytes. If verify returns false, the
        // constructor throws and process never runs.
        if (!ABCEnvironment.verifier4Abc.verify(Base64.decode(xmlMessage),Base64.decode(signature))) {
            throw new CodeException("2002", "验证签名失败。");
        }
        // 处理响应
        process(document);
    }

    /**
     * 处理响应
     * 
     * @param document xml文档
     * @throws Exception
     */
    protected void process(Document document) throws Exception {
    	// Every field, the amount included, is kept as text, so no number parsing can fail here.
    	this.txCode = XmlUtil.getNodeText(document, "TxCode");
    	this.merchantID=XmlUtil.getNodeText(document, "MerchantID");
    	this.orderNo=XmlUtil.getNodeText(document, "OrderNo");
    	this.respTime=XmlUtil.getNodeText(document, "RespTime");
    	this.transType=XmlUtil.getNodeText(document, "TransType");
    	this.orderAmount=XmlUtil.getNodeText(document, "OrderAmount");
    	this.returnCode=XmlUtil.getNodeText(document, "ReturnCode");
    	this.returnMessage=XmlUtil.getNodeText(document, "ReturnMessage");
        
    }

	public String getTxCode() {
		return txCode;
	}

	public String getMerchantID() {
		return merchantID;
	}


	public String getOrderNo() {
		return orderNo;
	}


	public String getRespTime() {
		return respTime;
	}


	public String getTransType() {
		return transType;
	}


	public String getOrderAmount() {
		return orderAmount;
	}


	public String getReturnCode() {
		return returnCode;
	}


	public String getReturnMessage() {
		return returnMessage;
	}

	/**
     * @return the 响应报文明文
     */
    public String getResponsePlainText() {
        return responsePlainText;
    }

}
