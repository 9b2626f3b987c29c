/*
 * Maps a notice Document keyed by TxSN into fields using XmlUtil.getNodeText. Status and
 * PayCardType become ints; names, account number, time and remark stay as text. The getters only
 * return what the constructor stored.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

public class Notice2393Request
{
	//------------------------------------------
	// 个人金账户代付
	//------------------------------------------
	private String institutionID;			//	InstitutionID	机构号
	private String txSN;					//	TxSN	交易号
	private int status;						//	Status	代付款状态
	private String bankTxTime;				//	BankTxTime	银行交易时间
	private String accountName;				//	AccountName	户名
	private String accountNumber;			//	AccountNumber	账号
	private String remark;					//	Remark	备注
	private int payCardType;				//	PayCardType	支付卡类型
	
	public Notice2393Request(Document doc) throws Exception
	{
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		txSN									= XmlUtil.getNodeText(doc, "TxSN");
		// Both int parses, here and for PayCardType, are unguarded, unlike the empty check in
		// Notice1394Request. Text such as "" or "A1" throws NumberFormatException from the
		// constructor.
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		bankTxTime								= XmlUtil.getNodeText(doc, "BankTxTime");
		accountName								= XmlUtil.getNodeText(doc, "AccountName");
		accountNumber							= XmlUtil.getNodeText(doc, "AccountNumber");
		remark									= XmlUtil.getNodeText(doc, "Remark");
		// PayCardType is read last, so a failure here discards every field already filled.
		payCardType								= Integer.parseInt(XmlUtil.getNodeText(doc, "PayCardType"));
	}

	public String getInstitutionID() {return institutionID;}
	public String getTxSN() {return txSN;}
	public int getStatus() {return status;}
	public String getBankTxTime() {return bankTxTime;}
	public String getAccountName() {return accountName;}
	public String getAccountNumber() {return accountNumber;}
	public String getRemark() {return remark;}
	public int getPayCardType() {return payCardType;}
}
