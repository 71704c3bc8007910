/*
 * Asks in a yes/no dialog whether to install the documentation and, on yes, launches the command
 * named by the docsInstPath system property. On systems other than Windows it waits for that
 * process to end; on Windows the wizard continues at once.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * ドキュメントのインストールを実行する.
 */
public class ExecDocumentInstaller extends WizardAction {
    ResourceBundle bundle = ResourceBundle.getBundle(
                "jp.co.cydelix.nms.sac.installer.Res");

    /**
     * インストール実行のメイン処理を行う.
     * @param bean WizardBeanEvent
     */
    public void execute(WizardBeanEvent bean) {

        Frame owner = new Frame();
        MessageDialog dlg = new MessageDialog( owner,
                                               bundle.getString("sacInstDoc.continueInst"),
                                               bundle.getString("sacInstDoc.title"),
                                               new String[] {bundle.getString("sacInstDoc.yes"), bundle.getString("sacInstDoc.no")});
        dlg.setSize(new Dimension(400, 120));        
        dlg.setVisible(true);
        int result = dlg.getResult();
        // The temporary owner frame is released once the answer has been read.
        owner.dispose();

        // Only index 0, the yes button, starts the installer; any other result does nothing.
        if ( result == 0 ) {            
            try {
                String name = "window";
                String os = System.getProperty("os.name");
                // This is a case-insensitive prefix test: an os.name of "Windows 10" matches
                // "window", while "Linux" does not.
                boolean isWindows = name.regionMatches(true, 0, os, 0, name.length());
                String cmd ;
    
                // ドキュメントインストーラのコマンドをシステムプロパティから取得する
                cmd = System.getProperty("docsInstPath");
    
                // An unset docsInstPath or a failed launch throws, and the catch below swallows
                // it, so the wizard goes on without the documents.
                Process process = Runtime.getRuntime().exec(new String[] {cmd});
                // Windows環境の場合は waitFor() しない
                if (!isWindows) {
                    process.waitFor();
                }
            } catch (Exception e) {
            }
        }
    }

    public void build(WizardBuilderSupport support) {
        support.putRequiredService("win32RegistryService");
        support.putRequiredService("systemUtilService");
    }
}
