/*
 * Builds a signed query request for transaction code 1151, asking about a bank payment order by
 * merchant, date and order number. process escapes the fields into a TrxRequest string kept in
 * xmlMessage and parses it into a DOM. postProcess then signs that string, wraps it in an MSG
 * envelope and Base64-encodes the envelope. Results are available only after process. The setters
 * for xmlMessage and requestMessageBase64 overwrite stored values without rebuilding anything.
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
* <p>Title:网银支付交易查询接口    </p>
 */
public class Tx1151Request extends TxBaseRequest{
    /** 请求报文 */
    protected String xmlMessage;
    /** 请求报文base64 */
    protected String requestMessageBase64;
    /** 交易代码 */
	private String txCode = "1151";
	/** 商户代码*/
	private String merchantID;
	/** 订单日期*/
	private String orderDate;
	/** 商户订单号*/
	private String orderNo;
	/** 原商户订单号*/
	private String refOrderNo;
	/** 交易类型*/
	private String transType;
	/** 订单金额*/
	private String orderAmount;
	/** 原商户用户名称*/
	private String accountName;
	/** 原商户用账号*/
	private String accountNo;
	/**
	 * Fields go out in a fixed order starting with TxCode. Because of escaping, a value containing
	 * &, < or > cannot break the element structure.
	 */
	@Override
	public void process() throws Exception {
		StringBuffer tenpay = new StringBuffer("");
		tenpay.append("<TrxRequest>"); // 根节点 
		// The code defaults to "1151", but setTxCode can replace it before process.
		tenpay.append("<TxCode>").append(escapeXml(txCode)).append("</TxCode>"); // 交易代码
		tenpay.append("<MerchantID>").append(escapeXml(merchantID)).append("</MerchantID>"); // 商户号
		tenpay.append("<OrderDate>").append(escapeXml(orderDate)).append("</OrderDate>");// 订单日期
		tenpay.append("<OrderNo>").append(escapeXml(orderNo)).append("</OrderNo>");// 商户订单号
		// RefOrderNo, TransType, AccountName and AccountNo are written even when unset, as empty
		// elements.
		tenpay.append("<RefOrderNo>").append(escapeXml(refOrderNo)).append("</RefOrderNo>");
		tenpay.append("<TransType>").append(escapeXml(transType)).append("</TransType>");
		tenpay.append("<OrderAmount>").append(escapeXml(orderAmount)).append("</OrderAmount>");
		tenpay.append("<AccountName>").append(escapeXml(accountName)).append("</AccountName>");
		tenpay.append("<AccountNo>").append(escapeXml(accountNo)).append("</AccountNo>");
		tenpay.append("</TrxRequest>");
		String xmlStr = tenpay.toString();
		// Stored before parsing so that postProcess signs this exact string rather than a
		// reserialized DOM.
		this.xmlMessage = xmlStr;
		StringReader xmlReader = new StringReader(xmlStr);
	    InputSource xmlSource = new InputSource(xmlReader);
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder = dbf.newDocumentBuilder();
	    // A parse failure propagates out of process, and the envelope is never built.
	    Document document = builder.parse(xmlSource);
		postProcess(document);
	}
	/**
	 * Replaces &, <, >, double quote and apostrophe with entities, for example "a'b" becomes
	 * "a&apos;b". Null becomes the empty string.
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
        // Signs the GB2312 bytes of xmlMessage and keeps the signature as Base64 text; the
        // pretty-printed requestPlainText plays no part in the signature.
        this.requestSignature = new String(Base64.encode(ABCEnvironment.signer4AbcPay.sign(this.xmlMessage.getBytes("GB2312"))),"UTF-8");
        this.requestMessage = "<MSG><Message>" + this.xmlMessage +"</Message><Signature-Algorithm>SHA1withRSA</Signature-Algorithm><Signature>" + this.requestSignature + "</Signature></MSG>"; 
        // The envelope is turned into GB2312 bytes before encoding, and getBytes replaces
        // characters that GB2312 cannot represent.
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
	public String getXmlMessage() {
		return xmlMessage;
	}
	/**
	 * Replacing xmlMessage after process leaves requestMessage and its Base64 form unchanged.
	 * Before process, the value is overwritten anyway.
	 */
	public void setXmlMessage(String xmlMessage) {
		this.xmlMessage = xmlMessage;
	}
	public String getTxCode() {
		return txCode;
	}
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}
	public String getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getRefOrderNo() {
		return refOrderNo;
	}
	public void setRefOrderNo(String refOrderNo) {
		this.refOrderNo = refOrderNo;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	/**
	 * Overwrites the encoded request directly; the next process call replaces it again.
	 */
	public void setRequestMessageBase64(String requestMessageBase64) {
		this.requestMessageBase64 = requestMessageBase64;
	}
	public String getTransType() {
		return transType;
	}
	public void setTransType(String transType) {
		this.transType = transType;
	}

}
