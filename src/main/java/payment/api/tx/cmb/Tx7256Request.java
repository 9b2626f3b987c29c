/*
 * Builds the XML for the 7256 request and passes the Document to postProcess. It has a Request
 * root tagged version 2.1, a Head with InstitutionID then TxCode, and a Body with seven fields
 * from TxSN to Remark. All values come from this class's own fields through its getters, so
 * callers set them before process runs.
 */
package payment.api.tx.cmb;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 提现至提现卡(7256)
 */
public class Tx7256Request extends TxBaseRequest {

	private String institutionID;
	/**
	 * This private txCode hides the field of the same name in TxBaseRequest. Process reads it
	 * through getTxCode, so this value reaches Head/TxCode: "7256" unless setTxCode replaces it.
	 */
	private String txCode = "7256";
	private String txSN;
	private String orderNo;
	private String tokenPaymentNo;
	/**
	 * Sent through String.valueOf, so an unset amount goes out as "0".
	 */
	private long amount;
	private String accountName;
	private String accountNumber;
	private String remark;

	@Override
	public void process() throws Exception {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.newDocument();

		// XML节点：消息请求
		Element eleRequest = doc.createElement("Request");
		Element eleHead = doc.createElement("Head");
		Element eleBody = doc.createElement("Body");

		// Head节点
		Element eleInstitutionID = doc.createElement("InstitutionID");
		Element eleTxCode = doc.createElement("TxCode");

		// Body节点
		Element eleTxSN = doc.createElement("TxSN");
		Element eleOrderNo = doc.createElement("OrderNo");
		Element eleTokenPaymentNo = doc.createElement("TokenPaymentNo");
		Element eleAmount = doc.createElement("Amount");
		Element eleAccountName = doc.createElement("AccountName");
		Element eleAccountNumber = doc.createElement("AccountNumber");
		Element eleRemark = doc.createElement("Remark");

		// The version attribute sits on the Request root. 7257 sets the same value; the other
		// requests here set none.
		eleRequest.setAttribute("version", "2.1");

		// 3.1、加入EREQUEST节点
		doc.appendChild(eleRequest);
		eleRequest.appendChild(eleHead);
		eleRequest.appendChild(eleBody);

		// 3.2、加入HEAD节点
		eleHead.appendChild(eleInstitutionID);
		// Head lists InstitutionID before TxCode here, the reverse of the 7244 and 7276 queries.
		eleInstitutionID.setTextContent(getInstitutionID());
		eleHead.appendChild(eleTxCode);
		eleTxCode.setTextContent(getTxCode());

		// 3.3、加入BODY节点
		eleBody.appendChild(eleTxSN);
		eleTxSN.setTextContent(getTxSN());
		eleBody.appendChild(eleOrderNo);
		eleOrderNo.setTextContent(getOrderNo());
		eleBody.appendChild(eleTokenPaymentNo);
		eleTokenPaymentNo.setTextContent(getTokenPaymentNo());
		eleBody.appendChild(eleAmount);
		eleAmount.setTextContent(String.valueOf(getAmount()));
		eleBody.appendChild(eleAccountName);
		eleAccountName.setTextContent(getAccountName());
		eleBody.appendChild(eleAccountNumber);
		eleAccountNumber.setTextContent(getAccountNumber());
		eleBody.appendChild(eleRemark);
		// Remark is always appended, empty when null, unlike 7275, which omits a null remark.
		eleRemark.setTextContent(getRemark());

		postProcess(doc);
	}

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getTxCode() {
		return txCode;
	}

	/**
	 * setTxCode changes the code written into Head, since process uses getTxCode rather than a
	 * constant.
	 */
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}

	public String getTxSN() {
		return txSN;
	}

	public void setTxSN(String txSN) {
		this.txSN = txSN;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTokenPaymentNo() {
		return tokenPaymentNo;
	}

	public void setTokenPaymentNo(String tokenPaymentNo) {
		this.tokenPaymentNo = tokenPaymentNo;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
