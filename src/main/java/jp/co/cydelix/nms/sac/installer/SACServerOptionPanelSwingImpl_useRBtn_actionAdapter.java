/*
 * Forwards each action event from the button to useRBtn_actionPerformed on the
 * SACServerOptionPanelSwingImpl passed in at construction, so the panel keeps its handler as an
 * ordinary method.
 */
package jp.co.cydelix.nms.sac.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACServerOptionPanelSwingImpl_useRBtn_actionAdapter implements ActionListener
{
	SACServerOptionPanelSwingImpl adaptee;

	SACServerOptionPanelSwingImpl_useRBtn_actionAdapter(SACServerOptionPanelSwingImpl adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.useRBtn_actionPerformed(e);
	}

}
