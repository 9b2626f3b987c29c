/*
 * Tests the 3146 reply and the 3161/3162/3261/3262 settlement-batch request and reply classes
 * against XML built by hand. Each request is filled through setters and turned into a Document by
 * TestSupport.process, and XmlUtil reads it back. Each reply is made by TestSupport.reply from a
 * body string and parsed by the response constructor. The helpers share one set of figures.
 * items() builds two entries whose amounts add up to the 15000000000 in BATCH, and item(i, ...)
 * writes the reply form of entry i. So checkBatch and checkItems both look at the second entry.
 */
package payment.api.tx.p2p;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import payment.api.TestSupport;
import payment.api.vo.RongziProjectSettlementBatItem;
import payment.tools.util.XmlUtil;

public class P2pTest {

	/**
	 * Batch header of a 3162/3262 reply body. TotalAmount 15000000000 is 5000000000 + 10000000000,
	 * the two item amounts, and TotalCount 2 matches the two items appended after it.
	 */
	private static final String BATCH = "<InstitutionID>I1</InstitutionID><SettlementBatchNo>B1</SettlementBatchNo>"
			+ "<TotalAmount>15000000000</TotalAmount><TotalCount>2</TotalCount><Remark>batch</Remark>";

	/**
	 * Per-item outcome fields appended by item(i, STATUS). checkItems expects Status 30,
	 * ResponseCode 2000 and ResponseMessage OK from them.
	 */
	private static final String STATUS = "<Status>30</Status><ResponseCode>2000</ResponseCode><ResponseMessage>OK</ResponseMessage>";

	@BeforeClass
	public static void init() throws Exception {
		TestSupport.initialize();
	}

	/**
	 * Each field is derived from i. For i = 2 that gives S2, type 20, account type 12, name N2 and
	 * amount 10000000000, which are the values checkBatch reads from the second Item.
	 */
	private static ArrayList<RongziProjectSettlementBatItem> items() {
		ArrayList<RongziProjectSettlementBatItem> list = new ArrayList<RongziProjectSettlementBatItem>();
		for (int i = 1; i <= 2; i++) {
			RongziProjectSettlementBatItem item = new RongziProjectSettlementBatItem();
			item.setSettlementNo("S" + i);
			item.setSettlementType(i * 10);
			item.setAccountType(10 + i);
			item.setBankAccountName("N" + i);
			// 5000000000 does not fit an int, so the literal has to stay long for the product to
			// be a long amount.
			item.setAmount(i * 5000000000L);
			list.add(item);
		}
		return list;
	}

	/** The Body of a 3162/3262 reply item. */
	private static String item(int i, String status) {
		// AccountType is the text 1 followed by i, giving 11 and 12, the same numbers items() sets
		// as 10 + i. status is pasted in as is, so passing an empty string leaves the item without
		// any Status element.
		return "<Item><SettlementNo>S" + i + "</SettlementNo><SettlementType>" + i * 10 + "</SettlementType><AccountType>1" + i
				+ "</AccountType><Amount>" + i * 5000000000L + "</Amount><Remark>item" + i + "</Remark>" + status + "</Item>";
	}

	/** Checks a 3161/3261 request built from items(). */
	private static void checkBatch(Document doc, String txCode) {
		assertEquals(txCode, XmlUtil.getNodeText(doc, "TxCode"));
		// InstitutionID is looked up only under the first Head element, so the request must carry
		// it in its header, not in its Body.
		assertEquals("I1", XmlUtil.getNodeText(doc.getElementsByTagName("Head").item(0), "InstitutionID"));
		assertEquals("15000000000", XmlUtil.getNodeText(doc, "TotalAmount"));
		assertEquals("2", XmlUtil.getNodeText(doc, "TotalCount"));
		assertEquals(2, doc.getElementsByTagName("Item").getLength());
		// Index 1 is the second Item, built from i = 2 in items().
		Node item = doc.getElementsByTagName("Item").item(1);
		assertEquals("S2", XmlUtil.getChildNodeText(item, "SettlementNo"));
		assertEquals("20", XmlUtil.getChildNodeText(item, "SettlementType"));
		assertEquals("12", XmlUtil.getChildNodeText(item, "AccountType"));
		assertEquals("N2", XmlUtil.getChildNodeText(item, "BankAccountName"));
		assertEquals("10000000000", XmlUtil.getChildNodeText(item, "Amount"));
		// items() never sets BankID, and the request is expected to hold it as empty text.
		assertEquals("", XmlUtil.getChildNodeText(item, "BankID"));
	}

	/** Checks a 3162/3262 request. */
	private static void checkQuery(Document doc, String txCode) {
		assertEquals(txCode, XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc.getElementsByTagName("Head").item(0), "InstitutionID"));
		assertEquals("B1", XmlUtil.getNodeText(doc, "SettlementBatchNo"));
	}

	/** Checks the items of a 3162/3262 reply of item(1) and item(2). */
	private static void checkItems(ArrayList<RongziProjectSettlementBatItem> list) {
		assertEquals(2, list.size());
		// Only the second parsed item is checked; its expected values come from item(2, STATUS).
		RongziProjectSettlementBatItem item = list.get(1);
		assertEquals("S2", item.getSettlementNo());
		assertEquals(20, item.getSettlementType());
		assertEquals(12, item.getAccountType());
		assertEquals(10000000000L, item.getAmount());
		assertEquals("item2", item.getRemark());
		assertEquals(30, item.getStatus());
		assertEquals("2000", item.getResponseCode());
		assertEquals("OK", item.getResponseMessage());
	}

	private static Tx3146Response tx3146(int accountType, int status) throws Exception {
		// Every optional field is present in this body, so which fields the response reads depends
		// only on accountType and status. Both strings from TestSupport.reply are handed unchanged
		// to the Tx3146Response constructor.
		String[] r = TestSupport.reply("3146", "2000", "<InstitutionID>I1</InstitutionID><SerialNumber>SN1</SerialNumber>"
				+ "<ProjectNo>P1</ProjectNo><Amount>5000000000</Amount><RepaymentType>2</RepaymentType><AccountType>" + accountType
				+ "</AccountType><BankID>700</BankID><BankAccountName>BN</BankAccountName><BankAccountNumber>62</BankAccountNumber>"
				+ "<BankProvince>BJ</BankProvince><BankCity>BJC</BankCity><IdentificationType>0</IdentificationType>"
				+ "<IdentificationNumber>110</IdentificationNumber><PaymentAccountName>PN</PaymentAccountName>"
				+ "<PaymentAccountNumber>PA</PaymentAccountNumber><Status>" + status + "</Status>"
				+ "<RepaymentTime>20200102</RepaymentTime><Remark>R</Remark>");
		return new Tx3146Response(r[0], r[1]);
	}

	@Test
	public void tx3146() throws Exception {
		// Account type 11 with status 30 is expected to read every field: bank, identification,
		// payment account and RepaymentTime.
		Tx3146Response res = tx3146(11, 30);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("SN1", res.getSerialNumber());
		assertEquals("P1", res.getProjectNo());
		assertEquals(5000000000L, res.getAmount());
		assertEquals(2, res.getRepaymentType());
		assertEquals(11, res.getAccountType());
		assertEquals(30, res.getStatus());
		assertEquals("700", res.getBankID());
		assertEquals("BJC", res.getBankCity());
		assertEquals("110", res.getIdentificationNumber());
		assertEquals("PA", res.getPaymentAccountNumber());
		assertEquals("20200102", res.getRepaymentTime());
		assertEquals("R", res.getRemark());
	}

	@Test
	public void tx3146AccountTypeAndStatusBranches() throws Exception {
		// 12: bank fields without identification; status 20: no RepaymentTime
		Tx3146Response res = tx3146(12, 20);
		assertEquals("62", res.getBankAccountNumber());
		assertNull(res.getIdentificationType());
		assertNull(res.getRepaymentTime());
		// 20: payment account only; status 40 reads RepaymentTime
		res = tx3146(20, 40);
		assertNull(res.getBankID());
		assertEquals("PN", res.getPaymentAccountName());
		assertEquals("20200102", res.getRepaymentTime());
		// Any Exception passes. fail throws an AssertionError, which is not an Exception, so a
		// response that accepts type 13 still fails the test.
		try {
			tx3146(13, 30);
			fail("account type 13 accepted");
		} catch (Exception e) {
			// expected
		}
	}

	@Test
	public void tx3161() throws Exception {
		Tx3161Request req = new Tx3161Request();
		req.setInstitutionID("I1");
		req.setSettlementBatchNo("B1");
		req.setTotalAmount(15000000000L);
		req.setTotalCount(2);
		req.setItemList(items());
		checkBatch(TestSupport.process(req), "3161");
		// An empty body is enough for the batch reply; only its Code is checked.
		String[] r = TestSupport.reply("3161", "2000", "");
		assertEquals("2000", new Tx3161Response(r[0], r[1]).getCode());
	}

	@Test
	public void tx3161WithoutItems() throws Exception {
		// a null or empty list writes no Item; Remark is always written
		Tx3161Request req = new Tx3161Request();
		// No setter is called, so the request is processed with every field at its default.
		Document doc = TestSupport.process(req);
		assertEquals(0, doc.getElementsByTagName("Item").getLength());
		assertEquals("", XmlUtil.getNodeText(doc, "Remark"));
		// An empty list is expected to take the same no-Item path as null.
		req.setItemList(new ArrayList<RongziProjectSettlementBatItem>());
		assertEquals(0, TestSupport.process(req).getElementsByTagName("Item").getLength());
	}

	@Test
	public void tx3162() throws Exception {
		Tx3162Request req = new Tx3162Request();
		req.setInstitutionID("I1");
		req.setSettlementBatchNo("B1");
		checkQuery(TestSupport.process(req), "3162");
		// The reply Body is the batch header followed by both items, each carrying the same status
		// fields.
		String[] r = TestSupport.reply("3162", "2000", BATCH + item(1, STATUS) + item(2, STATUS));
		Tx3162Response res = new Tx3162Response(r[0], r[1]);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("B1", res.getSettlementBatchNo());
		assertEquals(15000000000L, res.getTotalAmount());
		assertEquals(2, res.getTotalCount());
		assertEquals("batch", res.getRemark());
		checkItems(res.getItemList());
	}

	@Test
	public void tx3261() throws Exception {
		Tx3261Request req = new Tx3261Request();
		req.setInstitutionID("I1");
		req.setSettlementBatchNo("B1");
		req.setTotalAmount(15000000000L);
		req.setTotalCount(2);
		req.setItemList(items());
		checkBatch(TestSupport.process(req), "3261");
		String[] r = TestSupport.reply("3261", "2000", "");
		assertEquals("2000", new Tx3261Response(r[0], r[1]).getCode());
	}

	@Test
	public void tx3262() throws Exception {
		Tx3262Request req = new Tx3262Request();
		req.setInstitutionID("I1");
		req.setSettlementBatchNo("B1");
		checkQuery(TestSupport.process(req), "3262");
		// Same body as the 3162 test, so both batch query responses are held to the same parsing
		// rules.
		String[] r = TestSupport.reply("3262", "2000", BATCH + item(1, STATUS) + item(2, STATUS));
		Tx3262Response res = new Tx3262Response(r[0], r[1]);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("B1", res.getSettlementBatchNo());
		assertEquals(15000000000L, res.getTotalAmount());
		assertEquals(2, res.getTotalCount());
		assertEquals("batch", res.getRemark());
		checkItems(res.getItemList());
	}

	@Test
	public void tx3262ItemRules() throws Exception {
		// no Item gives an empty list; an item without Status fails the whole reply
		String[] r = TestSupport.reply("3262", "2000", BATCH);
		assertTrue(new Tx3262Response(r[0], r[1]).getItemList().isEmpty());
		// item(2, "") drops Status from the second item only; the first item stays valid.
		r = TestSupport.reply("3262", "2000", BATCH + item(1, STATUS) + item(2, ""));
		// Only NumberFormatException is caught. Any other exception type fails the test, and so
		// does a parse that succeeds and reaches fail.
		try {
			new Tx3262Response(r[0], r[1]);
			fail("item without Status accepted");
		} catch (NumberFormatException e) {
			// expected
		}
	}
}
