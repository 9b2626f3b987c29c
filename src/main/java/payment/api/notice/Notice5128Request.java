/*
 * Reads a notice Document into fields through XmlUtil.getNodeText. The payee currency, payee
 * amount and buying rate are kept as text, while the original Amount and Fee are parsed as long
 * and Status as int. Getters return the stored values; the class applies no rate and does no
 * currency arithmetic.
 */
package payment.api.notice;

import org.w3c.dom.Document;

import payment.tools.util.XmlUtil;

public class Notice5128Request
{
	private String institutionID;		//	InstitutionID		机构号
	private String serialNumber;		//	SerialNumber		出款流水号
	private String payeeCurrency;		//	PayeeCurrency		收款人币种
	private String payeeAmount;			//	PayeeAmount			收款人金额
	private String fXBuyingRate;		//	FXBuyingRate		买入汇率
	private String currency;			//	Currency			原交易币种
	private long amount;				//	Amount				原交易金额
	private long fee;					//	Fee					手续费
	private int status;					//	Status				交易状态
	private String bankNotificationTime;//	BankNotificationTime	银行通知时间
	
	public Notice5128Request(Document doc) throws Exception
	{		
		institutionID							= XmlUtil.getNodeText(doc, "InstitutionID");
		serialNumber							= XmlUtil.getNodeText(doc, "SerialNumber");
		payeeCurrency							= XmlUtil.getNodeText(doc, "PayeeCurrency");
		// PayeeAmount and FXBuyingRate stay strings, so a decimal value survives untouched. Amount
		// below, by contrast, must be plain integer text.
		payeeAmount								= XmlUtil.getNodeText(doc, "PayeeAmount");
		fXBuyingRate							= XmlUtil.getNodeText(doc, "FXBuyingRate");
		currency								= XmlUtil.getNodeText(doc, "Currency");
		// Amount, Fee and Status are parsed unguarded; any blank element among them throws
		// NumberFormatException out of the constructor.
		amount									= Long.parseLong(XmlUtil.getNodeText(doc, "Amount"));
		fee										= Long.parseLong(XmlUtil.getNodeText(doc, "Fee"));
		status									= Integer.parseInt(XmlUtil.getNodeText(doc, "Status"));
		bankNotificationTime					= XmlUtil.getNodeText(doc, "BankNotificationTime");
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getPayeeCurrency() {
		return payeeCurrency;
	}

	public String getPayeeAmount() {
		return payeeAmount;
	}

	public String getFXBuyingRate() {
		return fXBuyingRate;
	}

	public String getCurrency() {
		return currency;
	}

	public long getAmount() {
		return amount;
	}

	public long getFee() {
		return fee;
	}

	public int getStatus() {
		return status;
	}

	public String getBankNotificationTime() {
		return bankNotificationTime;
	}
}
