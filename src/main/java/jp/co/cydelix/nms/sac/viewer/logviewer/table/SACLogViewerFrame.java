/*
 * Builds the log viewer's main window: menu bar and tool bar at the top, a scrolling
 * SACLogViewerTable in the center, and previous/next buttons around a TimeLabel at the bottom. The
 * constructor loads a static resource bundle on the first construction only. It then creates the
 * scroll pane and actListener before createGUI, because building the panels, menus and buttons
 * reads texts and icons from the bundle, adds the scroll pane and attaches actListener. Menu and
 * button clicks pass through ActListener, which maps each source to a ComponentEvent code and
 * forwards it to the one ComponentEventListener set by addComponentEventListener. Three boolean
 * flags block repeated display-config, update and previous/next dispatches until the caller resets
 * them.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * 受信データを表示するメインフレームを生成します.<BR>
 *
 */
class SACLogViewerFrame extends JFrame implements SACLogViewerConstants {

	/**
	 * メニューバーを保持します
	 */
	private JMenuBar jMenuBar1 = null;
	/**
	 * ファイルメニューを保持します
	 */
	private JMenu jMenuFile = null;
	/**
	 * ファイルメニュー->受信データクリアを保持します
	 */
	private JMenuItem jMenuFileClear = null;
	/**
	 * ファイルメニュー->エクスポートを保持します
	 */
	private JMenuItem jMenuFileExport = null;
	/**
	 * ファイルメニュー->終了を保持します
	 */
	private JMenuItem jMenuClose = null;
	/**
	 * 表示メニューを保持します
	 */
	private JMenu jMenuView = null;
	/**
	 * 表示メニュー->表示設定を保持します
	 */
	private JMenuItem jMenuViewDisplayConfig = null;	
	/**
	 * 表示メニュー->詳細を保持します
	 */
	private JMenuItem jMenuViewDetail = null;
	/**
	 * 表示メニュー->更新を保持します
	 */
	private JMenuItem jMenuUpdate = null;
	/**
	 * プロパティメニューを保持します
	 */
	private JMenu jMenuSetting = null;
	/**
	 * プロパティメニュー->プロトコル設定を保持します.
	 */
	private JMenuItem jMenuItemProtocol = null;
	/**
	 * ツールメニューを保持します.
	 */
	private JMenu jMenuTool = null;
	/**
	 * ツールメニュー->Ping実行を保持します.
	 */
	private JMenuItem jMenuToolPing = null;
	/**
	 * ツールメニュー->Telnet実行を保持します.
	 */
	private JMenuItem jMenuToolTelnet = null;
	/**
	 * ヘルプメニューを保持します
	 */
	private JMenu jMenuHelp = null;
	/**
	 * ヘルプメニュー->ヘルプを保持します
	 */
	private JMenuItem jMenuItemHelp = null;
	/**
	 * ヘルプメニュー->バージョン情報を保持します
	 */
	private JMenuItem jMenuVersion = null;
	/**
	 * アイコンバーを保持します
	 */
	private JToolBar jToolBar = null;
	/**
	 * アイコンバー->受信データクリアを保持します
	 */
	private JButton jButtonFileClear = null;
	/**
	 * アイコンバー->エクスポートを保持します
	 */
	private JButton jButtonExport = null;
	/**
	 * アイコンバー->表示設定を保持します
	 */
	private JButton jButtonView = null;
	/**
	 * アイコンバー->詳細を保持します
	 */
	private JButton jButtonDetail = null;
	/**
	 * アイコンバー->プロトコル設定を保持します
	 */
	private JButton jButtonSetting = null;
	/**
	 * アイコンバー->ping実行を保持します
	 */
	private JButton jButtonPing = null;
	/**
	 * アイコンバー->telnet実行を保持します
	 */
	private JButton jButtonTelnet = null;
	/**
	 * アイコンバー->更新を保持します
	 */
	private JButton jButtonUpdate = null;
	/**
	 * アイコンバー->前へを保持します
	 */
	private JButton jButtonLeft = null;
	/**
	 * アイコンバー->次へを保持します
	 */
	private JButton jButtonRight = null;

	/**
	 * 受信データを表示するテーブルを保持します.
	 */
	private SACLogViewerTable table = null;

	/**
	 * スクロールペインを保持します.
	 */
	private JScrollPane jScrollPane = null;
	/**
	 * パネルを保持します.
	 */
	private JPanel tablePanel = null;

	/**
	 * 時間表示パネルを保持します
	 */
	private TimeLabel timeLabel = null;
	/**
	 * イベント処理を行うクラスを保持します
	 */
	private ComponentEventListener listener = null;
	/**
	 * ActListener
	 */
	private ActListener actListener = null;
	/**
	 * FrameCloseListener
	 */
	private FrameCloseListener closeListener = null;
	/**
	 * ResizeListener
	 */
	private ResizeListener resizeListener = null;
	/**
	 * 表示ボタンの二重押し防止ハンドラーを保持します
	 */
	private boolean bPushViewButton = true;
	/**
	 * 更新ボタンの二重押し防止ハンドラーを保持します
	 */
	private boolean bPushUpdateButton = true;
	/**
	 * 前へ/次へボタンの二重押し防止ハンドラーを保持します
	 */
	private boolean bPushNextBackButton = true;
	/**
	 * リソースバンドルを保持します
	 */
	private static ResourceBundle bundle = null;

	/**
	 * フレームを生成します.<BR>
	 * 
	 * @param title フレームのタイトルを指定します
	 * @param table 表示してくるテーブルを指定します
	 * @param timeLabel 時間表示パネルを指定します
	 */
	SACLogViewerFrame(String title, SACLogViewerTable table, TimeLabel timeLabel) {
		// The title goes to JFrame first because the superclass constructor must run before any
		// other statement.
		super(title);
		// リソースバンドルの読み込み
		if (bundle == null) {
			// The bundle is static, so the XML read and language setup run only for the first
			// frame; later frames reuse that bundle as it is.
			SACXMLAccess xmlAccess = new SACXMLAccess();
			xmlAccess.readXML();
			SACEnvironmentData environmentData = xmlAccess.getSACEnvironmentData();
			// The language read from the environment XML is set before the bundle is fetched on
			// the next line.
			AtkkMisc.setEnvironmentLanguage(environmentData.getLanguage());
			bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");
		}
		// FrameCloseListener
		this.closeListener = new FrameCloseListener();
		// On window closing, the close listener forwards MENU_CLOSE to the registered listener.
		addWindowListener(this.closeListener);
		// ResizeListener
		this.resizeListener = new ResizeListener();
		// On every resize, the resize listener recomputes column widths from the frame width,
		// using whatever table the field holds at that moment.
		addComponentListener(this.resizeListener);
		// table
		this.table = table;
		// jScrollPane
		jScrollPane = new JScrollPane(table);
		// timeLabel
		this.timeLabel = timeLabel;
		// actListener
		actListener = new ActListener();
		// create form
		createGUI();
		// icon
		Image icon = AtkkApplication.getImage(bundle.getString("Image.LogView"));
		setIconImage(icon);
		// menu enable
		setMenuEnabled(false);
		// pack sizes the frame to its preferred size, so the getWidth call that follows returns
		// the packed width used for the first column layout.
		pack();
		// column initialize
		table.initColumnWidth(this.getWidth());
	}

	/**
	 * すべてのメニュー・ボタンをイネーブル or ディスイネーブルします.<BR>
	 * 
	 * @param enabled 使用可能にする場合はtrue、不可にする場合はfalseを選択します
	 */
	void setMenuEnabled(boolean enabled) {
		// Only export, detail, update, ping and telnet change, in both the tool bar and the menus.
		// Display config, protocol setting, close, help, version and previous/next are left as
		// they are. The constructor passes false, so these actions start disabled.
		jButtonExport.setEnabled(enabled);
		jButtonDetail.setEnabled(enabled);
		jButtonUpdate.setEnabled(enabled);
		jButtonPing.setEnabled(enabled);
		jButtonTelnet.setEnabled(enabled);

		jMenuFileExport.setEnabled(enabled);
		jMenuViewDetail.setEnabled(enabled);
		jMenuUpdate.setEnabled(enabled);
		jMenuToolPing.setEnabled(enabled);
		jMenuToolTelnet.setEnabled(enabled);

	}

	/**
	 * 「前へ」「次へ」のボタンをイネーブル or ディスイネーブルします.<BR>
	 * 
	 * @param enabled 使用可能にする場合はtrue、使用不可にする場合はfalseを選択します
	 * @param nextOrBack 「次へ」(1)か「後ろへ」(-1)を選択します
	 */
	void setNextBackButtonEnabled(boolean enabled, int nextOrBack) {
		// イネーブルが選択された場合
		if (enabled == true) {
			// With enabled true, nextOrBack is ignored and both directions become usable.
			jButtonLeft.setEnabled(true);
			jButtonRight.setEnabled(true);
		}
		// ディスエーブルが選択された場合
		else {
			// When disabling, nextOrBack picks the end reached. BACK disables only the left
			// button, so setNextBackButtonEnabled(false, BACK) still leaves "next" usable. NEXT
			// disables only the right button, and any other value disables both.
			switch (nextOrBack) {
				case BACK:
					jButtonLeft.setEnabled(false);
					jButtonRight.setEnabled(true);
					break;
				case NEXT:
					jButtonLeft.setEnabled(true);
					jButtonRight.setEnabled(false);
					break;
				default:
					jButtonLeft.setEnabled(false);
					jButtonRight.setEnabled(false);
					break;
			}
		}
	}

	/**
	 * コンポーネントのイベントを処理するイベントリスナーを設定します.<BR>
	 * 
	 * @param listener ComponentEventListener
	 */
	void addComponentEventListener(ComponentEventListener listener) {
		// Only one listener is held, and a later call replaces the earlier one.
		this.listener = listener;
	}

	/**
	 * コンポーネントのイベントを処理するイベントリスナーを開放します.<BR>
	 */
	void removeComponentEventListener() {
		// With the field null, ActListener and FrameCloseListener drop every event, and the
		// double-press flags stay unchanged.
		this.listener = null;
	}

	/**
	 * テーブルパネルを開放します.<BR>
	 */
	void removeTable() {
		// Between removeTable and addTable the table field is null, while ResizeListener reads it
		// on each resize, so callers pair the two calls.
		table = null;
		jScrollPane = null;
		// Clearing tablePanel removes the old scroll pane so that addTable can put a new one in
		// the center.
		tablePanel.removeAll();
	}

	/**
	 * テーブルパネルを再構築します.<BR>
	 * 
	 * @param table テーブル
	 */
	void addTable(SACLogViewerTable table) {
		this.table = table;
		// Each new table gets its own scroll pane. Its columns are sized to the current frame
		// width before the pane is shown.
		jScrollPane = new JScrollPane(table);
		// column initialize
		table.initColumnWidth(this.getWidth());
		
		// tablePanel is the same panel built by getPanel2, so the new table takes the old one's
		// place in the window.
		tablePanel.add(jScrollPane, BorderLayout.CENTER);
	}

	/**
	 * 表示ボタンの二重押し防止ハンドラーをセットし、イベントの割り込みをロックします.<BR>
	 * 
	 * @param bPushViewButton two times push lock flag
	 */
	void setPushViewButton(boolean bPushViewButton) {
		// true lets the display-config action dispatch again. ActListener sets it to false after
		// dispatching, and only this setter turns it back on.
		this.bPushViewButton = bPushViewButton;
	}

	/**
	 * 更新ボタンの二重押し防止ハンドラーをセットし、イベントの割り込みをロックします.<BR>
	 * 
	 * @param bPushUpdateButton two times push lock flag
	 */
	void setPushUpdateButton(boolean bPushUpdateButton) {
		// true lets the update action dispatch again. ActListener sets it to false after each
		// dispatch.
		this.bPushUpdateButton = bPushUpdateButton;
	}

	/**
	 * 前へボタン/次へボタンの二重押し防止ハンドラーをセットし、イベントの割り込みをロックします.<BR>
	 * 
	 * @param bPushNextBackButton two times push lock flag
	 */
	void setPushNextBackButton(boolean bPushNextBackButton) {
		// One flag serves both directions, so a pending "previous" also blocks "next" until this
		// is set to true.
		this.bPushNextBackButton = bPushNextBackButton;
	}

	/**
	 * メニュー・アイコンを管理するActionListenerクラス.<BR>
	 * 
	 * 
	 */
	class ActListener implements ActionListener {

		/**
		 * ActionEventイベントを処理します.<BR>
		 * 
		 * @param e ActionEvent
		 */
		public void actionPerformed(ActionEvent e) {

			// With no listener, every click is ignored and no flag changes.
			if (listener == null) {
				return;
			}
			Object source = e.getSource();
			// Sources are matched by identity against the stored fields. A menu item and its
			// tool-bar button produce the same event code.
			if (source == jMenuFileClear || source == jButtonFileClear) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_FILE_CLEAR));
			}
			else if (source == jMenuFileExport || source == jButtonExport) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_EXPORT));
			}
			else if (source == jMenuClose) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_CLOSE));
			}
			else if (source == jMenuViewDisplayConfig || source == jButtonView) {
				// Two quick clicks: the first sees true, dispatches MENU_DISPLAY_CONF and clears
				// the flag. The second sees false and is dropped.
				if (bPushViewButton == true) {
					listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_DISPLAY_CONF));
					// The flag is cleared only after the listener returns. If the listener throws,
					// the flag stays true and the next click dispatches again.
					bPushViewButton = false;	//セマフォをON
				}
			}
			else if (source == jMenuViewDetail || source == jButtonDetail) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_DETAIL_LOG));
			}
			else if (source == jMenuUpdate || source == jButtonUpdate) {
				//二重以上の押下抑止
				if (bPushUpdateButton == true) {
					// As with display config, only the first click dispatches MENU_UPDATE until
					// setPushUpdateButton(true) is called.
					listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_UPDATE));
					bPushUpdateButton = false;	//セマフォをON
				}
			}
			else if (source == jMenuItemProtocol || source == jButtonSetting) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_PROTOCOL_SETTING));
			}
			else if (source == jMenuToolPing || source == jButtonPing) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_PING));
			}
			else if (source == jMenuToolTelnet || source == jButtonTelnet) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_TELNET));
			}
			else if (source == jMenuItemHelp) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_HELP));
			}
			else if (source == jMenuVersion) {
				listener.actionPerformed(new ComponentEvent(source, ComponentEvent.MENU_VERSION));
			}
			else if (source == jButtonLeft) {
				// The left button sends TABLE_BACK only while the shared previous/next flag is
				// true.
				if (bPushNextBackButton == true) {
					listener.actionPerformed(new ComponentEvent(source, ComponentEvent.TABLE_BACK));
					bPushNextBackButton = false;	//セマフォをON
				}
			}
			else if (source == jButtonRight) {
				// The right button checks the same flag as the left one, so either direction locks
				// both.
				if (bPushNextBackButton == true) {
					listener.actionPerformed(new ComponentEvent(source, ComponentEvent.TABLE_NEXT));
					bPushNextBackButton = false;	//セマフォをON
				}
			}
		}
	}
	/**
	 * メインフレームのクローズを処理するWindowAdapterクラス.<BR>
	 * 
	 * 
	 */
	class FrameCloseListener extends WindowAdapter {

		/**
		 * メインフレームのクローズイベントを処理します.<BR>
		 */
		public void windowClosing(WindowEvent e) {
			// The event source is this adapter, not the frame or a menu item. This class does not
			// change the frame's default close operation.
			if (listener != null)
				listener.actionPerformed(new ComponentEvent(this, ComponentEvent.MENU_CLOSE));
		}
	}

	/**
	 * メインフレームのサイズ変更を処理するComponentAdapterクラス.<BR>
	 * 
	 * 
	 */
	class ResizeListener extends ComponentAdapter {

		/**
		 * メインフレームのサイズ変更イベントを処理します.<BR>
		 */
		public void componentResized(java.awt.event.ComponentEvent e) {
			// getWidth refers to the enclosing frame, so columns follow the whole window width
			// rather than the viewport width.
			table.initColumnWidth(getWidth());
		}
	}

	/**
	 * フレームをセットアップします.<BR>
	 */
	private void createGUI() {
		// North holds the menus and tool bar, center holds the table panel, and south holds the
		// navigation strip.
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getPanel1(), BorderLayout.NORTH);
		this.getContentPane().add(getPanel2(), BorderLayout.CENTER);
		this.getContentPane().add(getPanel3(), BorderLayout.SOUTH);

		// 前へ/次へボタンを使用不可にする
		jButtonLeft.setEnabled(false);
		// These buttons only exist once getPanel3 has run above, so they are disabled here after
		// the three panels are added. They stay off until setNextBackButtonEnabled is called.
		jButtonRight.setEnabled(false);

	}

	/**
	 * ペイン1を取得します.<BR>
	 * 
	 * @return JPanel ペイン1
	 */
	private JPanel getPanel1() {
		// Menu And Icon
		JPanel ret = new JPanel();
		// The menu bar is placed in this panel rather than set with setJMenuBar, so it sits in the
		// content pane directly above the tool bar.
		ret.setLayout(new BorderLayout());

		// メニューバー
		createMenuBar();
		// アイコンバー
		createIconBar();
		// 構築
		ret.add(jMenuBar1, BorderLayout.NORTH);
		ret.add(jToolBar, BorderLayout.CENTER);
		return ret;
	}

	/**
	 * ペイン2を取得します.<BR>
	 * 
	 * @return JPanel ペイン2
	 */
	private JPanel getPanel2() {
		// The panel is kept in a field so that removeTable and addTable can swap its contents
		// later.
		tablePanel = new JPanel();
		tablePanel.setLayout(new BorderLayout());
		tablePanel.add(jScrollPane, BorderLayout.CENTER);
		return tablePanel;
	}

	/**
	 * ペイン3を取得します.<BR>
	 * 
	 * @return JPanel ペイン3
	 */
	private JPanel getPanel3() {
		// 前へボタンの生成
		jButtonLeft = new JButton();
		// createButton also attaches actListener, so these buttons route through the same dispatch
		// as the tool bar.
		createButton(jButtonLeft, "Image.Left", "Menu.Back");
		// An empty border with no content fill leaves only the icon visible.
		jButtonLeft.setBorder(new EmptyBorder(0, 0, 0, 0));
		jButtonLeft.setContentAreaFilled(false);

		// 次へボタンの生成
		jButtonRight = new JButton();
		createButton(jButtonRight, "Image.Right", "Menu.Next");
		jButtonRight.setBorder(new EmptyBorder(0, 0, 0, 0));
		jButtonRight.setContentAreaFilled(false);

		JPanel ret = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();

		// The bottom strip is one row: left button in column 0, time label in column 1, right
		// button in column 2.
		c1.gridx = 0;
		c1.gridy = 0;
		c1.gridwidth = 1;
		c1.gridheight = 1;
		// weightx 0 in every cell leaves spare width outside the cells, so the row stays centered.
		c1.weightx = 0.0;
		c1.weighty = 1.0;
		c1.anchor = GridBagConstraints.CENTER;
		c1.fill = GridBagConstraints.NONE;
		c1.insets = new Insets(2, 0, 2, 0);
		// GridBagLayout stores a copy of the constraints, so reusing c1 for the next cells does
		// not alter this one.
		gbl1.setConstraints(jButtonLeft, c1);
		ret.add(jButtonLeft);

		c1.gridx = 1;
		c1.gridy = 0;
		c1.gridwidth = 1;
		c1.gridheight = 1;
		c1.weightx = 0.0;
		c1.weighty = 1.0;
		c1.anchor = GridBagConstraints.CENTER;
		c1.fill = GridBagConstraints.NONE;
		// The 4-pixel left inset separates the time label from the left button, and the right
		// button from the label.
		c1.insets = new Insets(2, 4, 2, 0);
		gbl1.setConstraints(timeLabel, c1);
		ret.add(timeLabel);

		c1.gridx = 2;
		c1.gridy = 0;
		c1.gridwidth = 1;
		c1.gridheight = 1;
		c1.weightx = 0.0;
		c1.weighty = 1.0;
		c1.anchor = GridBagConstraints.CENTER;
		c1.fill = GridBagConstraints.NONE;
		c1.insets = new Insets(2, 4, 2, 0);
		gbl1.setConstraints(jButtonRight, c1);
		ret.add(jButtonRight);

		return ret;
	}

	/**
	 * メニューバーを作成します.<BR>
	 * 
	 */
	private void createMenuBar() {

		// ResourceBundle.getString throws MissingResourceException if a key is absent, which would
		// stop construction.
		jMenuBar1 = new JMenuBar();

		// Menu
		// File
		jMenuFile = new JMenu(bundle.getString("Menu.File"));

		// (File -> 受信データのクリア)
		jMenuFileClear = new JMenuItem(bundle.getString("Menu.FileClear"));
		jMenuFileClear.addActionListener(actListener);

		// (File -> エクスポート)
		jMenuFileExport = new JMenuItem(bundle.getString("Menu.Export"));
		jMenuFileExport.addActionListener(actListener);

		// (File -> Close)
		jMenuClose = new JMenuItem(bundle.getString("Menu.Exit"));
		jMenuClose.addActionListener(actListener);

		// The order of add calls sets the order of the items in the menu.
		jMenuFile.add(jMenuFileExport);
		jMenuFile.add(jMenuClose);

		// View
		jMenuView = new JMenu(bundle.getString("Menu.View"));

		// (View -> 表示設定)
		jMenuViewDisplayConfig = new JMenuItem(bundle.getString("Menu.DisplayConf"));
		jMenuViewDisplayConfig.addActionListener(actListener);

		// (View -> データ詳細表示)
		jMenuViewDetail = new JMenuItem(bundle.getString("Menu.ViewDetail"));
		jMenuViewDetail.addActionListener(actListener);

		
		// (View -> 更新)
		jMenuUpdate = new JMenuItem(bundle.getString("Menu.Update"));
		jMenuUpdate.addActionListener(actListener);

		jMenuView.add(jMenuViewDisplayConfig);
		jMenuView.add(jMenuViewDetail);
		jMenuView.add(jMenuUpdate);

		// Property
		jMenuSetting = new JMenu(bundle.getString("Menu.Property"));

		// (Setting -> プロトコルの設定)
		jMenuItemProtocol = new JMenuItem(bundle.getString("Menu.ProtocolSetting"));
		jMenuItemProtocol.addActionListener(actListener);

		jMenuSetting.add(jMenuItemProtocol);

		// Tool
		jMenuTool = new JMenu(bundle.getString("Menu.Tool"));

		// (Tool -> Ping実行)
		jMenuToolPing = new JMenuItem(bundle.getString("Menu.Ping"));
		jMenuToolPing.addActionListener(actListener);

		// (Tool -> Telnet実行)
		jMenuToolTelnet = new JMenuItem(bundle.getString("Menu.Telnet"));
		jMenuToolTelnet.addActionListener(actListener);

		jMenuTool.add(jMenuToolPing);
		jMenuTool.add(jMenuToolTelnet);

		// (Help)
		jMenuHelp = new JMenu(bundle.getString("Menu.Help"));
		
		// (Help -> ヘルプ)
		jMenuItemHelp = new JMenuItem(bundle.getString("Menu.Help"));
		jMenuItemHelp.addActionListener(actListener);

		// (Help -> バージョン情報)
		jMenuVersion = new JMenuItem(bundle.getString("Menu.VersionInfo"));
		jMenuVersion.addActionListener(actListener);
		
		jMenuHelp.add(jMenuItemHelp);
		jMenuHelp.add(jMenuVersion);


		// Menus appear left to right in this order: File, View, Property, Tool, Help.
		jMenuBar1.add(jMenuFile);
		jMenuBar1.add(jMenuView);
		jMenuBar1.add(jMenuSetting);
		jMenuBar1.add(jMenuTool);
		jMenuBar1.add(jMenuHelp);
	}

	/**
	 * アイコンバーを作成します.<BR>
	 * 
	 */
	private void createIconBar() {
		jToolBar = new JToolBar();

		// 受信データのクリアボタンの生成
		jButtonFileClear = new JButton();

		// エクスポートボタンの生成
		jButtonExport = new JButton();
		// Each button's tooltip key is the same key as the label of its menu item, so both show
		// the same text.
		createButton(jButtonExport, "Image.Export", "Menu.Export");

		// 表示ボタンの生成
		jButtonView = new JButton();
		createButton(jButtonView, "Image.DisplayConf", "Menu.DisplayConf");

		// 詳細ボタンの生成
		jButtonDetail = new JButton();
		createButton(jButtonDetail, "Image.ViewDetail", "Menu.ViewDetail");

		// 更新ボタンの生成
		jButtonUpdate = new JButton();
		createButton(jButtonUpdate, "Image.Update", "Menu.Update");

		
		// セッティングボタンの生成
		jButtonSetting = new JButton();
		createButton(jButtonSetting, "Image.Setting", "Menu.ProtocolSetting");

		// Pingボタンの生成
		jButtonPing = new JButton();
		createButton(jButtonPing, "Image.Ping", "Menu.Ping");

		// telnetボタンの生成
		jButtonTelnet = new JButton();
		createButton(jButtonTelnet, "Image.Telnet", "Menu.Telnet");

		// JToolBar
		jToolBar = new JToolBar();

		// JToolBarへのアイコン追加
		jToolBar.add(jButtonExport);
		// Tool-bar order here fixes the left-to-right button order.
		jToolBar.add(jButtonView);
		jToolBar.add(jButtonDetail);
		jToolBar.add(jButtonUpdate);
		jToolBar.add(jButtonSetting);
		jToolBar.add(jButtonPing);
		jToolBar.add(jButtonTelnet);
	}

	/**
	 * アイコンバーのボタンを作成します.<BR>
	 * 
	 * @param jButton ボタン
	 * @param imageRes アイコン画像用リソース
	 * @param toolTip ツールチップ文字列
	 */
	private void createButton(JButton jButton, String imageRes, String toolTip) {
		// The bundle value is passed to AtkkApplication, which supplies the icon.
		ImageIcon icon = AtkkApplication.getImageIcon(bundle.getString(imageRes));
		jButton.setIcon(icon);
		jButton.setToolTipText(bundle.getString(toolTip));
		// Each call adds another listener. Calling this twice for one button would dispatch its
		// action twice per click.
		jButton.addActionListener(actListener);
	}

}
