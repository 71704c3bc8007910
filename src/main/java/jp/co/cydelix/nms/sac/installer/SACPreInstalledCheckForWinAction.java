/*
 * Wizard action that looks in the Windows registry for an earlier or later installation of the
 * product and stops the installer if it finds one. preInstalledCheck first tries each known
 * version key through checkVersionKey and returns 1 on the first one with a non-empty ProductName.
 * Only if none matches does checkNameKey compare the first matching product subkey's Version and
 * PatchLevel with 1.3 patch level 1, giving 2 when that entry is newer. execute shows a one-button
 * dialog for code 1 or 2 and can end the process when it closes.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * レジストリから既存のSACのインストールを確認するアクションクラス
 * 
 * 
 */
public class SACPreInstalledCheckForWinAction extends WizardAction {

	String fileSep = System.getProperty("file.separator");

	ResourceBundle bundle =
		ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.installshield.wizard.WizardAction#execute(com.installshield.wizard.WizardBeanEvent)
	 */
	public void execute(WizardBeanEvent event) {
		int retresult = preInstalledCheck();
		if (retresult == 1){
			MessageDialog dlg = new MessageDialog(new Frame(),bundle.getString("sacInstPreCheck.preinstalledforwin"),bundle.getString("sacInst.title"),new String[]{bundle.getString("sacInst.cancel")});
			dlg.setVisible(true);
			int result=dlg.getResult();
			// A dialog result of 0 or -1 exits the JVM with status 1; any other result lets the
			// wizard continue.
			if((result==0)||(result==-1)){
				System.exit(1);
			}
		}else if (retresult == 2){
			MessageDialog dlg = new MessageDialog(new Frame(),bundle.getString("sacInstPreCheck.futureverinstalled"),bundle.getString("sacInst.title"),new String[]{bundle.getString("sacInst.cancel")});
			dlg.setVisible(true);
			int result=dlg.getResult();
			if((result==0)||(result==-1)){
				System.exit(1);
			}
		}
	}

	public void build(WizardBuilderSupport support) {
		// checkVersionKey and checkNameKey fetch win32RegistryService by this name at run time.
		support.putRequiredService("win32RegistryService");
		support.putRequiredService("systemUtilService");
	}

	/**
	 * レジストリ検索を行い、結果コードを返す
	 */
	private int preInstalledCheck() {
		int retmes = 0;

		// Exact subkey names under the TcpPackages key; any one with a non-empty ProductName value
		// counts as an already installed version and yields code 1.
		String[] products = {
			"SwimAdminCentral Version 1.0 pl 0",
			"SwimAdminCentral Version 1.1 pl 0",
			"SwimAdminCentral Version 1.1 pl 1",
			"SwimAdminCentral Version 1.2 pl 0",
			"SwimAdminCentral Version 1.3 pl 0",
			"SwimAdminCentral Version 1.3 pl 1" };
		String name = "SwimAdminCentral";
		// The reference is version 1.3 patch level 1; a higher version, or the same version with a
		// higher patch level, counts as newer.
		double version = 1.3;
		int patchLevel = 1;
		boolean ret = false;

		for (int i = 0; i < products.length; i++) {
			ret = checkVersionKey(products[i]);
			if (ret) {
				break;
			}
		}
		// A known version takes precedence, and once one is found the newer-version check is
		// skipped.
		if (ret) {
			// 既存のバージョンが見つかった場合
			retmes = 1;
			return retmes;
		}

		ret = checkNameKey(name, version, patchLevel);
		if (!ret) {
			// それ以降のバージョンを検出した場合
			retmes = 2;
		}

		return retmes;
	}

	/**
	 * 実行するレジストリ検索処理（バージョンが指定されている場合）
	 * 
	 * @param productKey
	 *  TcpPackages配下の製品キー名
	 * @return 製品名が登録されていればtrue
	 */
	private boolean checkVersionKey(String productKey) {
		boolean ret = false;
		String productName = "";
		try {
			Win32RegistryService inService =
				(Win32RegistryService) getWizard().getServices().getService(
					"win32RegistryService");
			// The key path is joined with file.separator, which is a backslash on Windows, the
			// form registry paths use. A null or empty ProductName, or a ServiceException, counts
			// as not installed.
			productName =
				inService.getStringValue(
					4,
					"Software"
						+ fileSep
						+ "AlliedTelesis"
						+ fileSep
						+ "TcpPackages"
						+ fileSep
						+ productKey,
					"ProductName",
					false);
			if ((productName == null) || (productName.equals("") == true)) {
				ret = false;
			} else {
				ret = true;
			}
		} catch (ServiceException sE) {
			ret = false;
		}
		return ret;
	}

	/**
	 * 実行するレジストリ検索処理（SAC以降の全ての製品を検索する場合）
	 * 
	 * @return 指定より新しいバージョンが見つかった場合false
	 */
	private boolean checkNameKey(
		String name,
		double version,
		int patchlevel) {
		boolean ret = true;
		String tmpS = "";
		String productKey = "";
		Win32RegistryService inService = null;
		try {
			inService =
				(Win32RegistryService) getWizard().getServices().getService(
					"win32RegistryService");
			productKey = "Software" + fileSep +
                         "AlliedTelesis" + fileSep +
                         "TcpPackages";
			// Only the first subkey whose name contains the product name is examined; later
			// matching subkeys are ignored.
			String[] subKeys =
				inService.getSubkeyNames(
					4,
					productKey);
			String tmpSubSubKey="";
			for(int i=0;i<subKeys.length;i++){
				tmpSubSubKey=subKeys[i];
				if(tmpSubSubKey.indexOf(name) != -1){
					break;
				}
			}
			// When nothing matches, the loop leaves the last subkey name, or an empty string if
			// there are no subkeys, so both cases are tested here and mean no newer version.
			if ( (tmpSubSubKey.length()==0) || (tmpSubSubKey.indexOf(name) == -1) ){
				ret = true;
			} else {
				String subSubKey =
					productKey + fileSep + tmpSubSubKey;
				// Version and PatchLevel are read as strings and parsed below. For example,
				// Version 1.4 gives false, and Version 1.3 with PatchLevel 2 gives false. Version
				// 1.3 with PatchLevel 1, or Version 1.2, gives true.
				String tmpVersion =
					inService.getStringValue(
						4,
						subSubKey,
						"Version",
						false);
				String tmpPatchLevel =
					inService.getStringValue(
						4,
						subSubKey,
						"PatchLevel",
						false);
				// The patch level is compared only when the version is equal. Missing or
				// non-numeric values are treated as no newer version.
				if (Double.parseDouble(tmpVersion) > version) {
					ret = false;
					return ret;
				}
				if ((Double.parseDouble(tmpVersion) == version)
					&& (Integer.parseInt(tmpPatchLevel) > patchlevel)) {
					ret = false;
					return ret;
				}
			}
		} catch (ServiceException sE) {
			ret = true;
		} catch (NumberFormatException nfE) {
			ret = true;
		} catch (NullPointerException npE) {
			ret = true;
		}
		return ret;
	}
}
