package jp.co.cydelix.nms.sac.installer;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * インストーラ名のバージョン番号を比較する
 */
final class InstallerVersion {

    private InstallerVersion() {
    }

    /**
     * Compares two installer names by the major number (group 1 of the pattern), then the patch
     * number (group 2).
     *
     * @return positive when s1 is newer, negative when s2 is, 0 when the numbers are equal or a
     *         name does not match the pattern
     */
    static int compareNumbers(final Pattern p, final String s1, final String s2) {
        final Matcher m1 = p.matcher(s1);
        final Matcher m2 = p.matcher(s2);
        if (!m1.matches() || !m2.matches()) {
            return 0;
        }
        final int c = new BigInteger(m1.group(1)).compareTo(new BigInteger(m2.group(1)));
        return c != 0 ? c : new BigInteger(m1.group(2)).compareTo(new BigInteger(m2.group(2)));
    }
}
