/*
 * Checks what a response constructor does before it reads any field. It verifies the signature
 * first and fails with code 2002, and for a code other than 2000 it keeps the Head's code and
 * message but reads no body fields.
 */
package payment.api.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import payment.api.TestSupport;
import payment.api.tx.accountvalidation.Tx2310Response;
import payment.tools.system.CodeException;

public class TxBaseTest {

    private static final String BODY = "<InstitutionID>000020</InstitutionID><Status>20</Status>";

    @BeforeClass
    public static void initialize() throws Exception {
        TestSupport.initialize();
    }

    @Test
    public void replyWhoseSignatureFailsThrows2002BeforeParsing() throws Exception {
        String[] reply = TestSupport.reply("2310", "2000", BODY);
        // Toggles the first character between '0' and '1', and any other first character becomes
        // '0', so the result always differs from the valid signature.
        String flipped = (reply[1].charAt(0) == '0' ? "1" : "0") + reply[1].substring(1);
        // A changed signature, and one that is not hex at all.
        for (String bad : new String[] { flipped, "not hex" }) {
            try {
                new Tx2310Response(reply[0], bad);
                fail(bad);
            } catch (CodeException e) {
                assertEquals("2002", e.getCode());
                assertEquals("验证签名失败。", e.getMessage());
            }
        }
    }

    @Test
    public void replyWithAnotherCodeIsReadWithoutItsFields() throws Exception {
        String[] reply = TestSupport.reply("2310", "2001", BODY);
        Tx2310Response response = new Tx2310Response(reply[0], reply[1]);
        assertEquals("2001", response.getCode());
        assertEquals("message 2001", response.getMessage());
        // The fields stay at their defaults, null for strings and 0 for the int status, even
        // though the body holds values for both.
        assertNull(response.getInstitutionID());
        assertEquals(0, response.getStatus());
    }
}
