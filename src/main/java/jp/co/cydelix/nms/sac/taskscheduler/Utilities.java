/*
 * Static helpers for the scheduler. format and parse convert between ms and text using the
 * date-time pattern stored under Pattern.DateAndTime in the resource bundle. logging writes to the
 * shared SACTextLogWriter with the source name "Task Scheduler". The formatter, the Date and the
 * ParsePosition are made on first use and reused by all later calls.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * ユーティリティクラス<br>
 * <div>
 * ・文字列から日付へのフォーマットや、<br>
 * ・日付から文字列へのフォーマットや、<br>
 * ・ログレベルつきのエラーログ登録や、<br>
 * ・ログレベルなしのエラーログ登録を行う。<br>
 * </div>
 * 
 */
class Utilities {

	/**
	 * リソースバンドル
	 */
	private final static ResourceBundle res =
		Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
	
	/**
	 * Date変換フォーマット
	 */
	private static SimpleDateFormat sdf = null;

	/**
	 * 現時間
	 */
	private static Date date = null;
	
	/**
	 * parse時のインデックス
	 */
	private static ParsePosition parsePos = null;

	private Utilities() {
	}

	/**
	 * Date型をフォーマットするメソッド<br>
	 */
	static String format(long time) {
		// format and parse share one SimpleDateFormat built on first use, so the pattern is
		// applied once for both.
		if (sdf == null) {
			DateFormat df = DateFormat.getDateTimeInstance();
			if (df instanceof SimpleDateFormat) {
				sdf = (SimpleDateFormat) df;
				sdf.applyPattern(res.getString("Pattern.DateAndTime"));
			}
		}
		if (date == null) {
			date = new Date();
		}
		date.setTime(time);
		return sdf.format(date);
	}

	/**
	 * フォーマットされたDate型をパースするメソッド<br>
	 */
	static long parse(String timeStr) {
		if (sdf == null) {
			DateFormat df = DateFormat.getDateTimeInstance();
			if (df instanceof SimpleDateFormat) {
				sdf = (SimpleDateFormat) df;
				sdf.applyPattern(res.getString("Pattern.DateAndTime"));
			}
		}
		// Null or empty text returns -1 without parsing. The position is set back to 0 so each
		// call starts at the first character.
		if (timeStr != null && timeStr.length() != 0) {
			if (parsePos == null) {
				parsePos = new ParsePosition(0);
			} else {
				parsePos.setIndex(0);
			}
			// This parse overload returns null instead of throwing when parsing fails, and any
			// text after a matched date is ignored.
			Date d = sdf.parse(timeStr, parsePos);
			if (d != null) {
				return d.getTime();
			}
		}
		return (-1L);
	}

	/**
	 * エラーログの種類（エラー）
	 */
	public static final int ERR_LOG = -1;

	/**
	 * エラーログの種類（ワーニング）
	 */
	public static final int WARN_LOG = 0;
	
	/**
	 * エラーログの種類（情報）
	 */
	public static final int INFO_LOG = 1;

	/**
	 * 	エラーログを出力するメソッド<br>
	 * 
	 * @param type エラーログの種類
	 * @param msg エラーログ
	 */
	static void logging(int type, String msg) {
		
		SACTextLogWriter.getInstance().writeLog(type, "Task Scheduler", msg);
	}

	/**
	 * 例外クラスによってエラーログを出力するメソッド<br>
	 * 
	 * @param cause 引数の例外
	 */
	static void logging(Throwable cause) {
		String msg = null;
		// A null cause logs a null message at ERR_LOG level.
		if (cause != null) {
			msg = cause.getMessage();
		}
		SACTextLogWriter.getInstance().writeLog(ERR_LOG, "Task Scheduler", msg);
	}

}
