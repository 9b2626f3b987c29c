/*
 * Covers merchant-order transactions in two forms. 1111 and 1133 go through TestSupport.process
 * and are inspected as DOMs. 1141 and 1151 produce a Base64, GB2312-encoded MSG envelope with a
 * SHA1withRSA signature: envelope decodes that envelope, verifies it against stubs/merchant.cer
 * and returns the signed text. abcSign does the reverse for replies, turning the harness's hex
 * signature into the Base64 form the 1151 response parses. A correctly signed 1151 reply is parsed
 * field by field, and an altered one is rejected with code 2002.
 */
package payment.api.tx.merchantorder;

import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import payment.api.TestSupport;
import payment.tools.system.CodeException;
import payment.tools.util.XmlUtil;

public class MerchantOrderTest {

    @BeforeClass
    public static void init() throws Exception {
        TestSupport.initialize();
    }

    /** Checks a 1141/1151 envelope against the merchant's certificate and gives its Message. */
    private static String envelope(String base64) throws Exception {
        // The envelope bytes are GB2312 text; decoding them with another charset would garble
        // non-ASCII content such as the Chinese AccountName.
        String msg = new String(Base64.getDecoder().decode(base64), "GB2312");
        assertTrue(msg.startsWith("<MSG><Message><TrxRequest>"));
        assertTrue(msg.contains("</Message><Signature-Algorithm>SHA1withRSA</Signature-Algorithm><Signature>"));
        // "<Message>" is 9 characters and "<Signature>" is 11, so each substring starts right
        // after its opening tag. indexOf("<Signature>") skips the earlier Signature-Algorithm tag
        // because the character after "Signature" there is '-'.
        String message = msg.substring(msg.indexOf("<Message>") + 9, msg.indexOf("</Message>"));
        String signature = msg.substring(msg.indexOf("<Signature>") + 11, msg.indexOf("</Signature>"));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(new FileInputStream("stubs/merchant.cer")));
        // Only the GB2312 bytes of the text between the Message tags are signed; the surrounding
        // MSG tags are not covered.
        verifier.update(message.getBytes("GB2312"));
        assertTrue("the 1141 and 1151 envelopes verify with the merchant's ABC certificate",
                verifier.verify(Base64.getDecoder().decode(signature)));
        return message;
    }

    /** The platform's SHA1withRSA signature of the text's GB2312 bytes, in Base64. */
    private static String abcSign(String text) throws Exception {
        // The second element of sign's result is treated as hex. Each pair of digits becomes one
        // byte, so "3f" gives 63, and the byte count is half the text length.
        String hex = TestSupport.sign(text, "GB2312")[1];
        byte[] signature = new byte[hex.length() / 2];
        for (int i = 0; i < signature.length; i++) {
            signature[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return Base64.getEncoder().encodeToString(signature);
    }

    @Test
    public void tx1111() throws Exception {
        Tx1111Request req = new Tx1111Request();
        req.setInstitutionID("I1");
        req.setPaymentNo("P1");
        // 5000000000 is above the int maximum of 2147483647, so the amount must be carried as a
        // long to be written without overflow.
        req.setAmount(5000000000L);
        req.setFee(25);
        req.setPayerID("U1");
        req.setUsage("goods");
        req.setRemark("R");
        req.setBankID("700");
        req.setAccountType(11);
        Document doc = TestSupport.process(req);
        assertEquals("1111", XmlUtil.getNodeText(doc, "TxCode"));
        // The version is an attribute of the root element, not a child tag.
        assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
        assertEquals("5000000000", XmlUtil.getNodeText(doc, "Amount"));
        assertEquals("25", XmlUtil.getNodeText(doc, "Fee"));
        assertEquals("U1", XmlUtil.getNodeText(doc, "PayerID"));
        assertEquals("goods", XmlUtil.getNodeText(doc, "Usage"));
        // An unset PayerName produces no element at all, whereas an unset Remark is written as an
        // empty element.
        assertNull(XmlUtil.getNodeText(doc, "PayerName"));
        assertEquals("700", XmlUtil.getNodeText(doc, "BankID"));
        assertEquals("11", XmlUtil.getNodeText(doc, "AccountType"));
    }

    @Test
    public void tx1111OptionalElements() throws Exception {
        // a zero or negative fee and a null PayerID are left out; an empty PayerID is written;
        // Remark and CardType are always written; AccountType defaults to 20
        Tx1111Request req = new Tx1111Request();
        req.setFee(-1);
        Document doc = TestSupport.process(req);
        assertNull(XmlUtil.getNodeText(doc, "Fee"));
        assertNull(XmlUtil.getNodeText(doc, "PayerID"));
        assertEquals("", XmlUtil.getNodeText(doc, "Remark"));
        assertEquals("", XmlUtil.getNodeText(doc, "CardType"));
        assertEquals("20", XmlUtil.getNodeText(doc, "AccountType"));
        // An empty string is treated differently from null: it produces an empty PayerID element.
        req.setPayerID("");
        assertEquals("", XmlUtil.getNodeText(TestSupport.process(req), "PayerID"));
    }

    @Test
    public void tx1133() throws Exception {
        Tx1133Request req = new Tx1133Request();
        req.setInstitutionID("I1");
        req.setSerialNumber("S1");
        req.setPaymentNo("P1");
        req.setAmount(2500);
        req.setRefundType(2);
        Document doc = TestSupport.process(req);
        assertEquals("1133", XmlUtil.getNodeText(doc, "TxCode"));
        assertEquals("S1", XmlUtil.getNodeText(doc, "SerialNumber"));
        assertEquals("P1", XmlUtil.getNodeText(doc, "PaymentNo"));
        assertEquals("2500", XmlUtil.getNodeText(doc, "Amount"));
        assertEquals("2", XmlUtil.getNodeText(doc, "RefundType"));
        // Remark is unset, so it appears as empty text instead of being left out.
        assertEquals("", XmlUtil.getNodeText(doc, "Remark"));
    }

    @Test
    public void tx1141() throws Exception {
        Tx1141Request req = new Tx1141Request();
        req.setMerchantID("M1");
        req.setTrxType("ImmediatePay");
        // The order number holds &, < and >. The signed text must contain their escaped entities,
        // while parsing the plain text gives back the raw characters.
        req.setCbpOrderNo("A&B<1>");
        req.setOrderAmount("12.50");
        req.setOrderDate("2020/01/02");
        req.setResultURL("http://m/r");
        req.setPayBankNo("103");
        // process builds both the signed envelope and the plain text read below.
        req.process();
        String message = envelope(req.getRequestMessageBase64());
        assertTrue(message.contains("<CBPOrderNo>A&amp;B&lt;1&gt;</CBPOrderNo>"));
        Document doc = XmlUtil.createDocument(req.getRequestPlainText());
        assertEquals("1141", XmlUtil.getNodeText(doc, "TxCode"));
        assertEquals("A&B<1>", XmlUtil.getNodeText(doc, "CBPOrderNo"));
        assertEquals("12.50", XmlUtil.getNodeText(doc, "OrderAmount"));
        // an unset value is an empty element
        assertEquals("", XmlUtil.getNodeText(doc, "ClientIP"));
    }

    @Test
    public void tx1151() throws Exception {
        Tx1151Request req = new Tx1151Request();
        req.setMerchantID("M1");
        req.setOrderDate("2020/01/02");
        req.setOrderNo("O1");
        req.setOrderAmount("12.50");
        req.setAccountName("\u5f20\u4e09");
        req.process();
        String message = envelope(req.getRequestMessageBase64());
        // getXmlMessage returns exactly the text that was signed.
        assertEquals(req.getXmlMessage(), message);
        assertTrue(message.startsWith("<TrxRequest><TxCode>1151</TxCode><MerchantID>M1</MerchantID>"));
        // The unset AccountNo is written as an empty element right after AccountName, so the
        // element order is fixed.
        assertTrue(message.contains("<AccountName>\u5f20\u4e09</AccountName><AccountNo></AccountNo>"));

        String trx = "<TrxResponse><TxCode>1151</TxCode><MerchantID>M1</MerchantID><OrderNo>O1</OrderNo>"
                + "<RespTime>20200102120000</RespTime><TransType>PAY</TransType><OrderAmount>12.50</OrderAmount>"
                + "<ReturnCode>0000</ReturnCode><ReturnMessage>\u6210\u529f</ReturnMessage></TrxResponse>";
        // The reply envelope carries only Message and Signature, with no Signature-Algorithm
        // element, and the signature covers the trx text alone.
        String msg = "<MSG><Message>" + trx + "</Message><Signature>" + abcSign(trx) + "</Signature></MSG>";
        // Verification happens inside the constructor, since the tampered case below throws there.
        Tx1151Response res = new Tx1151Response(Base64.getEncoder().encodeToString(msg.getBytes("GB2312")));
        assertEquals(trx, res.getResponsePlainText());
        assertEquals("1151", res.getTxCode());
        assertEquals("M1", res.getMerchantID());
        assertEquals("O1", res.getOrderNo());
        assertEquals("20200102120000", res.getRespTime());
        assertEquals("PAY", res.getTransType());
        assertEquals("12.50", res.getOrderAmount());
        assertEquals("0000", res.getReturnCode());
        assertEquals("\u6210\u529f", res.getReturnMessage());
        try {
            // A Base64 signature cannot contain '.', so replace only changes OrderAmount. Editing
            // the signed text after signing must make the constructor fail verification.
            new Tx1151Response(Base64.getEncoder().encodeToString(msg.replace("12.50", "99.50").getBytes("GB2312")));
            fail("tampered envelope accepted");
        } catch (CodeException e) {
            assertEquals("2002", e.getCode());
        }
    }
}
