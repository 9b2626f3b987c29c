/*
 * Tests the 3601 project request, the 3602 project reply and the 3632 settlement request and
 * reply. TAGS and VALUES are parallel arrays: project() sets VALUES[i] through the setter for
 * TAGS[i], and tx3601 reads each tag back from the processed request. tx3602 compares the reply
 * getters in the same order. So a new field has to be added at the same index in both arrays and
 * in all three places. The 3602 reply body is cut from a processed 3601 request, so a change to
 * how 3601 writes its fields reaches both tests.
 */
package payment.api.tx.p2poptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import payment.api.TestSupport;
import payment.tools.util.XmlUtil;

public class P2pOptimizeTest {

	/**
	 * Order matters: TAGS[i] names the element that must hold VALUES[i].
	 */
	private static final String[] TAGS = { "ProjectNo", "ProjectName", "ProjectURL", "ProjectScale", "LoaneeAccountType", "LoaneeBankID",
			"LoaneeBankBranchName", "LoaneeBankAccountName", "LoaneeBankAccountNumber", "LoaneeBankProvince", "LoaneeBankCity",
			"LoaneeIdentificationType", "LoaneeIdentificationNumber", "GuaranteePaymentAccountName", "GuaranteePaymentAccountNumber" };
	/**
	 * Every value is a string, including the codes 1 for LoaneeAccountType and 0 for
	 * LoaneeIdentificationType.
	 */
	private static final String[] VALUES = { "PJ1", "House", "http://p/1", "L", "1", "700", "Branch", "Corp", "6222", "BJ", "Beijing", "0",
			"110101", "Guarantor", "G1" };

	@BeforeClass
	public static void initialize() throws Exception {
		TestSupport.initialize();
	}

	private static Tx3601Request project() {
		Tx3601Request request = new Tx3601Request();
		request.setInstitutionID("I1");
		request.setProjectNo(VALUES[0]);
		request.setProjectName(VALUES[1]);
		request.setProjectURL(VALUES[2]);
		request.setProjectScale(VALUES[3]);
		request.setLoaneeAccountType(VALUES[4]);
		request.setLoaneeBankID(VALUES[5]);
		request.setLoaneeBankBranchName(VALUES[6]);
		request.setLoaneeBankAccountName(VALUES[7]);
		request.setLoaneeBankAccountNumber(VALUES[8]);
		request.setLoaneeBankProvince(VALUES[9]);
		request.setLoaneeBankCity(VALUES[10]);
		request.setLoaneeIdentificationType(VALUES[11]);
		request.setLoaneeIdentificationNumber(VALUES[12]);
		request.setGuaranteePaymentAccountName(VALUES[13]);
		request.setGuaranteePaymentAccountNumber(VALUES[14]);
		// ReturnRate and ProjectPeriod are numbers, so they stay out of the string arrays and get
		// their own checks. 850 is expected back as the text 850.
		request.setReturnRate(850);
		request.setProjectPeriod(12);
		return request;
	}

	@Test
	public void tx3601() throws Exception {
		Document doc = TestSupport.process(project());
		// The root element of the processed request must carry the attribute version 2.1.
		assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
		assertEquals("3601", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		for (int i = 0; i < TAGS.length; i++) {
			// The tag name serves as the assertion message, so a failure names the field that
			// differs.
			assertEquals(TAGS[i], VALUES[i], XmlUtil.getNodeText(doc, TAGS[i]));
		}
		assertEquals("850", XmlUtil.getNodeText(doc, "ReturnRate"));
		assertEquals("12", XmlUtil.getNodeText(doc, "ProjectPeriod"));
	}

	@Test
	public void tx3602() throws Exception {
		// The reply body is laid out as Tx3601Request writes it, plus Amount and Balance.
		Tx3601Request request = project();
		request.process();
		String text = request.getRequestPlainText();
		// 6 is the length of "<Body>", so the substring is everything between the opening and
		// closing Body tags. This relies on the request text containing that literal opening tag.
		String body = text.substring(text.indexOf("<Body>") + 6, text.indexOf("</Body>"));
		// InstitutionID goes first, then the fields exactly as 3601 wrote them, then Amount and
		// Balance, which 3601 does not write.
		String[] r = TestSupport.reply("3602", "2000", "<InstitutionID>I1</InstitutionID>" + body + "<Amount>1000000</Amount><Balance>250.50</Balance>");
		Tx3602Response response = new Tx3602Response(r[0], r[1]);
		assertEquals("I1", response.getInstitutionID());
		assertEquals(1000000L, response.getAmount());
		// Balance comes back as the text 250.50 with its trailing zero kept, while Amount is
		// parsed to a long.
		assertEquals("250.50", response.getBalance());
		assertEquals(850, response.getReturnRate());
		assertEquals(12, response.getProjectPeriod());
		// The getters are listed in TAGS order so that read[i] lines up with VALUES[i].
		String[] read = { response.getProjectNo(), response.getProjectName(), response.getProjectURL(), response.getProjectScale(),
				response.getLoaneeAccountType(), response.getLoaneeBankID(), response.getLoaneeBankBranchName(),
				response.getLoaneeBankAccountName(), response.getLoaneeBankAccountNumber(), response.getLoaneeBankProvince(),
				response.getLoaneeBankCity(), response.getLoaneeIdentificationType(), response.getLoaneeIdentificationNumber(),
				response.getGuaranteePaymentAccountName(), response.getGuaranteePaymentAccountNumber() };
		for (int i = 0; i < TAGS.length; i++) {
			assertEquals(TAGS[i], VALUES[i], read[i]);
		}
	}

	@Test
	public void tx3632() throws Exception {
		Tx3632Request request = new Tx3632Request();
		request.setInstitutionID("I1");
		request.setSettlementNo("S1");
		Document doc = TestSupport.process(request);
		assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
		assertEquals("3632", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		assertEquals("S1", XmlUtil.getNodeText(doc, "SettlementNo"));

		String[] r = TestSupport.reply("3632", "2000", "<InstitutionID>I1</InstitutionID><SettlementNo>S1</SettlementNo><ProjectNo>PJ1</ProjectNo>"
				+ "<PaymentNo>PN1</PaymentNo><SettlementType>2</SettlementType><SettlementUsage>U</SettlementUsage>"
				+ "<Amount>9900</Amount><Remark>r</Remark><Status>1</Status>");
		Tx3632Response response = new Tx3632Response(r[0], r[1]);
		assertEquals("I1", response.getInstitutionID());
		assertEquals("S1", response.getSettlementNo());
		assertEquals("PJ1", response.getProjectNo());
		assertEquals("PN1", response.getPaymentNo());
		assertEquals(2, response.getSettlementType());
		assertEquals("U", response.getSettlementUsage());
		assertEquals(9900L, response.getAmount());
		assertEquals("r", response.getRemark());
		assertEquals(1, response.getStatus());
	}

	@Test
	public void tx3632OptionalFields() throws Exception {
		// Type 0: SettlementUsage empty or absent, Remark absent.
		String[] r = TestSupport.reply("3632", "2000", "<SettlementNo>S1</SettlementNo><SettlementType>0</SettlementType>"
				+ "<SettlementUsage/><Amount>1</Amount><Status>5</Status>");
		Tx3632Response response = new Tx3632Response(r[0], r[1]);
		assertEquals(0, response.getSettlementType());
		assertEquals("", response.getSettlementUsage());
		assertNull(response.getRemark());
		assertEquals(5, response.getStatus());
		// Here SettlementUsage is missing altogether, which must give null rather than empty text.
		r = TestSupport.reply("3632", "2000", "<SettlementType>0</SettlementType><Amount>1</Amount><Status>5</Status>");
		assertNull(new Tx3632Response(r[0], r[1]).getSettlementUsage());
	}
}
