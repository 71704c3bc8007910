/*
 * Carries a numeric config-log error code and an optional file name, and turns them into a
 * localized two-line message. toString builds the key Error.<code> and inserts the file name for
 * write and delete failures. It then appends a second line, the exit notice naming the application
 * that AtkkApplication reports.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.AtkkApplication;

/**
 * コンフィグファイルログ書き込み時のエラーを格納したクラス
 * @see Exception
 *
 *
 */
public class ConfigLogWriterException extends Exception{
	// 不正な例外
	public final static int UNKNOWN = -1;
	// ファイル書き込み失敗
	public final static int FAIL_WRITE_FILE = 100;
	// ファイル削除失敗
	public final static int FAIL_DELETE_FILE = 101;
	// ファイルにブランク書き込み失敗
	public final static int FAIL_WRITE_BLANK = 102;


	/**
	 * The bundle is loaded for the default locale each time an exception is created, so the _ja
	 * table is used on Japanese locales and the base table otherwise.
	 */
	private ResourceBundle ERROR_RES =
		ResourceBundle.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.configlog" + '.' + "ConfigLogWriterErrorRes");
	/**
	 * Defaults to UNKNOWN, whose key Error.-1 exists in both tables, so the no-argument
	 * constructor still produces a message.
	 */
	private int errorType = UNKNOWN;
	private String filename = "";



	/**
	 * コンストラクタ
	 */
	public ConfigLogWriterException(){
	}

	/**
	 * コンストラクタ
	 * @param errorType エラーコード
	 */
	public ConfigLogWriterException(int errorType){
		this.errorType = errorType;
	}

	/**
	 * コンストラクタ
	 * @param errorType エラーコード
	 * @param fileName ファイル名
	 */
	public ConfigLogWriterException(int errorType , String fileName){
		this.errorType = errorType;
		this.filename = fileName;
	}

	/**
	 * エラーコードを設定
	 * @param errorType エラーコード
	 */
	public void setErrorType(int errorType){
		this.errorType = errorType;
	}

	/**
	 * エラーコードを返す
	 * @return エラーコード
	 */
	public int getErrorType(){
		return this.errorType;
	}

	/**
	 * 書き込み失敗or削除失敗したファイルを設定
	 * @param fileName ファイル名
	 */
	public void setFileName(String fileName){
		this.filename = fileName;
	}

	/**
	 * 書き込み失敗or削除失敗したファイルを返す
	 * @return ファイル名
	 */
	public String getFileName(){
		return this.filename;
	}

	/**
	 * ErrorCodeとファイル名をメッセージ化する
	 * @return メッセージ
	 */
	public String toString(){
		String ret = null;
		String msg = new StringBuilder("Error.").append(String.valueOf(errorType)).toString();
		// Only codes 100 and 101 go through MessageFormat. For example, code 101 with file
		// "cfg.log.2" gives the text for key Error.101 with {0} replaced by cfg.log.2. Any other
		// code uses its text unformatted, and a code with no Error.<code> entry makes getString
		// throw MissingResourceException.
		switch (errorType) {
		case FAIL_WRITE_FILE:
		case FAIL_DELETE_FILE:
			MessageFormat fmt = new MessageFormat(ERROR_RES.getString(msg));
			ret = fmt.format(new Object[]{this.filename});
			break;
		default:
			ret = ERROR_RES.getString(msg);
			break;
		}
		// The platform line separator keeps the error line and the exit line on separate lines on
		// every OS.
		String ls = System.getProperty("line.separator");
		ret = new StringBuilder(ret)
		.append(ls)
		.append(MessageFormat.format
		(ERROR_RES.getString("Error.ExitSAC"), AtkkApplication.getApplicationName()))
		.toString();
		return ret;
	}

}
