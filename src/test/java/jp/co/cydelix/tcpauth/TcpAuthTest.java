/*
 * Checks TcpAuth's serial encoding and pair check against SerialAuthFormat. An encoded serial no
 * longer fits the four-four-four digit form, decodes back only with the same product key, and a
 * plain serial decodes to itself. A wrong but well-formed pair and a malformed second key leave
 * different error codes.
 */
package jp.co.cydelix.tcpauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TcpAuthTest {

    /**
     * The product key given to the constructor; decoding with any other key must not give back the
     * serial.
     */
    static final String KEY = "CentreNET(R) App\tExample Research Center";

    @Test
    void encodedKeyLeavesTheKeyFormatAndDecodesOnlyWithTheSameProductKey() {
        TcpAuth ta = new TcpAuth(5795, KEY);
        String enc = ta.encode("1234-5678-9012");
        assertFalse(SerialAuthFormat.checkForm(enc));
        assertEquals("1234-5678-9012", new TcpAuth(5795, KEY).decode(enc));
        assertNotEquals("1234-5678-9012", new TcpAuth(5795, "other").decode(enc));
        // A key stored plain is read as it is.
        assertEquals("1234-5678-9012", ta.decode("1234-5678-9012"));
    }

    @Test
    void formatCheckAndPairCheckCodes() {
        assertTrue(SerialAuthFormat.checkForm("0000-1234-9999"));
        for (String bad : new String[] {null, "", "1234-5678-901", "1234-5678-90a2", "1234567890123-"}) {
            assertFalse(SerialAuthFormat.checkForm(bad), bad);
        }
        TcpAuth ta = new TcpAuth(5795);
        // getCode tells why checkSN refused: a well-formed but wrong pair gives
        // ERROR_INVALID_NUMBER, and a short second key gives ERROR_FORMAT.
        assertFalse(ta.checkSN("4993-1234-5678", "1111-2222-3333"));
        assertEquals(TcpAuth.ERROR_INVALID_NUMBER, ta.getCode());
        TcpAuth tb = new TcpAuth(5795);
        assertFalse(tb.checkSN("4993-1234-5678", "1111-2222"));
        assertEquals(TcpAuth.ERROR_FORMAT, tb.getCode());
    }
}
