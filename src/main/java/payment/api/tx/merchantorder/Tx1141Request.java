/*
 * Builds a signed gateway payment request for transaction code 1141. process writes the fields as
 * escaped text inside a TrxRequest element, keeps that exact string in xmlMessage and parses it
 * into a DOM. The overridden postProcess then signs xmlMessage, wraps message and signature in an
 * MSG envelope and Base64-encodes the envelope. Setters must be called before process, and
 * getRequestMessageBase64 returns null until process has run.
 */
package payment.api.tx.merchantorder;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import payment.api.system.ABCEnvironment;
import payment.api.tx.TxBaseRequest;
import payment.tools.util.Base64;
import payment.tools.util.XmlUtil;

/**
* <p>Title:网关支付接口（B2C）    </p>
 */
public class Tx1141Request extends TxBaseRequest{
	/** 请求报文 */
    protected String xmlMessage;

    /** 请求报文base64 */
    protected String requestMessageBase64;
    
    /** 商户代码*/
	private String merchantID;
	/** 交易类型*/
	private String trxType;
	/** 商户订单号*/
	private String cbpOrderNo;
	/** 订单金额*/
	private String orderAmount;
	/** 结果通知地址*/
	private String resultURL;
	/** 交易代码 */
	private String txCode = "1141";
	/** 支付银行编号*/
	private String payBankNo;
	/** 终端用户IP*/
	private String clientIP;
	/** 订单日期*/
	private String orderDate;
	
	/**
	 * The append sequence fixes the element order, and every element is written even when its
	 * field is unset.
	 */
	@Override
	public void process() throws Exception {

		StringBuffer tenpay = new StringBuffer("");
		tenpay.append("<TrxRequest>"); // 根节点 
		// escapeXml turns null into the empty string, so an unset value is an empty element.
		tenpay.append("<MerchantID>").append(escapeXml(merchantID)).append("</MerchantID>"); // 商户号
		tenpay.append("<TrxType>").append(escapeXml(trxType)).append("</TrxType>");// 交易类型
		tenpay.append("<CBPOrderNo>").append(escapeXml(cbpOrderNo)).append("</CBPOrderNo>");// 商户订单号
		tenpay.append("<OrderAmount>").append(escapeXml(orderAmount)).append("</OrderAmount>");
		tenpay.append("<OrderDate>").append(escapeXml(orderDate)).append("</OrderDate>");
		tenpay.append("<ResultURL>").append(escapeXml(resultURL)).append("</ResultURL>");
		// TxCode comes from this class's own field, which starts as "1141" and can be changed with
		// setTxCode before process.
		tenpay.append("<TxCode>").append(escapeXml(txCode)).append("</TxCode>");
		tenpay.append("<PayBankNo>").append(escapeXml(payBankNo)).append("</PayBankNo>");
		tenpay.append("<ClientIP>").append(escapeXml(clientIP)).append("</ClientIP>");
		tenpay.append("</TrxRequest>");
		String xmlStr = tenpay.toString();
		// xmlMessage must be assigned before postProcess runs, since both the signature and the
		// envelope are built from it.
		this.xmlMessage = xmlStr;
		 		
		StringReader xmlReader = new StringReader(xmlStr);
	    InputSource xmlSource = new InputSource(xmlReader);
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder = dbf.newDocumentBuilder();
	    // Parsing the built string back gives the DOM used for the pretty text. If the string is
	    // not well-formed the parser throws, and nothing is signed.
	    Document document = builder.parse(xmlSource);
		postProcess(document);
	}

	/**
	 * Replaces the five XML special characters, for example "A&B<1>" becomes "A&amp;B&lt;1&gt;".
	 * Null becomes the empty string.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

    @Override
    protected void postProcess(Document document) throws Exception {
        // pretty format
        this.requestPlainText = XmlUtil.createPrettyFormat(document).trim();
        
        // The signature covers the GB2312 bytes of the compact xmlMessage, not the pretty-printed
        // text, so formatting requestPlainText never changes what is signed.
        this.requestSignature = new String(Base64.encode(ABCEnvironment.signer4AbcPay.sign(this.xmlMessage.getBytes("GB2312"))),"GB2312");
        // The Message content is the very string that was signed, placed next to the algorithm
        // label and the Base64 signature.
        this.requestMessage = "<MSG><Message>" + this.xmlMessage +"</Message><Signature-Algorithm>SHA1withRSA</Signature-Algorithm><Signature>" + this.requestSignature + "</Signature></MSG>"; 
        // The envelope is encoded from its GB2312 bytes; getBytes replaces characters that GB2312
        // cannot represent, so such characters do not survive.
        this.requestMessageBase64 = new String(Base64.encode(this.requestMessage.getBytes("GB2312")));;
    }
    
    /**
     * @return the 请求报文base64
     */
    public String getRequestMessageBase64() {
        return requestMessageBase64;
    }


	public String getMerchantID() {
		return merchantID;
	}


	public void setMerchantID(String merchantID) {
		this.merchantID = merchantID;
	}

	public String getTrxType() {
		return trxType;
	}

	public void setTrxType(String trxType) {
		this.trxType = trxType;
	}
	public String getCbpOrderNo() {
		return cbpOrderNo;
	}


	public void setCbpOrderNo(String cbpOrderNo) {
		this.cbpOrderNo = cbpOrderNo;
	}


	public String getOrderAmount() {
		return orderAmount;
	}


	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}


	public String getResultURL() {
		return resultURL;
	}


	public void setResultURL(String resultURL) {
		this.resultURL = resultURL;
	}


	public String getTxCode() {
		return txCode;
	}


	/**
	 * Changing this alters the TxCode element written by the next process call.
	 */
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}


	public String getPayBankNo() {
		return payBankNo;
	}


	public void setPayBankNo(String payBankNo) {
		this.payBankNo = payBankNo;
	}


	public String getClientIP() {
		return clientIP;
	}


	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}


	public String getOrderDate() {
		return orderDate;
	}


	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}


}
