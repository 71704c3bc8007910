/*
 * Renders combo entries by letting the default list renderer set colors and text first. It then
 * replaces text and icon for Integer codes that index the two arrays.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * 結果コード（Integer）をアイコンと名前で表示するコンボボックスのレンダラ。<br>
 * コードは icons と items の添字です。
 */
@SuppressWarnings("serial")
class ComboBoxRenderer extends DefaultListCellRenderer {

	private Icon[] icons;

	private String[] items;

	ComboBoxRenderer( Icon[] icons, String[] items ) {
		this.icons = icons;
		this.items = items;
	}

	@Override
	public Component getListCellRendererComponent( JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus ) {
		super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
		if ( value instanceof Integer ) {
			int i = ( (Integer) value ).intValue();
			// Non-Integer values and codes outside items keep the default rendering. The icons
			// array may be shorter than items: with 3 icons, code 4 shows its name with no icon.
			if ( i >= 0 && i < items.length ) {
				setText( items[i] );
				setIcon( i < icons.length ? icons[i] : null );
			}
		}
		return this;
	}
}
