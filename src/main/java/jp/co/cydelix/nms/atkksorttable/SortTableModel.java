/*
 * An abstract table model whose rows are Lists inside tblData and whose columns are the elements
 * of a header List. The constructor maps each header element to its position, which
 * getDefaultColumnIndex reads back and SortTable puts into its SortEvent. The sort index, order
 * and column name are plain stored values for the subclass's sort(); setting them fires no event
 * and starts no sort. Cell reads and writes quietly ignore out-of-range positions.
 */
package jp.co.cydelix.nms.atkksorttable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 [概説]
 
   テーブル表示する内容をリストで保持する、ソート可能なテーブルモデルの抽象クラスです。<br>
   ヘッダー(カラム名の文字列リスト)を受け取り、各カラム名と既定のカラム番号の対応を保持します。<br>
   行データは行ごとのListとしてtblDataに格納します。<br>
   実際のソート処理はsort()を継承先で実装してください。<p>
*/
public abstract class SortTableModel
							extends AbstractTableModel
							implements SortTableConstants{

	/**
		テーブル本体のデータです。行ごとのListを要素とするリストです。
	*/

	protected List tblData = null;

	/** このテーブルモデルのカラムヘッダーを表現する文字列リストです。 */ 
	private List header = null;

	/** ソート対象のヘッダーのインデックス */

	private int sortIndex = 0;
		
	/** ソートオーダー */

	private int sortOrder = NO_ORDER;

	/** 現在のソートの基準となる列(ヘッダー)の名前を格納する */
	private String sortHeaderName = null;

	/** ヘッダーリストの要素とカラム番号の関係を格納するマップ */ 
	private Map columnIndexMap = null;

	///////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////// 
	/////                   コンストラクタ
	/////////////////////////////////////////////////////////// 
	///////////////////////////////////////////////////////////

	/**
	 * テーブルのカラム要素情報のリストを引数にもたせてこのクラスのインスタンスを作成します。
	 * @param header テーブルのカラムヘッダー要素を表現する文字列のリスト
	 */	
	protected SortTableModel(List header) {

		this.header = header;

		if(header != null) {

			columnIndexMap = new HashMap();

			Iterator it = header.iterator();
			int i = 0;

			// Duplicate names keep their last position: header A, B, A maps A to 2. A null header
			// leaves the map null, so every lookup returns INVALID_COLUMN_INDEX.
			while(it.hasNext()) {

				columnIndexMap.put(it.next(), new Integer(i));

				i++;

			}

		}

		// This is called from the constructor, so a subclass override runs before the subclass's
		// own field initializers.
		makeDefaultData();

	}

	///////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////// 
	/////                   publicメソッド群
	/////////////////////////////////////////////////////////// 
	///////////////////////////////////////////////////////////

	/**
  	 * このテーブルモデルのヘッダーの文字列リストを返します。
	 * @return このテーブルモデルのヘッダーの文字列リスト
	 */	
	public List getHeader() {

		return header;

	}

	/**
	 * テーブルの行データのリストを返します。
	 * @return 行データのリスト。
	 */	
	public List getData() {
	return tblData;
	}

	/**
	 指定された列インデックスのヘッダー要素のクラスを返します。<br>
	 @param columnIndex ヘッダーのインデックスを指定します。
	 @return ヘッダー要素のクラス
	*/
	@Override
	public Class getColumnClass(int columnIndex) {
		// The class comes from the header element, not from the cells, so it is String for a
		// header of names; a null element gives Object.
		Class ret = new Object().getClass();
		Object obj = header.get(columnIndex);
		if(obj != null) {
			ret = obj.getClass();
		}
		return ret;
	}

	/** 指定された列の名前を返します。
	*
	*@return カラムの名前。範囲外の場合はnull。
	*@param  column 列番号。
	*/
	@Override
	public String getColumnName(int column) {
		String ret = null;
		// Columns at or past the header size give null.
		if(header != null && column < header.size()) {
			ret = (String)header.get(column);
		}
		return ret;
	}

	/** 
	* ソートの対象となるヘッダー要素のインデックスを設定します。
	* @param sortIndex ソート対象のヘッダー要素のインデックス。
	*/
	public void setSortHeaderIndex(int sortIndex) {

		this.sortIndex = sortIndex;

	}

	/** 
	* ソートの対象となるヘッダー要素のインデックスを返します。
	* @return ソート対象のヘッダー要素のインデックス
	* @see setSortHeaderIndex(int sortIndex)
	*/
	public int getSortHeaderIndex() {

		return sortIndex;

	}

	/** 
	* ソートオーダーを設定します。
	* @param sortOrder ソートオーダー
	*/
	public void setSortOrder(int sortOrder) {

		this.sortOrder = sortOrder;

	}

	/** 
	* ソートオーダーを返します。
	* @return ソートオーダー
	* @see  setSortOrder(int sortOrder)
	*/
	public int getSortOrder() {

		return sortOrder;

	}

	/**
	 * ソートの主たる対象となる列の名前を設定します。
	  @param sortHeaderName ソートの主たる対象となる列の名前
	  @see getSortHeaderName()
	*/
	public void setSortHeaderName(String sortHeaderName) {

		this.sortHeaderName = sortHeaderName;

	}

	/**
	*  ソートの主たる対象となる列の名前を返します。
	  @return ソートの主たる対象となる列の名前
	  @see setSortHeaderName(String sortHeaderName)
	*/
	public String getSortHeaderName() {

		return sortHeaderName;

	}

	/**
	 * カラム名に対応する既定のカラムインデックス(ヘッダーリスト上の位置)を返します。<br>
	 * 見つからない場合はINVALID_COLUMN_INDEXを返します。
    @param columnName カラム名
    @return 既定のカラムインデックス
	*/
	public int getDefaultColumnIndex(String columnName) {

		// The lookup uses the map built in the constructor; e.g. with header [Name, Size], Size
		// gives 1 and an unknown name gives INVALID_COLUMN_INDEX.
		int ret = INVALID_COLUMN_INDEX;

		if(columnIndexMap != null) {
			Object obj = columnIndexMap.get(columnName);
			if(obj != null) {
				if(obj instanceof Integer) {
					ret = ((Integer)obj).intValue();
				}
			}
		}

		return ret;
	}

    @Override
    public int getColumnCount(){
        // The column count follows the header size, not the row lengths.
        return header.size();
    }

    @Override
    public int getRowCount(){
        int ret = 0;
        if(tblData != null) {
            ret = tblData.size();
        }
        return ret;
    }

    @Override
    public Object getValueAt(int row, int column){
        Object ret = null;
		// Any exception, such as a row past the end, a row shorter than the header or no row list
		// at all, yields null.
		try {
			List tmp = (List)tblData.get(row);
			if(tmp != null) {
				ret = tmp.get(column);
			}
		} catch(Exception e) {

		}

		return ret;
    }

	@Override
	public void setValueAt(Object value,int row, int column) {

		// Out-of-range rows or columns are ignored; a cell-updated event is fired only when the
		// value is stored.
		if(row < tblData.size()) {
			List tmp = (List)tblData.get(row);
			if(tmp != null) {
				if(column < tmp.size()) {
					tmp.set(column, value);
					fireTableCellUpdated(row, column);
				}
			}
		}

	}

	/**
	 指定された位置に行データを追加します。位置が範囲外の場合は何もしません。<br>
	 @param newRow 行ごとのデータ列Listオブジェクト
	 @param row 追加する位置
	*/
	public void addNewRowData(List newRow, int row) {

		if(tblData != null) {
			try {

				// List.add rules apply: a row equal to the size appends, and anything past it is
				// ignored. No table event is fired, so the caller has to notify the view.
				tblData.add(row, newRow);

			} catch(IndexOutOfBoundsException e) {

			}

		}

	}

	/**
	*  指定された行のデータを削除します。範囲外の場合は何もしません。
	*/
	public void removeRowData(int row) {

		if(tblData != null) {
			try {
				// Out-of-range rows are ignored, and no table event is fired.
				tblData.remove(row);
			} catch(IndexOutOfBoundsException e) {
			}
		}

	}

	///////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////// 
	/////                   protectedメソッド群
	/////////////////////////////////////////////////////////// 
	///////////////////////////////////////////////////////////

	/**
	 * テーブルのカラムヘッダー要素のリストを設定します。
 	 * @param head テーブルのカラムヘッダー要素を表現する文字列のリスト
	*/
	protected void makeHeader(List head) {

		// Only the header list is replaced; columnIndexMap still reflects the header given to the
		// constructor.
		header = head;

	}

	/**
	*  行データを格納する空のリストを作成します。
	*/
	protected void makeDefaultData(){
		// Any existing rows are replaced with an empty list.
		tblData = new ArrayList();
	}

	///////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////// 
	/////                   abstractメソッド群
	/////////////////////////////////////////////////////////// 
	///////////////////////////////////////////////////////////

	/** 
	* 設定されたソート対象のカラムとソートオーダーに基づいてソートを実行します。
	*/
	protected abstract void sort();

}
