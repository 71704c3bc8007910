/*
 * Wizard action that asks the user in a yes/no dialog whether to run the separate document
 * installer. On yes, it launches the program whose path IsExistDocumentInstaller stored in the
 * docsInstPath system property. Any exception from launching or waiting is swallowed, so an empty
 * or missing path just means nothing runs.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * SwimRadiusのドキュメントインストーラを実行するクラス
 *
 */
public class ExecDocumentInstaller extends WizardAction {
  ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");

  /**
   * @see com.installshield.wizard.WizardAction#execute(com.installshield.wizard.WizardBeanEvent)
   */
  public void execute(WizardBeanEvent argevent)
  {
  	//「ドキュメントインストーラを実行しますか？」と表示し、「はい」でドキュメントインストーラを実行、
    //「いいえ」では何もしない。ドキュメントはインストールされない。
  	boolean flag;

    Frame owner = new Frame();
    MessageDialog msgDialog = new MessageDialog(owner,
        bundle.getString("srInstDoc.continueInst"),
        bundle.getString("srInstDoc.title"),
        new String[]{bundle.getString("srInstDoc.yes"), bundle.getString("srInstDoc.no")});
    msgDialog.setSize(new Dimension(400, 120));
    msgDialog.setVisible(true);
    // Result 0 is the first button, the yes label, so only that choice runs the installer; the
    // temporary owner frame is disposed once the dialog returns.
    flag = msgDialog.getResult() == 0;
    owner.dispose();

    if (flag)
    {
      try
      {
      	String osName = System.getProperty("os.name");
      	String matchString = "window";
      	int matchLength = matchString.length();
      	
      	// Case-insensitive prefix test of os.name against window, so Windows 10 matches and Linux
      	// does not; an os.name shorter than six characters also gives false.
      	boolean matchedResult =
      	  matchString.regionMatches(true, 0, osName, 0, matchLength);
      	
        Runtime runtime = Runtime.getRuntime();
        String filePath = System.getProperty("docsInstPath");
        
        Process process = runtime.exec(new String[]{filePath});
        
        // On other systems the action blocks until the document installer exits; on Windows it
        // returns at once and the installer runs alongside the wizard.
        if(!matchedResult)//windowsじゃない場合は終わるまで待つ
        {
        	process.waitFor();
        }
      }
      catch(Exception e)
      {
      }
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
