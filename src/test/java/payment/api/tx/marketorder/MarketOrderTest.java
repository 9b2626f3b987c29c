/*
 * Checks the market-order transactions against the shared TestSupport harness. Request objects go
 * through TestSupport.process, and the resulting DOM is inspected tag by tag. Canned replies from
 * TestSupport.reply are fed to the response constructors, and each getter is compared with the
 * value placed in the reply body. The tests also pin edge behaviour: repeating elements that are
 * absent give empty lists, a missing or fractional integer field gives NumberFormatException, and
 * unset item fields are written as "0" or empty text.
 */
package payment.api.tx.marketorder;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import payment.api.TestSupport;
import payment.api.vo.Item;
import payment.tools.util.XmlUtil;

public class MarketOrderTest {

	@BeforeClass
	public static void init() throws Exception {
		// Runs once before the first test of the class, so every test below starts from the same
		// prepared harness.
		TestSupport.initialize();
	}

	/**
	 * Every 1330 reply gets return code 2000 and a body that starts with InstitutionID I1 and
	 * OrderNo O1, followed by the caller's fragment. The two strings reply returns are passed to
	 * the constructor in the same order.
	 */
	private static Tx1330Response r1330(String body) throws Exception {
		String[] r = TestSupport.reply("1330", "2000", "<InstitutionID>I1</InstitutionID><OrderNo>O1</OrderNo>" + body);
		return new Tx1330Response(r[0], r[1]);
	}

	@Test
	public void tx1330() throws Exception {
		// Each repeating kind appears once, plus an OrderGathering element with different values.
		// Amounts are whole numbers where the getter is numeric and decimal text where the getter
		// returns a String.
		Tx1330Response res = r1330("<Balance>900</Balance>"
				+ "<OrderPayment><PaymentNo>P1</PaymentNo><Amount>100</Amount><Status>20</Status></OrderPayment>"
				+ "<OrderSettlement><SerialNumber>S1</SerialNumber><Amount>30</Amount><Status>OK</Status></OrderSettlement>"
				+ "<MarketOrderGathering><TxSN>G1</TxSN><Amount>40</Amount><Status>30</Status></MarketOrderGathering>"
				+ "<OrderGathering><TxSN>G9</TxSN><Amount>1</Amount><Status>1</Status></OrderGathering>"
				+ "<OrderQuickPayment><TxSN>Q1</TxSN><Amount>50</Amount><Status>40</Status></OrderQuickPayment>"
				+ "<OrderPOSPayment><TxSN>T1</TxSN><Amount>10.50</Amount><Status>50</Status></OrderPOSPayment>"
				+ "<OrderAuthPayment><PaymentNo>A1</PaymentNo><Amount>7.5</Amount><Status>60</Status></OrderAuthPayment>"
				+ "<OrderBookPayment><PaymentNo>K1</PaymentNo><Amount>70</Amount><Status>done</Status></OrderBookPayment>");
		assertEquals("I1", res.getInstitutionID());
		assertEquals("O1", res.getOrderNo());
		// Balance is parsed into a number, so the text 900 is compared with the int 900.
		assertEquals(900, res.getBalance());
		assertEquals(1, res.getOrderPaymentList().size());
		assertEquals("P1", res.getOrderPaymentList().get(0).getPaymentNo());
		assertEquals(100, res.getOrderPaymentList().get(0).getAmount());
		assertEquals(20, res.getOrderPaymentList().get(0).getStatus());
		assertEquals("S1", res.getOrderSettlementList().get(0).getSerialNumber());
		assertEquals(30, res.getOrderSettlementList().get(0).getAmount());
		assertEquals("OK", res.getOrderSettlementList().get(0).getStatus());
		// only the "MarketOrderGathering" tag is read
		assertEquals(1, res.getOrderGatheringList().size());
		assertEquals("G1", res.getOrderGatheringList().get(0).getTxSN());
		// Quick-payment and book-payment amounts come back as numbers, while POS and auth amounts
		// stay as the reply's text, so "10.50" keeps its trailing zero.
		assertEquals(50, res.getOrderQuickPaymentList().get(0).getAmount());
		assertEquals("10.50", res.getOrderPOSPaymentList().get(0).getAmount());
		assertEquals("7.5", res.getOrderAuthPaymentList().get(0).getAmount());
		// The auth status is parsed as a number, but the book-payment status is kept as text;
		// "done" would fail a numeric parse.
		assertEquals(60, res.getOrderAuthPaymentList().get(0).getStatus());
		assertEquals(70, res.getOrderBookPaymentList().get(0).getAmount());
		assertEquals("done", res.getOrderBookPaymentList().get(0).getStatus());
	}

	@Test
	public void tx1330EmptyListsAndNumbers() throws Exception {
		// A body holding only Balance still yields non-null lists, so callers can iterate every
		// list without a null check.
		Tx1330Response res = r1330("<Balance>0</Balance>");
		assertTrue(res.getOrderPaymentList().isEmpty());
		assertTrue(res.getOrderSettlementList().isEmpty());
		assertTrue(res.getOrderGatheringList().isEmpty());
		assertTrue(res.getOrderQuickPaymentList().isEmpty());
		assertTrue(res.getOrderPOSPaymentList().isEmpty());
		assertTrue(res.getOrderAuthPaymentList().isEmpty());
		assertTrue(res.getOrderBookPaymentList().isEmpty());
		// With no Balance element the numeric parse fails. An absent value is not defaulted to
		// zero.
		assertThrows(NumberFormatException.class, () -> r1330(""));
		// An OrderPayment amount is read as an integer, so "10.50" is rejected here even though
		// the same text is accepted for POS and auth amounts.
		assertThrows(NumberFormatException.class, () -> r1330("<Balance>0</Balance>"
				+ "<OrderPayment><PaymentNo>P</PaymentNo><Amount>10.50</Amount><Status>1</Status></OrderPayment>"));
	}

	@Test
	public void tx1352() throws Exception {
		Tx1352Request req = new Tx1352Request();
		req.setInstitutionID("I1");
		req.setPaymentNo("P1");
		// TxCode is looked up anywhere in the document. InstitutionID is checked under Head and
		// PaymentNo under Body, which pins the section each value is written to.
		Document doc = TestSupport.process(req);
		assertEquals("1352", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getChildNodeText(doc.getElementsByTagName("Head").item(0), "InstitutionID"));
		assertEquals("P1", XmlUtil.getChildNodeText(doc.getElementsByTagName("Body").item(0), "PaymentNo"));

		// Every 1352 field is supplied. Amount, Balance, Status and PayCardType are parsed as
		// numbers; the bank time, response code "00" and IdentificationType "0" stay text, so
		// their leading zeros survive.
		String[] r = TestSupport.reply("1352", "2000", "<InstitutionID>I1</InstitutionID><PaymentNo>P1</PaymentNo>"
				+ "<Amount>1000</Amount><Balance>300</Balance><Status>20</Status><PayCardType>2</PayCardType>"
				+ "<BankTxTime>20240101120000</BankTxTime><BankResponseCode>00</BankResponseCode><BankResponseMessage>ok</BankResponseMessage>"
				+ "<Remark>rm</Remark><AccountName>Zhang</AccountName><AccountNumber>6222</AccountNumber><PhoneNumber>138</PhoneNumber>"
				+ "<IdentificationType>0</IdentificationType><IdentificationNumber>ID9</IdentificationNumber>");
		Tx1352Response res = new Tx1352Response(r[0], r[1]);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("P1", res.getPaymentNo());
		assertEquals(1000, res.getAmount());
		assertEquals(300, res.getBalance());
		assertEquals(20, res.getStatus());
		assertEquals(2, res.getPayCardType());
		assertEquals("20240101120000", res.getBankTxTime());
		assertEquals("00", res.getBankResponseCode());
		assertEquals("ok", res.getBankResponseMessage());
		assertEquals("rm", res.getRemark());
		assertEquals("Zhang", res.getAccountName());
		assertEquals("6222", res.getAccountNumber());
		assertEquals("138", res.getPhoneNumber());
		assertEquals("0", res.getIdentificationType());
		assertEquals("ID9", res.getIdentificationNumber());
	}

	@Test
	public void tx1354() throws Exception {
		// An empty body is enough here, because the 1354 response is only checked for the return
		// code and the message text the harness pairs with it.
		String[] r = TestSupport.reply("1354", "2000", "");
		Tx1354Response res = new Tx1354Response(r[0], r[1]);
		assertEquals("2000", res.getCode());
		assertEquals("message 2000", res.getMessage());
	}

	@Test
	public void tx1355() throws Exception {
		Tx1355Request req = new Tx1355Request();
		req.setInstitutionID("I1");
		req.setTxSN("T1");
		Document doc = TestSupport.process(req);
		assertEquals("1355", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getChildNodeText(doc.getElementsByTagName("Head").item(0), "InstitutionID"));
		assertEquals("T1", XmlUtil.getChildNodeText(doc.getElementsByTagName("Body").item(0), "TxSN"));

		// TxSN and PaymentNo are both echoed back; Amount 250 and Status 30 come back as numbers.
		String[] r = TestSupport.reply("1355", "2000", "<InstitutionID>I1</InstitutionID><TxSN>T1</TxSN>"
				+ "<PaymentNo>P1</PaymentNo><Amount>250</Amount><Status>30</Status>");
		Tx1355Response res = new Tx1355Response(r[0], r[1]);
		assertEquals("I1", res.getInstitutionID());
		assertEquals("T1", res.getTxSN());
		assertEquals("P1", res.getPaymentNo());
		assertEquals(250, res.getAmount());
		assertEquals(30, res.getStatus());
	}

	@Test
	public void tx1365() throws Exception {
		Tx1365Request req = new Tx1365Request();
		req.setInstitutionID("I1");
		req.setOrderNo("O1");
		req.setBatchNo("B1");
		// TotalAmount 12345 does not equal the 12000 of the items. The request writes the totals
		// as given, without summing its items.
		req.setTotalAmount(12345);
		req.setTotalCount(2);
		req.setRemark("rm");
		Item item = new Item();
		item.setItemNo("1");
		item.setAmount(12000);
		item.setBankID("700");
		item.setAccountType(12);
		item.setAccountName("Li");
		item.setAccountNumber("6222");
		item.setBranchName("BR");
		item.setProvince("PV");
		item.setCity("CT");
		item.setIdentificationType("0");
		item.setIdentificationNumber("ID1");
		item.setNote("n");
		item.setPhoneNumber("138");
		item.setEmail("e@x");
		item.setCardMediaType("10");
		ArrayList<Item> items = new ArrayList<Item>();
		items.add(item);
		// A freshly constructed Item with nothing set shows how default field values are rendered.
		items.add(new Item());
		req.setGatheringItemList(items);
		Document doc = TestSupport.process(req);
		assertEquals("1365", XmlUtil.getNodeText(doc, "TxCode"));
		// For 1365, InstitutionID is looked up under Body, whereas the 1352 and 1355 requests put
		// it under Head.
		assertEquals("I1", XmlUtil.getChildNodeText(doc.getElementsByTagName("Body").item(0), "InstitutionID"));
		assertEquals("O1", XmlUtil.getNodeText(doc, "OrderNo"));
		assertEquals("B1", XmlUtil.getNodeText(doc, "BatchNo"));
		assertEquals("12345", XmlUtil.getNodeText(doc, "TotalAmount"));
		assertEquals("2", XmlUtil.getNodeText(doc, "TotalCount"));
		assertEquals("rm", XmlUtil.getNodeText(doc, "Remark"));
		NodeList list = doc.getElementsByTagName("Item");
		assertEquals(2, list.getLength());
		// tags and full are parallel arrays: index i in both names the same field, and the tag
		// name doubles as the assertion message so a failure names the field.
		String[] tags = { "ItemNo", "Amount", "BankID", "AccountType", "AccountName", "AccountNumber", "BranchName", "Province",
				"City", "IdentificationType", "IdentificationNumber", "Note", "PhoneNumber", "Email", "CardMediaType" };
		String[] full = { "1", "12000", "700", "12", "Li", "6222", "BR", "PV", "CT", "0", "ID1", "n", "138", "e@x", "10" };
		for (int i = 0; i < tags.length; i++) {
			assertEquals(tags[i], full[i], XmlUtil.getChildNodeText(list.item(0), tags[i]));
			// unset item: String.valueOf of 0, null as empty text
			assertEquals(tags[i], i == 1 || i == 3 ? "0" : "", XmlUtil.getChildNodeText(list.item(1), tags[i]));
		}
	}

	@Test
	public void tx1365WithoutItems() throws Exception {
		Tx1365Request req = new Tx1365Request();
		// With no item list set, process still succeeds, writes no Item element, writes
		// TotalAmount as "0" and writes the unset OrderNo as empty text.
		Document doc = TestSupport.process(req);
		assertEquals(0, doc.getElementsByTagName("Item").getLength());
		assertEquals("0", XmlUtil.getNodeText(doc, "TotalAmount"));
		assertEquals("", XmlUtil.getNodeText(doc, "OrderNo"));
		// An explicitly empty list produces the same output as an unset one.
		req.setGatheringItemList(new ArrayList<Item>());
		assertEquals(0, TestSupport.process(req).getElementsByTagName("Item").getLength());
	}
}
