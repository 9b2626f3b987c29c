/*
 * Converts a notice Document identified by SerialNumber into fields through XmlUtil.getNodeText,
 * with one getter per field. Status is always parsed as int; PayCardType is parsed only when
 * non-empty.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 * 2552 | 业务数据通知请求
 * 
 */
public class Notice2552Request
{
	private String institutionID;		//	InstitutionID	机构号	
	private String serialNumber;		//	SerialNumber	交易号 出款成功：交易流水号
	private int status;					//	Status	代付款状态
	private String bankTxTime;			//	BankTxTime	银行交易时间
	private String responseCode;		//	ResponseCode	代付款应答码
	private String responseMessage;		//	ResponseMessage	代付款应答信息
	private int payCardType;			//	PayCardType	支付卡类型
	private String issInsCode;			//	IssInsCode	渠道子商户号（微信和支付宝支付返回） 
	
	public Notice2552Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		serialNumber							= XmlUtil.getNodeText(doc, "SerialNumber");
		// Status is parsed without a guard, so blank text throws and aborts construction.
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		bankTxTime								= XmlUtil.getNodeText(doc, "BankTxTime");
		responseCode							= XmlUtil.getNodeText(doc, "ResponseCode");
		responseMessage							= XmlUtil.getNodeText(doc, "ResponseMessage");
	    // A null or "" PayCardType skips the parse and leaves payCardType at 0. Any other
	    // non-numeric text still throws NumberFormatException.
	    if(null!=XmlUtil.getNodeText(doc, "PayCardType")&&!"".equals(XmlUtil.getNodeText(doc, "PayCardType"))){
	    	payCardType = Integer.parseInt(XmlUtil.getNodeText(doc, "PayCardType"));    // PayCardType may be absent
	    }
	    // IssInsCode is read after the optional branch, so it is filled whether or not PayCardType
	    // was present.
	    issInsCode								= XmlUtil.getNodeText(doc, "IssInsCode");
	}

	public String getInstitutionID() {return institutionID;}
	public String getSerialNumber() {return serialNumber;}
	public int getStatus() {return status;}
	public String getBankTxTime() {return bankTxTime;}
	public String getResponseCode() {return responseCode;}
	public String getResponseMessage() {return responseMessage;}
	public int getPayCardType() {return payCardType;}
	public String getIssInsCode() {return issInsCode;}
}
