/*
 * Package-private JTextArea subclass that changes only how it takes part in focus traversal.
 */
package jp.co.cydelix.common;

import javax.swing.JTextArea;

class JxTextArea extends JTextArea {
	/**
	 * フォーカス管理を行わず、Tabキーで次のコンポーネントへフォーカスが移動するようにする
	 */
	@Override
	public boolean isManagingFocus() {
		return false;
	}
}
