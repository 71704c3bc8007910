/*
 * Forwards each action event from the button to tftpBtn_actionPerformed on the
 * SACServerOptionPanelSwingImpl passed in at construction, so the panel keeps its handler as an
 * ordinary method.
 */
package jp.co.cydelix.nms.sac.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACServerOptionPanelSwingImpl_tftpBtn_actionAdapter implements ActionListener
{
	SACServerOptionPanelSwingImpl adaptee;

	SACServerOptionPanelSwingImpl_tftpBtn_actionAdapter(SACServerOptionPanelSwingImpl adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.tftpBtn_actionPerformed(e);
	}

}
