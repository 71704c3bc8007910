/*
 * Checks whether the documentation installer named by sacInstDoc.installer sits in the current
 * working directory, and records the outcome as three JVM system properties that later wizard
 * steps in the same JVM can read: a true or false flag, a completion message and the installer's
 * absolute path.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.util.ResourceBundle;

/**
 * Class Name : IsExistDocumentInstaller.java
 *
 * この WizardAction はドキュメントインストーラが存在しているかの Flag を設定するものです。
 */
public class IsExistDocumentInstaller extends WizardAction {

    /** リソースファイル */
    ResourceBundle  bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /**
     * 起動時に実行されるメソッドです。
     */
    public void execute(WizardBeanEvent ev) {

        // The leading dot makes the path relative, so it resolves against the process working
        // directory, not the chosen install location.
        String path = "." + System.getProperty("file.separator") + bundle.getString("sacInstDoc.installer");
        File file = new File(path);

        if (file.exists()) {
            // ドキュメントインストーラが存在している場合
            System.setProperty("isExistDocsInst", "true");
            // Both branches set all three properties, so a later reader never sees a property from
            // an earlier run left in place.
            System.setProperty("compInstall", "");
            System.setProperty("docsInstPath", file.getAbsolutePath());

        } else {
            // ドキュメントインストーラが存在していない場合
            System.setProperty("isExistDocsInst", "false");
            System.setProperty("compInstall", bundle.getString("sacInstDoc.compInst"));
            System.setProperty("docsInstPath", "");
        }


    }

    /**
     * ビルド時に呼ばれるメソッドです。
     */
    public void build(WizardBuilderSupport aWizardBuilderSupport) {
        aWizardBuilderSupport.putRequiredService("win32RegistryService");
        aWizardBuilderSupport.putRequiredService("systemUtilService");
    }
}
