/*
 * Checks the corporate-account transactions: the 4510 balance query in both directions, and the
 * parsing of 4528 and 4538 replies whose bodies nest Payer, Payee and repeated Payee elements.
 * Replies come from TestSupport.reply. The tests check that nested values are read from the
 * element they belong to. They also check that a missing group gives an object with null fields,
 * and that a reply with no items gives an empty list.
 */
package payment.api.tx.bankcorp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import payment.api.TestSupport;
import payment.api.vo.TransferItem;
import payment.tools.util.XmlUtil;

public class BankCorpTest {

	@BeforeClass
	public static void initialize() throws Exception {
		TestSupport.initialize();
	}

	@Test
	public void tx4510() throws Exception {
		Tx4510Request request = new Tx4510Request();
		request.setInstitutionID("I1");
		request.setPaymentAccountName("Corp");
		request.setPaymentAccountNumber("P100");
		Document doc = TestSupport.process(request);
		assertEquals("4510", XmlUtil.getNodeText(doc, "TxCode"));
		assertEquals("I1", XmlUtil.getNodeText(doc, "InstitutionID"));
		assertEquals("Corp", XmlUtil.getNodeText(doc, "PaymentAccountName"));
		assertEquals("P100", XmlUtil.getNodeText(doc, "PaymentAccountNumber"));

		// The balance 123456789012 is larger than the int maximum of 2147483647, so this shows the
		// balance is read as a long without overflow.
		String[] r = TestSupport.reply("4510", "2000", "<InstitutionID>I1</InstitutionID><PaymentAccountName>Corp</PaymentAccountName>"
				+ "<PaymentAccountNumber>P100</PaymentAccountNumber><Balance>123456789012</Balance><PaymentAccountUsage>2</PaymentAccountUsage>");
		Tx4510Response response = new Tx4510Response(r[0], r[1]);
		assertEquals("I1", response.getInstitutionID());
		assertEquals("Corp", response.getPaymentAccountName());
		assertEquals("P100", response.getPaymentAccountNumber());
		assertEquals(123456789012L, response.getBalance());
		// PaymentAccountUsage is read as an int.
		assertEquals(2, response.getPaymentAccountUsage());
	}

	@Test
	public void tx4528() throws Exception {
		// Payer and Payee both hold PaymentAccountName and PaymentAccountNumber. A lookup of the
		// first match in the whole body would therefore give the payer's values to the payee.
		String[] r = TestSupport.reply("4528", "2000", "<InstitutionID>I1</InstitutionID><TxSN>SN1</TxSN><Amount>5000</Amount><Remark>r</Remark>"
				+ "<Status>20</Status><BankResponseCode>00</BankResponseCode><BankResponseMessage>ok</BankResponseMessage>"
				+ "<Payer><AccountType>11</AccountType><BankID>700</BankID><BankAccountName>Li</BankAccountName>"
				+ "<BankAccountNumber>6222</BankAccountNumber><Province>BJ</Province><City>Beijing</City>"
				+ "<PaymentAccountName>PayerName</PaymentAccountName><PaymentAccountNumber>P1</PaymentAccountNumber></Payer>"
				+ "<Payee><PaymentAccountName>PayeeName</PaymentAccountName><PaymentAccountNumber>P2</PaymentAccountNumber></Payee>");
		Tx4528Response response = new Tx4528Response(r[0], r[1]);
		assertEquals("I1", response.getInstitutionID());
		assertEquals("SN1", response.getTxSN());
		assertEquals(5000L, response.getAmount());
		assertEquals("r", response.getRemark());
		assertEquals(20, response.getStatus());
		assertEquals("00", response.getBankResponseCode());
		assertEquals("ok", response.getBankResponseMessage());
		// The payer's BankAccountName and BankAccountNumber elements are returned by
		// getAccountName and getAccountNumber.
		assertEquals(11, response.getPayer().getAccountType());
		assertEquals("700", response.getPayer().getBankID());
		assertEquals("Li", response.getPayer().getAccountName());
		assertEquals("6222", response.getPayer().getAccountNumber());
		assertEquals("BJ", response.getPayer().getProvince());
		assertEquals("Beijing", response.getPayer().getCity());
		// Payer comes first with the same tags.
		assertEquals("PayeeName", response.getPayee().getPaymentAccountName());
		assertEquals("P2", response.getPayee().getPaymentAccountNumber());
	}

	@Test
	public void tx4528WithoutPayerAndPayee() throws Exception {
		// Amount and Status are given, but neither Payer nor Payee. The getters still return
		// objects, and their fields are null.
		String[] r = TestSupport.reply("4528", "2000", "<Amount>1</Amount><Status>10</Status>");
		Tx4528Response response = new Tx4528Response(r[0], r[1]);
		assertNull(response.getPayer().getBankID());
		assertNull(response.getPayee().getPaymentAccountName());
	}

	@Test
	public void tx4538() throws Exception {
		// Of the two Payee items, the first has a bank account and the second has a phone number
		// and a note but lacks several fields, so each field must be read within its own item.
		String[] r = TestSupport.reply("4538", "2000", "<InstitutionID>I1</InstitutionID><BatchNo>B1</BatchNo><TotalAmount>300</TotalAmount>"
				+ "<TotalCount>2</TotalCount><Remark>r</Remark><Finished>1</Finished><PaymentAccountName>Corp</PaymentAccountName>"
				+ "<PaymentAccountNumber>P100</PaymentAccountNumber>"
				+ "<Payee><ItemNo>1</ItemNo><Amount>100</Amount><BankID>700</BankID><AccountType>11</AccountType>"
				+ "<BankAccountName>A</BankAccountName><BankAccountNumber>N1</BankAccountNumber><Status>20</Status>"
				+ "<BankTxTime>T1</BankTxTime><ResponseCode>00</ResponseCode><ResponseMessage>ok</ResponseMessage></Payee>"
				+ "<Payee><ItemNo>2</ItemNo><Amount>200</Amount><AccountType>12</AccountType><PhoneNumber>138</PhoneNumber>"
				+ "<Note>n2</Note><Status>30</Status><ResponseMessage>fail</ResponseMessage></Payee>");
		Tx4538Response response = new Tx4538Response(r[0], r[1]);
		assertEquals("I1", response.getInstitutionID());
		assertEquals("B1", response.getBatchNo());
		assertEquals(300L, response.getTotalAmount());
		assertEquals(2, response.getTotalCount());
		assertEquals("r", response.getRemark());
		assertEquals(1, response.getFinished());
		assertEquals("Corp", response.getPaymentAccountName());
		assertEquals("P100", response.getPaymentAccountNumber());
		// Items keep the reply's order: ItemNo 1, then 2.
		assertEquals(2, response.getPayee().size());
		TransferItem first = response.getPayee().get(0);
		assertEquals("1", first.getItemNo());
		assertEquals(100L, first.getAmount());
		assertEquals("700", first.getBankID());
		assertEquals(11, first.getAccountType());
		assertEquals("A", first.getBankAccountName());
		assertEquals("N1", first.getBankAccountNumber());
		// No PhoneNumber or Note here: the second item's must not leak in.
		assertNull(first.getPhoneNumber());
		assertNull(first.getNote());
		assertEquals(20, first.getStatus());
		assertEquals("T1", first.getBankTxTime());
		assertEquals("00", first.getResponseCode());
		assertEquals("ok", first.getResponseMessage());
		TransferItem second = response.getPayee().get(1);
		assertEquals("2", second.getItemNo());
		assertEquals(200L, second.getAmount());
		assertEquals(12, second.getAccountType());
		assertEquals("138", second.getPhoneNumber());
		assertEquals("n2", second.getNote());
		assertEquals(30, second.getStatus());
		assertEquals("fail", second.getResponseMessage());
	}

	@Test
	public void tx4538WithoutPayeeGivesEmptyList() throws Exception {
		// With no Payee element the list is empty, not null.
		String[] r = TestSupport.reply("4538", "2000", "<TotalAmount>0</TotalAmount><TotalCount>0</TotalCount><Finished>1</Finished>");
		assertTrue(new Tx4538Response(r[0], r[1]).getPayee().isEmpty());
	}
}
