/*
 * Wraps a single-selection file chooser. open shows it over the parent component, and on approval
 * stores the chosen absolute path and notifies the one registered listener with FILE_CHOOSER_OK.
 * That listener then reads the path back through getFilename.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

class FileChooserModel implements SACLogViewerConstants {
	
	private JFileChooser fileChooser = null;
	private Component parent = null;
	
	/**
	 * Only one listener is held; adding another replaces it.
	 */
	private ComponentEventListener listener = null;
	
	private String filename = null;		// Chooserで選択したファイル名
	
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.protocol.Res");
	
	/**
	 * <p>コンストラクタ</p>
	 * @param parent ダイアログなどの親コンポーネント
	 */
	FileChooserModel(Component parent) {
		this.parent = parent;
	}
	
	/**
	 * <p>ファイルを開くダイアログを表示します。</p>
	 * @param filepath ファイルパス
	 */
	void open(String filepath) {
		
		// A new chooser is built on each call, starting from the given path, so no chooser state
		// carries over between openings.
		fileChooser = new JFileChooser(filepath);
		
		fileChooser.setMultiSelectionEnabled(false);	// 複数選択は無効にする
		
		fileChooser.setDialogTitle(bundle.getString("Menu.AppSet"));
		int selected = fileChooser.showDialog(parent,
												bundle.getString("Menu.OK"));
		
		// showDialog blocks until the chooser closes; cancel or error leaves filename unchanged
		// and sends no event.
		if (selected == JFileChooser.APPROVE_OPTION) {
			filename = fileChooser.getSelectedFile().getAbsolutePath();
			if (listener != null)
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.FILE_CHOOSER_OK));
		}
	}
	
	/**
	 * <p>選択したファイル名を返します。</p>
	 * @return ファイル名
	 */
	String getFilename() {
		return filename;
	}
	
	/**
	 * <p>ファイル名を設定します。</p>
	 * @param filename ファイル名
	 */
	void setFilename(String filename) {
		this.filename = filename;
	}
	
	/**
	 * <p>イベントリスナを登録します。</p>
	 * @param listener イベントを受信するリスナ
	 */
	void addComponentEventListener(ComponentEventListener listener) {
		this.listener = listener;
	}
	
	/**
	 * <p>イベントリスナを登録を解除します。</p>
	 * @param listener removeするリスナ
	 */
	void removeComponentEventListener(ComponentEventListener listener) {
		this.listener = null;
	}
}
