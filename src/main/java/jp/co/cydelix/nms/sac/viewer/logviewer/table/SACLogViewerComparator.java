/*
 * Orders table values that hold IPv4 addresses in dotted form, comparing each of the four parts as
 * a number, so a part of 9 sorts before a part of 10, unlike a plain string comparison. The nested
 * comparator first checks both values with isAddress, places invalid values before valid ones, and
 * only then walks the parts in step.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * ログデータをビューワに表示するテーブルのコンペアクラスです.
 *
 */
class SACLogViewerComparator {
    /**
     * IPプロトコル(IPv4)のIPアドレス比較クラスです.
     *
     */
	static class IpAddressComparator implements Comparator<Object> {
        /** IPアドレスのオクテット数. */
		private static final int IP_LENGTH = 4;
		
        /**
         * IP アドレスの比較.
         *
         * @param obj1 比較元
         * @param obj2 比較対象
         * @return 比較結果
         */
        @Override
        public int compare(Object obj1, Object obj2) {
            // Both arguments must be non-null, since toString is called on them directly.
            String str1 = obj1.toString();
            String str2 = obj2.toString();

            // Empty strings, values without exactly four dot-separated parts, and non-numeric
            // parts are ordered before valid addresses and compare as equal to each other.
            boolean valid1 = isAddress(str1);
            boolean valid2 = isAddress(str2);
            // When exactly one value is an address, that value is the greater.
            if (valid1 != valid2) {
                return valid1 ? 1 : -1;
            }
            if (str1.length() > 0 && str2.length() > 0) {
                StringTokenizer st1 = new StringTokenizer(str1, ".");
                StringTokenizer st2 = new StringTokenizer(str2, ".");

                if (st1.countTokens() == IP_LENGTH
                        && st2.countTokens() == IP_LENGTH) {
                    int num1, num2;
                    try {
                        while (st1.hasMoreTokens()) {
                            // Parts are compared left to right and the first difference decides;
                            // four equal parts fall through to return 0.
                            num1 = Integer.parseInt(st1.nextToken());
                            num2 = Integer.parseInt(st2.nextToken());
                            if (num1 != num2) {
                                return Integer.compare(num1, num2);
                            }
                        }
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }

            }
            return 0;
        }

        private static boolean isAddress(String str) {
            StringTokenizer st = new StringTokenizer(str, ".");
            if (st.countTokens() != IP_LENGTH) {
                return false;
            }
            try {
                while (st.hasMoreTokens()) {
                    Integer.parseInt(st.nextToken());
                }
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }
    }
}
