/*
 * Reads the reply for one settlement: its settlement, project and payment numbers, type, usage,
 * amount, remark and status. process, the override hook of TxBaseResponse, fills these only when
 * the inherited code equals "2000". With any other code the strings stay null and the three
 * numbers stay 0. So a status of 0 from getStatus can only be read as a settlement result when the
 * code is "2000".
 */
package payment.api.tx.p2poptimize;

import org.w3c.dom.Document;

import payment.api.tx.TxBaseResponse;
import payment.tools.util.XmlUtil;

public class Tx3632Response extends TxBaseResponse {
	private String institutionID;// 机构商户号
	private String settlementNo;// 结算编号
	private String projectNo;// 项目编号
	private String paymentNo;// 支付编号
	private int settlementType;// 结算类型 ，0=不分账，1=分账单笔结算，2=分账合并结算
	private String settlementUsage;// 交易用途，若SettlementType为2时必填
	private long amount;// 结算金额
	private String remark;// 说明
	private int status;// 0=结算失败(或原始结算重结算成功) ,1=结算成功,2=结算等待,3=待重新结算,4=重结算成功,5=结算超时
	
	public Tx3632Response(String responseXMLStr, String merchantKey)
			throws Exception {
		super(responseXMLStr, merchantKey);
	}

	@Override
	protected void process(Document document) throws Exception {
		if("2000".equals(this.code)){
			institutionID = XmlUtil.getNodeText(document, "InstitutionID");
			settlementNo = XmlUtil.getNodeText(document, "SettlementNo");
			projectNo = XmlUtil.getNodeText(document, "ProjectNo");
			paymentNo = XmlUtil.getNodeText(document, "PaymentNo");
			// settlementType, amount and status go through parseInt or parseLong. Non-numeric text
			// throws NumberFormatException and leaves the fields after it unset.
			settlementType = Integer.parseInt(XmlUtil.getNodeText(document, "SettlementType"));
			amount = Long.parseLong(XmlUtil.getNodeText(document, "Amount"));
			remark = XmlUtil.getNodeText(document, "Remark");
			// SettlementUsage is read after Remark and stored as text for every settlement type.
			settlementUsage = XmlUtil.getNodeText(document, "SettlementUsage");
			status = Integer.parseInt(XmlUtil.getNodeText(document, "Status"));
		}
	}

	public String getInstitutionID() {
		return institutionID;
	}
	
	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}
	
	public String getSettlementNo() {
		return settlementNo;
	}
	
	public void setSettlementNo(String settlementNo) {
		this.settlementNo = settlementNo;
	}
	
	public String getProjectNo() {
		return projectNo;
	}
	
	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}
	
	public String getPaymentNo() {
		return paymentNo;
	}
	
	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}
	
	public int getSettlementType() {
		return settlementType;
	}
	
	public void setSettlementType(int settlementType) {
		this.settlementType = settlementType;
	}

	public String getSettlementUsage() {
		return settlementUsage;
	}

	public void setSettlementUsage(String settlementUsage) {
		this.settlementUsage = settlementUsage;
	}

	public long getAmount() {
		return amount;
	}
	
	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * status has a getter but no setter, unlike the other fields, so only process assigns it.
	 */
	public int getStatus() {
		return status;
	}

}
