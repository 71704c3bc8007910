/*
 * Checks the Windows registry for an existing installation and stops the process when one is
 * found. preInstalledCheck first looks for three fixed version keys under
 * Software\AlliedTelesis\TcpPackages through checkVersionKey. If none is present, checkNameKey
 * compares the Version and PatchLevel of the first subkey containing SwimRadius against 1.1 and 1.
 * execute turns a result of 1 or 2 into a one-button dialog with a matching message. build
 * declares the registry and system utility services these checks need.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

import java.awt.Frame;
import java.util.ResourceBundle;

public class SRPreInstalledCheckForWinAction extends WizardAction {
	
	//事前インストールチェックを行うクラス
	
	//プロパティーファイルから文字列を読み出すためのリソースバンドル
	ResourceBundle bundle = ResourceBundle.getBundle(
		"jp.co.cydelix.nms.sradius.installer.Res");
	String fileSep = System.getProperty("file.separator");
	
	/**
	 * SRPreInstalledCheckForWinActionのコンストラクタ
	 */
    public SRPreInstalledCheckForWinAction(){
    }

	/**
	 * <p>execute</p>
	 * <p>事前インストールチェックを行い、インストールできない場合は
	 * メッセージを表示して終了する。</p>
	 * 
	 */
	public void execute(WizardBeanEvent evt){
		int ret = preInstalledCheck();
		// Both dialogs offer only the cancel button, at index 0. A result of 0 or -1 ends the JVM
		// with status 1, and any other result lets the wizard continue.
		if(ret == 1){
			MessageDialog errorDlg = new MessageDialog(new Frame(), 
				bundle.getString("srInstPreCheck.preinstalledforwin"), 
				bundle.getString("srInst.title"), 
				new String[] {bundle.getString("srInst.cancel")});
			errorDlg.setVisible(true);
			int result = errorDlg.getResult();
			if (result == 0 || result == -1){
				System.exit(1);
			}
		}else if(ret == 2){
			MessageDialog errorDlg = new MessageDialog(new Frame(), 
				bundle.getString("srInstPreCheck.futureverinstalled"), 
				bundle.getString("srInst.title"), 
				new String[] {bundle.getString("srInst.cancel")});
			errorDlg.setVisible(true);
			int result = errorDlg.getResult();
			if (result == 0 || result == -1){
				System.exit(1);
			}
		}
	}
    
    
		
	public void build( WizardBuilderSupport support ) {
		support.putRequiredService("win32RegistryService");
		support.putRequiredService("systemUtilService");
    }

	/**
	 * <p>preInstalledCheck</p>
	 * <p>事前インストールチェックを行う。</p>
	 * <p>インストール済みの場合は、インストール可能バージョンよりも高い
	 * バージョンがインストールされているかどうかも確認する。</p>
	 * 
	 * @return 0:インストール済みではない
	 * @return 1:Patch1.1以前がインストールされている
	 * @return 2:Patch1.1以前より新しいパッチがインストールされている
	 */
    private int preInstalledCheck(){
    	String[] versionKeys = {"SwimRadius Version 1.0 pl 0", 
			"SwimRadius Version 1.1 pl 0","SwimRadius Version 1.1 pl 1"};
		String targetName = "SwimRadius";
		boolean check = false;
		double patchVer = 1.1;
		int patchLevel = 1;
		
		// The loop stops at the first key found. Because these keys are checked before
		// checkNameKey, a match returns 1 even if a newer version is also registered.
		for(int i=0; i<versionKeys.length; i++){
			check = checkVersionKey(versionKeys[i]);
			if(check) break;
		}		
		if(check){
			return 1;
		}
		
		// checkNameKey returns true when installation is allowed, so false maps to code 2.
		check = checkNameKey(targetName, patchVer,patchLevel);
		if(!check){
			return 2;
		}
		
		return 0;
    }
    
	/**
	 * <p>checkVersionKey</p>
	 * <p>事前インストールチェックを行う。</p>
	 * <p>レジストリのSoftware\\AlliedTelesis\\TcpPackagesに引数で指定された
	 * 文字列をもつキーが存在し、かつProductNameの値が設定されている
	 * 場合はインストール済みであると判断する。</p>
	 * @param keyName :検索キー
	 * @return true:インストール済みである
	 * @return false:インストール済みではない
	 */
	private boolean checkVersionKey(String keyName){
		String value = "";
		boolean ret = false;
		try {
			Win32RegistryService winreg =
				(Win32RegistryService)getWizard().getServices().
					getService("win32RegistryService");
			// Root key 4 is passed unchanged to the registry service. The path is joined with the
			// platform file separator, which on Windows is the backslash used in registry paths. A
			// null or empty ProductName, or a ServiceException, counts as not installed.
			value = winreg.getStringValue(
					4,
					new StringBuffer().append("Software").append(fileSep).
						append("AlliedTelesis").append(fileSep).
						append("TcpPackages").append(fileSep).
						append(keyName).toString(),
					"ProductName",
					false
					);
			if (value != null && !value.equals("")){
				ret = true;
			}
		} catch (ServiceException se) {
			ret = false;
		}
		return ret;
	}
	/**
	 * <p>checkNameKey</p>
	 * <p>インストール済み製品のバージョンチェックを行う。</p>
	 * <p>レジストリのSoftware\\AlliedTelesis\\TcpPackagesから製品名を含む
	 * キーを探し、そのVersionとPatchLevelをインストール可能なバージョン、
	 * パッチレベルと比較する。バージョンが上回るか、同じバージョンで
	 * パッチレベルが上回っていたら、エラーとする。</p>
	 * @param: productName :プロダクト名
	 * @param: instVer :インストール可能なバージョン
	 * @param: patchLevel :インストール可能なパッチレベル
	 * @return: true:インストール可能なバージョンである
	 * @return: false:インストール可能なバージョンではない
	 */
	private boolean checkNameKey(
		String productName, double instVer, int patchLevel){
		String prodName = "";
		double targetVer;
		int targetLevel;
		String targetKeyName = "";
		try {
			Win32RegistryService winreg =
				(Win32RegistryService)getWizard().getServices().
					getService("win32RegistryService");
			String tMainKey = new StringBuffer().append("Software").
				append(fileSep).append("AlliedTelesis").append(fileSep).
				append("TcpPackages").toString();
			String[] mainKey = winreg.getSubkeyNames(
				4, tMainKey);
			// Takes the first subkey whose name contains productName. If none matches, prodName is
			// left holding the last subkey name, which is why the test below checks containment
			// again; an empty subkey array leaves it empty.
			for(int i=0; i<mainKey.length; i++){
				prodName = mainKey[i];
				if(prodName.indexOf(productName) != -1){
					break;
				}
			}
			//製品名を含むキーがなければバージョンチェックは行う必要はない
			if(prodName.length() == 0 || prodName.indexOf(productName) == -1){
				return true;
			}
			String tSubKey = new StringBuffer().append(tMainKey).
				append(fileSep).append(prodName).toString();
			String tTargetVer = 
				winreg.getStringValue(4, tSubKey,
					"Version",false);
			String tTargetLevel = 
				winreg.getStringValue(4, tSubKey,
					"PatchLevel",false);
			// PatchLevel is compared only when Version is equal. Version "1.2" is rejected, and so
			// is "1.1" with PatchLevel "2". A missing or non-numeric value counts as installable.
			targetVer = Double.parseDouble(tTargetVer);
			// Version is compared before PatchLevel is parsed, so a higher Version is rejected
			// even when PatchLevel is absent.
			if(targetVer > instVer){
				return false;
			}
			targetLevel = Integer.parseInt(tTargetLevel);
			if(targetVer == instVer && targetLevel > patchLevel){
				return false;
			}
		} catch (ServiceException se) {
			return true;
		} catch (NumberFormatException ne) {
			return true;
		} catch (NullPointerException npe) {
			return true;
		}
		return true;
	}
}
