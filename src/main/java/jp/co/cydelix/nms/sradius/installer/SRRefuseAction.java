/*
 * Shows a one-button message whose text and title are chosen by the wizard's name: one pair for
 * "Setup", another for "Uninstall", and a fixed "Error." for any other name. When the dialog
 * returns 0, the only button, or -1, the wizard exits with status 0; any other result returns and
 * lets the wizard continue.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Frame;
import java.util.ResourceBundle;

 public class SRRefuseAction extends WizardAction {
 
 	ResourceBundle bundle = ResourceBundle.getBundle(
		 "jp.co.cydelix.nms.sradius.installer.Res");
 	private String msg = null;
	private String title = null;
	private MessageDialog msgDlog = null;
 
    public SRRefuseAction(){
    }
 
	public void execute(WizardBeanEvent evt){
		if("Setup".equals(getWizard().getName())){
			msg = bundle.getString("srInstRefAct.adminright");
			title = bundle.getString("srInst.title");
		}else if("Uninstall".equals(
				getWizard().getName())){
			msg = bundle.getString("srInstRefAct.adminright_un");
			title = bundle.getString("srInst.uninstTitle");
		}else{
			msg = "Error.";
			title = "Error";
		}
		msgDlog = new MessageDialog(
			new Frame(), msg, title, 
			new String[] {	bundle.getString("srInst.cancel")});
		msgDlog.setVisible(true);
		int result = msgDlog.getResult();
		if(result == 0 || result == -1){
			getWizard().exit(0);
		}
	}
}
