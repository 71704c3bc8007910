/*
 * Builds a modal three-tab settings dialog (database choice, filters, visible columns) around a
 * shared DisplayConfig and routes every button, tab and check-box event through one inner
 * ComponentListener. Panels are filled lazily: the first time a tab is selected, initPanel
 * initialises that panel and copies the current config values into it. Column and database
 * check-box edits go into the config at once, while filter edits are copied back only on OK or
 * Apply, after validation. OK and Apply then call config.ok(), Cancel calls config.cancel(), and
 * the outcome goes to the single package listener. After close() the dialog reference is null, so
 * viewDialog does nothing.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.logdata.DBConfig;
import jp.co.cydelix.nms.sac.logdata.DisplayConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogObjectInterface;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEvent;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEventListener;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

/**
 * ログ表示設定
 */
public class Display implements SACLogViewerConstants, SACLogObjectInterface {

	/** 幅の拡大率 */
	private final double WIDTH_COMP     = 2.1;
	/** 高さの拡大率 */
	private final double HEIGHT_COMP    = 2.1;
	/** 幅のサイズ */
	private final int WIDTH             = 480;
	/** 高さのサイズ */
	private final int HEIGHT            = 590;

	/** DisplayConfig */
	private DisplayConfig config        = null;

	/** タスク名 */
	private Set<String> taskName        = null;
	/** ユーザー名 */
	private Set<String> userName        = null;
	/** マシン名 */
	private Set<String> machineName     = null;

	/** メインダイアログ */
	private DisplayConfigDialog dialog  = null;
	/** DB接続パネル */
	private PanelDBConnect dbPanel      = null;
	/** フィルタリングパネル */
	private PanelFilter filterPanel     = null;
	/** 項目選択パネル */
	private PanelItemSelect itemPanel   = null;

	/** パッケージのイベントリスナー */
	private PackageEventListener packListener = null;
	/** イベントリスナー */
	private ComponentListener listener        = null;

	/** リソースバンドル */
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res");

	/**
	 * コンストラクタ
	 * @param parent 親
	 */
	public Display(JFrame parent, DisplayConfig config,
			Set<String> taskName, Set<String> userName, Set<String> machineName) {
		// The config is edited in place by every handler below; Display keeps no copy of its own.
		this.config = config;

		// These three sets supply the candidate entries for the task, user and machine filters
		// when the filter tab is first opened.
		this.taskName = taskName;
		this.userName = userName;
		this.machineName = machineName;

		//メインダイアログフレーム
		dialog = new DisplayConfigDialog(
				parent, bundle.getString("Window.Title"), true);

		//各パネル
		dbPanel = new PanelDBConnect();
		filterPanel = new PanelFilter();
		itemPanel = new PanelItemSelect();

		//リスナ
		listener = new ComponentListener();
		// One listener instance serves the dialog and all three panels. Registering it on the
		// dialog also attaches the dialog's tab change listener, which drives lazy panel
		// initialisation.
		dialog.addComponentEventListener(listener);
		dbPanel.addComponentEventListener(listener);
		filterPanel.addComponentEventListener(listener);
		itemPanel.addComponentEventListener(listener);

		//コンポーネント追加
		dialog.addComponentToTab(bundle.getString("Menu.DBSummary"), dbPanel);
		// The additions must stay in DB, filter, item order, because initPanel and
		// setSelectedIndex rely on DB_TAB=0, FILTER_TAB=1 and ITEM_TAB=2. Because the listener is
		// already registered, adding the first tab selects index 0 and fires TAB_CHANGED, which
		// initialises the DB panel.
		dialog.addComponentToTab(bundle.getString("Menu.SearchFilter"), filterPanel);
		dialog.addComponentToTab(bundle.getString("Menu.ColumnView"), itemPanel);

		//中央位置
		dialog.moveCenter(parent);

		//サイズ
		Dimension d = dialog.getSize();
		// getSize() is the packed size, since each addComponentToTab calls pack(). If either side
		// is below 480x590, the dialog uses exactly 480x590. Otherwise both sides are scaled by
		// 2.1, so a packed 500x600 becomes 1050x1260.
		if(d.getWidth() < WIDTH || d.getHeight() < HEIGHT) {
			d = new Dimension(WIDTH, HEIGHT);
		} else {
			d = new Dimension(
					(int) (d.getWidth() * WIDTH_COMP),
					(int) (d.getHeight() * HEIGHT_COMP));
		}
		// The size is set after moveCenter, so the position was computed from the packed size, not
		// from this final size.
		dialog.setSize(d);
	}

	/**
	 * パッケージへのイベントリスナを登録する
	 * @param packListener イベントリスナ
	 */
	public void addPackageEventListener(PackageEventListener packListener) {
		// Only one package listener is held, and a second call replaces the first. It must be
		// registered before the user presses OK, Cancel or Apply, because those branches call it
		// directly.
		this.packListener = packListener;
	}

	/**
	 * パッケージへのイベントリスナを解除する
	 */
	public void removePackageEventListener() {
		this.packListener = null;
	}

	/**
	 * ダイアログを表示する
	 */
	public void viewDialog() {
		// The dialog is modal, so setVisible(true) blocks until the dialog is hidden.
		if(dialog != null)
			dialog.setVisible(true);
	}

	/**
	 * ダイアログを非表示にする
	 */
	public void close() {
		// Listeners are detached from the dialog and every panel before disposal, so later events
		// reach nothing. Because the dialog is then set to null, call close at most once.
		dialog.setVisible(false);

		dialog.removeComponentEventListener();
		dbPanel.removeComponentEventListener();
		filterPanel.removeComponentEventListener();
		itemPanel.removeComponentEventListener();

		dialog.close();
		dialog = null;
	}

	/**
	 * 各種ボタンイベントを処理するリスナクラス
	 */
	class ComponentListener implements ComponentEventListener {

		/**
		 * イベント処理
		 * @param e イベント
		 */
		public void actionPerformed(ComponentEvent e) {
			int eventType = e.getEventType();
			switch(eventType) {
				// The dialog fires this on every tab change, but initPanel does work only the
				// first time each panel is shown.
				case ComponentEvent.TAB_CHANGED: //タブ切替
					initPanel();
					break;
				case ComponentEvent.DIALOG_OK: //OK
					// Checks run in a fixed order: database choice, then IP address, then time.
					// The first failure shows a message, switches to the tab at fault and returns
					// without touching the config or notifying anyone.
					if(!dbPanel.isDBCheck()) {
						showMessageDialog(bundle.getString("Message.CheckDB"), dialog);
						dialog.setSelectedIndex(DisplayConfigDialog.DB_TAB);
						return;
					}
					if(!filterPanel.isValidIpAddress()) {
						showMessageDialog(
								bundle.getString("Message.InvalidIpAddress"), dialog);
						dialog.setSelectedIndex(DisplayConfigDialog.FILTER_TAB);
						return;
					}
					if(!filterPanel.isValidTime()) {
						showMessageDialog(bundle.getString("Message.InvalidTime"), dialog);
						dialog.setSelectedIndex(DisplayConfigDialog.FILTER_TAB);
						return;
					}
					// Filter values are copied back only if the filter tab was ever opened.
					// Otherwise the config's filter settings stay as they were.
					if(filterPanel.isInit())
						updateFilterData();
					// Database choices are saved before config.ok(). Afterwards Apply is disabled
					// and Cancel is relabelled Close to show there are no pending edits. The
					// dialog itself is not hidden here.
					updateDBData();
					config.ok();
					dialog.setApplyButtonEnabled(false);
					dialog.setCancelButtonString(bundle.getString("Menu.Close"));
					packListener.actionPerformed(
							new PackageEvent(this, PackageEvent.DISPLAY_OK));
					break;
				case ComponentEvent.DIALOG_CANCEL: //キャンセル
					// Window closing arrives here too, through the dialog's CloseListener. How
					// config.cancel() reverts edits is up to DisplayConfig.
					config.cancel();
					dialog.setApplyButtonEnabled(false);
					dialog.setCancelButtonString(bundle.getString("Menu.Close"));
					packListener.actionPerformed(
							new PackageEvent(this, PackageEvent.DISPLAY_CANCEL));
					break;
				case ComponentEvent.DIALOG_APPLY: //適用
					// Same validation and saving as OK. Only the event sent to the package
					// listener differs (DISPLAY_APPLY).
					if(!dbPanel.isDBCheck()) {
						showMessageDialog(bundle.getString("Message.CheckDB"), dialog);
						dialog.setSelectedIndex(DisplayConfigDialog.DB_TAB);
						return;
					}
					if(!filterPanel.isValidIpAddress()) {
						showMessageDialog(bundle.getString("Message.InvalidIpAddress"), dialog);
						dialog.setSelectedIndex(DisplayConfigDialog.FILTER_TAB);
						return;
					}
					if(!filterPanel.isValidTime()) {
						showMessageDialog(bundle.getString("Message.InvalidTime"), dialog);
						dialog.setSelectedIndex(DisplayConfigDialog.FILTER_TAB);
						return;
					}
					if(filterPanel.isInit())
						updateFilterData();
					updateDBData();
					config.ok();
					dialog.setApplyButtonEnabled(false);
					dialog.setCancelButtonString(bundle.getString("Menu.Close"));
					packListener.actionPerformed(
							new PackageEvent(this, PackageEvent.DISPLAY_APPLY));
					break;
				case ComponentEvent.DB_CHECK: //DBチェック
					// The database check box writes into the config at once. Apply is enabled and
					// the button reads Cancel again because there is now something to discard.
					updateDBData();
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
				case ComponentEvent.START_TIME: //開始日時
					// The chooser opens at the panel's current start time. The chosen date comes
					// back through CalendarListener.
					openDateTimeChooser(filterPanel.getStartTime());
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
				case ComponentEvent.END_TIME: //終了日時
					openDateTimeChooser(filterPanel.getEndTime());
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
				case ComponentEvent.ITEM_CHECKBOX: //項目1件更新
					// Column check boxes change the config immediately, one column per event,
					// chosen by the panel's last-changed index.
					updateOneItemData();
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
				case ComponentEvent.ALL_ITEM_CHECK: //項目全選択
					updateItemData(true);
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
				case ComponentEvent.ALL_NOT_ITEM_CHECK: //項目全解除
					updateItemData(false);
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
				case ComponentEvent.FILTER_ACTION: //フィルタ更新
					// Filter edits stay in the panel until OK or Apply. Only the button states
					// change here.
					dialog.setApplyButtonEnabled(true);
					dialog.setCancelButtonString(bundle.getString("Menu.Cancel"));
					break;
			}
		}
	}

	/**
	 * カレンダーチューザーイベントを処理するリスナクラス
	 */
	class CalendarListener implements CalendarChooserListener {

		/**
		 * OKボタン処理
		 * @param e イベント
		 */
		public void applyDateTime(CalendarChooserEvent e) {
			Calendar cal = e.getDate();

			// Which field gets the date depends on filterPanel.isSetStartTime(); when it is false,
			// the end time is set.
			if(filterPanel.isSetStartTime())
				filterPanel.setStartTime(cal.getTimeInMillis());
			else
				filterPanel.setEndTime(cal.getTimeInMillis());
		}
	}

	/**
	 * パネルの初期化
	 */
	private void initPanel() {
		// Tab events after close() find no dialog and are ignored.
		if(dialog == null)
			return;
		// The index is the dialog's cached selection. Any value other than FILTER_TAB or ITEM_TAB,
		// including UNKNOWN (-1), falls to the DB panel branch.
		int index = dialog.getSelectedIndex();
		if(index == DisplayConfigDialog.FILTER_TAB) {
			if(filterPanel != null && !filterPanel.isInit()) {
				filterPanel.init();
				setFilterData();
			}
		} else if(index == DisplayConfigDialog.ITEM_TAB) {
			if(itemPanel != null && !itemPanel.isInit()) {
				itemPanel.init();
				setItemData();
			}
		} else {
			if(dbPanel != null && !dbPanel.isInit()) {
				dbPanel.init();
				setDBData();
			}
		}
	}

	/**
	 * DBの設定
	 */
	private void setDBData() {
		//データベースの一覧を追加
		dbPanel.setDBList(getDBList());

		//選択されるデータベースがsaclogのみの場合は、デフォルトで選択する
		if(getDBList() != null && getDBList().size() == 1) {
			// getDBList queries the database manager on every call, and on failure it shows a
			// message and returns an empty list. When the only database is "saclog", it is checked
			// and saved choices are not restored.
			String s = getDBList().get(0);
			if(s != null && s.equals("saclog")) {
				dbPanel.setDBNameCheck(s, true);
				return;
			}
		}

		//前の設定を反映
		List<DBConfig> l = config.getFilterLogConfig().getDBConfigList();
		// A null list means no saved database choices, so the panel keeps its own defaults.
		if(l == null)
			return;

		Iterator<DBConfig> it = l.iterator();
		while(it.hasNext()) {
			DBConfig dbConfig = it.next();
			// Each saved entry restores its validity flag by database name.
			dbPanel.setDBNameCheck(dbConfig.getDBName(), dbConfig.isValidity());
		}
	}

	/**
	 * DB接続設定の保存
	 */
	private void updateDBData() {
		// Every database listed in the panel yields a fresh DBConfig(validity, name) handed to
		// setDBConfig. Whether entries replace or accumulate is decided by the filter config.
		List<String> l = dbPanel.getDBList();
		if(l == null)
			return;

		Iterator<String> it = l.iterator();
		while(it.hasNext()) {
			String s = it.next();
			DBConfig dbConfig = new DBConfig(dbPanel.isDBValidity(s), s);
			config.getFilterLogConfig().setDBConfig(dbConfig);
		}
	}

	/**
	 * フィルター設定の反映
	 */
	private void setFilterData() {
		//全件表示
		filterPanel.setAllDisplay(
				config.getFilterLogConfig().isAllDisplayingFlag());

		//あるタスク名のみ表示
		filterPanel.setTasknameFlag(
				config.getFilterLogConfig().isTaskNameFlag());
		// Each filter is loaded as flag, then candidate list where one exists, then stored value,
		// mirroring updateFilterData field for field.
		filterPanel.setTasknameItem(taskName);
		filterPanel.setTaskname(
				config.getFilterLogConfig().getTaskName());

		//あるIPのみ表示
		filterPanel.setIpAddressFlag(
				config.getFilterLogConfig().isIpAddressFlag());
		filterPanel.setIpAddress(
				config.getFilterLogConfig().getIpAddress());

		//あるマシンのみ表示
		filterPanel.setMachinenameFlag(
				config.getFilterLogConfig().isMachineNameFlag());
		filterPanel.setMachinenameItem(machineName);
		filterPanel.setMachinename(
				config.getFilterLogConfig().getMachineName());

		//あるユーザのみ表示
		filterPanel.setUsernameFlag(
				config.getFilterLogConfig().isUserNameFlag());
		filterPanel.setUsernameItem(userName);
		filterPanel.setUsername(
				config.getFilterLogConfig().getUserName());

		//あるタスクかつあるステータスのみ表示
		filterPanel.setResult(
				config.getFilterLogConfig().isResultFlag());
		filterPanel.setResultForAll(
				config.getFilterLogConfig().isResultForAll());
		// Stored result types go through adjustSetComboBoxIndex, the inverse of the mapping
		// applied when saving, so a saved 4 shows as combo index 3.
		filterPanel.setProcess(
				adjustSetComboBoxIndex(config.getFilterLogConfig().getAllResultType()));
		filterPanel.setEach1(
				config.getFilterLogConfig().getResultItem());
		filterPanel.setEach2(
				adjustSetComboBoxIndex(config.getFilterLogConfig().getResultType()));

		//ある期間を指定して表示
		filterPanel.setTerm(
				config.getFilterLogConfig().isTermFlag());
		filterPanel.setStartTime(
				config.getFilterLogConfig().getStartTime());
		filterPanel.setEndTime(
				config.getFilterLogConfig().getEndTime());
	}

	/**
	 * フィルタ設定を保存する
	 */
	private void updateFilterData() {
		//全件表示
		config.getFilterLogConfig().setAllDisplayingFlag(
				filterPanel.isAllDisplay());
		//あるタスク名のみ表示
		config.getFilterLogConfig().setTaskNameFlag(
				filterPanel.isTasknameFlag());
		config.getFilterLogConfig().setTaskName(
				filterPanel.getTaskname());
		//あるIPのみ表示
		config.getFilterLogConfig().setIpAddressFlag(
				filterPanel.isIpAddressFlag());
		config.getFilterLogConfig().setIpAddress(
				filterPanel.getIpAddress());
		//あるマシンのみ表示
		config.getFilterLogConfig().setMachineNameFlag(
				filterPanel.isMachinenameFlag());
		config.getFilterLogConfig().setMachineName(
				filterPanel.getMachinename());
		//あるユーザのみ表示
		config.getFilterLogConfig().setUserNameFlag(
				filterPanel.isUsernameFlag());
		config.getFilterLogConfig().setUserName(
				filterPanel.getUsername());

		//あるタスクかつあるステータスのみ表示
		config.getFilterLogConfig().setResultFlag(
				filterPanel.isResult());
		config.getFilterLogConfig().setResultForAll(
				filterPanel.isResultForAll());
		// Combo indices are converted to stored result types before saving; for example, combo
		// index 5 is stored as 3.
		config.getFilterLogConfig().setAllResultType(
				adjustComboBoxIndex(filterPanel.getProcess()));
		config.getFilterLogConfig().setResultItem(
				filterPanel.getEach1());
		config.getFilterLogConfig().setResultType(
				adjustComboBoxIndex(filterPanel.getEach2()));

		//ある期間を指定して表示
		config.getFilterLogConfig().setTermFlag(
				filterPanel.isTerm());
		config.getFilterLogConfig().setStartTime(
				filterPanel.getStartTime());
		config.getFilterLogConfig().setEndTime(
				filterPanel.getEndTime());
	}

	/**
	 * コンボボックスのインデックスを設定値に変換する
	 */
	private int adjustComboBoxIndex(int index) {
		// Maps 0, 1 and 2 to themselves, 3 to 4, 4 to 5 and 5 to 3; any other value is unchanged.
		// Each test reads the original index, so at most one branch applies. For example, 3
		// becomes 4 and is not pushed on to 5.
		int ret = index;

		if(index == 3)
			ret++;

		if(index == 4)
			ret++;

		if(index == 5)
			ret = 3;

		return ret;
	}

	/**
	 * 設定値をコンボボックスのインデックスに変換する
	 */
	private int adjustSetComboBoxIndex(int index) {
		// The exact inverse of adjustComboBoxIndex: 3 becomes 5, 4 becomes 3, 5 becomes 4, and
		// every other value is unchanged.
		int ret = index;

		if(index == 3)
			ret = 5;

		if(index == 4)
			ret--;

		if(index == 5)
			ret--;

		return ret;
	}

	/**
	 * カラムチューザーの全てのチェック状況更新
	 * @param flag 更新するフラグ
	 */
	private void updateItemData(boolean flag) {
		// Select-all and clear-all set all eighteen column flags in the config; the check boxes
		// are not touched here.
		config.setDate(flag);
		config.setTaskname(flag);
		config.setIpAddress(flag);
		config.setMachinename(flag);
		config.setMessage(flag);
		config.setUsername(flag);

		config.setPing(flag);
		config.setBeforeLog(flag);
		config.setVersionCheck(flag);
		config.setFileRemove(flag);
		config.setCompaction(flag);
		config.setBackup(flag);
		config.setTransmit(flag);
		config.setSizeCheck(flag);
		config.setLicense(flag);
		config.setReboot(flag);
		config.setAfterLog(flag);
		config.setCompareLog(flag);
	}

	/**
	 * カラムチューザーの状況更新
	 */
	private void updateOneItemData() {
		// Cases 0 to 17 must match the index order in setItemData, and any other index is ignored.
		// A new column needs entries here, in setItemData and in updateItemData.
		int index = itemPanel.lastIndex();

		switch(index) {
			case 0:
				config.setDate(itemPanel.isCheckBox(0));
				break;
			case 1:
				config.setTaskname(itemPanel.isCheckBox(1));
				break;
			case 2:
				config.setIpAddress(itemPanel.isCheckBox(2));
				break;
			case 3:
				config.setMachinename(itemPanel.isCheckBox(3));
				break;
			case 4:
				config.setMessage(itemPanel.isCheckBox(4));
				break;
			case 5:
				config.setUsername(itemPanel.isCheckBox(5));
				break;

			case 6:
				config.setPing(itemPanel.isCheckBox(6));
				break;
			case 7:
				config.setBeforeLog(itemPanel.isCheckBox(7));
				break;
			case 8:
				config.setVersionCheck(itemPanel.isCheckBox(8));
				break;
			case 9:
				config.setFileRemove(itemPanel.isCheckBox(9));
				break;
			case 10:
				config.setCompaction(itemPanel.isCheckBox(10));
				break;
			case 11:
				config.setBackup(itemPanel.isCheckBox(11));
				break;
			case 12:
				config.setTransmit(itemPanel.isCheckBox(12));
				break;
			case 13:
				config.setSizeCheck(itemPanel.isCheckBox(13));
				break;
			case 14:
				config.setLicense(itemPanel.isCheckBox(14));
				break;
			case 15:
				config.setReboot(itemPanel.isCheckBox(15));
				break;
			case 16:
				config.setAfterLog(itemPanel.isCheckBox(16));
				break;
			case 17:
				config.setCompareLog(itemPanel.isCheckBox(17));
				break;
		}
	}

	/**
	 * カラムチューザーの反映
	 */
	private void setItemData() {
		// Box indices here define the column numbering that updateOneItemData relies on.
		itemPanel.setCheckBox(0, config.isDate());
		itemPanel.setCheckBox(1, config.isTaskname());
		itemPanel.setCheckBox(2, config.isIpAddress());
		itemPanel.setCheckBox(3, config.isMachinename());
		itemPanel.setCheckBox(4, config.isMessage());
		itemPanel.setCheckBox(5, config.isUsername());

		itemPanel.setCheckBox(6, config.isPing());
		itemPanel.setCheckBox(7, config.isBeforeLog());
		itemPanel.setCheckBox(8, config.isVersionCheck());
		itemPanel.setCheckBox(9, config.isFileRemove());
		itemPanel.setCheckBox(10, config.isCompaction());
		itemPanel.setCheckBox(11, config.isBackup());
		itemPanel.setCheckBox(12, config.isTransmit());
		itemPanel.setCheckBox(13, config.isSizeCheck());
		itemPanel.setCheckBox(14, config.isLicense());
		itemPanel.setCheckBox(15, config.isReboot());
		itemPanel.setCheckBox(16, config.isAfterLog());
		itemPanel.setCheckBox(17, config.isCompareLog());
	}

	/**
	 * カレンダーチューザーポップアップ
	 * @param time ミリ秒
	 */
	private void openDateTimeChooser(long time) {
		// A new modal chooser is built for each request, owned by the settings dialog and given a
		// fixed 250x300 size after pack. Each one gets its own CalendarListener.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		CalendarChooser app = new CalendarChooser(
				dialog, bundle.getString("Menu.DateSetup"), true);
		app.pack();
		app.setSize(new Dimension(250, 300));
		app.addCalendarChooserListener(new CalendarListener());
		app.moveCenter(app, dialog);
		app.showPopup(cal);
	}

	/**
	 * データベースの一覧を取得
	 * @return データベース名一覧
	 */
	private List<String> getDBList() {
		try {
			// Any exception becomes a message box with its text, and an empty list is returned
			// instead.
			return LogAccessManager.getLogDatabaseNameList();
		} catch(Exception e) {
			showMessageDialog(e.getMessage(), dialog);
		}
		return new ArrayList<String>();
	}


	/**
	 * アラートダイアログを表示する
	 *
	 * @param msg メッセージ
	 * @param parent 親ダイアログ
	 */
	private void showMessageDialog(String msg, JDialog parent) {
		// getWindowAncestor of a dialog returns its owner window, so the message box is owned by
		// the parent frame.
		JOptionPane.showMessageDialog(
			SwingUtilities.getWindowAncestor(parent),
 			msg);
	}
}
