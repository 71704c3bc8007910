/*
 * Stores in the system property INSTALL_SUB_DIR the sub-directory to append after the install
 * location: a vendor folder plus the product folder on Windows, and only the product folder
 * elsewhere.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * インストールするファイルパスを設定
 * $P(InstallLocation)の後ろに設定する文字列を作成する
 */
public class SRSetInstallSubDirectoryAction extends WizardAction {

    public void execute(WizardBeanEvent evt) {
        // Compares the first six characters of os.name against "window" ignoring case, so "Windows
        // 10" matches and "Linux" does not.
        boolean isWindows = "window".regionMatches(true, 0, System.getProperty("os.name"), 0, 6);
        String delim = System.getProperty("file.separator"); // デリミタ
        String path = "";

        if( isWindows ) {
            path = delim + "Sample Vendor" + delim + "SwimRadius";
        } else {
            path = delim + "SwimRadius";
        }
        System.setProperty("INSTALL_SUB_DIR",path);
    }
}
