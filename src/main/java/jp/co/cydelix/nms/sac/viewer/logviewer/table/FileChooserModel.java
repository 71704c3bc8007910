/*
 * Wraps a save dialog. open() shows a single-selection chooser, stores the chosen file's absolute
 * path and notifies the one registered listener with FILE_CHOOSER_OK. The listener then reads the
 * path through getFilename() and can test with isExist() whether that file is already there.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.Component;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

/**
 * ファイル選択補助クラス
 */
class FileChooserModel implements SACLogViewerConstants {
	private JFileChooser fileChooser = null;
	private Component parent = null;
	private ComponentEventListener listener = null;
	private String filename = null;

	// リソースバンドル
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");

	/**
	 * コンストラクタ
	 * @param parent 親のコンポーネント
	 */
	FileChooserModel(Component parent) {
		this.parent = parent;
	}

	/**
	 * ファイル選択ダイアログを開く
	 * @param filepath 意図的に開く場所を変える場合の初期ディレクトリ
	 */
	void open(String filepath) {
		// filepath sets the starting directory; for null, JFileChooser starts in its default
		// directory.
		fileChooser = new JFileChooser(filepath);
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setDialogTitle(bundle.getString("Menu.FileSave"));

		int selected = fileChooser.showDialog(parent, bundle.getString("Menu.OK"));
		// Cancelling or closing the dialog keeps any earlier filename and fires no event.
		if (selected == JFileChooser.APPROVE_OPTION) {
			filename = fileChooser.getSelectedFile().getAbsolutePath();
			if (listener != null)
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.FILE_CHOOSER_OK));
		}
	}

	/**
	 * ファイルチューザで取得したファイル名を取得
	 * @return	ファイルチューザで取得したファイル名
	 */
	String getFilename() {
		return filename;
	}

	/**
	 * ファイルチューザで取得したファイル名を設定
	 * @param filename	ファイルチューザで取得したファイル名
	 */
	void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * ファイルの存在を調べる。
	 * @return true：存在する　false：存在しない
	 */
	boolean isExist() {
		boolean ret = false;

		// With no file chosen yet, the result is false.
		if (filename == null)
			return ret;
		ret = isFileExist(filename);

		return ret;
	}

	/**
	 * コンポーネントのイベントリスナーを追加
	 * @param listener コンポーネントのイベントリスナー
	 */
	void addComponentEventListener(ComponentEventListener listener) {
		// Only one listener is kept; adding one replaces the previous one.
		this.listener = listener;
	}

    /**
     * コンポーネントのイベントリスナーを削除
     * @param listener コンポーネントのイベントリスナー
     */
	void removeComponentEventListener(ComponentEventListener listener) {
		// Clears the listener whatever argument is passed.
		this.listener = null;
	}

	/**
     * ファイル存在チェック
     * @param s ファイルパス
     * @return true：存在する  false：存在しない
	 */
	private boolean isFileExist(String s) {
		boolean ret = false;

		try {
			File f = new File(s);
			ret = f.exists();
		} catch (NullPointerException e) {
			// 発生しない
		}

		return ret;
	}

}
