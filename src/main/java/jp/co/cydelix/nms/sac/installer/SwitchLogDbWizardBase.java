/*
 * Shared helpers for the log database switch actions. They build the default path
 * installLocation/MySQL/data/saclog and read a datadir= value from a MySQL option file, appending
 * saclog to it. They also rename a directory by appending "_" and a yyyyMMddHHmmss timestamp, and
 * show a stop message before exiting the wizard. execute does nothing here; subclasses override it
 * and call these helpers in the order resolve path, check existence, confirm, rename.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.ResourceBundle;

/**
 *
 * ログデータベースを切り替えるウィザードの基底クラスです。
 *
 */
public class SwitchLogDbWizardBase extends WizardAction {

	// リソースバンドル
    ResourceBundle bundle =
		    ResourceBundle.getBundle( "jp.co.cydelix.nms.sac.installer.Res");

	// my.iniファイル名
	final String MY_INI = "my.ini";

	// my.cnfファイル名
	final String MY_CNF = "my.cnf";

	// ファイルセパレータ
	final String FILE_SEP = System.getProperty("file.separator");

	// MySQLのディレクトリ名
	final String MY_SQL = "MySQL";

	// データディレクトリ名
	final String DATA = "data";

	// ログデータベース名
	final String SAC_LOG = "saclog";

	// データディレクトリを取得する接頭辞
	final String DATA_DIR_EQUAL = "datadir=";

	// ログデータベース名とタイムスタンプの区切り文字
	final String SWITCH_LOG_DB_SEPARATOR = "_";

	/**
	 * Does nothing; the platform subclasses supply the behaviour.
	 */
	public void execute(WizardBeanEvent event) {
	}

	/**
	 * ログデータベース名の切り替えを行います。
	 * @param logDbFile ログデータベースファイルハンドル
	 * @return 変更後ログデータベースの絶対パス
	 */
	String switchLogDbName(File logDbFile) throws SecurityException,NullPointerException{
		// Appends "_" and the current timestamp to the full path, e.g. /opt/sac/MySQL/data/saclog
		// becomes /opt/sac/MySQL/data/saclog_ followed by fourteen digits.
		String newName =
				logDbFile.getPath() +
					SWITCH_LOG_DB_SEPARATOR + getDateTime();
		File renameLogDbFile = new File(newName);
		// renameTo reports failure by returning false instead of throwing, so an empty string
		// signals failure; both subclass execute methods ignore the returned value.
		boolean renameRe = logDbFile.renameTo(renameLogDbFile);
		if(renameRe){
			return renameLogDbFile.getPath();
		}else{
			return "";
		}
	}

	/**
	 * my.iniファイルからログデータベースパスを取得します。
	 * @param myIniPath my.iniファイルのパス
	 * @return データベースパス
	 */
	String getDbPathFromMySql(String myIniPath)
			throws FileNotFoundException ,IOException {
		String dataDir = "";
		// The FileReader throws FileNotFoundException before the try when the file is missing.
		FileReader myIniFile = new FileReader(myIniPath);
		BufferedReader myIniReader = new BufferedReader(myIniFile);
		String myIniLine = null;
		try{
			while((myIniLine = myIniReader.readLine()) != null){
				// Only the first line starting exactly with datadir= counts, so leading spaces or
				// "datadir =" do not match; the value is kept as is, e.g. "datadir=C:/mysql/data"
				// gives C:/mysql/data, then the separator, then saclog.
				if(myIniLine.startsWith(DATA_DIR_EQUAL) == true){
					dataDir =
						myIniLine.substring(DATA_DIR_EQUAL.length());
					break;
				}
			}
		}finally{
			// Closing in finally releases the file even when readLine throws.
			myIniReader.close();
		}
		// An empty value is returned unchanged, so callers can treat length 0 as failure.
		if(dataDir.length() <= 0){
			// 取得失敗
			return dataDir;
		}else{
			// ログデータベースパスを取得
			return (dataDir + FILE_SEP + SAC_LOG);
		}
	}

	/**
	 * ログデータベースパスを取得します。
	 * @param installLocation モジュールのインストールディレクトリ
	 * @return ログデータベースパス
	 */
	String getLogDbPath(String installLocation){
		// e.g. "/opt/sac" gives "/opt/sac/MySQL/data/saclog" when the separator is "/".
		return installLocation + FILE_SEP +
						MY_SQL + FILE_SEP + DATA + FILE_SEP + SAC_LOG;
	}

	/**
	 * ログデータベースの退避を続行するかどうかを判断します。
	 * 現在は常にTRUEを返します。
	 * @return インストール継続可否
	 */
	boolean isContinueSwitchLogDb(){
		// Subclasses call getWizard().exit(0) when this returns false.
		return true;
	}

	/**
	 *
	 * インストール停止理由を含めたメッセージを表示します。
	 *
	 * @param strMessage 停止理由
	 */
	void stopInstallation(String strMessage){
		// 前提条件クリア失敗メッセージ
		MessageDialog msgDlg =
			 new MessageDialog(
					new Frame(),
					strMessage,
					bundle.getString("sacInst.title"),
					new String[] { bundle.getString("sacInst.continue"), bundle.getString("sacInst.cancel") });
		msgDlg.setVisible( true );
		// The chosen button is read but not used; the wizard exits with status 0 whatever the
		// choice once setVisible returns.
		msgDlg.getResult();

		getWizard().exit( 0 );
	}

	/**
	 * 現在日時を文字列型で取得します。
	 * @return yyyymmddhhmmss型の現在日時
	 */
	String getDateTime(){
		// Each field is turned into text without padding, so values of one digit get a leading
		// zero below.
		Calendar cal = Calendar.getInstance();
		String strYear = String.valueOf(cal.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so March is 2, plus 1 gives "3", which is padded to "03".
		String strMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String strDate = String.valueOf(cal.get(Calendar.DATE));
		String strHour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
		String strMinute = String.valueOf(cal.get(Calendar.MINUTE));
		String strSecond = String.valueOf(cal.get(Calendar.SECOND));

		if(strMonth.length() == 1){
			strMonth = "0" + strMonth;
		}
		if(strDate.length() == 1){
			strDate = "0" + strDate;
		}
		if(strHour.length() == 1){
			strHour = "0" + strHour;
		}
		if(strMinute.length() == 1){
			strMinute = "0" + strMinute;
		}
		if(strSecond.length() == 1){
			strSecond = "0" + strSecond;
		}

		// With a four-digit year the result is 14 digits and sorts in time order, e.g. 9:05:07
		// contributes "090507".
		return strYear + strMonth + strDate +
						strHour + strMinute + strSecond;
	}
}
