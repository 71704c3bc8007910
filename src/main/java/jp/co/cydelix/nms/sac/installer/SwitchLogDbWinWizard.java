/*
 * Reads datadir from my.ini in the directory resolved from $D(os_main). When that file is absent,
 * it falls back to the default MySQL data path under the install location. If the resulting log
 * database directory exists, the base class renames it with a timestamp suffix. A missing path, or
 * an I/O, security or null-pointer exception, ends the action without any change.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;

/**
 *
 * Windowsで使用するログデータベースを切り替えるウィザードクラスです。
 *
 */
public class SwitchLogDbWinWizard extends SwitchLogDbWizardBase {

	public SwitchLogDbWinWizard(){
		super();
	}

	public void execute(WizardBeanEvent event) {

		// my.ini パス生成
		String etc = resolveString("$D(os_main)");
		// The resolved directory is used as the prefix as it is, with no leading separator added.
		String strMyIniPath = etc + FILE_SEP + MY_INI;

		File fileHandle = null;
		String strDbPath = "";

		try{
			fileHandle = new File(strMyIniPath);
			if(fileHandle.exists()){
				// my.iniファイルからログデータベースパスを取得する
				strDbPath = getDbPathFromMySql(strMyIniPath);
			}else{
				// その他の場合はデフォルトのデータベースパス
				String strInstallLocation =
					resolveString( "$P(sacProduct.installLocation)" );
				strDbPath = getLogDbPath(strInstallLocation);
			}
			// Empty means my.ini had no datadir= line, so nothing is renamed.
			if(strDbPath.length() <= 0){
				// パス取得失敗
				return;
			}
			fileHandle = new File(strDbPath);
			if(fileHandle.exists() == false){
				// ログデータベースディレクトリが存在しないので、処理をしない。
				return;
			}

			// The base class version always returns true, so the exit call runs only if a subclass
			// overrides that check.
			if(isContinueSwitchLogDb() == false){
				// データベースの切り替えを拒否した。インストーラを停止
				getWizard().exit(0);
			}
			switchLogDbName(fileHandle);
		}
		catch(NullPointerException npe){}
		catch(SecurityException se){}
		catch(IOException ie){}
	}

	/**
	 * デバッグ用メッセージ
	 */
	private void debugMessage(String strDebugMessage){
		// Shows the given text in a two-button dialog whose title and labels come from the
		// resource bundle; the chosen button is never read.
		MessageDialog msgDlg =
			 new MessageDialog(
					new Frame(),
					strDebugMessage,
					bundle.getString("sacInst.title"),
					new String[] { bundle.getString("sacInst.continue"), bundle.getString("sacInst.cancel") });
		msgDlg.setVisible( true );
	}
}
