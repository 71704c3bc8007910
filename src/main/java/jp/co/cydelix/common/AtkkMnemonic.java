/*
 * Converts between menu labels, keyboard mnemonics and the numbers 1 to 35, where 1-9 stand for
 * the digit keys and 10-35 for A-Z. setTextAndMnemonic either parses an '&' marker out of a label
 * or prefixes the label with a numbered key, using a pattern from the resource bundle. The two
 * conversion methods are shared with AtkkMnemonicMap, which stores its flags by these numbers.
 */
package jp.co.cydelix.common;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;

//------------------------------------------------------------------------
// ニーモニックユーティリティ
//------------------------------------------------------------------------
public final class AtkkMnemonic {
	//---------------------------------------------------------------------
	// リソースの保持
	//---------------------------------------------------------------------
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

	//---------------------------------------------------------------------
	// setTextAndMnemonic
	// Set an mnemonic to an abstractbutton.
	//---------------------------------------------------------------------
	public static void setTextAndMnemonic(AbstractButton button, String label) {
		// The first '&' followed by a character other than '&' marks the mnemonic and is removed,
		// while "&&" collapses to a literal '&' and scanning continues after it. Example: "Save
		// &As" shows "Save As" with mnemonic 'A', and "R&&D" shows "R&D" with no mnemonic. A
		// trailing '&' stays in the text.
		char mnemonic = 0x0000;
		String temp = label;
		int index = 0;

		while ((index = temp.indexOf('&', index)) != -1) {
			try {
				char ch = temp.charAt(index + 1);
				temp = temp.substring(0, index) + temp.substring(index + 1);
				if (ch != '&') {
					mnemonic = ch;
					break;
				}
			} catch (IndexOutOfBoundsException ioobe) {
				break;
			}
			index++;
		}
		button.setText(temp);
		if (mnemonic != 0x0000)
			button.setMnemonic(mnemonic);
	}
	public static void setTextAndMnemonic(AbstractButton button, String label, int n) {
		// Numbers outside 1..35 leave the label plain. Otherwise the key character fills {0} and
		// the label fills {1} of the bundle pattern; for example, 12 gives 'C'.
		int mnemonic = convertNumberToMnemonic(n);
		if (mnemonic != 0) {
			char ch = (char)(mnemonic & 0xff);
			MessageFormat fmt = new MessageFormat(res.getString("MenuItemFormat.DefaultPattern"));
			button.setText(fmt.format(new Object[]{new Character(ch), label}));
			button.setMnemonic(mnemonic);
		} else
			button.setText(label);
	}

	//---------------------------------------------------------------------
	// extractOriginalLabel
	// Extract original label from labels having mnemonic.
	//---------------------------------------------------------------------
	public static String extractOriginalLabel(String label) {
		// Drops a leading letter or digit followed by a space, so "3 Open" gives "Open". Labels
		// shorter than two characters are returned unchanged through the caught exception.
		String ret = label;
		try {
			char ch1 = label.charAt(0);
			char ch2 = label.charAt(1);
			if (Character.isLetterOrDigit(ch1) && ch2 == ' ')
				ret = label.substring(2);
		} catch (IndexOutOfBoundsException ioobe) {}
		return(ret);
	}

	//---------------------------------------------------------------------
	// isValidMnemonic
	// Check if mnemonic is available.
	//---------------------------------------------------------------------
	public static boolean isValidMnemonic(int mnemonic) {
		boolean ret = false;
		if (mnemonic > 0) {
			char ch = (char)(mnemonic & 0xff);
			if (Character.isLetterOrDigit(ch))
				ret = true;
		}
		return(ret);
	}
	//---------------------------------------------------------------------
	// convertMnemonicToNumber
	// Convert mnemonic to number.
	// 0 is returned in error situation.
	//---------------------------------------------------------------------
	public static int convertMnemonicToNumber(int mnemonic) {
		// Reads only the low byte of the key code. '1'-'9' give 1-9, '0' gives the error value 0,
		// and letters give 10 upward without regard to case, so 'c' and 'C' both give 12. A
		// non-ASCII letter in the low byte yields more than 35, which is why callers range-check
		// the result.
		int ret = 0;
		if (mnemonic > 0) {
			char ch = (char)(mnemonic & 0xff);
			if (Character.isDigit(ch)) {
				if (ch != '0')
					ret = ch - '0';
			} else if (Character.isLetter(ch))
				ret= Character.toUpperCase(ch) - 'A' + 10;
		}
		return(ret);
	}
	//---------------------------------------------------------------------
	// convertNumberToMnemonic
	// Convert number to mnemonic.
	// 0 is returned in error situation.
	//---------------------------------------------------------------------
	public static int convertNumberToMnemonic(int number) {
		// Inverse of convertMnemonicToNumber: 5 gives '5', 10 gives 'A' and 35 gives 'Z'. Zero and
		// anything above 35 give 0.
		int ret = 0;
		if (number >= 1 && number <= 9)
			ret = '0' + number;
		else if (number >= 10 && number < (10 + 26))
			ret = 'A' + number - 10;
		return(ret);
	}
}
