package jp.co.cydelix.nms.atkksorttable;

/**
 * このインターフェースはソートモジュールに用いる各種定数をまとめた
 * 定数インターフェースです。
 */

public interface SortTableConstants{

	/** 上昇順のソートステイタス表現 */
	public static final int UP_ORDER = 1;

	/** 非ソートのソートステイタス表現。 */
    public static final int NO_ORDER = 0;

	/** 下降順のソートステイタス表現 */
    public static final int DOWN_ORDER = -1;

	/** (ソート)カラムIDの配列要素を無効にするための値 */
	public static final int INVALID_COLUMN_INDEX = -1;

}
