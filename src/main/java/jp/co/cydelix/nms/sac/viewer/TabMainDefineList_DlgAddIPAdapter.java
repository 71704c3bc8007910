/*
 * Passes close notifications from the add-IP dialog to TabMainDefineList.notifyCloseAddIPDlg;
 * exceptions the dialog reports are dropped because notifyException has an empty body.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * IP追加画面のリスナーアダプター
 */
class TabMainDefineList_DlgAddIPAdapter implements DlgAddIPListener {
	TabMainDefineList adaptee;

	TabMainDefineList_DlgAddIPAdapter(TabMainDefineList adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * IP追加画面のクローズ通知を受け取るメソッド
	 * @param dlg DialogAddIPAddress
	 */
	public void notifyCloseAddIPDlg(DialogAddIPAddress dlg) {
		adaptee.notifyCloseAddIPDlg(dlg);
	}

	/**
	 * IP追加画面での例外通知を受け取るメソッド(処理なし)
	 * @param exSAC Exception
	 */
	public void notifyException(Exception exSAC) {
	}
}
