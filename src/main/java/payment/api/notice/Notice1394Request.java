/*
 * Reads a notice Document into fields via XmlUtil.getNodeText and exposes them through one-line
 * getters. Status is always parsed as int, while PayCardType is parsed as int only when present.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 * 1394 | 通知请求
 * 
 */
public class Notice1394Request
{
	private String institutionID;		//	InstitutionID	机构号	
	private String paymentNo;			//	PaymentNo	交易号 出款成功：出款流水号
	private int status;					//	Status		代付款状态
	private String bankTxTime;			//	BankTxTime	银行交易时间
	private String responseCode;		//	ResponseCode	代付款应答码
	private String responseMessage;		//	ResponseMessage	代付款应答信息
	private int payCardType;			//	PayCardType	支付卡类型
	
	public Notice1394Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		paymentNo								= XmlUtil.getNodeText(doc, "PaymentNo");
		// Status has no guard, so blank or non-numeric text throws NumberFormatException and no
		// object is built.
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		bankTxTime								= XmlUtil.getNodeText(doc, "BankTxTime");
		responseCode							= XmlUtil.getNodeText(doc, "ResponseCode");
		responseMessage							= XmlUtil.getNodeText(doc, "ResponseMessage");
	    // When the PayCardType text is null or "", the parse is skipped and payCardType keeps
	    // Java's int default. getPayCardType then returns 0, which callers cannot tell apart from
	    // a real value of 0.
	    if(null!=XmlUtil.getNodeText(doc, "PayCardType")&&!"".equals(XmlUtil.getNodeText(doc, "PayCardType"))){
	    	payCardType = Integer.parseInt(XmlUtil.getNodeText(doc, "PayCardType"));    // PayCardType may be absent
	    }

	}

	public String getInstitutionID() {return institutionID;}
	public String getPaymentNo() {return paymentNo;}
	public int getStatus() {return status;}
	public String getBankTxTime() {return bankTxTime;}
	public String getResponseCode() {return responseCode;}
	public String getResponseMessage() {return responseMessage;}
	public int getPayCardType() {return payCardType;}
}
