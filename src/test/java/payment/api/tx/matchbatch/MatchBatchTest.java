/*
 * Exercises the match-batch transactions. 1910 builds a batch request whose items each carry
 * gathering-side and payment-side bank accounts and customer details; 1920, 1930 and 1950 parse
 * replies that describe such items. Reply bodies come from the acct and item helpers, which derive
 * every field from an item number and a side prefix, so assertAcct and assertItem can rebuild the
 * expected values from the same seed. Expected values are joined with spaces so one assertion
 * covers many getters and shows them all on failure.
 */
package payment.api.tx.matchbatch;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import payment.api.TestSupport;
import payment.api.util.XmlUtilApi;
import payment.api.vo.BankAccount;
import payment.api.vo.MatchBatchItem;
import payment.tools.util.XmlUtil;

public class MatchBatchTest {

	@BeforeClass
	public static void init() throws Exception {
		TestSupport.initialize();
	}

	/**
	 * Each text field is the id with a fixed letter in front; for id "G1" that gives BankID G1,
	 * AccountName NG1, AccountNumber AG1, BranchName BG1, Province PG1 and City CG1. The type is
	 * inserted verbatim, so a test can pass an empty or invalid value.
	 */
	private static String acct(String id, String type) {
		return "<BankAccount><BankID>" + id + "</BankID><AccountType>" + type + "</AccountType><AccountName>N" + id
				+ "</AccountName><AccountNumber>A" + id + "</AccountNumber><BranchName>B" + id + "</BranchName><Province>P"
				+ id + "</Province><City>C" + id + "</City></BankAccount>";
	}

	/**
	 * BatchNo is always B1, TxTime is "T" plus the number, and the status and response fields are
	 * fixed. The gathering account is seeded "G" plus the number with type gType; the payment
	 * account is seeded "P" plus the number with type 12. Amount is passed as text so that a
	 * decimal can be injected.
	 */
	private static String item(String no, String amount, String gType) {
		return "<Item><BatchNo>B1</BatchNo><TxTime>T" + no + "</TxTime><ItemNo>" + no + "</ItemNo><Amount>" + amount
				+ "</Amount><Status>20</Status><GatheringTxTime>GT</GatheringTxTime><GatheringResponseCode>GC</GatheringResponseCode>"
				+ "<GatheringResponseMessage>GM</GatheringResponseMessage><PaymentTxTime>PT</PaymentTxTime>"
				+ "<PaymentResponseCode>PC</PaymentResponseCode><PaymentResponseMessage>PM</PaymentResponseMessage>"
				+ "<Gathering>" + acct("G" + no, gType) + "</Gathering><Payment>" + acct("P" + no, "12") + "</Payment></Item>";
	}

	private static void assertAcct(String id, int type, BankAccount a) {
		// Rebuilds the expected values with the same letter prefixes acct uses. The type is an int
		// because the getter returns a number parsed from the AccountType text.
		assertEquals(id + " " + type + " N" + id + " A" + id + " B" + id + " P" + id + " C" + id, a.getBankID() + " "
				+ a.getAccountType() + " " + a.getAccountName() + " " + a.getAccountNumber() + " " + a.getBranchName() + " "
				+ a.getProvince() + " " + a.getCity());
	}

	private static void assertItem(String no, long amount, MatchBatchItem it) {
		assertEquals(no, it.getItemNo());
		assertEquals(amount, it.getAmount());
		assertEquals("20 GT GC GM PT PC PM", it.getStatus() + " " + it.getGatheringTxTime() + " " + it.getGatheringResponseCode()
				+ " " + it.getGatheringResponseMessage() + " " + it.getPaymentTxTime() + " " + it.getPaymentResponseCode() + " "
				+ it.getPaymentResponseMessage());
		// A gathering type of 11 is hard-coded here, so assertItem only matches items built with
		// gType "11".
		assertAcct("G" + no, 11, it.getGatheringBankAccount());
		assertAcct("P" + no, 12, it.getPaymentBankAccount());
	}

	@Test
	public void tx1910() throws Exception {
		Tx1910Request req = new Tx1910Request();
		req.setInstitutionID("I1");
		req.setBatchNo("B1");
		req.setTotalAmount(12345);
		req.setTotalCount(2);
		ArrayList<MatchBatchItem> items = new ArrayList<MatchBatchItem>();
		// Item i gets amount 100 times i, so the second item, checked further down, has ItemNo 2
		// and amount 200.
		for (int i = 1; i <= 2; i++) {
			MatchBatchItem item = new MatchBatchItem();
			item.setItemNo("" + i);
			item.setAmount(100 * i);
			// A new MatchBatchItem already holds bank-account and customer-info objects; they are
			// filled in place through the getters.
			item.getGatheringBankAccount().setBankID("G" + i);
			item.getGatheringBankAccount().setAccountType(11);
			item.getGatheringBankAccount().setCardMediaType("10");
			item.getGatheringCustomerInfo().setContractUserID("U" + i);
			item.getGatheringCustomerInfo().setIdentificationType(3);
			item.getGatheringCustomerInfo().setNote("gn");
			item.getPaymentBankAccount().setBankID("P" + i);
			item.getPaymentBankAccount().setAccountType(12);
			item.getPaymentCustomerInfo().setNote("pn");
			item.getPaymentCustomerInfo().setEmail("p@x");
			items.add(item);
		}
		req.setItemList(items);
		Document doc = TestSupport.process(req);
		Node head = doc.getElementsByTagName("Head").item(0);
		assertEquals("1910", XmlUtil.getChildNodeText(head, "TxCode"));
		assertEquals("I1", XmlUtil.getChildNodeText(head, "InstitutionID"));
		assertEquals("B1", XmlUtil.getNodeText(doc, "BatchNo"));
		assertEquals("12345", XmlUtil.getNodeText(doc, "TotalAmount"));
		assertEquals("2", XmlUtil.getNodeText(doc, "TotalCount"));
		assertEquals(2, doc.getElementsByTagName("Item").getLength());
		// item(1) is the second Item element, the one built with i equal to 2.
		Node item = doc.getElementsByTagName("Item").item(1);
		assertEquals("2", XmlUtil.getChildNodeText(item, "ItemNo"));
		assertEquals("200", XmlUtil.getChildNodeText(item, "Amount"));
		Node g = XmlUtilApi.getChildNodeByName(item, "Gathering");
		Node gb = XmlUtilApi.getChildNodeByName(g, "BankAccount");
		assertEquals("G2", XmlUtil.getChildNodeText(gb, "BankID"));
		assertEquals("11", XmlUtil.getChildNodeText(gb, "AccountType"));
		// CardMediaType is set on the bank account, yet it is written as a direct child of
		// Gathering beside the customer fields, not inside BankAccount.
		assertEquals("10", XmlUtil.getChildNodeText(g, "CardMediaType"));
		assertEquals("U2", XmlUtil.getChildNodeText(g, "ContractUserID"));
		assertEquals("3", XmlUtil.getChildNodeText(g, "IdentificationType"));
		assertEquals("gn", XmlUtil.getChildNodeText(g, "Note"));
		Node p = XmlUtilApi.getChildNodeByName(item, "Payment");
		Node pb = XmlUtilApi.getChildNodeByName(p, "BankAccount");
		assertEquals("P2", XmlUtil.getChildNodeText(pb, "BankID"));
		assertEquals("12", XmlUtil.getChildNodeText(pb, "AccountType"));
		assertEquals("pn", XmlUtil.getChildNodeText(p, "Note"));
		assertEquals("p@x", XmlUtil.getChildNodeText(p, "Email"));
		// the payment side has no ContractUserID
		assertNull(XmlUtil.getChildNodeText(p, "ContractUserID"));

		// Resetting to an empty list on the same request writes no Item elements.
		req.setItemList(new ArrayList<MatchBatchItem>());
		assertEquals(0, TestSupport.process(req).getElementsByTagName("Item").getLength());
	}

	@Test
	public void tx1920() throws Exception {
		// TotalAmount 300 and TotalCount 5 do not match the two items. The response reports the
		// header values as sent, not recomputed from the list.
		String[] r = TestSupport.reply("1920", "2000", "<InstitutionID>I1</InstitutionID><BatchNo>B1</BatchNo>"
				+ "<TotalAmount>300</TotalAmount><TotalCount>5</TotalCount><Remark>rm</Remark>"
				+ item("1", "100", "11") + item("2", "200", "11"));
		Tx1920Response res = new Tx1920Response(r[0], r[1]);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("B1", res.getBatchNo());
		assertEquals(300, res.getTotalAmount());
		assertEquals(5, res.getTotalCount());
		assertEquals("rm", res.getRemark());
		assertEquals(2, res.getItemList().size());
		assertItem("1", 100, res.getItemList().get(0));
		assertItem("2", 200, res.getItemList().get(1));
	}

	@Test
	public void tx1930() throws Exception {
		// Replacing "Item>" turns the Item start and end tags into X tags. 1930 still reads its
		// single item's fields, so it does not rely on an Item wrapper.
		String[] r = TestSupport.reply("1930", "2000", "<InstitutionID>I1</InstitutionID>" + item("1", "100", "11").replace("Item>", "X>"));
		Tx1930Response res = new Tx1930Response(r[0], r[1]);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("B1", res.getBatchNo());
		assertEquals("T1", res.getTxTime());
		assertEquals("1", res.getItemNo());
		assertEquals(100, res.getAmount());
		assertEquals("20 GT GC GM PT PC PM", res.getStatus() + " " + res.getGatheringTxTime() + " " + res.getGatheringResponseCode()
				+ " " + res.getGatheringResponseMessage() + " " + res.getPaymentTxTime() + " " + res.getPaymentResponseCode() + " "
				+ res.getPaymentResponseMessage());
		assertAcct("G1", 11, res.getGatheringBankAccount());
		assertAcct("P1", 12, res.getPaymentBankAccount());
	}

	@Test
	public void tx1930OtherCodeStillGivesBankAccounts() throws Exception {
		// Under return code 3000 the batch field stays null. Both bank-account getters still
		// return objects; the payment account's BankID is null even though the body carries P1.
		String[] o = TestSupport.reply("1930", "3000", item("1", "100", "11"));
		Tx1930Response res = new Tx1930Response(o[0], o[1]);
		assertNull(res.getBatchNo());
		assertNotNull(res.getGatheringBankAccount());
		assertNull(res.getPaymentBankAccount().getBankID());
	}

	private static Tx1950Response r1950(String totals, String items) throws Exception {
		String[] r = TestSupport.reply("1950", "2000", "<InstitutionID>I1</InstitutionID>" + totals + items);
		return new Tx1950Response(r[0], r[1]);
	}

	@Test
	public void tx1950() throws Exception {
		Tx1950Response res = r1950("<TotalAmount>300</TotalAmount><TotalCount>2</TotalCount>"
				+ "<SuccessTotalAmount>100</SuccessTotalAmount><SuccessTotalCount>1</SuccessTotalCount>",
				item("1", "100", "11") + item("2", "200", "11"));
		assertEquals("I1", res.getInstitutionID());
		assertEquals(300, res.getTotalAmount());
		assertEquals(2, res.getTotalCount());
		assertEquals(100, res.getSuccessTotalAmount());
		assertEquals(1, res.getSuccessTotalCount());
		assertEquals(2, res.getItemList().size());
		assertItem("1", 100, res.getItemList().get(0));
		assertItem("2", 200, res.getItemList().get(1));
		assertEquals("B1", res.getItemList().get(1).getBatchNo());
		assertEquals("T2", res.getItemList().get(1).getTxTime());
	}

	@Test
	public void tx1950NumberErrors() throws Exception {
		String totals = "<TotalAmount>0</TotalAmount><TotalCount>0</TotalCount>"
				+ "<SuccessTotalAmount>0</SuccessTotalAmount><SuccessTotalCount>0</SuccessTotalCount>";
		// With totals present and no items, the item list is empty rather than null.
		assertTrue(r1950(totals, "").getItemList().isEmpty());
		// "<TotalAmount>0</TotalAmount>" is 13 + 1 + 14 = 28 characters, so substring(28) drops
		// only TotalAmount, and its absence fails the numeric parse.
		assertThrows(NumberFormatException.class, () -> r1950(totals.substring(28), ""));
		// The first item is valid and the second has amount "1.5", so the parse fails partway
		// through the list rather than on the first entry.
		assertThrows(NumberFormatException.class, () -> r1950(totals, item("1", "1", "11") + item("2", "1.5", "11")));
		// An empty gathering AccountType also throws, because the bank-account type is parsed as
		// an integer.
		assertThrows(NumberFormatException.class, () -> r1950(totals, item("1", "1", "")));
	}
}
