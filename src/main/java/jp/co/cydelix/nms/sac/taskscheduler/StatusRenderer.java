/*
 * Draws the status column of the task table as an icon with no text. Each Integer status code
 * selects one of four icons, which are loaded once from the image paths in the resource bundle.
 * The label comes from DefaultTableCellRenderer, so selection colours and the focus border still
 * follow that class.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jp.co.cydelix.nms.sac.common.AtkkApplication;

/**
 *
 * ステータス表示クラス
 *
 */
class StatusRenderer extends DefaultTableCellRenderer implements TaskStatusInterface {
	
	/** リソースファイルを読み込む。 */
	private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
	/** 完了アイコン */
	private static final Icon COMPLETED_ICON = AtkkApplication.
			getImageIcon(res.getString("Image.Completed"));
	/** 実行中アイコン */
	private static final Icon EXECUTING_ICON = AtkkApplication.getImageIcon(res.getString("Image.Executing"));
	/** エラーアイコン */
	private static final Icon ERROR_ICON = AtkkApplication.getImageIcon(res.getString("Image.Error"));
	/** 待機アイコン */
	private static final Icon WAITING_ICON = AtkkApplication.getImageIcon(res.getString("Image.Waiting"));
	/** 列位置 */
	private static final int POSITION = 0;

	/**
	 * タスクテーブルのレンダラーコンポーネント生成。
	 * 
	 * @param table   JTableオブジェクト
	 * @param value   セル内部のデータオブジェクト
	 * @param isSelected   セルが選択されていれば true
	 * @param hasFocus   フォーカスが当っている場合、true
	 * @param row      セルの行のインデックス
	 * @param column   セルの列のインデックス
	 * @return ステータスアイコンを設定したラベル
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// DefaultTableCellRenderer is itself a JLabel and returns itself after setting its
		// colours, border and text from the value, so the cast holds.
		Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		JLabel label = (JLabel) comp;
		// Any value that is not an Integer, null included, gives a cell with no icon and no text.
		if ((value == null) || !(value instanceof Integer)) {
			label.setIcon(null);
			label.setText(null);
			return label;
		} else {
			// Case labels must be compile-time constants from TaskStatusInterface; a code matching
			// none of the four shows no icon.
			switch(((Integer)value).intValue()) {
				case TaskStatusInterface.COMPLETED:
					//完了
					label.setIcon(COMPLETED_ICON);
					break;
				case TaskStatusInterface.EXECUTING:
					//実行中
					label.setIcon(EXECUTING_ICON);
					break;
				case TaskStatusInterface.ERROR:
					//エラー
					label.setIcon(ERROR_ICON);
					break;
				case TaskStatusInterface.WAITING:
					//待機
					label.setIcon(WAITING_ICON);
					break;
				default:
					label.setIcon(null);
					break;
			}
			// The parent call wrote the number as text, and clearing it leaves only the centred
			// icon. The same renderer instance paints every cell, so each cell must reset its icon
			// and text.
			label.setText(null);
			label.setHorizontalAlignment(SwingConstants.CENTER);
			return label;
		}
	}
}
