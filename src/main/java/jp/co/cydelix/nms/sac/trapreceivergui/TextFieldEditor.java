/*
 * A text-field table cell editor that starts editing on one click. Each time the table asks for
 * the editor component, it tells every registered CellClickEventListener the row and column being
 * edited. IntegerEditor builds on it.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.EventListenerList;

/**
 * テキストフィールドのセルエディタ。編集を始めたセルをCellClickEventで通知する。
 */
@SuppressWarnings("serial")
public class TextFieldEditor extends DefaultCellEditor {
	//セルクリックリスナ
	private EventListenerList clickListeners = new EventListenerList();

	/**
	 * @param textField 編集に使うテキストフィールド
	 */
	public TextFieldEditor(JTextField textField) {
		super(textField);
		// One click starts editing, instead of the double click that DefaultCellEditor uses for
		// text fields by default.
		setClickCountToStart(1);
	}

	public void addCellClickEventListener(CellClickEventListener l) {
		clickListeners.add(CellClickEventListener.class, l);
	}

	public void removeCellClickEventListener(CellClickEventListener l) {
		clickListeners.remove(CellClickEventListener.class, l);
	}

	/**
	 * 編集を始めたセルの位置をリスナに通知する。
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The component is prepared first, so the field already holds the cell's value when
		// listeners are told.
		Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		CellClickEvent e = new CellClickEvent(this, row, column);
		// Listeners run synchronously before the component is returned, so a slow listener delays
		// the editor's appearance.
		for (CellClickEventListener l : clickListeners.getListeners(CellClickEventListener.class)) {
			l.clickedCell(e);
		}
		return c;
	}
}
