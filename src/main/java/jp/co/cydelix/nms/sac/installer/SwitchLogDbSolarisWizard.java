/*
 * Renames an existing log database directory on Solaris by appending a timestamp. The directory
 * comes from the datadir line of my.cnf when that file exists. Otherwise it is the default MySQL
 * data path under the install location. The base class builds the paths, parses the file and does
 * the rename.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.io.IOException;

/**
 *
 * Solarisで使用するログデータベースを切り替えるウィザードクラスです。
 *
 */
public class SwitchLogDbSolarisWizard extends SwitchLogDbWizardBase {
	public SwitchLogDbSolarisWizard(){
		super();
	}

	public void execute(WizardBeanEvent event) {

		// my.cnf パス生成
		String etc = resolveString("etc");
		// A leading separator is added, so a resolved value of etc gives /etc/my.cnf with "/" as
		// separator.
		String strMyCnfPath = FILE_SEP +  etc + FILE_SEP + MY_CNF;

		File fileHandle = null;
		String strDbPath = "";
		// I/O, security and null-pointer exceptions all end the action silently, leaving the
		// directory unchanged.
		try{
			fileHandle = new File(strMyCnfPath);
			if(fileHandle.exists()){
				// my.cnfファイルからデータベースパスを取得
				strDbPath = getDbPathFromMySql(strMyCnfPath);
			}else{
				// デフォルトのログデータベースパスを設定
				String strInstallLocation =
					resolveString( "$P(sacProduct.installLocation)" );
				strDbPath = getLogDbPath(strInstallLocation);
			}
			// An empty path means my.cnf had no datadir= line, so nothing is renamed.
			if(strDbPath.length() <= 0){
				// パス取得失敗
				return;
			}
			fileHandle = new File(strDbPath);
			if(fileHandle.exists() == false){
				// ログデータベースディレクトリが存在しないので、処理をしない。
				return;
			}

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
}
