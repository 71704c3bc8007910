/*
 * Modal dialog shell holding a tab pane and OK/Cancel/Apply buttons. It turns Swing button clicks,
 * tab changes and window closing into ComponentEvents for one registered ComponentEventListener.
 * The tab pane and buttons are built in the constructor, and the owner then adds content tabs,
 * each addition repacking the dialog. The selected tab index is cached by a tab listener that is
 * attached only when a component listener is registered, so getSelectedIndex returns UNKNOWN until
 * a tab change follows registration.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ログ設定ダイアログ
 */
@SuppressWarnings("serial")
class DisplayConfigDialog extends JDialog {
	/** 不明 */
	static final int UNKNOWN       = -1;
	/** DBデータ表示タブ */
	static final int DB_TAB        = 0;
	/** フィルタリングデータ表示タブ */
	static final int FILTER_TAB    = 1;
	/** 項目データ表示タブ */
	static final int ITEM_TAB      = 2;

	/** タブ */
	private JTabbedPane tab            = null;

	/** OKボタン */
	private JButton jButtonOK          = null;
	/** Cancelボタン */
	private JButton jButtonCancel      = null;
	/** Applyボタン */
	private JButton jButtonApply       = null;

	/** イベントリスナー */
	private ComponentEventListener listener = null;
	/** ボタンリスナー */
	private ActListener actListener         = null;
	/** タブリスナー */
	private TabListener tabListener         = null;

	/** 選んだタブインデックス */
	private int selectedIndex           = UNKNOWN;

	/** リソースバンドル */
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res");

	/**
	 * コンストラクタ
	 * @param parent 親
	 * @param title 名前
	 * @param modal モーダル表示フラグ
	 */
	DisplayConfigDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		createGUI();
		// CloseListener reports the window's close box as DIALOG_CANCEL; JDialog's default close
		// operation also hides the window.
		addWindowListener(new CloseListener());
	}

	/**
	 * タブを追加する
	 * @param title 名前
	 * @param component 対象コンポーネント
	 */
	void addComponentToTab(String title, Component component) {
		if(tab != null)
			tab.addTab(title, component);
		// Repacking after each tab keeps the size large enough for every tab added so far; the
		// owner reads that size after the last one.
		pack();
	}

	/**
	 * 選択タブ変更
	 * @param selectedIndex 変更したいタブインデックス
	 */
	void setSelectedIndex(int selectedIndex) {
		// Selecting a tab from code also fires the tab listener, so the cached index and a
		// TAB_CHANGED event follow.
		tab.setSelectedIndex(selectedIndex);
	}

	/**
	 * 選ばれたタブを取得
	 * @return 選ばれたタブインデックス
	 */
	int getSelectedIndex() {
		// Returns the value cached by TabListener, not a fresh read from the tab pane.
		return selectedIndex;
	}

	/**
	 * Applyボタンの操作を許可する
	 * @param flag 許可フラグ
	 */
	void setApplyButtonEnabled(boolean flag) {
		jButtonApply.setEnabled(flag);
	}

	/**
	 * Cancelボタンの名前変更
	 * @param buttonString 名前
	 */
	void setCancelButtonString(String buttonString) {
		jButtonCancel.setText(buttonString);
	}

	/**
	 * イベントリスナを追加
	 * @param listener 追加したイベントリスナ
	 */
	void addComponentEventListener(ComponentEventListener listener) {
		this.listener = listener;
		// Each call attaches another TabListener, so registering twice delivers every TAB_CHANGED
		// twice.
		addTabListener();
	}

	/**
	 * イベントリスナを解除
	 */
	void removeComponentEventListener() {
		// The TabListener stays attached, but it sends nothing while the listener is null.
		this.listener = null;
	}

	/**
	 * ダイアログをクローズ
	 */
	void close() {
		dispose();
	}

	/**
	 * 親ウィンドウ（なければ画面）を基準に配置する
	 * @param window 移動するウィンドウ
	 * @param parent 親ダイアログ
	 */
	void moveCenter(Window window, Window parent) {
		Dimension windowSize = window.getSize();
		if ((windowSize == null) || (windowSize.width <= 0) ||
				(windowSize.height <= 0)) {
			// A window not yet laid out reports a zero size, so the preferred size is used
			// instead.
			windowSize = window.getPreferredSize();
		}

		Point location = new Point(0, 0);
		Dimension parentSize;
		if (parent == null) {
			parentSize =
				Toolkit.getDefaultToolkit().getScreenSize();
		} else {
			parentSize = parent.getSize();
			location = parent.getLocation();
		}

		if ((windowSize != null) && (parentSize != null)) {
			// Places the window one sixth of the spare space in from the parent's top-left corner.
			// For example, a parent 1200 wide at x=100 and a 480-wide window give
			// x=(1200-480)/6+100=220. Negative results are clamped to 0.
			int width = ((parentSize.width - windowSize.width) / 6) + location.x;
			int height = ((parentSize.height - windowSize.height) / 6) + location.y;
			if (width < 0) {
				width = 0;
			}
			if (height < 0) {
				height = 0;
			}
			window.setLocation(width, height);
		}
	}

	/**
	 * 親ウィンドウ（なければ画面）を基準に配置する
	 * @param parent 親ダイアログ
	 */
	void moveCenter(Window parent) {
		moveCenter(this, parent);
	}

	/**
	 * ボタンイベントを処理するリスナクラス
	 */
	class ActListener implements ActionListener {
		/**
		 * イベント処理
		 *
		 * @param e イベント
		 */
		public void actionPerformed(ActionEvent e) {
			// Clicks arriving with no registered listener are dropped.
			if(listener == null)
				return;

			Object source = e.getSource();
			if(source == jButtonOK) {
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.DIALOG_OK));
			} else if(source == jButtonCancel) {
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.DIALOG_CANCEL));
			} else if(source == jButtonApply) {
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.DIALOG_APPLY));
			}
		}
	}

	/**
	 * タブイベントを処理するリスナクラス
	 */
	class TabListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			if(tab != null && listener != null) {
				// The index is cached before notifying, so a handler calling getSelectedIndex sees
				// the new tab.
				selectedIndex = tab.getSelectedIndex();
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.TAB_CHANGED));
			}
		}
	}

	/**
	 * ウィンドウイベントを処理するリスナクラス
	 */
	class CloseListener extends WindowAdapter {
		/**
		 * ウィンドウクローズ処理
		 */
		public void windowClosing(WindowEvent e) {
			if(listener != null)
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.DIALOG_CANCEL));
		}
	}

	/**
	 * タブリスナの設定
	 */
	private void addTabListener() {
		tabListener = new TabListener();
		tab.addChangeListener(tabListener);
	}

	/**
	 * GUIの設定
	 */
	private void createGUI() {
		tab = new JTabbedPane();

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(tab, BorderLayout.CENTER);
		getContentPane().add(getPanel1(), BorderLayout.SOUTH);
	}

	/**
	 * ボタンパネルの設定
	 * @return ボタンパネル
	 */
	private JPanel getPanel1() {
		JPanel ret = new JPanel();
		ret.setBorder(new BevelBorder(BevelBorder.LOWERED));

		actListener = new ActListener();

		jButtonOK = new JButton(bundle.getString("Menu.OK"));
		jButtonOK.addActionListener(actListener);

		// The Cancel button starts labelled Close and Apply starts disabled, since nothing has
		// been edited yet; Display changes both as edits happen.
		jButtonCancel = new JButton(bundle.getString("Menu.Close"));
		jButtonCancel.addActionListener(actListener);

		jButtonApply = new JButton(bundle.getString("Menu.Apply"));
		jButtonApply.setEnabled(false);
		jButtonApply.addActionListener(actListener);

		ret.setLayout(new FlowLayout());

		ret.add(jButtonOK);
		ret.add(jButtonCancel);
		ret.add(jButtonApply);

		return ret;
	}
}
