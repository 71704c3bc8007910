/*
 * Chooses the default install subdirectory from the operating system name and stores it in the
 * INSTALL_SUB_DIR system property.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * SetInstallSubDirectoryAction.java
 *
 * サブディレクトリを環境に合わせて変更するためのアクション
 */
public class SetInstallSubDirectoryAction extends WizardAction {

	public void execute(WizardBeanEvent event) {

		// デフォルトのインストールディレクトリを設定する

		boolean isWindows = "window".regionMatches(true, 0, System.getProperty("os.name"), 0, 6);

		String fileSep = System.getProperty("file.separator");
		String defaultDir = "";

		if (isWindows)
		{
			// Windows環境の場合はAllied Telesisを含める
			defaultDir = fileSep + "Allied Telesis" + fileSep + "SwimAdminCentral";
		}
		else
		{
			// Unix環境の場合はAllied Telesisを含めない
			defaultDir = fileSep + "SwimAdminCentral";
		}

		System.setProperty("INSTALL_SUB_DIR", defaultDir);
	}
}
