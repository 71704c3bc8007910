/*
 * Shows a continue/cancel dialog about the MySQL service and ends the whole wizard unless the
 * first button is chosen; the dialog texts come from the Res resource bundle.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * インスト−ル時に MySQL のサービスについて確認ダイアログを表示する.
 * キャンセルされたら処理を中断する.
 */
public class CheckMySQLService extends WizardAction {
    ResourceBundle bundle = ResourceBundle.getBundle(
        "jp.co.cydelix.nms.sac.installer.Res");

    /**
     * インストール実行のメイン処理を行う.
     * @param wbe WizardBeanEvent
     */
    public void execute(WizardBeanEvent wbe) {

        MessageDialog dlg = new MessageDialog( new Frame(),
                                               bundle.getString("sacInstMysqlCheck.mysqlcheck"),
                                               bundle.getString("sacInst.title"),
                                               new String[] {bundle.getString("sacInst.continue"),
                                                             bundle.getString("sacInst.cancel")});
        dlg.setVisible(true);
        int result = dlg.getResult();
        // Button indexes follow the array order, so 1 is cancel, and -1 is handled the same way;
        // the wizard exits with code 0 in both cases.
        if (result == 1 || result == -1) {
            getWizard().exit(0);
        }
    }
}
