package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * 開始日時表示クラス
 *
 * Shows the next start time as Pattern.DateAndTime; no time (0 or -1) shows an empty cell.
 */
class StartedTimeRenderer extends DefaultTableCellRenderer {

	@Override
	protected void setValue(Object value) {
		long time = (value instanceof Date) ? ((Date) value).getTime() : 0;
		setText(time > 0 ? Utilities.format(time) : "");
	}
}
