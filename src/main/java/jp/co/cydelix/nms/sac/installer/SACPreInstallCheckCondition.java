/*
 * Wizard condition that is true when a file named sac.ini can be opened in the directory named by
 * the resolved sacProduct.installLocation property, which marks an existing installation.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

public class SACPreInstallCheckCondition
	extends WizardBeanCondition {
	ResourceBundle bundle =
		ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");
	String fileSep = System.getProperty("file.separator");

	public SACPreInstallCheckCondition() {
	}

	public boolean evaluateTrueCondition() {
		String installLocation =
			getWizardBean().getServices().resolveString(
				"$P(sacProduct.installLocation)");

		return checkPreInstalled(installLocation);
	}

	private boolean checkPreInstalled(String installLocation) {
		String iniPath = installLocation + fileSep + "sac.ini";
		InputStreamReader isr=null;
		try {
			// Opening and closing the stream only tests that the file exists and can be read; any
			// IOException, such as a missing file, makes the condition false.
			isr=new InputStreamReader(new FileInputStream(iniPath));
			isr.close();
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	public String defaultName() {
		return "SAC PreInstall Check Condition";
	}

	public String describe() {
		return "SAC PreInstall Check Condition";
	}

	public void build(WizardBuilderSupport support) {
		support.putRequiredService("securityService");
	}
}
