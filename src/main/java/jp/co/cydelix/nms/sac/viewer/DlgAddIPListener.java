package jp.co.cydelix.nms.sac.viewer;

import java.util.EventListener;

/**
 * IP追加画面(DialogAddIPAddress)からの通知を受け取るリスナー
 */
public interface DlgAddIPListener extends EventListener {
	/**
	 * IP追加画面のクローズ通知
	 * @param dlg DialogAddIPAddress
	 */
	void notifyCloseAddIPDlg(DialogAddIPAddress dlg);

	/**
	 * IP追加画面での例外通知
	 * @param exSAC Exception
	 */
	void notifyException(Exception exSAC);
}
