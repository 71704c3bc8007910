/*
 * Orders pairs of values for sorting by a data kind and a direction that are both fixed at
 * construction. compare hands a pair to one helper only when both values have the boxed type that
 * kind expects: Integer for NUMBER, String for STRING and IP_ADDRESS, Long for TIME. Any other
 * pair, or an unknown kind, compares as 0 and is treated as equal. Each helper gives the reverse
 * result for DOWN_ORDER by swapping its operands.
 */
package jp.co.cydelix.nms.sac.common.sort;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * List型のデータを比較して、ソート順を決めるクラス.
 * 
 * @param T 比較するデータのタイプ
 */
public class ListComparator<T> implements Comparator<T>, SortInterface {

    /** 比較するデータの種類 */
    private int compType = TIME;

    /** ソート順（昇順・降順） */
    private int sortOrder = UP_ORDER;

    /**
     * コンストラクタ.
     * 
     * @param compType 比較するデータの種類
     * @param sortOrder 昇順か降順か
     */
    public ListComparator(int compType, int sortOrder) {
        this.compType = compType;
        this.sortOrder = sortOrder;
    }

    /**
     * データの種類に応じて2つのデータを比較する.
     * 
     * @param o1 比較するデータ
     * @param o2 比較されるデータ
     * @return int 互いの大小を示す値
     */

    @SuppressWarnings("unchecked")
    public int compare(T o1, T o2) {
        int ret = 0;

        switch (compType) {
        case NUMBER:
            if ((o1 instanceof Integer) && (o2 instanceof Integer)) {
                ret = compareNumber(o1, o2);
            }
            break;
        case STRING:
            if ((o1 instanceof String) && (o2 instanceof String)) {
                ret = compareString(o1, o2);
            }
            break;
        case IP_ADDRESS:
            if ((o1 instanceof String) && (o2 instanceof String)) {
                ret = compareIpAddress(o1, o2);
            }
            break;
        case TIME:
            if ((o1 instanceof Long) && (o2 instanceof Long)) {
                ret = compareTime(o1, o2);
            }
            break;
        default:
            break;
        }

        return ret;
    }

    /**
     * 引数のオブジェクトと等しいかどうかを返す.
     * 
     * @param o1 比較するデータ
     * @return boolean true は等しい場合、falseは異なる場合
     */
    public boolean equals(Object o1) {
        boolean ret = false;

        // Delegates to Object.equals, so two comparators are equal only when they are the same
        // instance, whatever their kind or order.
        if (super.equals(o1)) {
            // 引数のobjectが等しいかどうか調べる
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * 数値のソートの時に呼び出される.
     * 
     * @param o1 比較するデータ
     * @param o2 比較されるデータ
     * @return int 互いの大小を示す値
     */
    private int compareNumber(Object o1, Object o2) {
        int ret = 0;

        int f1 = (Integer) o1;
        int f2 = (Integer) o2;

        // Any order other than DOWN_ORDER, NO_ORDER included, sorts ascending here. Example: 3 and
        // 7 give -4 ascending and 4 descending.
        if (sortOrder == DOWN_ORDER) {
            ret = f2 - f1;
        } else {
            ret = f1 - f2;
        }
        return ret;
    }

    private int compareIpAddress(Object o1, Object o2) {
        int ret = 0;
        int n1 = 0;
        int n2 = 0;
        String[] sArray1;
        String[] sArray2;
        String s1 = o1.toString();
        String s2 = o2.toString();

        // どちらかが、空の時はソートをしない
        if (s1 == null || s2 == null) {
            return ret;
        }

        sArray1 = s1.split(Pattern.quote(REGEX));
        sArray2 = s2.split(Pattern.quote(REGEX));

        if (sArray1.length == IP_LENGTH_v4 && sArray2.length == IP_LENGTH_v4) {

            try {
                for (int i = 0; i < IP_LENGTH_v4; i++) {
                    n1 = Integer.parseInt(sArray1[i]);
                    n2 = Integer.parseInt(sArray2[i]);

                    if (n1 != n2) {
                        if (sortOrder == DOWN_ORDER) {
                            return n2 - n1;
                        } else {
                            return n1 - n2;
                        }
                    }
                }
            } catch (NumberFormatException nfe) {

            }
        } else {
            // When the shapes differ, an empty string sorts after a non-empty one in both
            // directions.
            if (s1.length() == 0 && s2.length() != 0) {
                return 1;
            } else if (s2.length() == 0 && s1.length() != 0) {
                return -1;
            }
        }

        // Reached when all four parts are equal, when a part failed to parse, or when the shapes
        // differ and neither side is empty; plain string order decides.
        if (sortOrder == DOWN_ORDER) {
            return s2.compareTo(s1);
        }

        return s1.compareTo(s2);
    }

    /**
     * 文字列ソートの時に呼び出される.
     * 
     * @param o1 比較するデータ
     * @param o2 比較されるデータ
     * 
     * @return int 互いの大小を示す値
     */
    private int compareString(Object o1, Object o2) {
        int ret = 0;
        String s1 = o1.toString();
        String s2 = o2.toString();

        if (s1 == null || s2 == null) {
            return ret;
        }

        // Only UP_ORDER is ascending here; any other value, NO_ORDER included, sorts descending.
        if (sortOrder == UP_ORDER) {
            ret = s1.compareTo(s2);
        } else {
            ret = s2.compareTo(s1);
        }

        return ret;
    }

    /**
     * Timeソートの時に呼び出される.
     * 
     * @param o1 比較するデータ
     * @param o2 比較されるデータ
     * 
     * @return int 互いの大小を示す値
     */
    private int compareTime(Object o1, Object o2) {
        int ret = 0;

        long f1 = (Long) o1;
        long f2 = (Long) o2;

        // A zero time sorts after any non-zero time in both directions. Example: 0 against 5
        // returns 1 even for DOWN_ORDER.
        if (f1 == 0 && f2 != 0) {
            return 1;
        } else if (f1 != 0 && f2 == 0) {
            return -1;
        }

        if (sortOrder == DOWN_ORDER) {
            ret = Long.valueOf(f2).compareTo(Long.valueOf(f1));
        } else {
            ret = Long.valueOf(f1).compareTo(Long.valueOf(f2));
        }

        return ret;
    }

}
