/*
 * Formats a Long cell as date-time text with the formatter given at construction; any other value,
 * or a null formatter, gets the default table-cell rendering.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * 一覧表の時刻列（Long のミリ秒）を日時で表示するレンダラ
 *
 */
@SuppressWarnings("serial")
class EditConfigTableRenderer extends DefaultTableCellRenderer {

	private SimpleDateFormat sdf = null;

	EditConfigTableRenderer(SimpleDateFormat sdf) {
		this.sdf = sdf;
	}

	@Override
	protected void setValue(Object value) {
		if (sdf != null && value instanceof Long) {
			setText(sdf.format(new Date(((Long) value).longValue())));
		} else {
			// Non-Long values, including null, take the default path, which shows toString text or
			// empty text.
			super.setValue(value);
		}
	}
}
