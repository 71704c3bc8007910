/*
 * Runs SwimTest.main with standard output captured, and checks that each refused serial pair
 * prints its error code in parentheses and no V2 line, and that a single argument prints the
 * usage.
 */
package jp.co.cydelix.nms.swimmer.install;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** SwimTest from the command line: a V1 licence is converted only after its check passes. */
class SwimTestTest {

    /**
     * Swaps System.out for an autoflushing buffer around SwimTest.main and returns what was
     * printed; the finally puts the old stream back even when main throws.
     */
    static String main(String... args) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            SwimTest.main(args);
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }

    @Test
    void refusedPairsPrintTheErrorAndNoV2Licence() {
        // Each row holds the first key, the second key and the error code as it is printed.
        String[][] cases = {
            {"2903-2001-1234", "1111-2222-3333", "(" + SwimInstall.ERROR_INVALID_NUMBER + ")"},
            {"2903-2001", "1111-2222-3333", "(" + SwimInstall.ERROR_FORMAT + ")"},
            {"2903-0001-1234", "1111-2222-3333", "(" + SwimInstall.ERROR_TRIAL_NUMBER + ")"}};
        for (String[] c : cases) {
            String out = main(c[0], c[1]);
            assertTrue(out.contains(c[2]), out);
            assertFalse(out.contains("V2:"), out);
        }
        assertTrue(main("2903-2001-1234").contains("Usage"));
    }
}
