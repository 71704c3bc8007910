/*
 * Tells a user without administrator rights to stop: picks install or uninstall wording from the
 * wizard name, shows a dialog whose only button is Cancel, and exits the wizard. msg, title and
 * msgDlog are fields, so they still hold the last dialog after execute returns.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * Class Name : RefuseAction.java
 *
 * Administrator 権限のないユーザが実行した場合に出力されるメッセージです。
 */
public class RefuseAction extends WizardAction {

    /** リソースファイル */
    ResourceBundle  bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /** 表示するメッセージを保持するフィールド */
    private String msg = null;
    /** ダイアログのタイトルを保持するフィールド */
    private String title = null;
    /** メッセージダイアログを保持するフィールド */
    private MessageDialog msgDlog = null;

    /**
     * インストール・アンインストールの時、起動時に実行されるメソッドです。
     */
    public void execute(WizardBeanEvent ev) {

        // インストーラの名前がSetupの場合(=インストールの場合)
        if ("Setup".equals(getWizard().getName())) {
            msg = bundle.getString("sacInstRefAct.adminright");
            title = bundle.getString("sacInst.title");
        }
        // インストーラの名前がUninstallの場合(=アンインストールの場合)
        else if ("Uninstall".equals(getWizard().getName())) {
            msg = bundle.getString("sacInstRefAct.adminright_un");
            title = bundle.getString("sacInst.uninstTitle");
        }
        else {
            // Fallback for any wizard name other than Setup and Uninstall.
            msg = "Error.";
            title = "Error";
        }
        // メッセージダイアログの生成
        msgDlog = new MessageDialog(new Frame(),
                                    msg,
                                    title,
                                    new String[] { bundle.getString("sacInst.cancel") });
        msgDlog.setVisible(true);

        int result = msgDlog.getResult();
        // As the only button, Cancel has index 0; both 0 and -1 end the wizard with exit code 0.
        if (result == 0 || result == -1) {
            getWizard().exit(0);
        }
    }
}
