/*
 * Wizard action that, when the document package is found in the Windows registry, shows a notice
 * and runs that package's uninstaller. preInstalledCheck must run first: checkVersionKey fills
 * regValue and, on a hit, setUninstallPath fills uninstPath, which execute then reads. uninstPath
 * names a file whose last line is taken as the uninstaller command; if that file cannot be read,
 * the path itself is run. Registry, file and process failures are all swallowed, and in those
 * cases nothing is run.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 * ドキュメントがインストールされている場合に、ドキュメントインストールで
 * インストールされるドキュメントのアンインストーラを実行するクラス
 *
 */
public class ExecUninstalledDocumentAction extends WizardAction {
  ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");
  String regValue = "";
  String uninstPath = "";
  String fileSep = System.getProperty("file.separator");

  /**
   * @see com.installshield.wizard.WizardAction#execute(com.installshield.wizard.WizardBeanEvent)
   */
  public void execute(WizardBeanEvent argevent)
  {
  	boolean flag;

  	// This call also sets uninstPath as a side effect when a registry key is found; without it
  	// uninstPath stays empty.
  	flag = preInstalledCheck();

    MessageDialog msgDialog = new MessageDialog(new Frame(),
                                              bundle.getString("srInstDoc.uninstall"),
                                              bundle.getString("srInst.title"),
                                              new String[]{bundle.getString("srInst.continue")});

    if (flag)
    {
    	msgDialog.setSize(new Dimension(400, 120));
      msgDialog.setVisible(true);
      try
      {
        Runtime runtime = Runtime.getRuntime();
        // The uninstaller runs only if the path built from the registry exists, and the action
        // waits for it to finish before the wizard moves on.
        File f =new File(uninstPath);
        if(f.exists()) {
          runtime.exec(getUninstallerPath(uninstPath)).waitFor();
        }
      }
      catch (Exception e)
      {
      }
    }
  }


  /**
   * ファイルの最終行をアンインストーラのパスとして返す。
   * 読めなかった場合は渡されたパスをそのまま返す。
   */
  private String getUninstallerPath(String path) {

    // Each line read overwrites path, so a file with lines a and b yields b, and an empty file
    // leaves the argument unchanged.
    File f = new File(path);
    FileReader fr = null;
    BufferedReader br = null;
    try {
      fr = new FileReader(f);
      br = new BufferedReader(fr);

      String n = null;
      while((n = br.readLine()) != null) {
        path = n;
      }
    } catch (FileNotFoundException e) {
      //　例外
    } catch (IOException e) {
      //　例外
    } finally {
      // The two readers are closed in separate try blocks so that a failure closing one does not
      // skip the other.
      try {
        if (br != null) {
          br.close();
        }
      } catch (IOException e) {
        //例外
      }
      try {
        if (fr != null) {
          fr.close();
        }
      } catch (IOException e) {
        //例外
      }
    }
    return path;
  }



  /**
   * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
   */
  public void build(WizardBuilderSupport support) {
    support.putRequiredService("win32RegistryService");
    support.putRequiredService("systemUtilService");

  }

  /**
   * ドキュメントがインストールされているかをレジストリでチェック<br>
   * インストールされている場合はアンインストーラのパスを設定する
   */
  private boolean preInstalledCheck()
  {
    String[] preRegKeys = {"SwimRadius Document Version 1.1 pl 1","SwimRadius Document Version 1.1 pl 2"};

    boolean documentFoundFlag = false;
    boolean documentInstalledFlag = false;

    // Keys are tried in array order and the loop stops at the first hit, so uninstPath comes from
    // the first version found.
    for (int i = 0; i < preRegKeys.length; i++) {
      documentFoundFlag = checkVersionKey(preRegKeys[i]);
      if(documentFoundFlag) {
        break;
      }
    }

    if (documentFoundFlag)
    {
      documentInstalledFlag = true;
    }
    else
    {
      documentInstalledFlag = false;
    }

    if (documentInstalledFlag)
    {
      return true;
    }
    return false;
  }
  
  private boolean checkVersionKey(String key) {
   try
    {
      Win32RegistryService su =
        (Win32RegistryService)getWizard().getServices().getService("win32RegistryService");
                                //レジストリにあるドキュメント版のバージョン

      String regpath = "Software"+fileSep+"AlliedTelesis"+fileSep+"TcpPackages"+ fileSep +key;
      // A null or empty ProductName counts as not installed; a ServiceException while getting the
      // service or reading the value also returns false.
      regValue = su.getStringValue(4, regpath, "ProductName", false);
      if (regValue == null || regValue.equals(""))
      {
        return false;
      }
      else
      {
        setUninstallPath(su, regpath);
        return true;
      }
    }
    catch (ServiceException ex)
    {
      return false;
    }
  }

  /**
   * アンインストーラのパスを設定.<br>
   */
  private void setUninstallPath(Win32RegistryService su, String regpath){
    try
    {
      String path = su.getStringValue(4, regpath, "Target", false);
      // The uninstaller path is Target, then docs, then the file name from the bundle's
      // srInstDoc.uninstaller. If reading fails, the method returns early and uninstPath keeps its
      // previous value.
      uninstPath = path + fileSep +"docs" +fileSep+ bundle.getString("srInstDoc.uninstaller");
    }
    catch (Exception e)
    {
      return ;
    }
  }
}
