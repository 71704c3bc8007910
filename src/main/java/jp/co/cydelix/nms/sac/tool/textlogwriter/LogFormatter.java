/*
 * Formats each record as its bare message text, adding no timestamp, level or line break.
 */
package jp.co.cydelix.nms.sac.tool.textlogwriter;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

class LogFormatter extends Formatter {

	public LogFormatter() {

	}

	/***********************************************************************
	 * ログデータを文字列として出力する
	 * 
	 * @param record :ログレコードオブジェクト
	 * 
	 * @return String : ログデータ
	 **********************************************************************/
	public String format(LogRecord record) {
		// getMessage is returned unchanged, so braces in logged text are never treated as
		// placeholders.
		return record.getMessage();
	}
}
