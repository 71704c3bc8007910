/*
 * Shows a two-pane screen for editing the defines of target devices: a single-selection device
 * table on the left and a pane of seven define-editing tabs on the right. When the table selection
 * or the selected tab changes, the handlers first check whether any tab has unsaved edits and ask
 * the user to save or revert them. They then write the tabs' define names back into the row being
 * left and load the newly selected row into the tabs. setParentFrame must run before any other
 * method, because it builds the table, its model and the tab panels that they dereference.
 * setParentEventListener should follow it, so that SACException handlers can reach parentListener.
 * saveTask writes taskList back to the database by dropping and then recreating the task table.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SingleSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

/**
 * 対象デバイスリストとDefine編集タブからなる詳細画面のコンポーネント
 */
public class TabMainDefineDetail extends JPanel {
	/** 親フレーム */
	private JFrame parentFrame = null;

	/** マシンアクセス管理クラス */
	private MachineAccess ma = null;

	/** 対象デバイス管理データ */
	private TaskObjectList taskList = null;

	/** 対象デバイス名を管理するリスト */
	private DefineNameList defineList = null;

	/** 選択されたIPAddressのIndex番号 */
	private int selectedIndex = -1;

	/** 選択変更前のIPAddressのIndex番号 */
	private int beforeIndex = -1;

	/** 親クラスにイベントを通知するリスナー変数 */
	private IParentEvent parentListener = null;

	// for TabbedPane
	/** 操作タブインデックス */
	private static final int TAB_OPERATE = 0;

	/** ファイルタブインデックス */
	private static final int TAB_FILEINFO = 1;

	/** ログタブインデックス */
	private static final int TAB_LOG = 2;

	/** サーバタブインデックス */
	private static final int TAB_SERVER = 3;

	/** 接続タブインデックス */
	private static final int TAB_CONNECT = 4;

	/** ログインタブインデックス */
	private static final int TAB_LOGIN = 5;

	/** 再起動タブインデックス */
	private static final int TAB_REBOOT = 6;

	/** レイアウトマネジャー */
	BorderLayout borderLayout = new BorderLayout();

	/** 対象デバイスリスト */
	JScrollPane jScrollPane1 = new JScrollPane();

	/** 詳細枠 */
	JPanel pnlDetail = new JPanel();

	/** 対象デバイスリスト枠 */
	JPanel pnlIPList = new JPanel();

	/** デュアルペイン */
	JSplitPane split =
		new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, pnlIPList, pnlDetail);

	/** 操作設定パネル */
	TabDefineOperate pnlOperate = null;

	/** ファイル名定義設定パネル */
	TabDefineFileInfo pnlFileInfo = null;

	/** ログ設定パネル */
	TabDefineLog pnlLog = null;

	/** サーバ設定パネル */
	TabDefineServer pnlServer = null;

	/** 接続設定パネル */
	TabDefineConnect pnlConnect = null;

	/** ログイン設定パネル */
	TabDefineLogin pnlLogin = null;

	/** 再起動設定パネル */
	TabDefineReboot pnlReboot = null;

	/** 編集画面 */
	JTabbedPane tpnDefine = new JTabbedPane();

	/** 対象デバイスリストの表モデル */
	DefaultTableModel tModelIPList;

	/** 対象デバイスリストテーブル */
	TableIPList tblIPList = null;

	/** 対象デバイスリストの選択モデル */
	ListSelectionModel lsModelIPList = null;

	/** IPリストタイトルラベル */
	JLabel lblIPList = new JLabel();

	/** デバイス編集タイトルラベル */
	JLabel lblEditDefine = new JLabel();

	/** レイアウトマネジャー */
	GridBagLayout gridBagLayout = new GridBagLayout();

	/** 詳細画面のタブモデル */
	SingleSelectionModel ssModelDefine = tpnDefine.getModel();

	/**
	 * コンストラクタ
	 * @param taskList TaskObjectList
	 * @param defineList DefineList
	 * @param ma マシンアクセス管理クラス
	 */
	public TabMainDefineDetail(TaskObjectList taskList, DefineNameList defineList, MachineAccess ma) {
		super();

		this.ma = ma;

		// Null lists are replaced with empty ones, so later methods use taskList and defineList
		// without null checks; ma is stored as given.
		if (taskList == null) {
			taskList = new TaskObjectList();
		}
		if (defineList == null) {
			defineList = new DefineNameList();
		}
		this.taskList = taskList;
		this.defineList = defineList;
	}

	/**
	 * 親フレームを設定し、画面を生成するメソッド
	 * @param frame 親フレーム
	 */
	public void setParentFrame(JFrame frame) {
		parentFrame = frame;

		// The table is filled from ma.getMachineList(), so ma must be non-null by the time this is
		// called.
		tblIPList = new TableIPList(ma.getMachineList());

		lsModelIPList = tblIPList.getSelectionModel();
		// Any exception from jbInit is swallowed here, so a failure leaves the screen partly built
		// without any report.
		try {
			jbInit();
		} catch(Exception ex) {
		}
	}

	/**
	 * メインフレームの部品データを設定する
	 */
	void jbInit() throws Exception {
		// All seven tab panels share the same defineList and ma instances passed to the
		// constructor.
		pnlOperate = new TabDefineOperate(parentFrame, defineList, ma);
		pnlFileInfo = new TabDefineFileInfo(parentFrame, defineList, ma);
		pnlLog = new TabDefineLog(parentFrame, defineList, ma);
		pnlServer = new TabDefineServer(parentFrame, defineList, ma);
		pnlConnect = new TabDefineConnect(parentFrame, defineList, ma);
		pnlLogin = new TabDefineLogin(parentFrame, defineList, ma);
		pnlReboot = new TabDefineReboot(parentFrame, defineList, ma);

		// pnlIPList and pnlDetail share one GridBagLayout; in each of them the title label sits in
		// row 0 and the stretchable content in row 1.
		pnlIPList.setLayout(gridBagLayout);
		this.setLayout(borderLayout);

		// The fixed preferred size keeps the IP list title at 180 by 21 pixels whatever the text
		// length.
		lblIPList.setPreferredSize(new Dimension(180, 21));
		lblIPList.setText(SACViewerCommonInfo.RES.getString("TabMainDefineDetailLbl.IPList"));
		pnlDetail.setLayout(gridBagLayout);

		// 詳細タイトル
		lblEditDefine.setText(SACViewerCommonInfo.RES.getString("TabMainDefineDetailLbl.EditDefine"));

		// モデル生成・設定
		lsModelIPList.addListSelectionListener(new TabMainDefineDetail_lsModelIPList_listSelectionAdapter(this));
		// Single selection makes getSelectedRow identify exactly the one row whose defines the
		// tabs are showing.
		lsModelIPList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// 選択モデルを設定
		tblIPList.setSelectionModel(lsModelIPList);

		// 印表の大きさを設定
		jScrollPane1.setPreferredSize(new Dimension(50, 50));

		// モデルのチェンジリスナーを追加
		ssModelDefine.addChangeListener(new TabMainDefineDetail_ssModelDefine_changeAdapter(this));

		// 印リスト部品を登録
		jScrollPane1.getViewport().add(tblIPList, null);
		// Row 0 with zero weights, so the title keeps its preferred height and never grows.
		pnlIPList.add(lblIPList,
					  new GridBagConstraints(0,
											 0,
											 1,
											 1,
											 0.0,
											 0.0,
											 GridBagConstraints.WEST,
											 GridBagConstraints.NONE,
											 new Insets(0, 10, 0, 10),
											 0,
											 0));
		// Row 1 with weights 1.0 and BOTH fill, so the scroll pane takes all of the remaining
		// height and width.
		pnlIPList.add(jScrollPane1,
					  new GridBagConstraints(0,
											 1,
											 1,
											 1,
											 1.0,
											 1.0,
											 GridBagConstraints.NORTHWEST,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0),
											 0,
											 0));

		// 詳細枠部品を登録
		pnlDetail.add(lblEditDefine,
					  new GridBagConstraints(0,
											 0,
											 1,
											 1,
											 0.0,
											 0.0,
											 GridBagConstraints.WEST,
											 GridBagConstraints.HORIZONTAL,
											 new Insets(0, 10, 0, 10),
											 0,
											 0));

		// Same split in the detail pane: the tab pane gets all the space below the edit title.
		pnlDetail.add(tpnDefine,
					  new GridBagConstraints(0,
											 1,
											 1,
											 1,
											 1.0,
											 1.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0),
											 0,
											 0));

		// タブを追加
		tpnDefine.add(pnlOperate, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.Operate"));
		// Tabs are added in the order 0 to 6 (Operate is already at 0), which must match the TAB_
		// constants used by setSelectedTabDefine; reordering these calls would load the wrong tab.
		tpnDefine.add(pnlFileInfo, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.FileInfo"));
		tpnDefine.add(pnlLog, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.Log"));
		tpnDefine.add(pnlServer, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.Server"));
		tpnDefine.add(pnlConnect, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.Connect"));
		tpnDefine.add(pnlLogin, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.Login"));
		tpnDefine.add(pnlReboot, SACViewerCommonInfo.RES.getString("TabMainDefineDetailTpn.Reboot"));

		// 選択モデルと表モデルを取得・設定
		tblIPList.setSelectionModel(lsModelIPList);
		// The cast requires TableIPList's model to be a DefaultTableModel. tModelIPList stays null
		// until this line, which is why renew and the selection handler test it for null.
		tModelIPList = (DefaultTableModel)tblIPList.getModel();

		// デュアルペインを画面に登録(Center)
		this.add(split, BorderLayout.CENTER);

		// 分割位置を設定
		SwingUtilities.invokeLater(new Runnable() {
			// A proportional divider location only takes effect once the split pane has a real
			// size, so it is deferred until after the current layout pass.
			public void run() {
				if (split != null) {
					// 0.3 gives the device list about 30 percent of the width and the tab pane the
					// rest.
					split.setDividerLocation(0.3);
				}
			}
		});
	}

	/**
	 * 対象デバイスリストの選択変更時に、選択されたデバイスのDefine値を各タブに表示するメソッド
	 * @param e ListSelectionEvent
	 */
	void lsModelIPList_valueChanged(ListSelectionEvent e) {
		// Before the selection moves, any unsaved tab edit is either saved with YES or reverted
		// with NO, so edits never follow the user to another device.
		try {
			if (this.checkSaveDefine()) {
				int ans = JOptionPane.showConfirmDialog(this,
													SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define"),
													MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
																		 AtkkApplication.getApplicationName()),
													JOptionPane.YES_NO_OPTION);
				if (ans == JOptionPane.YES_OPTION) {
					this.saveDefines();
				} else {
					this.setDefines();
				}
			}
		} catch (SACException exSAC) {
			// On failure the handler stops here and leaves selectedIndex and beforeIndex
			// unchanged; parentListener must already be set.
			this.parentListener.notifyStopSAC(exSAC.getEvent());
			return;
		}

		// With no model, or a table emptied by initialize or renew, there is nothing to write back
		// or load.
		if (tModelIPList != null) {
			if (tModelIPList.getRowCount() == 0) {
				return;
			}
		} else {
			return;
		}

		// The row being left gets the define names currently shown in the tabs. For example,
		// moving from row 2 to row 5 stores the seven names into task object 2, then loads task
		// object 5 into every tab.
		this.beforeIndex = this.selectedIndex;
		// The range check guards against a row index left over from a table that has since become
		// shorter.
		if (this.beforeIndex > -1
			&& this.beforeIndex < tModelIPList.getRowCount()) {
			TaskObject newTO = this.getTaskObject(this.beforeIndex);
			this.taskList.updateTaskObjectDefine(this.beforeIndex, newTO);
		}

		// This is -1 when the selection was cleared; the tabs then keep their previous content.
		this.selectedIndex = this.tblIPList.getSelectedRow();

		if (this.selectedIndex != -1) {
			// Table rows and taskList entries share the same index, which is what makes the get by
			// selectedIndex valid.
			try {
				// 選択されたIndexに応じたタブのDefine値と共通の値を表示
				this.setTabDefine(this.taskList.getTaskObjectList().get(this.selectedIndex));
			} catch (SACException exSAC) {
				this.parentListener.notifyStopSAC(exSAC.getEvent());
			}
		}
	}

	/**
	 * デバイスタブ再描画のために選択中のタブに応じてタブを更新するメソッド
	 * @param e ChangeEvent
	 */
	void ssModelDefine_stateChanged(ChangeEvent e) {
		// Switching tabs uses the same save-or-revert prompt as changing the device row.
		try {
			if (this.checkSaveDefine()) {
				int ans = JOptionPane.showConfirmDialog(this,
													SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define"),
													MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
																			AtkkApplication.getApplicationName()),
													JOptionPane.YES_NO_OPTION);
				if (ans == JOptionPane.YES_OPTION) {
					this.saveDefines();
				} else {
					this.setDefines();
				}
			}
		} catch (SACException exSAC) {
			this.parentListener.notifyStopSAC(exSAC.getEvent());
			return;
		}

		// 選択先のタブに選択中印のDefine値を表示させる
		int selectedIndex = this.tblIPList.getSelectedRow();
		// The local selectedIndex shadows the field and does not update it. Only the newly shown
		// tab is reloaded, from the row's task object after getTaskObject has written the current
		// tab values into it.
		if (selectedIndex != -1) {
			try {
				this.setSelectedTabDefine(this.ssModelDefine.getSelectedIndex(), this.getTaskObject(selectedIndex));
			} catch (SACException exSAC) {
				this.parentListener.notifyStopSAC(exSAC.getEvent());
			}
		}
	}

	/**
	 * 設定タブの内容を初期化するメソッド
	 * @throws SACException システム違反例外
	 */
	public void initialize() throws SACException {
		// Resetting both indexes stops the next selection event from writing tab values back into
		// a row of the previous list.
		this.beforeIndex = -1;
		this.selectedIndex = -1;

		// デバイス設定のリストを表示
		this.setDefines();

		// Every tab is reverted to its current define first, so no save prompt is expected while
		// the selection is cleared and the rows are removed.
		this.tblIPList.clearSelection();
		while (this.tModelIPList.getRowCount() > 0) {
			this.tModelIPList.removeRow(0);
		}

		// The table is rebuilt from the machine list; taskList itself is not changed here.
		this.tblIPList.setMachineNameList(ma.getMachineList());
	}

	/**
	 * 全てのDefine値をクリアするメソッド
	 */
	public void clearDefines() {
		this.pnlOperate.clearDefines();
		this.pnlFileInfo.clearDefines();
		this.pnlLog.clearDefines();
		this.pnlConnect.clearDefines();
		this.pnlServer.clearDefines();
		this.pnlLogin.clearDefines();
		this.pnlReboot.clearDefines();
		return;
	}

	/**
	 * いずれかのタブのDefine値が変更されているかを判定するメソッド
	 * @return boolean 未保存の変更がある場合true
	 */
	public boolean checkSaveDefine() throws SACException {
		// The && chain stops at the first tab that differs, so the remaining tabs are not compared
		// once an unsaved change is found.
		if (this.pnlOperate.isSameCurrentDefine()
				&& this.pnlFileInfo.isSameCurrentDefine()
				&& this.pnlLog.isSameCurrentDefine()
				&& this.pnlServer.isSameCurrentDefine()
				&& this.pnlConnect.isSameCurrentDefine()
				&& this.pnlLogin.isSameCurrentDefine()
				&& this.pnlReboot.isSameCurrentDefine()) {
			return false;
		}
		return true;
	}

	/**
	 * 全てのタブのDefine値を保存するメソッド
	 */
	public void saveDefines() throws SACException {
		// saveDefine skips unchanged tabs, so only edited tabs are written; an exception stops the
		// tabs that follow it.
		this.saveDefine(this.pnlOperate);
		this.saveDefine(this.pnlFileInfo);
		this.saveDefine(this.pnlLog);
		this.saveDefine(this.pnlServer);
		this.saveDefine(this.pnlConnect);
		this.saveDefine(this.pnlLogin);
		this.saveDefine(this.pnlReboot);
	}

	/**
	 * 全てのタブのDefine値をクリアするメソッド
	 */
	public void clearTabDefines() {
		try {
			// Each tab is loaded with an empty define name. An exception leaves the later tabs
			// unchanged and is reported through parentListener.
			this.pnlOperate.setDefine("");
			this.pnlFileInfo.setDefine("");
			this.pnlLog.setDefine("");
			this.pnlServer.setDefine("");
			this.pnlConnect.setDefine("");
			this.pnlLogin.setDefine("");
			this.pnlReboot.setDefine("");
		} catch (SACException exSAC) {
			this.parentListener.notifyStopSAC(exSAC.getEvent());
		}
	}

	/**
	 * 渡されたタブのDefine値を保存するメソッド
	 * @param tab タブペイン
	 */
	private void saveDefine(TabDefineBase tab) throws SACException {
		SACDefineDataBase define = null;
		String defineName = "";
		String beforeDefineName = "";

		// An unchanged tab needs no save and keeps its current selection.
		if (tab.isSameCurrentDefine()) {
			return;
		}

		// 値を保存
		define = tab.getCurrentDefine();
		// The name is taken before saving, because tab.save may return a different one.
		beforeDefineName = define.getDefineName();

		defineName = tab.save(define);

		// コンボボックスの選択項目を最新のものにする
		if (beforeDefineName.equals("")) {
			// The combo selection is refreshed after saving. If the saved define was unnamed and
			// save returns "", "Default" is selected; if save returns "X", "X" is selected; if the
			// old name was "A" and save returns "", "A" is reselected.
			beforeDefineName = "Default";
		}
		if (defineName.equals("")) {
			defineName = beforeDefineName;
		}

		tab.setDefine(defineName);
	}

	/**
	 * すべてのタブのDefine値を設定・表示するメソッド
	 */
	public void setDefines() throws SACException {
		// Reloading each tab with its own current define name discards its edits; this is the NO
		// branch of the save prompt.
		this.pnlOperate.setDefine(this.pnlOperate.getCurrentDefine().getDefineName());
		this.pnlFileInfo.setDefine(this.pnlFileInfo.getCurrentDefine().getDefineName());
		this.pnlLog.setDefine(this.pnlLog.getCurrentDefine().getDefineName());
		this.pnlServer.setDefine(this.pnlServer.getCurrentDefine().getDefineName());
		this.pnlConnect.setDefine(this.pnlConnect.getCurrentDefine().getDefineName());
		this.pnlLogin.setDefine(this.pnlLogin.getCurrentDefine().getDefineName());
		this.pnlReboot.setDefine(this.pnlReboot.getCurrentDefine().getDefineName());
	}

	/**
	 * 担当タスクをDBに保存するメソッド
	 * @throws SACException
	 */
	public void saveTask() throws SACException
	{
		// 画面の設定を担当リストに反映
		this.updateTaskObjectList();

		// 既存のタスクテーブルを削除
		String taskName = this.taskList.getTaskName();
		// The drop runs outside the try, so a drop failure propagates to the caller. If create or
		// add fails after the drop, the error is only shown in a dialog and the method returns
		// normally.
		DBAccessManager.getInstance().dropTaskTable(taskName);

		SACTaskObjectList sacTOList = new SACTaskObjectList();
		sacTOList.setTaskName(taskName);
		// The viewer-side task objects are converted to the SAC type before being written in one
		// call.
		sacTOList.setTaskObjectList(TaskObjectList.TOListtoSACTOList(this.taskList.getTaskObjectList()));

		// 担当をDBに登録
		try
		{
			DBAccessManager.getInstance().createTaskTable(taskName);
			DBAccessManager.getInstance().addAllTaskData(sacTOList);
		}
		catch(SACException exSAC)
		{
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
		}
	}

	/**
	 * DefineNameリストを各タブに設定するメソッド
	 */
	public void loadDBDefineList() {
		Vector<String> defineNameList = null;

		// 読み出し
		defineNameList = this.defineList.getOperationDefineNameList();
		// A null or empty name list is skipped, so that tab keeps the names it already had.
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlOperate.pnlCommonDefine.setDefineNames(defineNameList);
		}
		defineNameList = this.defineList.getFileDefineNameList();
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlFileInfo.pnlCommonDefine.setDefineNames(defineNameList);
		}
		defineNameList = this.defineList.getLogDefineNameList();
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlLog.pnlCommonDefine.setDefineNames(defineNameList);
		}
		defineNameList = this.defineList.getServerDefineNameList();
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlServer.pnlCommonDefine.setDefineNames(defineNameList);
		}
		defineNameList = this.defineList.getConnectionDefineNameList();
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlConnect.pnlCommonDefine.setDefineNames(defineNameList);
		}
		defineNameList = this.defineList.getLoginDefineNameList();
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlLogin.pnlCommonDefine.setDefineNames(defineNameList);
		}
		defineNameList = this.defineList.getRebootDefineNameList();
		if (defineNameList == null || defineNameList.size() == 0) {
		} else {
			this.pnlReboot.pnlCommonDefine.setDefineNames(defineNameList);
		}
	}

	/**
	 * 渡された担当デバイスリストのデータを印リストに展開させるメソッド
	 * @param taskObjectList 担当デバイスリスト
	 */
	private void setTaskTable(Vector<TaskObject> taskObjectList) {

		// 登録IPアドレスをtoListに転換
		Vector<TaskObject> toList = new Vector<TaskObject>();
		// The entries are copied first, because the task list is replaced below and then refilled
		// from this copy.
		for (int i = 0; i < taskObjectList.size(); i++) {
			toList.addElement(taskObjectList.get(i));
		}

		// 画面の印リストをクリア
		while (this.tModelIPList.getRowCount() != 0) {
			this.tModelIPList.removeRow(0);
		}
		// 現在の担当をクリア
		this.taskList.setTaskObjectList(new Vector<TaskObject>());

		// toList is never null here; an empty list leaves both the table and taskList empty.
		if (toList == null || toList.size() == 0) {
			return;
		}

		for (int i = 0; i < toList.size(); i++) {
			// addRowTable appends to the table and to taskList together, keeping row i and task
			// object i aligned for every later index lookup.
			this.addRowTable(toList.get(i));
		}
	}

	/**
	 * 渡された担当デバイスを印リストに加えるメソッド
	 * @param to 担当デバイス
	 */
	private void addRowTable(TaskObject to) {
		// Both columns hold the same TaskObject; the table decides what each column displays.
		Object[] rowData = new Object[2];
		rowData[0] = to;
		rowData[1] = to;

		// 表側に登録
		this.tModelIPList.addRow(rowData);
		// 担当リスト側に登録
		this.taskList.addTaskObject(to);
	}

	/**
	 * 渡された番号の担当デバイスを印リストから削除するメソッド
	 * @param deleteIndex 削除印番号
	 */
	public void deleteIPAddress(int deleteIndex) {
		// Only the table row is removed; taskList is not changed here.
		this.tModelIPList.removeRow(deleteIndex);
	}

	/**
	 * 渡された担当デバイスのDefine値を各タブに設定するメソッド
	 * @param to データを設定する担当デバイス
	 */
	private void setTabDefine(TaskObject to) throws SACException {
		// Every tab is loaded from the same task object, so all seven show the defines of the
		// newly selected device.
		this.pnlOperate.setTaskObject(to);
		this.pnlFileInfo.setTaskObject(to);
		this.pnlLog.setTaskObject(to);
		this.pnlServer.setTaskObject(to);
		this.pnlConnect.setTaskObject(to);
		this.pnlLogin.setTaskObject(to);
		this.pnlReboot.setTaskObject(to);
	}

	/**
	 * 渡されたタブインデックスに応じたタブに担当デバイスのDefine値を設定するメソッド
	 * @param selectedTabIndex 選択中のタブインデックス
	 * @param to 設定先データとなる担当デバイス
	 */
	private void setSelectedTabDefine(int selectedTabIndex, TaskObject to) throws SACException {
		// Indexes outside 0 to 6, including -1 for no selected tab, match no case and load
		// nothing.
		switch (selectedTabIndex) {
		case TAB_OPERATE:
			this.pnlOperate.setTaskObject(to);
			break;
		case TAB_FILEINFO:
			this.pnlFileInfo.setTaskObject(to);
			break;
		case TAB_LOG:
			this.pnlLog.setTaskObject(to);
			break;
		case TAB_SERVER:
			this.pnlServer.setTaskObject(to);
			break;
		case TAB_CONNECT:
			this.pnlConnect.setTaskObject(to);
			break;
		case TAB_LOGIN:
			this.pnlLogin.setTaskObject(to);
			break;
		case TAB_REBOOT:
			this.pnlReboot.setTaskObject(to);
			break;
		}
	}

	/**
	 * 渡されたIndexの印の担当デバイス設定を更新して返すメソッド
	 * @param index 手を加える印のIndex
	 * @return TaskObject 更新後の担当デバイス
	 */
	private TaskObject getTaskObject(int index) {
		// The stored object is changed in place to take the define names now shown in each tab,
		// and is then returned; a null from taskList is returned unchanged.
		TaskObject to = this.taskList.getTaskObject(index);

		if (to != null) {
			to.setOperationDefineName(this.pnlOperate.getDefineName());
			to.setFileDefineName(this.pnlFileInfo.getDefineName());
			to.setLogDefineName(this.pnlLog.getDefineName());
			to.setServerDefineName(this.pnlServer.getDefineName());
			to.setConnectDefineName(this.pnlConnect.getDefineName());
			to.setLoginDefineName(this.pnlLogin.getDefineName());
			to.setRebootDefineName(this.pnlReboot.getDefineName());
		}

		return to;
	}

	/**
	 * 詳細画面を再描画するために印リストと担当デバイスをリセットするメソッド
	 */
	public void renew() {
		// The indexes are reset even when the method then returns early because setParentFrame has
		// not built the table yet.
		this.beforeIndex = -1;
		this.selectedIndex = -1;
		if (this.tblIPList != null) {
			if (this.tModelIPList != null) {
			} else {
				return;
			}
		} else {
			return;
		}

		this.tblIPList.clearSelection();
		while (this.tModelIPList.getRowCount() > 0) {
			this.tModelIPList.removeRow(0);
		}

		if (this.taskList != null) {
			// The rows are rebuilt from taskList's own entries through setTaskTable, which also
			// refills taskList.
			this.setTaskTable(this.taskList.getTaskObjectList());
		}
	}

	/**
	 * 担当デバイスリストを、印リストや各タブでの設定を元に更新したものにするメソッド
	 */
	public void updateTaskObjectList() {
		// リスト0なら担当リストを空にする
		int listSize = this.tModelIPList.getRowCount();
		// An empty table empties the task list, so saveTask then stores no task objects.
		if (listSize == 0) {
			this.taskList.setTaskObjectList(new Vector<TaskObject>());
			return;
		}

		// 選択中印データに詳細の設定を反映
		this.selectedIndex = this.tblIPList.getSelectedRow();
		if (this.selectedIndex != -1) {
			TaskObject newTO = this.getTaskObject(this.selectedIndex);
			this.taskList.updateTaskObjectDefine(this.selectedIndex, newTO);
		}
	}

	/**
	 * 印リストの選択箇所を設定するメソッド
	 * @param index 選択する印のindex番号
	 */
	public void setSelectedIPAddressIndex(int index) {
		// An index outside the table, including -1, clears the tabs instead; a valid index fires
		// the selection handler, which loads that row.
		if (index >= 0 && index < this.tblIPList.getRowCount()) {
			this.tblIPList.setRowSelectionInterval(index, index);
		} else {
			this.clearTabDefines();
		}
	}

	/**
	 * 印リストの選択しているindex番号を返すメソッド
	 * @return int 印リストの選択されているIndex番号
	 */
	public int getSelectedIPAddressIndex() {
		return this.tblIPList.getSelectedRow();
	}

	/**
	 * 印リストの選択しているIP(選択してない場合空白)を返すメソッド
	 * @return String IPAddress
	 */
	public String getSelectedIPAddress()
	{
		String targetIP = "";
		if (this.tblIPList.getSelectedRow() > -1) {
			// Column 0 is read as a string; the result stays "" when no row is selected.
			targetIP = this.tblIPList.getValueAtString(this.tblIPList.getSelectedRow(), 0);
		}
		return targetIP;
	}

	/**
	 * ログインタブのコンポーネントの有効無効を設定するメソッド
	 * @param flag 有効にするか否か
	 */
	public void setIsExecuteTask(boolean flag) {
		// Only the login tab is enabled or disabled; the other six tabs are unaffected.
		this.pnlLogin.setAllEnabled(flag);
	}

	/**
	 * ログインDefineの更新を受け、表示中のものと同じ場合に再設定するメソッド
	 * @param defineName ログインDefine名
	 */
	public void notifyUpdateLoginDefine(String defineName) throws SACException {
		// The login tab is reloaded only when it shows the define that was updated; any other name
		// is ignored.
		if (this.pnlLogin.getDefineName().equals(defineName)) {
			this.pnlLogin.setDefine(defineName);
		}
	}

	/**
	 * 親フレームにイベントを通知するリスナーを追加する
	 * @param listener 追加したい親フレームへの通知リスナー
	 * @throws TooManyListenersException すでに通知するリスナーがセットされている場合
	 */
	public synchronized void addParentEventListener(IParentEvent listener) throws TooManyListenersException {
		// Only one parent listener is allowed; a second one is refused until
		// removeParentEventListener clears the first.
		if (this.parentListener != null) {
			throw new TooManyListenersException();
		}
		this.parentListener = listener;
	}

	/**
	 * 親フレームにイベントを通知するリスナーを削除する
	 */
	public synchronized void removeParentEventListener() {
		this.parentListener = null;
	}

	/**
	 * 親フレームへの通知リスナーを自身と各タブに設定する
	 * @param listener 親フレームへの通知リスナー
	 * @throws TooManyListenersException すでに通知するリスナーがセットされている場合
	 */
	public void setParentEventListener(IParentEvent listener) throws TooManyListenersException
	{
		// Clearing first means the add below never throws for this panel, so the listener can be
		// replaced at any time; each tab then gets the same listener.
		this.removeParentEventListener();
		this.addParentEventListener(listener);
		this.pnlConnect.setParentEventListener(listener);
		this.pnlFileInfo.setParentEventListener(listener);
		this.pnlLog.setParentEventListener(listener);
		this.pnlLogin.setParentEventListener(listener);
		this.pnlOperate.setParentEventListener(listener);
		this.pnlReboot.setParentEventListener(listener);
		this.pnlServer.setParentEventListener(listener);
	}
}
