package jp.co.cydelix.nms.atkksorttable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * 概要        : このクラスは矢印付きのヘッダーを
 *               管理するクラスです。これを通してrender用のアロー情報
 *               を授受し、アロー情報の変更や、現在の設定値の取得を
 *               おこないます。ヘッダーの生成はコンストラクタで行います。
 *               ArrowHeaderRendererオブジェクトは
 *               SortTableクラスによって、生成されるのが基本とな
 *               ります。
 *               @see ArrowHeader
 */
public class ArrowHeaderRenderer implements TableCellRenderer {
	/** ArrowHeaderオブジェクト */
	private ArrowHeader ah = null;

	/**
		引数付きのコンストラクタです。引数には、アロー情報ラ
		ベルの初期値(本質的にカラムの名前)、優先順位の初期
		値を指定します。

		@param title ヘッダーのビュー表示用の文字列
		@param initOrder 優先順位の初期値
	 */
	public ArrowHeaderRenderer(String title, int initOrder) {
		// A single ArrowHeader serves this column and is returned for every paint, so its arrow
		// state persists between repaints.
		ah = new ArrowHeader(title, initOrder);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
													Object value,
													boolean isSelected,
													boolean hasFocus,
													int row,
													int column) {

		// The header value must be a String. Any other type throws ClassCastException.
		ah.setText((String)value);
		return ah;

	}

	/**
	 * ArrowHeaderオブジェクトを返します。
	 * @return ArrowHeaderオブジェクト
	 */
	public ArrowHeader getArrowHeader() {
		return ah;
	}
}
