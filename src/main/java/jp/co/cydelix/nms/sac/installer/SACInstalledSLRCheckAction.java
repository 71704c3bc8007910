/*
 * Warns during an uninstall that another product still depends on the database installed with this
 * one, offers Continue and Cancel, and exits the wizard unless Continue is chosen; under any
 * wizard name other than Uninstall it shows an Error dialog with the same buttons.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * Class Name : SACInstalledSLRCheckAction.java
 *
 * この WizardAction は SwimLogReporterアンインストール時に行われるアクションです。
 */
public class SACInstalledSLRCheckAction extends WizardAction {

    /** リソースファイル */
    ResourceBundle  bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /** 表示するメッセージを保持するフィールド */
    private String msg = null;
    /** ダイアログのタイトルを保持するフィールド */
    private String title = null;
    /** メッセージダイアログを保持するフィールド */
    private MessageDialog msgDlog = null;

    /**
     * 起動時に実行されるメソッドです。
     */
    public void execute(WizardBeanEvent ev) {

        // インストーラの名前がUninstallの場合(=アンインストールの場合)

        if ("Uninstall".equals(getWizard().getName())) {
            msg = bundle.getString("sacInstSACInstalledCheck.saccheck");
            title = bundle.getString("sacInst.uninstTitle");
        }
        else {
            msg = "Error.";
            title = "Error";
        }
        // メッセージダイアログの生成
        msgDlog = new MessageDialog(new Frame(),
                                    msg,
                                    title,
                                    new String[] { bundle.getString("sacInst.continue"),
                                                   bundle.getString("sacInst.cancel") });
        msgDlog.setVisible(true);

        int result = msgDlog.getResult();
        // Index 1 is Cancel and -1 is handled like it, so only a result of 0 lets the uninstall go
        // on.
        if (result == 1 || result == -1) {

            getWizard().exit(0);
        }
    }
}
