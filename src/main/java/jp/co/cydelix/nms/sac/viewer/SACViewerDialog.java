/*
 * Static helpers that show JOptionPane message dialogs. The message text comes from the msgres
 * bundle, looked up by the event's message key and filled with the event's values through
 * MessageFormat. The title comes from the viewer bundle, chosen by message type and formatted with
 * the application name.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

public class SACViewerDialog extends JOptionPane {

	/**
	 * SACException Error Dialog
	 *
	 * @param mre SACMsgResEvent
	 */
	public static void showErrorDlg(SACMsgResEvent mre) {
		showDlg(mre, JOptionPane.ERROR_MESSAGE);
	}


	/**
	 * SACException Information Dialog
	 *
	 * @param mre SACMsgResEvent
	 */
	public static void showInformationDlg(SACMsgResEvent mre) {
		showDlg(mre, JOptionPane.INFORMATION_MESSAGE);
	}


	/**
	 * SACException ダイアログ表示
	 *
	 * @param mre
	 * @param type
	 */
	public static void showDlg(SACMsgResEvent mre, int type) {
		ResourceBundle messageRes = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
		// ResourceBundle.getString throws MissingResourceException when the key is absent, so
		// every event key must exist in the bundle.
		String message = messageRes.getString(mre.getMsgKey());
		Object[] value = mre.getMsgValue();
		// With no values, the text is shown as stored and is not passed through MessageFormat.
		if (value != null) {
			MessageFormat fmt = new MessageFormat(message);
			message = fmt.format(value);
		}

		// A null parent makes JOptionPane use its default frame for placing the dialog.
		showMessageDialog(null, message, getDialogTitle(type), type);
	}


	/**
	 * ダイアログ表示
	 *
	 * @param parent 親コンポーネント
	 * @param errMsg 表示するメッセージ
	 * @param msgType ダイアログ種類
	 */
	public static void showErrorDlg(Component parent, String errMsg, int msgType) {
		showMessageDialog(parent, errMsg, getDialogTitle(msgType), msgType);
	}


	/**
	 * ダイアログのタイトル取得
	 *
	 * @param type ダイアログ種類
	 * @return String ダイアログタイトル
	 */
	private static String getDialogTitle(int type) {
		// The default branch covers PLAIN_MESSAGE and any other unrecognized type value.
		String pattern = "";
		switch (type) {
		case ERROR_MESSAGE:
			pattern = SACViewerCommonInfo.RES.getString("WindowTitle.SACErrorDialog");
			break;
		case INFORMATION_MESSAGE:
			pattern = SACViewerCommonInfo.RES.getString("WindowTitle.SACInfoDialog");
			break;
		case WARNING_MESSAGE:
			pattern = SACViewerCommonInfo.RES.getString("WindowTitle.SACWarningDialog");
			break;
		case QUESTION_MESSAGE:
			pattern = SACViewerCommonInfo.RES.getString("WindowTitle.SACQuestionDialog");
			break;
		default:
			pattern = SACViewerCommonInfo.RES.getString("WindowTitle.SACPlainDialog");
			break;
		}
		// The title pattern's {0} placeholder is replaced by the application name.
		return MessageFormat.format(pattern, AtkkApplication.getApplicationName());
	}


	/**
	 * SACException Error Dialog
	 *
	 * @param mre SACMsgResEvent
	 * @param addMessage String
	 */
	public static void showErrorDlg(SACMsgResEvent mre, String addMessage) {
		ResourceBundle messageRes = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
		String message = messageRes.getString(mre.getMsgKey());
		Object[] value = mre.getMsgValue();
		if (value != null) {
			MessageFormat fmt = new MessageFormat(message);
			message = fmt.format(value);
		}
		// The extra text is appended after formatting, so braces or quotes in it are not treated
		// as MessageFormat syntax.
		message += addMessage;

		// The title here is always the error title, whatever the message contains.
		showMessageDialog(null, message, MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACErrorDialog"), AtkkApplication.getApplicationName()), ERROR_MESSAGE);
	}


}
