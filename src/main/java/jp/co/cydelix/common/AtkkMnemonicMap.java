/*
 * Tracks which of the 35 mnemonic keys (1-9, then A-Z) are already taken in a menu, so that new
 * items can be given a free one. The flags array is indexed by AtkkMnemonic's number minus one.
 * mapMnemonic seeds it from existing items, add claims a key, and search, firstNumber and
 * firstMnemonic pick an unclaimed one. Those three only read the flags, so the caller must add the
 * chosen key before asking again, or the same key comes back.
 */
package jp.co.cydelix.common;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

//------------------------------------------------------------------------
// ニーモニックマップ
//------------------------------------------------------------------------
public class AtkkMnemonicMap {

	//---------------------------------------------------------------------
	// 定数
	//---------------------------------------------------------------------
	public static final int NUM_MNEMONIC = 35;	// 1-9,A-Z

	//---------------------------------------------------------------------
	// インスタンス変数
	//---------------------------------------------------------------------
	protected boolean[] flags;					// ニーモニックフラグ

	//---------------------------------------------------------------------
	// コンストラクタ
	//---------------------------------------------------------------------
	public AtkkMnemonicMap() {
		// Indexes 0-8 hold the digits 1-9 and indexes 9-34 hold the letters A-Z.
		flags = new boolean[NUM_MNEMONIC];
		for (int i = 0; i < NUM_MNEMONIC; i++)
			flags[i] = false;
	}
	public AtkkMnemonicMap(JMenu menu) {
		this();
		mapMnemonic(menu);
	}

	//---------------------------------------------------------------------
	// mapMnemonic
	// マップ作成
	//---------------------------------------------------------------------
	public void mapMnemonic(JMenu menu) {
		// Reads only the menu's direct components. Items whose mnemonic is unset or outside 1-9
		// and A-Z set no flag.
		Component[] menuItems = menu.getMenuComponents();
		for (int i = 0; i < menuItems.length; i++) {
			if (menuItems[i] instanceof JMenuItem) {
				JMenuItem menuItem  = (JMenuItem)menuItems[i];
				int n = AtkkMnemonic.convertMnemonicToNumber(menuItem.getMnemonic());
				if (n > 0 && n <= NUM_MNEMONIC)
					flags[n - 1] = true;
			}
		}
	}

	//---------------------------------------------------------------------
	// add
	// ニーモニックを追加する
	//---------------------------------------------------------------------
	public boolean add(int mnemonic) {
		boolean ret = false;
		// Returns false when the key is already taken or cannot be converted, so the caller can
		// try another key.
		int n = AtkkMnemonic.convertMnemonicToNumber(mnemonic);
		if (n > 0 && n <= NUM_MNEMONIC && flags[n - 1] == false) {
			flags[n - 1] = true;
			ret = true;
		}
		return(ret);
	}

	//---------------------------------------------------------------------
	// isExist
	// ニーモニックが存在するかどうかを調べる
	//---------------------------------------------------------------------
	public boolean isExist(int mnemonic) {
		// Keys that cannot be converted, such as spaces, punctuation or '0', count as existing,
		// which stops search from choosing them.
		int n = AtkkMnemonic.convertMnemonicToNumber(mnemonic);
		if (n > 0 && n <= NUM_MNEMONIC)
			return(flags[n - 1]);
		else
			return(true);
	}

	//---------------------------------------------------------------------
	// firstNumber
	// まだ存在していない最初の番号を返す
	// false:スタートを英文字からとする
	//---------------------------------------------------------------------
	public int firstNumber() {
		return(firstNumber(true));	// 数字スタート
	}
	public int firstNumber(boolean bDigit) {
		// Starting at index 9 skips the digits, so the first result is at least 10, meaning 'A'.
		// Returns 0 when every slot from the start onward is taken.
		int start = 0;
		if (!bDigit)
			start += 9;

		int ret = 0;
		for (int i = start; i < NUM_MNEMONIC; i++) {
			if (!flags[i]) {
				ret = i + 1;
				break;
			}
		}
		return(ret);
	}
	//---------------------------------------------------------------------
	// firstMnemonic
	// まだ存在していない最初のニーモニックを返す
	// false:スタートを英文字からとする
	//---------------------------------------------------------------------
	public int firstMnemonic() {
		return(firstMnemonic(true));  // 数字スタート
	}
	public int firstMnemonic(boolean bDigit) {
		// A 0 from firstNumber stays 0 after conversion.
		return(AtkkMnemonic.convertNumberToMnemonic(firstNumber(bDigit)));
	}

	//---------------------------------------------------------------------
	// search
	// Search the first unused mnemonic from the label.
	// (先頭文字と単語の先頭文字を優先する)
	//---------------------------------------------------------------------
	public int search(String label) {
		// Candidates are ordered as the first character, then each character that follows a space,
		// then the remaining characters in order. Positions already used are zeroed in src so they
		// are not listed twice. Example: "Open file" is tried as O, f, p, e, n, i, l, e.
		int ret = 0;
		int length = label.length();
		if (length > 0) {
			char[] src = label.toCharArray();
			char[] dst = new char[length];
			dst[0] = src[0];
			src[0] = '\0';
			int j = 1;
			for (int i = 1; i < length; i++) {
				if (src[i] == ' ') {
					src[i] = '\0';
					if (i + 1 < length) {
						dst[j++] = src[i + 1];
						src[i + 1] = '\0';
						i++;
					}
				}
			}
			for (int i = 1; i < length; i++)
				if (src[i] > '\0')
					dst[j++] = src[i];
			for (int i = 0; i < j; i++) {
				// The returned char keeps its original case, for example 'f'.
				if (!isExist(dst[i] & 0xff)) {
					ret = dst[i];
					break;
				}
			}
		}
		return(ret);
	}

	//---------------------------------------------------------------------
	// makeLabel
	// Make label.
	//---------------------------------------------------------------------
	public String makeLabel(String label, int mnemonic) {
		// Inserts '&' before the first upper-case match, or else before the first lower-case
		// match. When the letter is absent, it appends "(&X)" with X in upper case.
		// makeLabel("Open", 'P') gives "O&pen", and makeLabel("Exit", 'Q') gives "Exit(&Q)". This
		// '&' form is what setTextAndMnemonic parses.
		String ret = label;

		if (mnemonic > 0) {
			char ch = (char)(mnemonic & 0xff);
			int index = label.indexOf(Character.toUpperCase(ch));
			if (index == -1)
				index = label.indexOf(Character.toLowerCase(ch));
			if (index == -1) {
				ret += "(&";
				ret += Character.toUpperCase(ch);
				ret += ")";
			} else
				ret = label.substring(0, index) + "&" + label.substring(index);
		}
		return(ret);
	}
}
