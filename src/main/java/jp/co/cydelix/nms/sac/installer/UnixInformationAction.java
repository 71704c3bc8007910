/*
 * Shows a 400 by 300 information dialog whose text and button labels come from the Res resource
 * bundle. The wizard ends unless the first button, Next, is chosen.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * UnixInformationAction.java
 *
 * UNIX環境でのインストールに関する説明を表示する。
 *
 */
public class UnixInformationAction extends WizardAction {
	ResourceBundle bundle = ResourceBundle.getBundle( "jp.co.cydelix.nms.sac.installer.Res");
    /** MessageDialog */
    private MessageDialog msgDlog = null;

	public void execute(WizardBeanEvent event) {
        this.msgDlog =
   			 new MessageDialog(
   			    new Frame(),
   			    bundle.getString("sacInstPreCheck.preinstalledforunix" ),
   			    bundle.getString("sacInstInfo.info"),
   			    new String[] {bundle.getString("sacInst.next"), bundle.getString("sacInst.cancel")});
        msgDlog.setSize(new Dimension(400, 300));
       	msgDlog.setVisible( true );
       	int intResult = this.msgDlog.getResult();
       	// Index 1 is Cancel in the button array, and -1 is the closed-dialog case named in the
       	// comment below; both exit with status 0, while 0 lets the wizard continue.
       	if ((intResult  == 1) || (intResult == -1)) {
       		// キャンセル、または閉じるボタン押下の場合インストール中断。
       		getWizard().exit(0);
       	}
	}
}
