package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.EventObject;

/**
 * テーブルセルをクリックした時のイベント
 */
@SuppressWarnings("serial")
public class CellClickEvent extends EventObject {
	//行
	private int row;
	//列
	private int column;

	/**
	 * @param source 発生したオブジェクト
	 * @param row 行
	 * @param column 列
	 */
	public CellClickEvent(Object source, int row, int column) {
		super(source);
		this.row = row;
		this.column = column;
	}

	/**
	 * @return 行
	 */
	public int getRow() {
		return row;
	}

	/**
	 * @return 列
	 */
	public int getColumn() {
		return column;
	}
}
