/*
 * A Swing table cell editor that lets an edit finish only when the trimmed text parses as an
 * integer inside an inclusive range; otherwise it beeps and keeps the editor open.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.awt.Toolkit;

import javax.swing.JTextField;

/**
 * 整数のセルエディタ。min から max までの整数でなければ編集を終えない。
 */
@SuppressWarnings("serial")
public class IntegerEditor extends TextFieldEditor {
	//最小値
	private int min;
	//最大値
	private int max;

	/**
	 * @param min 最小値
	 * @param max 最大値
	 */
	public IntegerEditor(int min, int max) {
		super(new JTextField());
		((JTextField) getComponent()).setHorizontalAlignment(JTextField.RIGHT);
		this.min = min;
		this.max = max;
	}

	/**
	 * @return 入力された整数（整数でなければ null）
	 */
	@Override
	public Object getCellEditorValue() {
		try {
			// Trimming lets " 42 " parse, and any non-integer text, including an empty field,
			// gives null instead of an exception.
			return Integer.valueOf(((JTextField) getComponent()).getText().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 範囲外の値では編集を続ける。
	 */
	@Override
	public boolean stopCellEditing() {
		Integer value = (Integer) getCellEditorValue();
		// Both bounds are inclusive: with min 1 and max 10, the value 10 is accepted and 11 is
		// refused.
		if (value == null || value.intValue() < min || value.intValue() > max) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		return super.stopCellEditing();
	}
}
