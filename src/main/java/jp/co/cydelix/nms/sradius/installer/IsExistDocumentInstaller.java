/*
 * Wizard action that checks whether the document installer file named in the Res bundle is in the
 * current working directory and publishes the result as system properties. ExecDocumentInstaller
 * later reads docsInstPath from these properties to launch the installer.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.util.ResourceBundle;

/**
 * カレントディレクトリ内にドキュメントインストーラが存在しているかを
 * チェックするクラス
 *
 */
public class IsExistDocumentInstaller extends WizardAction {
  ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");

  /**
   * @see com.installshield.wizard.WizardAction#execute(com.installshield.wizard.WizardBeanEvent)
   */
  public void execute(WizardBeanEvent argevent)
  {
    String filePath = "." + System.getProperty("file.separator") +
                      bundle.getString("srInstDoc.installer");
    File file = new File(filePath);
    if(file.exists())
    {
      // When the file is found, compInstall is cleared and docsInstPath holds its absolute path;
      // otherwise compInstall gets the bundle's srInstDoc.compInst text and docsInstPath is empty.
      System.setProperty("isExistDocsInst", "true");
      System.setProperty("compInstall", "");
      System.setProperty("docsInstPath", file.getAbsolutePath());
    }
    else
    {
      System.setProperty("isExistDocsInst", "false");
      System.setProperty("compInstall", bundle.getString("srInstDoc.compInst"));
      System.setProperty("docsInstPath", "");
    }

  }

  /**
   * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
   */
  public void build(WizardBuilderSupport support) {
    support.putRequiredService("win32RegistryService");
    support.putRequiredService("systemUtilService");

  }
}
