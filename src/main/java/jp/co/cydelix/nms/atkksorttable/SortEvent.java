package jp.co.cydelix.nms.atkksorttable;

import java.util.EventObject;

/**
 * ソートテーブル(このパッケージ独自)で用いられるイベントオブジェクト。
 * ソートモジュール(SortTable)のイベントでは、ソートされたカラムのインデッ
 * クスやカラム名、カラムデータのインデックス、ソート後の基準順序を表す
 * オブジェクトが呼び出し先に返されるが、これはこのクラスのオブジェクトとして渡
 * されます。
 * 
 * @see SortTable
 */

public class SortEvent extends EventObject implements SortTableConstants {
	/** 表示のカラムインデックス。 */
	private int sortHeaderIndex = 0;

	/** カラムデータのデフォルトインデックス。 */
	private int sortHeaderDefaultIndex = INVALID_COLUMN_INDEX;

	/** カラムの名前。 */
	private String sortHeaderName = null;

	/** ソートオプション + 1⇒昇順 , 0⇒ソートなし , -1⇒降順。 */
	private int sortOrder = NO_ORDER;

	/**
	 * コンストラクタです。
	 * 
	 * @param source イベントの発生源となるオブジェクト。
	 */
	public SortEvent(Object source) {

		// Fields that are not set keep their defaults: index 0, default index INVALID_COLUMN_INDEX
		// (-1), name null and order NO_ORDER.
		super(source);

	}

	/**
	 * コンストラクタです。
	 * 
	 * @param source
	 *            イベントの発生源となるオブジェクト。
	 * @param sortHeaderIndex
	 *            カラムインデックスを指定します。
	 * @param sortOrder
	 *            ソートオプション + 1⇒昇順 , 0⇒ソートなし , -1⇒降順。
	 */
	public SortEvent(Object source, int sortHeaderIndex, int sortOrder) {

		super(source);

		this.sortHeaderIndex = sortHeaderIndex;
		this.sortOrder = sortOrder;

	}

	/**
	 * コンストラクタです。
	 * 
	 * @param source
	 *            イベントの発生源となるオブジェクト。
	 * @param sortHeaderName
	 *            カラム名を指定します。
	 * @param sortOrder
	 *            ソートオプション + 1⇒昇順 , 0⇒ソートなし , -1⇒降順。
	 */
	public SortEvent(Object source, String sortHeaderName, int sortOrder) {

		// sortHeaderIndex stays 0, which is also a valid column, so use the name to identify the
		// column.
		super(source);

		this.sortHeaderName = sortHeaderName;
		this.sortOrder = sortOrder;

	}

	/**
	 * コンストラクタです。
	 * 
	 * @param source
	 *            イベントの発生源となるオブジェクト。
	 * @param sortHeaderIndex
	 *            カラムインデックスを指定します。
	 * @param sortHeaderName
	 *            カラム名を指定します。
	 * @param sortOrder
	 *            ソートオプション + 1⇒昇順 , 0⇒ソートなし , -1⇒降順。
	 */
	public SortEvent(Object source, int sortHeaderIndex, String sortHeaderName,
			int sortOrder) {

		super(source);

		this.sortHeaderIndex = sortHeaderIndex;
		this.sortHeaderName = sortHeaderName;
		this.sortOrder = sortOrder;

	}

	/**
	 * コンストラクタです。
	 * 
	 * @param source
	 *            イベントの発生源となるオブジェクト。
	 * @param sortHeaderIndex
	 *            カラムインデックスを指定します。
	 * @param sortHeaderDefaultIndex
	 *            カラムデータのデフォルトインデックスを指定します。
	 * @param sortHeaderName
	 *            カラム名を指定します。
	 * @param sortOrder
	 *            ソートオプション + 1⇒昇順 , 0⇒ソートなし , -1⇒降順。
	 */
	public SortEvent(Object source, int sortHeaderIndex,
			int sortHeaderDefaultIndex, String sortHeaderName, int sortOrder) {

		// SortTable.repaintHeader uses this form. Its default index comes from
		// SortTableModel.getDefaultColumnIndex and is -1 when the name is not in the model header.
		super(source);

		this.sortHeaderIndex = sortHeaderIndex;
		this.sortHeaderDefaultIndex = sortHeaderDefaultIndex;
		this.sortHeaderName = sortHeaderName;
		this.sortOrder = sortOrder;

	}

	/**
	 * カラムヘッダーインデックスを引数値で設定します。
	 * 
	 * @param sortHeaderIndex
	 *            カラムヘッダーのインデックス。
	 * @see getSortHeaderIndex()
	 */
	public void setSortHeaderIndex(int sortHeaderIndex) {

		this.sortHeaderIndex = sortHeaderIndex;

	}

	/**
	 * カラムヘッダーインデックスを返します。
	 * 
	 * @return カラムヘッダーのインデックス。
	 * @see setSortHeaderIndex()
	 */
	public int getSortHeaderIndex() {

		return sortHeaderIndex;

	}

	/**
	 * カラムデータのデフォルトインデックスを引数値で設定します。 カラムのデータが順番通りに並んでいれば
	 * sortHeaderIndex と同じ値でよい。
	 * 
	 * @param sortHeaderDefaultIndex
	 *            カラムデータのデフォルトインデックス。
	 * @see getSortHeaderDefaultIndex()
	 */
	public void setSortHeaderDefaultIndex(int sortHeaderDefaultIndex) {

		// The value is stored unchecked, so -1 here means the column name was not found.
		this.sortHeaderDefaultIndex = sortHeaderDefaultIndex;

	}

	/**
	 * カラムデータのデフォルトインデックスを返します。 カラムのデータが順番通りに並んでいれば
	 * sortHeaderIndex と同じ値となる。
	 * 
	 * @return カラムデータのデフォルトインデックス。
	 * @see setSortHeaderDefaultIndex()
	 */
	public int getSortHeaderDefaultIndex() {

		return sortHeaderDefaultIndex;

	}

	/**
	 * カラム名を格納します。
	 * 
	 * @param sortHeaderName
	 *            カラム名。
	 * @see getSortHeaderName()
	 */
	public void setSortHeaderName(String sortHeaderName) {

		this.sortHeaderName = sortHeaderName;

	}

	/**
	 * カラム名を返します。
	 * 
	 * @return カラム名。
	 * @see setSortHeaderName()
	 */
	public String getSortHeaderName() {

		return sortHeaderName;

	}

	/**
	 * ソートオプションを引数値で設定します。
	 * 
	 * @param sortOrder
	 *            ソートオプション。
	 * @see getSortOrder()
	 */
	public void setSortOrder(int sortOrder) {

		// Any int is accepted. Only UP_ORDER (1), NO_ORDER (0) and DOWN_ORDER (-1) have a meaning
		// in this package.
		this.sortOrder = sortOrder;

	}

	/**
	 * ソートオプションを返します。
	 * 
	 * @return ソートオプション。
	 * @see setSortOrder()
	 */
	public int getSortOrder() {

		return sortOrder;

	}

}
