/*
 * Tests the CMB transactions in both directions. Each request is filled in, processed by
 * TestSupport and checked tag by tag through expect. Each reply built by TestSupport.reply is
 * parsed by its response class and checked field by field. expect reads the text of the first
 * element with each tag under a node, so one call checks both names and values, and expectOk
 * covers replies whose bodies carry nothing of their own. Several tests pin edge rules: which
 * elements are written empty or left out when unset, which numeric fields must be present, and how
 * empty or null item lists are handled.
 */
package payment.api.tx.cmb;

import static org.junit.Assert.*;
import static payment.tools.util.XmlUtil.getChildNodeText;
import static payment.tools.util.XmlUtil.getNodeText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import payment.api.TestSupport;
import payment.api.tx.TxBaseResponse;
import payment.api.tx.marketorder.Tx134xRequest;
import payment.api.vo.CMBOrderBatchSettlementItem;
import payment.api.vo.CmbUserAccountInfo;

public class CmbTest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestSupport.initialize();
    }

    /** Asserts tag/value pairs: the text of the first element with each tag. */
    private static void expect(Node node, String... pairs) {
        // pairs must alternate tag and expected value; an odd count throws
        // ArrayIndexOutOfBoundsException at the last tag. The tag doubles as the assertion
        // message, and an expected null asserts that the element is absent, as for UserAccountInfo
        // in tx7281.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], getNodeText(node, pairs[i]));
        }
    }

    /** A response with no body fields of its own carries the Head's Code and Message. */
    private static void expectOk(TxBaseResponse response) {
        // TestSupport.reply writes "message " plus the code as the Head message, so code 2000
        // gives "message 2000".
        assertEquals("2000", response.getCode());
        assertEquals("message 2000", response.getMessage());
    }

    @Test
    public void tx7242() throws Exception {
        // Amount is read as a long and Status as an int.
        String[] r = TestSupport.reply("7242", "2000", "<TxSN>S1</TxSN><OrderNo>O1</OrderNo><PaymentNo>P1</PaymentNo>"
                + "<AccountNumber>A1</AccountNumber><Amount>12345</Amount><Remark>R1</Remark><Status>20</Status>");
        Tx7242Response response = new Tx7242Response(r[0], r[1]);
        expectOk(response);
        assertEquals("S1", response.getTxSN());
        assertEquals("O1", response.getOrderNo());
        assertEquals("P1", response.getPaymentNo());
        assertEquals("A1", response.getAccountNumber());
        assertEquals(12345L, response.getAmount());
        assertEquals("R1", response.getRemark());
        assertEquals(20, response.getStatus());
    }

    @Test
    public void tx7244() throws Exception {
        Tx7244Request request = new Tx7244Request();
        request.setInstitutionID("I1");
        request.setTxSN("S1");
        Document doc = TestSupport.process(request);
        // InstitutionID is read as a direct child of Head, which checks that it sits in the
        // message header.
        Node head = doc.getElementsByTagName("Head").item(0);
        assertEquals("I1", getChildNodeText(head, "InstitutionID"));
        expect(doc, "TxCode", "7244", "TxSN", "S1");

        String[] r = TestSupport.reply("7244", "2000", "<TxSN>S1</TxSN><OrderNo>O1</OrderNo><PaymentNo>P1</PaymentNo>"
                + "<GatheringNo>G1</GatheringNo><InvestNo>V1</InvestNo><QuickPaymentNo>Q1</QuickPaymentNo>"
                + "<AccountNumber>A1</AccountNumber><Amount>500</Amount><Remark>R1</Remark><Status>30</Status>"
                + "<SettlementType>1</SettlementType><OrderType>72</OrderType>");
        Tx7244Response response = new Tx7244Response(r[0], r[1]);
        assertEquals("S1", response.getTxSN());
        assertEquals("O1", response.getOrderNo());
        assertEquals("P1", response.getPaymentNo());
        assertEquals("G1", response.getGatheringNo());
        assertEquals("V1", response.getInvestNo());
        assertEquals("Q1", response.getQuickPaymentNo());
        assertEquals("A1", response.getAccountNumber());
        assertEquals(500L, response.getAmount());
        assertEquals("R1", response.getRemark());
        // Unlike most responses here, 7244 keeps Status, SettlementType and OrderType as strings,
        // so Status is compared with "30".
        assertEquals("30", response.getStatus());
        assertEquals("1", response.getSettlementType());
        assertEquals("72", response.getOrderType());
    }

    @Test
    public void tx7244NeedsAmountOn2000() throws Exception {
        // A 2000 reply without Amount fails the long parse with a NumberFormatException, which the
        // constructor lets through.
        final String[] r = TestSupport.reply("7244", "2000", "<TxSN>S1</TxSN><Status>30</Status>");
        assertThrows(NumberFormatException.class, () -> new Tx7244Response(r[0], r[1]));
    }

    @Test
    public void tx7253() throws Exception {
        Tx7253Request request = new Tx7253Request();
        // The fields shared with Tx134xRequest are set through the parent type: Tx7253 overrides
        // those setters, so these are the values serialized.
        Tx134xRequest parent = request;
        parent.setInstitutionID("I1");
        parent.setOrderNo("O1");
        parent.setAmount(12345);
        parent.setRemark("R1");
        request.setTxSN("S1");
        request.setAccountNumber("A1");
        request.setPaymentNo("P1");
        request.setGatheringNo("G1");
        request.setInvestNo("V1");
        request.setSettlementType("1");
        request.setOrderType("72");
        request.setQuickPaymentNo("Q1");
        // getUserAccountInfo returns an object before any setter has run, so its fields can be set
        // on it directly.
        request.getUserAccountInfo().setUsrNbr("U1");
        request.getUserAccountInfo().setSigTyp("T1");
        Document doc = TestSupport.process(request);
        // USRNBR and SIGTYP from the account info are written among the other fields, and expect
        // finds them anywhere in the document.
        expect(doc, "TxCode", "7253", "InstitutionID", "I1", "TxSN", "S1", "OrderNo", "O1", "AccountNumber", "A1",
                "PaymentNo", "P1", "GatheringNo", "G1", "InvestNo", "V1", "Amount", "12345", "Remark", "R1",
                "SettlementType", "1", "OrderType", "72", "QuickPaymentNo", "Q1", "USRNBR", "U1", "SIGTYP", "T1");

        // An empty body is enough for the 7253 response, which reads nothing beyond the Head.
        String[] r = TestSupport.reply("7253", "2000", "");
        expectOk(new Tx7253Response(r[0], r[1]));

        // without account info the UserAccountInfo elements are written empty
        expect(TestSupport.process(new Tx7253Request()), "USRNBR", "", "SIGTYP", "");
    }

    @Test
    public void tx7256() throws Exception {
        Tx7256Request request = new Tx7256Request();
        request.setInstitutionID("I1");
        request.setTxSN("S1");
        request.setOrderNo("O1");
        request.setTokenPaymentNo("T1");
        request.setAmount(800);
        request.setAccountName("N1");
        request.setAccountNumber("A1");
        Document doc = TestSupport.process(request);
        // The 7256 message carries version 2.1 on its root element.
        assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
        // Remark, never set, is still written, as an empty element.
        expect(doc, "InstitutionID", "I1", "TxCode", "7256", "TxSN", "S1", "OrderNo", "O1", "TokenPaymentNo", "T1",
                "Amount", "800", "AccountName", "N1", "AccountNumber", "A1", "Remark", "");

        String[] r = TestSupport.reply("7256", "2000", "");
        expectOk(new Tx7256Response(r[0], r[1]));
    }

    @Test
    public void tx7257() throws Exception {
        Tx7257Request request = new Tx7257Request();
        request.setInstitutionID("I1");
        request.setTxSN("S1");
        Document doc = TestSupport.process(request);
        assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
        expect(doc, "InstitutionID", "I1", "TxCode", "7257", "TxSN", "S1");
    }

    @Test
    public void tx7275() throws Exception {
        Tx7275Request request = new Tx7275Request();
        request.setInstitutionID("I1");
        request.setOrderNo("O1");
        request.setOrderType("72");
        request.setTxSN("S1");
        request.setAmount(900);
        request.setRemark("R1");
        Document doc = TestSupport.process(request);
        expect(doc, "TxCode", "7275", "InstitutionID", "I1", "OrderNo", "O1", "OrderType", "72", "TxSN", "S1",
                "Amount", "900", "Remark", "R1");

        String[] r = TestSupport.reply("7275", "2000", "<Status>2</Status><TxTime>20240101120000</TxTime>"
                + "<ResponseCode>00</ResponseCode><ResponseMessage>OK</ResponseMessage>");
        Tx7275Response response = new Tx7275Response(r[0], r[1]);
        // Status is parsed as the int 2, while TxTime and the two codes stay strings.
        assertEquals(2, response.getStatus());
        assertEquals("20240101120000", response.getTxTime());
        assertEquals("00", response.getResponseCode());
        assertEquals("OK", response.getResponseMessage());
    }

    @Test
    public void tx7275RemarkOnlyWhenSet() throws Exception {
        Tx7275Request request = new Tx7275Request();
        request.setTxSN("S1");
        Document doc = TestSupport.process(request);
        // Unlike 7256, 7275 leaves Remark out when it is unset, and Amount, never set, is written
        // as 0.
        assertEquals(0, doc.getElementsByTagName("Remark").getLength());
        expect(doc, "Amount", "0");
    }

    @Test
    public void tx7276() throws Exception {
        Tx7276Request request = new Tx7276Request();
        request.setInstitutionID("I1");
        request.setTxSN("S1");
        expect(TestSupport.process(request), "TxCode", "7276", "InstitutionID", "I1", "TxSN", "S1");
    }

    @Test
    public void tx7277() throws Exception {
        Tx7277Request request = new Tx7277Request();
        request.setInstitutionID("I1");
        request.setTxSN("S1");
        request.setOrderNo("O1");
        request.setOrderType("73");
        request.setGatheringNo("G1");
        request.setAmount(12345);
        request.setRemark("R1");
        // SettlementType is set as an int here and written as its decimal text, "1".
        request.setSettlementType(1);
        expect(TestSupport.process(request), "TxCode", "7277", "InstitutionID", "I1", "TxSN", "S1", "OrderNo", "O1",
                "OrderType", "73", "GatheringNo", "G1", "Amount", "12345", "Remark", "R1", "SettlementType", "1");

        String[] r = TestSupport.reply("7277", "2000", "");
        expectOk(new Tx7277Response(r[0], r[1]));
    }

    @Test
    public void tx7278() throws Exception {
        String[] r = TestSupport.reply("7278", "2000", "<TxSN>S1</TxSN><OrderNo>O1</OrderNo><GatheringNo>G1</GatheringNo>"
                + "<Amount>700</Amount><Remark>R1</Remark><Status>1</Status><SettlementType>1</SettlementType>"
                + "<OrderType>80</OrderType>");
        Tx7278Response response = new Tx7278Response(r[0], r[1]);
        expectOk(response);
        assertEquals("S1", response.getTxSN());
        assertEquals("O1", response.getOrderNo());
        assertEquals("G1", response.getGatheringNo());
        assertEquals(700L, response.getAmount());
        assertEquals("R1", response.getRemark());
        // 7278 reads Status and SettlementType as ints and OrderType as a string, unlike 7244.
        assertEquals(1, response.getStatus());
        assertEquals(1, response.getSettlementType());
        assertEquals("80", response.getOrderType());
    }

    @Test
    public void tx7281() throws Exception {
        // The first item sets every field plus user account info; the second sets only TxSN and
        // Amount.
        CMBOrderBatchSettlementItem withInfo = new CMBOrderBatchSettlementItem();
        withInfo.setTxSN("S1");
        withInfo.setOrderNo("O1");
        withInfo.setAccountNumber("A1");
        withInfo.setPaymentNo("P1");
        withInfo.setGatheringNo("G1");
        withInfo.setInvestNo("V1");
        withInfo.setQuickPaymentNo("Q1");
        withInfo.setAmount(10000);
        withInfo.setRemark("R1");
        withInfo.setSettlementType("1");
        withInfo.setOrderType("72");
        CmbUserAccountInfo info = new CmbUserAccountInfo();
        info.setUsrNbr("U1");
        info.setSigTyp("T1");
        withInfo.setUserAccountInfo(info);
        CMBOrderBatchSettlementItem plain = new CMBOrderBatchSettlementItem();
        plain.setTxSN("S2");
        plain.setAmount(20000);
        Tx7281Request request = new Tx7281Request();
        request.setInstitutionID("I1");
        request.setBatchNo("B1");
        request.setTotalCount(2);
        // The totals are set explicitly: 2 items and 30000, which is 10000 plus 20000.
        request.setTotalAmount(30000);
        request.setBatchRemark("BR");
        request.setItemList(Arrays.asList(withInfo, plain));
        Document doc = TestSupport.process(request);
        assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
        expect(doc, "TxCode", "7281", "InstitutionID", "I1", "BatchNo", "B1", "TotalCount", "2", "TotalAmount", "30000",
                "BatchRemark", "BR");
        // Each list entry becomes an Item element in list order. expect on one item searches only
        // within that item, so the second item's empty OrderType is not masked by the first item's
        // "72".
        NodeList items = doc.getElementsByTagName("Item");
        assertEquals(2, items.getLength());
        // ACCSEQ, never set on the account info, is written as an empty element.
        expect(items.item(0), "TxSN", "S1", "OrderNo", "O1", "AccountNumber", "A1", "PaymentNo", "P1", "GatheringNo", "G1",
                "InvestNo", "V1", "QuickPaymentNo", "Q1", "Amount", "10000", "Remark", "R1", "SettlementType", "1",
                "OrderType", "72", "USRNBR", "U1", "SIGTYP", "T1", "ACCSEQ", "");
        // An item without account info writes OrderType empty and writes no UserAccountInfo
        // element at all.
        expect(items.item(1), "TxSN", "S2", "Amount", "20000", "OrderType", "", "UserAccountInfo", null);

        String[] r = TestSupport.reply("7281", "2000", "");
        expectOk(new Tx7281Response(r[0], r[1]));
    }

    @Test
    public void tx7281EmptyBatchIsStillSigned() throws Exception {
        // Both an empty list and a null list must still give a signed message with no Item
        // elements, and totals that were never set are written as 0.
        for (List<CMBOrderBatchSettlementItem> list : Arrays.asList(new ArrayList<CMBOrderBatchSettlementItem>(), null)) {
            Tx7281Request request = new Tx7281Request();
            request.setBatchNo("B1");
            request.setItemList(list);
            Document doc = TestSupport.process(request);
            assertNotNull(request.getRequestMessage());
            assertNotNull(request.getRequestSignature());
            assertEquals(0, doc.getElementsByTagName("Item").getLength());
            expect(doc, "TxCode", "7281", "BatchNo", "B1", "TotalCount", "0", "TotalAmount", "0");
        }
    }

    @Test
    public void tx7282() throws Exception {
        Tx7282Request request = new Tx7282Request();
        request.setInstitutionID("I1");
        request.setBatchNo("B1");
        Document doc = TestSupport.process(request);
        assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
        expect(doc, "TxCode", "7282", "InstitutionID", "I1", "BatchNo", "B1");

        String[] r = TestSupport.reply("7282", "2000", "<BatchNo>B1</BatchNo><TotalCount>2</TotalCount>"
                + "<TotalAmount>30000</TotalAmount><BatchRemark>BR</BatchRemark><BatchStatus>40</BatchStatus>"
                + "<Item><TxSN>S1</TxSN><OrderNo>O1</OrderNo><PaymentNo>P1</PaymentNo><GatheringNo>G1</GatheringNo>"
                + "<InvestNo>V1</InvestNo><QuickPaymentNo>Q1</QuickPaymentNo><AccountNumber>A1</AccountNumber>"
                + "<Amount>10000</Amount><Remark>R1</Remark><SettlementType>1</SettlementType><OrderType>72</OrderType>"
                + "<Status>20</Status><ResponseCode>00</ResponseCode><ResponseMessage>OK</ResponseMessage></Item>"
                + "<Item><TxSN>S2</TxSN><Amount>20000</Amount></Item>");
        Tx7282Response response = new Tx7282Response(r[0], r[1]);
        assertEquals("B1", response.getBatchNo());
        assertEquals(2, response.getTotalCount());
        assertEquals(30000L, response.getTotalAmount());
        assertEquals("BR", response.getBatchRemark());
        assertEquals("40", response.getBatchStatus());
        // Items are returned in the reply's order.
        assertEquals(2, response.getItemList().size());
        CMBOrderBatchSettlementItem item = response.getItemList().get(0);
        // All thirteen string fields of the first item are compared at once; Amount is a long and
        // is checked separately.
        assertEquals(Arrays.asList("S1", "O1", "P1", "G1", "V1", "Q1", "A1", "R1", "1", "72", "20", "00", "OK"),
                Arrays.asList(item.getTxSN(), item.getOrderNo(), item.getPaymentNo(), item.getGatheringNo(),
                        item.getInvestNo(), item.getQuickPaymentNo(), item.getAccountNumber(), item.getRemark(),
                        item.getSettlementType(), item.getOrderType(), item.getStatus(), item.getResponseCode(),
                        item.getResponseMessage()));
        assertEquals(10000L, item.getAmount());
        item = response.getItemList().get(1);
        assertEquals("S2", item.getTxSN());
        assertEquals(20000L, item.getAmount());
        // The second item has only TxSN and Amount, so its other string fields, Status among them,
        // come back null.
        assertNull(item.getOrderNo());
        assertNull(item.getStatus());
    }

    @Test
    public void tx7282ItemRules() throws Exception {
        String batch = "<BatchNo>B1</BatchNo><TotalCount>0</TotalCount><TotalAmount>0</TotalAmount>";
        String[] r = TestSupport.reply("7282", "2000", batch);
        // A reply with no Item elements gives an empty list, not null.
        assertTrue(new Tx7282Response(r[0], r[1]).getItemList().isEmpty());
        final String[] bad = TestSupport.reply("7282", "2000", batch + "<Item><TxSN>S1</TxSN></Item>");
        // An Item without Amount fails the long parse, so every item needs an Amount.
        assertThrows(NumberFormatException.class, () -> new Tx7282Response(bad[0], bad[1]));
    }

    @Test
    public void tx7283() throws Exception {
        Tx7283Request request = new Tx7283Request();
        request.setInstitutionID("I1");
        request.setBatchNo("B1");
        request.setTxSN("S1");
        Document doc = TestSupport.process(request);
        // Like 7256, 7257, 7281 and 7282, this request carries version 2.1.
        assertEquals("2.1", doc.getDocumentElement().getAttribute("version"));
        expect(doc, "TxCode", "7283", "InstitutionID", "I1", "BatchNo", "B1", "TxSN", "S1");
    }
}
