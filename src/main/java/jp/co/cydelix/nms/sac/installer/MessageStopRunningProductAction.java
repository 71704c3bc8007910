/*
 * Shows a Continue and Cancel dialog asking the user to stop running products of the same series,
 * picks install or uninstall wording from the wizard name, and exits the wizard unless Continue is
 * chosen.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * Class Name : MessageStopRunningProductAction.java
 *
 * この WizardAction は「Swim」製品が実行されている時に、表示するメッセージを出力するものです。
 */
public class MessageStopRunningProductAction extends WizardAction {

    /** リソースファイル */
    ResourceBundle  bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /**
     * 起動時に実行されるメソッドです。
     */
    public void execute(WizardBeanEvent ev) {

        String msg = null;
        String title = null;

        // Only the wizard names Setup and Uninstall have wording; any other name shows Error with
        // a null title.
        if ("Setup".equals(getWizard().getName())) {
            msg = bundle.getString("sacInst.StopSwimProduct.Msg.Install");
            title = bundle.getString("sacInst.title");
        } else if ("Uninstall".equals(getWizard().getName())) {
            msg = bundle.getString("sacInst.StopSwimProduct.Msg.Uninstall");
            title = bundle.getString("sacInst.uninstTitle");
        } else {
            msg = "Error";
        }

        MessageDialog msgDialog = new MessageDialog(new Frame(),
                                                    msg,
                                                    title,
                                                    new String[] { bundle.getString("sacInst.continue"),
                                                                   bundle.getString("sacInst.cancel") });
        msgDialog.setVisible(true);

        int result = msgDialog.getResult();
        // In the button array above, index 1 is Cancel, and -1 is treated the same way, so only a
        // result of 0 lets the wizard go on.
        if (result == 1 || result == -1) {
        // 「2」または「中止」が選択された場合
            // インストーラを終了
           getWizard().exit(0);
        }
    }
}
