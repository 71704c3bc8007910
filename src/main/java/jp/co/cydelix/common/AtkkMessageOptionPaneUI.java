package jp.co.cydelix.common;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.plaf.basic.BasicOptionPaneUI;

class AtkkMessageOptionPaneUI extends BasicOptionPaneUI
{
	protected Icon getIconForType(int messageType)
	{
		return super.getIconForType(messageType);
	}

	private static AtkkMessageOptionPaneUI pane = null;

	/**
	 * Exposes the protected look-and-feel icon lookup through one lazily created shared instance.
	 * The lookup reads the defaults through the UI's option pane, so the instance gets one.
	 */
	public static Icon getIcon(int messageType)
	{
		if (pane == null)
		{
			pane = new AtkkMessageOptionPaneUI();
			pane.optionPane = new JOptionPane();
		}
		return pane.getIconForType(messageType);
	}
}
