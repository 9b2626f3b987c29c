/*
 * Turns a parsed notice XML Document into a read-only value object. The constructor looks up each
 * element by its tag name through XmlUtil.getNodeText and stores the text, and the getters hand
 * those values back unchanged. Amount and Status are the only elements converted to numbers; every
 * other element is kept as raw text. There are no setters, so a caller passes a fully parsed
 * Document once and afterwards only reads.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

/**
 * 1119 | 数据通知请求
 * 
 */
public class Notice1119Request
{
	private String branchID;				//BranchID			分行代码
	private String institutionID;			//InstitutionID		机构号
	private String paymentNo;				//PaymentNo			交易号 出款成功：出款流水号
	private String payerID;					//PayerID			付款人第三方平台ID
	private String payerName;				//PayerName			付款人名称
	private long amount;					//Amount			金额 单位：分
	private int status;						//Status			状态
	private String settlementFlag;			//SettlementFlag	结算标记
	private String usage;					//Usage				用途说明
	private String	paidTime;				//PaidTime			出款手续完成时间
	private String remark;					//Remark			备注
	
	public Notice1119Request(Document doc) throws Exception
	{
		branchID								= XmlUtil.getNodeText(doc, "BranchID");
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		paymentNo								= XmlUtil.getNodeText(doc, "PaymentNo");
		payerID									= XmlUtil.getNodeText(doc, "PayerID");
		payerName								= XmlUtil.getNodeText(doc, "PayerName");
		// Long.parseLong throws NumberFormatException unless the text is a plain integer. An
		// Amount of "12345" gives 12345, while "123.45" or blank text aborts the whole
		// constructor.
		amount									= Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		settlementFlag							= XmlUtil.getNodeText(doc, "SettlementFlag");
		usage									= XmlUtil.getNodeText(doc, "Usage");
		paidTime									= XmlUtil.getNodeText(doc, "PaidTime");
		remark									= XmlUtil.getNodeText(doc, "Remark");
	}

	public String getBranchID() {
		return branchID;
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getPaymentNo() {
		return paymentNo;
	}
	
	public String getPayerID() {
		return payerID;
	}

	public String getPayerName() {
		return payerName;
	}

	public long getAmount() {
		return amount;
	}
	
	public int getStatus() {
		return status;
	}
	
	public String getSettlementFlag() {
		return settlementFlag;
	}
	
	public String getUsage() {
		return usage;
	}
	
	public String getPaidTime() {
		return paidTime;
	}	
	
	public String getRemark() {
		return remark;
	}
}
