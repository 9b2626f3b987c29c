/*
 * Builds the request XML for an account information query that carries a page URL and an optional
 * remark. The constructor fixes the transaction code. The caller fills the other fields through
 * setters, and process() writes them under Head and Body before passing the document to the base
 * class's postProcess.
 */
package payment.api.tx.accountvalidation;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import payment.api.tx.TxBaseRequest;

/**
 * 查询账户信息请求报文
 */
public class Tx2391Request extends TxBaseRequest {

	/**
	 * Assigns the inherited txCode, which has no setter here, so every instance writes 2391 into
	 * Head/TxCode.
	 */
	public Tx2391Request() {
		this.txCode = "2391";
	}

	private String institutionID;

	private String txSN;

	private String pageURL;

	private String remark;

	@Override
	public void process() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element request = document.createElement("Request");
		Element head = document.createElement("Head");
		Element body = document.createElement("Body");
		Element eTxCode = document.createElement("TxCode");
		Element eInstitutionID = document.createElement("InstitutionID");
		Element eTxSN = document.createElement("TxSN");
		Element ePageURL = document.createElement("PageURL");
		Element eRemark = document.createElement("Remark");

		document.appendChild(request);
		request.appendChild(head);
		head.appendChild(eInstitutionID);
		eInstitutionID.setTextContent(this.institutionID);
		head.appendChild(eTxCode);
		eTxCode.setTextContent(this.txCode);
		request.appendChild(body);
		body.appendChild(eTxSN);
		eTxSN.setTextContent(this.txSN);
		// PageURL is always appended; when it is unset the element is present but empty.
		body.appendChild(ePageURL);
		ePageURL.setTextContent(this.pageURL);
		// Remark is optional. A null or "" value leaves out the element altogether, while any
		// other text, even a single space, is written.
		if (this.remark != null && !"".equals(this.remark)) {
			body.appendChild(eRemark);
			eRemark.setTextContent(this.remark);
		}
		// Runs after the optional Remark decision, so the base class receives the final tree.
		super.postProcess(document);

	}

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTxSN() {
		return this.txSN;
	}

	public void setTxSN(String txSN) {
		this.txSN = txSN;
	}

	public String getPageURL() {
		return pageURL;
	}

	public void setPageURL(String pageURL) {
		this.pageURL = pageURL;
	}
}
