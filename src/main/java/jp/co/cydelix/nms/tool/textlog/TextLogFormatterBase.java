/*
 * Returns each record's raw message text, with no timestamp, level, parameter substitution or line
 * separator added.
 */
package jp.co.cydelix.nms.tool.textlog;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Handlerクラスに登録するFormatterクラス。<br>
 * Formatterは、Loggerが受け取ったデータを任意のフォーマットに変換します。
 */
public class TextLogFormatterBase extends Formatter
{
	/**
	 * ログデータをそのまま返すようオーバーライドします。<br>
	 */
	@Override
	public String format(LogRecord record)
	{
		return record.getMessage();
    }
}
