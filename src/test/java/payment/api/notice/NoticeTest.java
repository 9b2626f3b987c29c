/*
 * Checks that each notice request class reads its fields from a parsed XML document. Most tests
 * use doc to wrap Body elements in a Request/Head/Body document, then compare each getter with the
 * text put in, numbers as long or int and the rest as strings. test1148 and testAbcPay use an MSG
 * document instead. testAbcPay also signs the text with the platform key from TestSupport, which
 * drives the signature check of NoticeRequest4AbcPay.
 */
package payment.api.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import payment.api.TestSupport;
import payment.tools.util.XmlUtil;

public class NoticeTest
{
	/**
	 * Loads the sample configuration once for the class, before any test builds a notice.
	 */
	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.initialize();
	}

	/** A notice document whose Body holds the given elements. */
	private static Document doc(String body) throws Exception
	{
		// The Head always carries TxCode 9999, which test4203 and test4233 read back through
		// getTxCode.
		return XmlUtil.createDocument("<Request><Head><TxCode>9999</TxCode></Head><Body>" + body + "</Body></Request>");
	}

	@Test
	public void test1119() throws Exception
	{
		Notice1119Request n = new Notice1119Request(doc("<BranchID>B1</BranchID><InstitutionID>I1</InstitutionID><PaymentNo>P1</PaymentNo>"
				+ "<PayerID>U1</PayerID><PayerName>Li</PayerName><Amount>12345</Amount><Status>20</Status><SettlementFlag>S</SettlementFlag>"
				+ "<Usage>use</Usage><PaidTime>20240101</PaidTime><Remark>r</Remark>"));
		assertEquals("B1", n.getBranchID());
		assertEquals("P1", n.getPaymentNo());
		assertEquals("Li", n.getPayerName());
		// Amount and Status come back as numbers, 12345 as a long and 20 as an int, while
		// SettlementFlag and the other fields stay text.
		assertEquals(12345L, n.getAmount());
		assertEquals(20, n.getStatus());
		assertEquals("S", n.getSettlementFlag());
		assertEquals("r", n.getRemark());
	}

	@Test
	public void test1148() throws Exception
	{
		// The fields sit directly under an MSG root with no Head or Body, so the document is
		// parsed here instead of through doc.
		Notice1148Request n = new Notice1148Request(XmlUtil.createDocument("<MSG><TxCode>1148</TxCode><InstitutionID>X</InstitutionID>"
				+ "<MerchantID>M1</MerchantID><CBPOrderNo>C1</CBPOrderNo><OrderAmount>1.50</OrderAmount><Status>S</Status>"
				+ "<PayerName>Li</PayerName><PayerAccNo>A1</PayerAccNo></MSG>"));
		// the constant, not the notice's InstitutionID
		assertEquals("002093", n.getInstitutionID());
		assertEquals("M1", n.getMerchantID());
		assertEquals("C1", n.getCbpOrderNo());
		assertEquals("1.50", n.getOrderAmount());
		assertEquals("1148", n.getTxCode());
		assertEquals("A1", n.getPayerAccNo());
		// No PayDate element is given, and the getter is expected to return null rather than
		// throw.
		assertNull(n.getPayDate());
	}

	@Test
	public void test1353() throws Exception
	{
		Notice1353Request n = new Notice1353Request(doc("<InstitutionID>I1</InstitutionID><PaymentNo>P1</PaymentNo><Amount>100</Amount>"
				+ "<Status>30</Status><BankResponseCode>00</BankResponseCode><AccountName>Li</AccountName>"
				+ "<IdentificationNumber>ID1</IdentificationNumber><PayCardType>2</PayCardType>"));
		assertEquals("P1", n.getPaymentNo());
		assertEquals(100L, n.getAmount());
		assertEquals(30, n.getStatus());
		assertEquals("00", n.getBankResponseCode());
		assertEquals("Li", n.getAccountName());
		assertEquals("ID1", n.getIdentificationNumber());
		// PayCardType is parsed to the int 2 here; testPayCardTypeGuard covers the absent and
		// empty cases.
		assertEquals(2, n.getPayCardType());
	}

	@Test
	public void test1394() throws Exception
	{
		Notice1394Request n = new Notice1394Request(doc("<InstitutionID>I1</InstitutionID><PaymentNo>P1</PaymentNo><Status>30</Status>"
				+ "<ResponseCode>00</ResponseCode><ResponseMessage>ok</ResponseMessage><PayCardType>1</PayCardType>"));
		assertEquals("P1", n.getPaymentNo());
		assertEquals(30, n.getStatus());
		assertEquals("ok", n.getResponseMessage());
		assertEquals(1, n.getPayCardType());
	}

	@Test
	public void test2393() throws Exception
	{
		Notice2393Request n = new Notice2393Request(doc("<InstitutionID>I1</InstitutionID><TxSN>T1</TxSN><Status>30</Status>"
				+ "<AccountNumber>62</AccountNumber><PayCardType>2</PayCardType>"));
		assertEquals("T1", n.getTxSN());
		assertEquals(30, n.getStatus());
		assertEquals("62", n.getAccountNumber());
		assertEquals(2, n.getPayCardType());
	}

	@Test
	public void test2552() throws Exception
	{
		Notice2552Request n = new Notice2552Request(doc("<InstitutionID>I1</InstitutionID><SerialNumber>S1</SerialNumber><Status>30</Status>"
				+ "<ResponseCode>00</ResponseCode><PayCardType>1</PayCardType><IssInsCode>W1</IssInsCode>"));
		assertEquals("S1", n.getSerialNumber());
		assertEquals(30, n.getStatus());
		assertEquals(1, n.getPayCardType());
		assertEquals("W1", n.getIssInsCode());
	}

	@Test
	public void test2568() throws Exception
	{
		Notice2568Request n = new Notice2568Request(doc("<InstitutionID>I1</InstitutionID><TxSN>T1</TxSN><AccountName>Li</AccountName>"
				+ "<IssueBankID>700</IssueBankID><IssueCardType>10</IssueCardType><PhoneNumber>138</PhoneNumber>"));
		assertEquals("T1", n.getTxSN());
		// IssueBankID and IssueCardType are compared as text, so 700 and 10 are not expected as
		// numbers in this notice.
		assertEquals("700", n.getIssueBankID());
		assertEquals("10", n.getIssueCardType());
		assertEquals("138", n.getPhoneNumber());
	}

	@Test
	public void test3119() throws Exception
	{
		Notice3119Request n = new Notice3119Request(doc("<InstitutionID>I1</InstitutionID><PaymentNo>P1</PaymentNo><Amount>900</Amount>"
				+ "<InvestAmount>1000</InvestAmount><CouponNo>K1</CouponNo><CouponAmount>100</CouponAmount><Status>OK</Status>"));
		// The three amounts are checked separately; the data fits 1000 invested minus a 100 coupon
		// giving 900, but no assertion ties them together. Status is the text OK here.
		assertEquals(900L, n.getAmount());
		assertEquals(1000L, n.getInvestAmount());
		assertEquals("K1", n.getCouponNo());
		assertEquals(100L, n.getCouponAmount());
		assertEquals("OK", n.getStatus());
	}

	@Test
	public void test4203() throws Exception
	{
		Notice4203Request n = new Notice4203Request(doc("<InstitutionID>I1</InstitutionID><RegisterNo>R1</RegisterNo>"
				+ "<UserName>Li</UserName><UserType>11</UserType><Status>10</Status>"));
		assertEquals("9999", n.getTxCode());
		assertEquals("R1", n.getRegisterNo());
		assertEquals("Li", n.getUserName());
		// Status is expected as the string 10 in this notice, not as an int as in 1119.
		assertEquals("10", n.getStatus());
	}

	@Test
	public void test4233() throws Exception
	{
		Notice4233Request n = new Notice4233Request(doc("<InstitutionID>I1</InstitutionID><OrganizationCode>O1</OrganizationCode>"
				+ "<Status>10</Status><EBankCode>E1</EBankCode><CardNBR>62</CardNBR>"));
		assertEquals("9999", n.getTxCode());
		assertEquals("O1", n.getOrganizationCode());
		assertEquals("E1", n.getEBankCode());
		assertEquals("62", n.getCardNBR());
	}

	@Test
	public void test4257() throws Exception
	{
		Notice4257Request n = new Notice4257Request(doc("<InstitutionID>I1</InstitutionID><TxSN>T1</TxSN><Amount>500</Amount>"
				+ "<InstitutionFee>5</InstitutionFee><BankID>700</BankID><Status>20</Status>"));
		assertEquals("T1", n.getTxSN());
		assertEquals(500L, n.getAmount());
		// InstitutionFee is read as its own long, 5, beside Amount's 500.
		assertEquals(5L, n.getInstitutionFee());
		assertEquals("700", n.getBankID());
		assertEquals(20, n.getStatus());
	}

	@Test
	public void test5128() throws Exception
	{
		Notice5128Request n = new Notice5128Request(doc("<InstitutionID>I1</InstitutionID><SerialNumber>S1</SerialNumber>"
				+ "<PayeeCurrency>USD</PayeeCurrency><PayeeAmount>14.10</PayeeAmount><FXBuyingRate>7.0912</FXBuyingRate>"
				+ "<Currency>CNY</Currency><Amount>10000</Amount><Fee>20</Fee><Status>30</Status>"));
		// PayeeAmount and FXBuyingRate are compared as text, so 14.10 must keep its trailing zero,
		// while Amount and Fee are whole-number longs.
		assertEquals("14.10", n.getPayeeAmount());
		assertEquals("7.0912", n.getFXBuyingRate());
		assertEquals(10000L, n.getAmount());
		assertEquals(20L, n.getFee());
		assertEquals(30, n.getStatus());
	}

	@Test
	public void test7258() throws Exception
	{
		Notice7258Request n = new Notice7258Request(doc("<InstitutionID>I1</InstitutionID><PaymentNo>P1</PaymentNo><Amount>300</Amount>"
				+ "<Status>20</Status><BankNotificationTime>20240101</BankNotificationTime>"));
		assertEquals("P1", n.getPaymentNo());
		assertEquals(300L, n.getAmount());
		assertEquals(20, n.getStatus());
		// BankNotificationTime is kept as the text 20240101.
		assertEquals("20240101", n.getBankNotificationTime());
	}

	/** An absent or empty PayCardType leaves 0 in 1394 and 2552, and throws in 1353 and 2393. */
	@Test
	public void testPayCardTypeGuard() throws Exception
	{
		// base has neither InstitutionID nor PayCardType, so each case below adds only the
		// PayCardType variant under test.
		String base = "<PaymentNo>P1</PaymentNo><Amount>1</Amount><Status>30</Status>";
		assertEquals(0, new Notice1394Request(doc(base)).getPayCardType());
		// An empty element written as <PayCardType/> is treated the same as an absent one.
		assertEquals(0, new Notice1394Request(doc(base + "<PayCardType/>")).getPayCardType());
		Notice2552Request n = new Notice2552Request(doc(base + "<PayCardType></PayCardType><IssInsCode>W1</IssInsCode>"));
		assertEquals(0, n.getPayCardType());
		// IssInsCode, which follows the empty PayCardType, is still read, so the guard does not
		// stop the remaining fields.
		assertEquals("W1", n.getIssInsCode());
		// any other non-numeric text still throws behind the guard
		assertThrows(NumberFormatException.class, () -> new Notice2552Request(doc(base + "<PayCardType>x</PayCardType>")));
		// For 1353 and 2393, both the absent and the empty cases throw NumberFormatException from
		// the constructor.
		assertThrows(NumberFormatException.class, () -> new Notice1353Request(doc(base)));
		assertThrows(NumberFormatException.class, () -> new Notice1353Request(doc(base + "<PayCardType/>")));
		assertThrows(NumberFormatException.class, () -> new Notice2393Request(doc(base)));
		assertThrows(NumberFormatException.class, () -> new Notice2393Request(doc(base + "<PayCardType/>")));
	}

	@Test
	public void testAbcPay() throws Exception
	{
		// Unlike doc, this text keeps its XML declaration, and TestSupport.sign signs its UTF-8
		// bytes exactly as written.
		String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><MSG><TxCode>1148</TxCode><MerchantID>M1</MerchantID>"
				+ "<CBPOrderNo>C1</CBPOrderNo><OrderAmount>2.00</OrderAmount></MSG>";
		String hex = TestSupport.sign(text)[1];
		// Each byte takes two hex digits. TestSupport pads the hex to twice the signature length,
		// so a leading byte 0x0a is written 0a and reads back as 10.
		byte[] signature = new byte[hex.length() / 2];
		for (int i = 0; i < signature.length; i++)
		{
			signature[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		// The notice first receives the signature as Base64; the hex form is tried later through
		// the fallback.
		String base64 = Base64.getEncoder().encodeToString(signature);
		NoticeRequest4AbcPay notice = new NoticeRequest4AbcPay(text, base64);
		assertEquals("1148", notice.getTxCode());
		// The document from the verified notice feeds Notice1148Request, just as the parsed text
		// does in test1148.
		Notice1148Request n = new Notice1148Request(notice.getDocument());
		assertEquals("M1", n.getMerchantID());
		assertEquals("2.00", n.getOrderAmount());
		// the hex text form is accepted through the fallback
		assertEquals("C1", new Notice1148Request(new NoticeRequest4AbcPay(text, hex).getDocument()).getCbpOrderNo());
		// a signature that does not fit the text is rejected
		assertEquals("验证签名失败。", assertThrows(Exception.class,
				() -> new NoticeRequest4AbcPay(text.replace("2.00", "9.00"), base64)).getMessage());
		// The default reply to the platform parses as XML whose ReturnCode is 0000.
		assertEquals("0000", XmlUtil.getNodeText(XmlUtil.createDocument(new NoticeResponse4AbcPay().getMessage()), "ReturnCode"));
	}
}
