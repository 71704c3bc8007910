/*
 * Builds a one-row settings panel with a label, a browser path text field and a reference button.
 * The constructor fills the field from SACExternalCommandData through jbInit, and getData reads it
 * back. Typing in the field, or picking an existing file with the reference button, calls
 * notifyChange on the single registered DialogSetupApplyListener. Two adapter classes route those
 * key and button events here.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jp.co.cydelix.nms.sac.common.SACExternalCommandData;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * 外部コマンド設定UI。<br>
 *
 */
public class TabSetupExternalCmd extends JPanel {

	/** ファイルチューザ */
	private JFileChooser chooser = null;

	GridBagLayout gridBagLayout = new GridBagLayout();
	JPanel pnlWeb = new JPanel();
	JLabel lblBrowser = new JLabel();
	JTextField txtBrowser = new JTextField();
	JButton btnRef = new JButton();

	/** 設定値変更通知イベントを受けるリスナ */
	protected DialogSetupApplyListener listener = null;

	/**
	 * コンストラクタ
	 *
	 * @param externalData SAC外部コマンドデータ
	 */
	public TabSetupExternalCmd(SACExternalCommandData externalData) {
		// Any exception from jbInit is swallowed, so the panel may hold only the components set up
		// before the failure.
		try {
			jbInit(externalData);
		} catch (Exception e) {
			// ここでは何もしない
		}
	}

	/**
	 * GUI初期化処理
	 *
	 * @param externalData SAC外部コマンドデータ
	 * @throws Exception
	 */
	void jbInit(SACExternalCommandData externalData) throws Exception {
		this.setLayout(gridBagLayout);
		pnlWeb.setLayout(gridBagLayout);

		lblBrowser.setText(SACViewerCommonInfo.RES
			.getString("TabSetupExternalCmdLbl.Browser"));

		txtBrowser.addKeyListener(new TabSetupExternalCmd_txtBrowser_keyAdapter(
			this));
		txtBrowser.setText(externalData.getBworserPath());

		btnRef.setText(SACViewerCommonInfo.RES
			.getString("TabSetupExternalCmdBtn.Ref"));
		btnRef
			.addActionListener(new TabSetupExternalCmd_btnRef_actionAdapter(
				this));
		// pnlWeb has weight 1 both ways but fills only horizontally, so it widens with the panel
		// and stays pinned top-left inside 10-pixel insets.
		this.add(pnlWeb, new GridBagConstraints(0, 0, 1, 1, 1, 1
			, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));

		pnlWeb.add(lblBrowser, new GridBagConstraints(0, 0, 1, 1, 0, 0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));

		pnlWeb.add(txtBrowser, new GridBagConstraints(1, 0, 1, 1, 1, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(0, 10, 0, 10), 0, 0));

		pnlWeb.add(btnRef, new GridBagConstraints(2, 0, 1, 1, 0, 0,
			GridBagConstraints.CENTER,
			GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * SAC外部コマンドデータを取得する。
	 *
	 * @return SAC外部コマンドデータ
	 */
	public SACExternalCommandData getData() {

		// Each call returns a new object holding only the current field text, even when it is
		// empty.
		SACExternalCommandData externalData = new SACExternalCommandData();

		externalData.setBrowserPath(txtBrowser.getText());

		return externalData;
	}

	/**
	 * 設定値変更通知イベントリスナ登録処理<br>
	 *
	 * @param listener 設定値変更通知イベントリスナ
	 */
	public void addDialogSetupApplyListener(DialogSetupApplyListener listener) {
		// Only one listener is kept; a later call replaces the earlier one.
		this.listener = listener;
	}

	/**
	 * 設定値変更通知イベントリスナ削除処理<br>
	 */
	public void removeDialogSetupApplyListener() {
		this.listener = null;
	}

	/**
	 * The listener is used without a null check, so one must be registered before the user types.
	 */
	void txtBrowser_keyTyped(KeyEvent e) {
		//プロポティー設定画面に変更あり通知
		listener.notifyChange();
	}

	void btnRef_actionPerformed(ActionEvent e) {
		// The chooser is created on first use and then reused, so it reopens in the directory last
		// visited.
		if ( chooser == null ) {
			chooser = new JFileChooser();
		}

		// ファイルチューザ表示
		int returnVal = chooser.showOpenDialog(this);

		// [開く]ボタンの場合
		if ( returnVal == JFileChooser.APPROVE_OPTION ) {
			File file = chooser.getSelectedFile();
			// Only an existing file replaces the field text and notifies the listener; otherwise
			// the text stays as it was and an error dialog shows the missing path.
			if ( file.exists() ) {
				txtBrowser.setText(file.getPath());
				//プロポティー設定画面に変更あり通知
				listener.notifyChange();
			} else {
				// ファイルが存在しない場合、エラーダイアログ表示
				Object[] msgValue = { file.getPath() };
				SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.File.NotFound", msgValue);
				SACViewerDialog.showErrorDlg(mre);
			}
		}
	}
}
