package jp.co.cydelix.nms.sac.common.sort;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * ソートを行うクラス.
 * 配列、Vector、List型をソートするメソッドをもつ。
 * 
 */
public class ListSort< T > implements SortInterface {

    /**
     * 配列をソートする時に呼ばれるメソッド.
     * 
     * @deprecated ListSort.sort() を使用すること ( 内部では同一の処理 ).
     * @param srcData データ配列
     * @param sortOrder ソートする順番
     * @return T[] ソート済みデータ
     */
    @Deprecated
    public static < T > T[] sortList(T[] srcData, int sortOrder) {
        return sort(srcData, sortOrder);
    }
    
    /**
     * 配列をソートする時に呼ばれるメソッド.
     * 
     * @param srcData データ配列
     * @param sortOrder ソートする順番
     * @return T[] ソート済みデータ
     */
    public static < T > T[] sort(T[] srcData, int sortOrder) {
        // Sorts in place and returns the same array. STRING is fixed, so elements that are not
        // String compare equal to everything, and only UP_ORDER gives ascending order.
        Arrays.sort(srcData, new ListComparator(STRING, sortOrder));
        return srcData;
    }

    /**
     * Vectorをソートする時に呼ばれるメソッド.
     * 
     * @deprecated ListSort.sort() を使用すること ( 内部では同一の処理 ).
     * @param srcData データVector
     * @param sortOrder ソートする順番
     * @return Vector ソート済みデータを格納したVector
     */
    @Deprecated
    public static < T > Vector< T > sortVector(Vector< T > srcData, int sortOrder) {
        return sort(srcData, sortOrder);
    }

    /**
     * Vectorをソートする時に呼ばれるメソッド.
     * 
     * @param srcData データVector
     * @param sortOrder ソートする順番
     * @return Vector ソート済みデータを格納したVector
     */
    public static < T > Vector< T > sort(Vector< T > srcData, int sortOrder) {
        // The Vector is sorted in place, and the same instance is returned.
        Collections.sort(srcData, new ListComparator(STRING, sortOrder));
        return srcData;
    }

    /**
     * List 型 引数をソートする時に呼ばれるメソッド.
     * 
     * @deprecated ListSort.sort() を使用すること ( 内部では同一の処理 ).
     * @param srcData データ List
     * @param sortOrder ソートする順番
     * @return List ソート済みデータを格納したList
     */
    @Deprecated
    public static < T > List< T > sortList(List< T > srcData, int sortOrder) {
        return sort(srcData, sortOrder);
    }
    
    /**
     * List 型 引数をソートする時に呼ばれるメソッド.
     * 
     * @param srcData データ List
     * @param sortOrder ソートする順番
     * @return List ソート済みデータを格納したList
     */
    public static < T > List< T > sort(List< T > srcData, int sortOrder) {
        // srcData must be modifiable because it is sorted in place. The same instance is returned.
        Collections.sort(srcData, new ListComparator(STRING, sortOrder));
        return srcData;
    }
}
