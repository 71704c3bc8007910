package jp.co.cydelix.common;

import javax.swing.Icon;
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
	 */
	public static Icon getIcon(int messageType)
	{
		if (pane == null)
		{
			pane = new AtkkMessageOptionPaneUI();
		}
		return pane.getIconForType(messageType);
	}
}
