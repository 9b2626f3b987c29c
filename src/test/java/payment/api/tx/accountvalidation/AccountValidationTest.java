/*
 * Covers the account-validation transactions in both directions. Requests are filled in, signed
 * and parsed back into a Document through TestSupport.process. Replies are built and signed by
 * TestSupport.reply, then parsed by the response constructors. Each check reads one element's text
 * by tag, so it proves both the tag a field is written or read under and its value. Further tests
 * pin the edge cases: a missing number, a repeated process call, and empty or null optional
 * fields.
 */
package payment.api.tx.accountvalidation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import payment.api.TestSupport;
import payment.tools.util.XmlUtil;

public class AccountValidationTest {

	@BeforeClass
	public static void initialize() throws Exception {
		TestSupport.initialize();
	}

	@Test
	public void tx2310() throws Exception {
		// Status is parsed to an int, while the bank and response codes stay strings, so "00"
		// comes back with its leading zero.
		String[] r = TestSupport.reply("2310", "2000", "<InstitutionID>I1</InstitutionID><Status>20</Status><IssueBankID>700</IssueBankID>"
				+ "<IssueCardType>10</IssueCardType><ResponseCode>00</ResponseCode><ResponseMessage>ok</ResponseMessage>");
		Tx2310Response response = new Tx2310Response(r[0], r[1]);
		assertEquals("2000", response.getCode());
		assertEquals("I1", response.getInstitutionID());
		assertEquals(20, response.getStatus());
		assertEquals("700", response.getIssueBankID());
		assertEquals("10", response.getIssueCardType());
		assertEquals("00", response.getResponseCode());
		assertEquals("ok", response.getResponseMessage());
	}

	@Test(expected = NumberFormatException.class)
	public void tx2310MissingStatusThrows() throws Exception {
		// Without a Status element the int parse has no text to read, and the
		// NumberFormatException escapes the constructor unwrapped.
		String[] r = TestSupport.reply("2310", "2000", "<InstitutionID>I1</InstitutionID>");
		new Tx2310Response(r[0], r[1]);
	}

	@Test
	public void tx2342() throws Exception {
		Tx2342Request request = new Tx2342Request();
		request.setInstitutionID("I1");
		request.setTxSN("SN1");
		request.setSMSValidationCode("123456");
		// TestSupport.process builds and signs the request and returns its message as a Document,
		// which the tag lookups below read.
		Document doc = TestSupport.process(request);
		assertEquals("2342", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		assertEquals("SN1", XmlUtil.getNodeText(doc, "TxSN"));
		assertEquals("123456", XmlUtil.getNodeText(doc, "SMSValidationCode"));
	}

	@Test
	public void tx2342SecondProcessBuildsFreshDocument() throws Exception {
		Tx2342Request request = new Tx2342Request();
		request.setTxSN("SN1");
		// Processing twice must rebuild the message: there is one TxCode and one TxSN element, and
		// TxSN holds the value set last, SN2.
		TestSupport.process(request);
		request.setTxSN("SN2");
		Document doc = TestSupport.process(request);
		assertEquals(1, doc.getElementsByTagName("TxCode").getLength());
		assertEquals(1, doc.getElementsByTagName("TxSN").getLength());
		assertEquals("SN2", XmlUtil.getNodeText(doc, "TxSN"));
	}

	@Test
	public void tx2352() throws Exception {
		Tx2352Request request = new Tx2352Request();
		request.setInstitutionID("I1");
		request.setTxSN("SN1");
		request.setAmount("1050");
		Document doc = TestSupport.process(request);
		assertEquals("2352", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		assertEquals("SN1", XmlUtil.getNodeText(doc, "TxSN"));
		assertEquals("1050", XmlUtil.getNodeText(doc, "Amount"));
	}

	@Test
	public void tx2391() throws Exception {
		Tx2391Request request = new Tx2391Request();
		request.setInstitutionID("I1");
		request.setTxSN("SN1");
		request.setPageURL("http://m/page");
		request.setRemark("note");
		Document doc = TestSupport.process(request);
		assertEquals("2391", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		assertEquals("SN1", XmlUtil.getNodeText(doc, "TxSN"));
		assertEquals("http://m/page", XmlUtil.getNodeText(doc, "PageURL"));
		assertEquals("note", XmlUtil.getNodeText(doc, "Remark"));
	}

	@Test
	public void tx2391EmptyRemarkOmittedNullPageURLKept() throws Exception {
		Tx2391Request request = new Tx2391Request();
		request.setRemark("");
		Document doc = TestSupport.process(request);
		// An empty remark is left out entirely, so getNodeText finds no element and returns null.
		// PageURL, never set, is still written as an empty element.
		assertNull(XmlUtil.getNodeText(doc, "Remark"));
		assertEquals("", XmlUtil.getNodeText(doc, "PageURL"));
		request.setRemark(null);
		// A null remark is left out in the same way.
		assertNull(XmlUtil.getNodeText(TestSupport.process(request), "Remark"));
	}

	@Test
	public void tx2392() throws Exception {
		Tx2392Request request = new Tx2392Request();
		request.setInstitutionID("I1");
		request.setTxSN("SN1");
		Document doc = TestSupport.process(request);
		// The 2392 request's root element carries version 2.1.
		assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
		assertEquals("2392", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		assertEquals("SN1", XmlUtil.getNodeText(doc, "TxSN"));

		String[] r = TestSupport.reply("2392", "2000", "<InstitutionID>I1</InstitutionID><TxSN>SN1</TxSN><Status>30</Status>"
				+ "<BankTxTime>20240101120000</BankTxTime><AccountName>Zhang</AccountName><AccountNumber>6222</AccountNumber><Remark>r</Remark>");
		Tx2392Response response = new Tx2392Response(r[0], r[1]);
		assertEquals("I1", response.getInstitutionID());
		assertEquals("SN1", response.getTxSN());
		// Status comes back as the int 30, while BankTxTime stays the raw digit string.
		assertEquals(30, response.getStatus());
		assertEquals("20240101120000", response.getBankTxTime());
		assertEquals("Zhang", response.getAccountName());
		assertEquals("6222", response.getAccountNumber());
		assertEquals("r", response.getRemark());
	}
}
