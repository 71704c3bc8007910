/*
 * Shows a split panel with a task name list on the left and three tabs on the right, and keeps
 * both sides in step with the database through DBAccessManager. The tabs are the define list,
 * define detail and task CSV info. Picking a task runs lsModelTask_valueChanged, which uses
 * checkSave to ask about unsaved edits, then loads that task's rows into the static taskList
 * shared with the define panels. Tab switches copy edits from the tab being left into taskList and
 * carry the selected IP index over. Saving drops and recreates the task's table, and loads, saves
 * and deletes recount all stored rows into LicenseManager. createPanel must run before
 * setDialogParent and the listener setters, because they use the panels it builds.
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

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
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

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.common.sort.ListSort;
import jp.co.cydelix.nms.sac.common.sort.SortInterface;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;
import jp.co.cydelix.nms.sac.viewer.data.TaskViewMenuState;
import jp.co.cydelix.nms.sac.viewer.taskinfo.TabMainTaskInfo;

/** 
 * <p>
 * タスクリスト・定義情報表示画面に表示するクラス
 * </p>
 * 
 */
public class TabTaskList extends JPanel
	implements SACViewerInterface,SortInterface {

	/** トラップコミュニティロード 結果値：失敗（追加＆置換とも） */
	private static final int RESULT_COMMUNITY_ERROR = 0x00;
	/** トラップコミュニティロード 結果値：成功（追加のみ） */
	private static final int RESULT_COMMUNITY_SUCCESS = 0x01;
	/** トラップコミュニティロード 結果値：置換された */
	private static final int RESULT_COMMUNITY_REWRITE = 0x02;
	/** トラップコミュニティロード 結果値：使用中 */
	private static final int RESULT_COMMUNITY_USED = 0x03;

	/** 現在処理中のタスク名 */
	private String currentTask = "";

	/** 選択を現在のタスクに戻している最中か */
	private boolean restoringSelection = false;

	/** 親フレーム */
	private JFrame parentFrame = null;

	/** タスクリストオブジェクト */
	private static TaskObjectList taskList = null;

	/** 定義名リストオブジェクト */
	private static DefineNameList defineList = null;

	/** コピータスク用のTaskObjectのVector */
	private Vector<TaskObject> copyTOList = new Vector<TaskObject>();

	/** コピータスク用のCreateCSVInformationDataオブジェクト */
	private CreateCSVInformationData copyCSVData = null;

	/** コピー状態フラグ */
	private boolean copyFlag = false;
	
	/** 直前の定義一覧表示タブの位置 */
	private int beforeTabIndex = 0;

	/** 現在の定義一覧表示タブの位置 */
	private int currentTabIndex = 0;

	/** メニューイベントリスナー */
	ChangeMenuEventListener menuListener = null;

	/** 親イベントリスナー */
	IParentEvent parentListener = null;

	/** 独自レイアウト */
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
	GridBagLayout gridBagLayout = new GridBagLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JLabel lblTaskList = new JLabel();
	/**
	 * setDialogParent adds tabs in the order define list, define detail, task info, which gives
	 * the indices 0, 1 and 2 that every tab switch, selection lookup and update in this class
	 * relies on.
	 */
	JTabbedPane tpnDefine = new JTabbedPane();
	TabMainDefineList pnlDefineList = null;
	TabMainDefineDetail pnlDefineDetail = null;
	TabMainTaskInfo pnlTaskInfo = null;
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * The names in this model are the tasks shown on screen; saving, pasting and creating copy
     * them into a Vector to look up or check names.
     */
    DefaultListModel lModelTask = new DefaultListModel();
    JList lstTask = new JList(lModelTask);
    ListSelectionModel lsModelTask = lstTask.getSelectionModel();
    SingleSelectionModel ssModelDefine = tpnDefine.getModel();
    /**
     * jPanel1 (the label and task list) becomes the left side and jPanel2 (the tabs) the right
     * side, with continuous layout turned on.
     */
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, jPanel1, jPanel2);

	/**
	 * コンストラクタ
	 */
	public TabTaskList() {
		// A failure while building the layout is caught here and not reported, so the constructor
		// always returns.
		try {
			jbInit();
		}
		catch(Exception e) {
			// ダイアログ不要
		}
	}

	/**
	 * ビジュアルコンポーザ用コンストラクタ
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		lblTaskList.setPreferredSize(new Dimension(90, 21));
		lblTaskList.setText(SACViewerCommonInfo.RES.getString("TabTaskListLbl.TaskList"));
		lsModelTask.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Single selection means getSelectedValue names at most one task, which
		// lsModelTask_valueChanged treats as the task to load.
		lsModelTask.addListSelectionListener(new TabTaskList_lsModelTask_listSelectionAdapter(this));
		lstTask.setSelectionModel(lsModelTask);
		ssModelDefine.addChangeListener(new TabTaskList_ssModelDefine_changeAdapter(this));
		jPanel1.setLayout(gridBagLayout);
		// Row 0 holds the label at its preferred size; row 1 gives the scrolled list all extra
		// space (weights 1.0) and stretches it both ways.
		jPanel1.add(lblTaskList, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
		jPanel1.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.setLayout(borderLayout2);
		jPanel2.add(tpnDefine, BorderLayout.CENTER);
		jScrollPane1.setPreferredSize(new Dimension(50, 50));
		jScrollPane1.getViewport().add(lstTask, null);
		this.add(split, BorderLayout.CENTER);
	    // The proportional divider position is computed from the split pane's current width, so it
	    // is applied later on the event thread, after layout has sized the pane; for a pane 1000
	    // pixels wide, 0.2 puts the divider at 200.
	    SwingUtilities.invokeLater(new Runnable() {
	    	@Override
	    	public void run() {
	    		if (split != null) {
	    			split.setDividerLocation(0.2);
	    		}
	    	}
	    });
	}

	/**
	 * 各種パネルの作成を行う
	 * @param ma アクセス権限
	 */
	public void createPanel(MachineAccess ma) {
		// The lists are held in static fields, so every TabTaskList instance shares the objects
		// created here with the two define panels built next; calling createPanel again replaces
		// them for all instances.
		taskList = new TaskObjectList();
		defineList = new DefineNameList();
		pnlDefineList = new TabMainDefineList(taskList, defineList, ma);
		pnlDefineDetail = new TabMainDefineDetail(taskList, defineList, ma);
		// pnlTaskInfo gets neither shared list; it loads its CSV data by task name in
		// lsModelTask_valueChanged.
		pnlTaskInfo = new TabMainTaskInfo();
	}

	/**
	 * 現在のタスク名を設定する
	 * @param taskName タスク名
	 */
	public void setCurrentTaskName(String taskName) {
		currentTask = taskName;
	}

	/**
	 * 現在のタスク名を取得する
	 * @return タスク名
	 */
	public String getCurrentTaskName() {
		return currentTask;
	}

	/**
	 * タスクリストをセットする
	 * @param taskList タスクリスト
	 */
	public void setTaskObjectList(TaskObjectList taskList) {
		// Assigns the static field, so the new list replaces the one that every instance of this
		// class reads.
		TabTaskList.taskList = taskList;
	}

	/**
	 * タスクリストを取得する
	 * @return タスクリスト
	 */
	public TaskObjectList getTaskObjectList() {
		return taskList;
	}

	/**
	 * タスクリスト選択値変更時処理
	 * @param e イベント
	 */
	void lsModelTask_valueChanged(ListSelectionEvent e) {
		// 選択を現在のタスクに戻している間は処理しない
		if (restoringSelection) {
			return;
		}

		// タスクが一つも存在しない場合
		if (lModelTask == null || lModelTask.size() == 0) {
			// With an empty list there is no task, so currentTask is cleared and the
			// task-dependent menu buttons are disabled; if no menu listener is set, the notify
			// throws and the exception is ignored.
			currentTask = "";
			// メニューの各種ボタン使用不可に変更
			try {
				TaskViewMenuState.getInstance().changeBtnStateExistTask(false);
				menuListener.notifyReloadMenu();
			} catch (Exception exc) {
				// Do nothing
			}
			return;
		}

		// タスクが存在する場合
		// トラップ結果状況タブの場合、コントロール不可
		try {
			// While the trap-reload button is enabled, switching tasks is refused: picking another
			// task shows an information dialog, the selection is moved back to currentTask, and
			// nothing is loaded.
			if (TaskViewMenuState.getInstance().isEnabledBtnReloadTrap()) {
				if (!(currentTask.equals(lstTask.getSelectedValue()))) {
					SACViewerDialog.showErrorDlg(
							parentFrame,
							SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.TrapReceiver.ReloadTrap"),
							JOptionPane.INFORMATION_MESSAGE);
				}
				lstTask.setSelectedValue(currentTask, true);
				return;
			}
		} catch (Exception exc) {
			// Do nothing
		}

		// 一つ前に操作していたタスクの保存チェック
		boolean showDialog = false;
		String message = "";
		try {
			// checkSave reports which kinds of unsaved edits the previous task has, and each kind
			// picks its own confirm message; 0 or any code not listed skips the dialog. Example:
			// edited defines alone give 2 and the define message.
			switch(checkSave()) {
			case 0:
				showDialog = false;
				break;
			case 1:
				message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Task");
				showDialog = true;
				break;
			case 2:
				message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define");
				showDialog = true;
				break;
			case 3:
				message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskAndDefine");
				showDialog = true;
				break;
			case 5:
				message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskInfo");
				showDialog = true;
				break;
			default:
				showDialog = false;
				break;
			}
		} catch (SACException exSAC) {
			// A consistency failure stops the application through the parent listener instead of
			// changing task.
			parentListener.notifyStopSAC(exSAC.getEvent());
			return;
		}
		if (showDialog) {
			int ans = JOptionPane.showConfirmDialog(
					parentFrame
					,message
					,MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),AtkkApplication.getApplicationName())
					,JOptionPane.YES_NO_OPTION);
			try {
				if (ans == JOptionPane.YES_OPTION) {
					// Saving runs defines, task CSV info, then task rows. When the CSV info fails
					// validation nothing is saved, the error is shown, and the list goes back to
					// the current task so its edits are kept.
					if (isValidTaskInfo()) {
						pnlDefineDetail.saveDefines();
						saveTaskInfo();
						// saveTask still writes the previous task, because currentTask is only
						// moved to the new selection further below; saveTask also reloads all
						// tasks from the database.
						saveTask();
					} else {
						SACMsgResEvent mre = new SACMsgResEvent();
						mre.setMsgKey("Viewer.CreateCSV.ConfigTargetInvalidDevice");
						// The single argument fills the message placeholder with the device name
						// that isValidConfigTarget checks for.
						Object msgValue[] = {"AR260S"};
						mre.setMsgValue(msgValue);
						SACViewerDialog.showErrorDlg(mre);
						restoringSelection = true;
						try {
							// setSelectedValue fires this listener again; the flag makes that
							// nested call return at once, and the finally block clears the flag
							// even if the selection throws.
							lstTask.setSelectedValue(currentTask, true);
						} finally {
							restoringSelection = false;
						}
						return;
					}
				} else {
					// Choosing No reverts the define detail values through setDefines; the
					// previous task's rows and CSV info are not written.
					pnlDefineDetail.setDefines();
				}
			} catch (SACException exSAC) {
				parentListener.notifyStopSAC(exSAC.getEvent());
				return;
			}
		}

		// 未選択の場合は先頭のタスクを選択する
		if (lstTask.getSelectedValue() == null) {
			lstTask.setSelectedIndex(0);
		}
		currentTask = lstTask.getSelectedValue().toString();

		// タスクがない場合
		if (currentTask.equals("")) {
			return;
		}

		// ポップアップメニュー削除
		clearPullDownMenu();

		// TaskObjectListクラスのTaskNameに現在選択されているタスクを保存
		taskList.setTaskName(currentTask);

		// タスクを持っているので、各種ボタン使用可に変更
		try {
			TaskViewMenuState.getInstance().changeBtnStateExistTask(true);
			menuListener.notifyReloadMenu();
		} catch (Exception exc) {
			// Do nothing
		}

		// The task's stored rows replace the contents of the shared taskList, and the task info
		// tab loads its CSV record by the same name; if either read fails, the application is
		// stopped and the refresh below is skipped.
		try {
			// データベースから選択されたタスクを読み込み、指定されたタスクテーブル名に一致するデータを取得する
			taskList.setTaskObjectList(
					DBAccessManager.getInstance().getTaskDataList(currentTask));
			// データベースからタスクCSV情報を取得
			pnlTaskInfo.setCreateCSVInformationData(currentTask);
		} catch (SACException exSAC) {
			parentListener.notifyStopSAC(exSAC.getEvent());
			return;
		}

		// データテーブル更新
		renew();

		// 選択している詳細タブのIPがあったら
		setSelectIndexDetail(0);
	}

	/**
	 * 現在の選択IPを返す
	 * @return 選択しているIP（該当なしは空文字）
	 */
	public String getSelectedIPAddress() {
		// 選択しているIPを一つ表示
		switch(currentTabIndex) {
		// Only the define list and define detail tabs have an IP selection; on the task info tab
		// (index 2) the result is an empty string.
		case 0:
			return pnlDefineList.getSelectedIPAddress();
		case 1:
			return pnlDefineDetail.getSelectedIPAddress();
		default:
			return "";
		}
	}

	/**
	 * 選択されたIPのインデックスを設定する
	 * @param index 選択対象
	 */
	private void setSelectIndexDetail(int index){
		// 選択しているIPを一つ表示
		if (taskList.getIPAddressListSize() == 0) {
			// A task without IP addresses clears the detail tabs whichever tab is shown; otherwise
			// the index is applied only while the detail tab (1) is selected.
			pnlDefineDetail.clearTabDefines();
		} else {
			switch(currentTabIndex) {
			case 1:
				pnlDefineDetail.setSelectedIPAddressIndex(index);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * ポップアップメニューを削除する
	 */
	public void clearPullDownMenu() {
		pnlDefineList.clearPullDownMenu();
	}

	/**
	 * タブ変更時処理
	 * @param e ChangeEvent
	 */
	void ssModelDefine_stateChanged(ChangeEvent e) {
		// 前のタブIndexを取得
		beforeTabIndex = currentTabIndex;

		// 変更後のタブIndexを取得
		currentTabIndex = ssModelDefine.getSelectedIndex();

		// 選択したIPのインデックス
		int selectedIndex = -1;

		// ポップアップメニュー削除
		clearPullDownMenu();
		// beforeTabIndex decides which tab's edits are copied into taskList. Example: going from
		// the define list (0) to task info (2) copies the list's edits and carries its selected IP
		// index; going from 0 to 0 only refreshes, with index -1.
		switch(beforeTabIndex) {
		case 0:
			switch(currentTabIndex) {
			// 定義一覧 → 定義詳細・タスク情報
			case 1:
			case 2:
				// 編集したTaskObjectListをクラスに保存
				pnlDefineList.updateTaskObjectList();
				selectedIndex = pnlDefineList.getSelectedIPAddressIndex();
				// データテーブル更新
				renew();
				// インデックス値を遷移先タブに設定する
				setSelectedIPAddressIndex(selectedIndex);
				return;
			// 定義一覧 → その他
			default:
				// データテーブル更新
				renew();
				// インデックス値を遷移先タブに設定する
				setSelectedIPAddressIndex(selectedIndex);
				return;
			}
		// Leaving the define detail tab first offers to save changed define values: Yes writes
		// them, No reverts them with setDefines, and in both cases the row edits are then copied
		// into taskList.
		case 1:
			// 定義詳細 → 定義一覧・タスク情報
			switch(currentTabIndex) {
			case 0:
			case 2:
				// 保存有り判定
				try {
					if (pnlDefineDetail.checkSaveDefine()) {
						// 保存確認
						int ans = JOptionPane.showConfirmDialog(
								parentFrame
								,SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define")
								,MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),AtkkApplication.getApplicationName())
								,JOptionPane.YES_NO_OPTION);
						if (ans == JOptionPane.YES_OPTION) {
							pnlDefineDetail.saveDefines();
						} else {
					    	pnlDefineDetail.setDefines();
						}
					}
				} catch (SACException exSAC) {
					parentListener.notifyStopSAC(exSAC.getEvent());
					return;
				}
				// 編集したTaskObjectListをクラスに保存
				pnlDefineDetail.updateTaskObjectList();
				selectedIndex = pnlDefineDetail.getSelectedIPAddressIndex();
				// データテーブル更新
				renew();
				// インデックス値を遷移先タブに設定する
				setSelectedIPAddressIndex(selectedIndex);
				return;
			// 定義詳細 → その他
			default:
				// データテーブル更新
				renew();
				// インデックス値を遷移先タブに設定する
				setSelectedIPAddressIndex(selectedIndex);
				return;
			}
		// その他のタブからの遷移
		default:
			// Leaving the task info tab copies nothing. selectedIndex stays -1, so the list tab
			// reloads without a selection and the detail tab selects row 0.
			break;
		}

		// データテーブル更新
		renew();
		// インデックス値を遷移先タブに設定する
		setSelectedIPAddressIndex(selectedIndex);
	}

	/**
	 * 選択中の定義タブにIPのインデックスを設定する
	 * @param index 選択対象（-1は未選択）
	 */
	private void setSelectedIPAddressIndex(int index) {
		// 定義選択タブインデックスにより選択設定
		switch (ssModelDefine.getSelectedIndex()) {
		// This reads the tab that is now selected, not currentTabIndex. On the list tab the define
		// choices are reloaded before any index is applied. Example: arriving from task info gives
		// -1, so the list shows no selection and the detail tab shows IP 0.
		case 0:
			pnlDefineList.loadDBDefineList();
			if (index != -1) {
				pnlDefineList.setSelectedIPAddressIndex(index);
			}
			break;
		case 1:
			// インデックスが-1ならデータは見つからないので、0にする
			if (index == -1) {
				pnlDefineDetail.setSelectedIPAddressIndex(0);
				break;
			}
			pnlDefineDetail.setSelectedIPAddressIndex(index);
			break;
		default:
			break;
		}
	}
	
	/**
	 * オブジェクト保存状態チェック
	 * （保存有り無し判定のフラグ値を返す）
	 * @return チェック結果値
	 * @throws SACException 一貫性違反
	 */
	public int checkSave() throws SACException {
		// 定義詳細・定義項目に保存有りか確認
		boolean saveDefine = false;
		// A panel not yet created counts as having no unsaved changes, so checkSave can run before
		// createPanel.
		if (pnlDefineDetail == null) {
			saveDefine = false;
		} else {
			saveDefine = pnlDefineDetail.checkSaveDefine();
		}
		boolean saveTaskInfo = false;
		if (pnlTaskInfo == null) {
			saveTaskInfo = false;
		} else {
			saveTaskInfo = pnlTaskInfo.checkSaveTaskInfo();
		}
		// タスクに保存有りか確認
		boolean saveTask = checkSaveTask();

		// 結果値を返す
		// 定義  | タスク |
		// ------+--------+-----
		// false | false  | 0x00
		// false | true   | 0x01
		// true  | false  | 0x02
		// true  | true   | 0x03
		// CSV情報に保存有り | 0x05
		if (saveTaskInfo) {
			// Unsaved CSV info takes priority over the other two flags. With CSV info and rows
			// both changed the result is 5, not 3, so the caller shows the CSV-info message,
			// although Yes saves all three.
			return 5;
		} else if (saveTask) {
			if (saveDefine) {
				return 3;
			}
			return 1;
		} else {
			if (saveDefine) {
				return 2;
			}
			return 0;
		}
	}

	/**
	 * タスクを保存する
	 * @throws SACException SAC一貫性違反
	 */
	public void saveTask() throws SACException {
		// タスクがない場合
		if (currentTask.equals("")) {
			return;
		}

		// 編集したTaskObjectListをクラスに保存
		updateTaskObjectList();

		// ListModelからVectorにタスク名を入れる
		Vector<String> taskNameList = new Vector<String>();
		for(int i=0; i<lModelTask.size(); i++) {
			taskNameList.addElement(lModelTask.getElementAt(i).toString());
		}

		// 現在のタスク名の重複チェック
		Vector<SACTaskObject> storedRows = null;
		if (taskNameList != null) {
			// The task table is replaced wholesale: it is dropped when the name is already listed,
			// then recreated and refilled with every in-memory row. A failure in create or add is
			// shown and the rows stored before are written back; the reload and record count
			// below still run.
			for(int i=0;i<taskNameList.size();i++) {
				if (currentTask.equals(taskNameList.get(i))) {
					// タスクのテーブルを消す
					try {
						// The rows read here are the rollback copy used below if recreating the
						// table fails; if this read fails, storedRows stays null and no rollback
						// is tried.
						storedRows = DBAccessManager.getInstance().getTaskDataList(currentTask);
					} catch (SACException exSAC) {
						// 他で削除済みのタスクは戻さない (the save recreates it as before)
					}
					DBAccessManager.getInstance().dropTaskTable(currentTask);
				}
			}
		}

		// 保存用SACTaskObjectListオブジェクトを作成
		SACTaskObjectList sacTOList = new SACTaskObjectList();
		// タスク名を設定
		sacTOList.setTaskName(currentTask);

		// メモリ上のVector<TaskObject>をDB保存用のVector<SACTaskObject>に変換して設定する
		sacTOList.setTaskObjectList(TaskObjectList.TOListtoSACTOList(taskList.getTaskObjectList()));

		try {
			// 新しいタスクのテーブル作成
			DBAccessManager.getInstance().createTaskTable(currentTask);
			// 全てのタスクデータを追加
			DBAccessManager.getInstance().addAllTaskData(sacTOList);
		} catch (SACException exSAC) {
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			// 保存前のタスクを戻す
			if (storedRows != null) {
				// The rollback empties the table, then writes back the earlier rows under the same
				// task name; a SACException from these calls propagates to the caller.
				DBAccessManager.getInstance().clearTaskTable(currentTask);
				sacTOList.setTaskObjectList(storedRows);
				DBAccessManager.getInstance().addAllTaskData(sacTOList);
			}
		}

		// 保存後のタスクをリロード
		reloadTaskDB();

		// レコード数を取得する
		setRecordIPFromDB();
	}

	/**
	 * タスクCSV情報を保存する
	 * @throws SACException 一貫性違反
	 */
	public void saveTaskInfo() throws SACException {
		// タスクがない場合
		if (currentTask.equals("")) {
			return;
		}
		CreateCSVInformationData data = null;
		// Without a task info panel or CSV data nothing is written; otherwise an existing record
		// is updated and a missing one is added.
		if(pnlTaskInfo == null){
			return;
		}
		data = pnlTaskInfo.getCSVInformationData();
		if (data != null) {
			// The record is looked up by the name held in the CSV data itself, not by currentTask.
			if(DBAccessManager.getInstance().existTaskNameInCSVTable(data.getTaskName())) {
				DBAccessManager.getInstance().updateCSVData(data);
			} else {
				DBAccessManager.getInstance().addCSVData(data);
			}
		}
	}

	/**
	 * CSV情報の取得対象は正しいか
	 * @return 正しい場合はtrue、誤っている場合はfalse
	 * @throws SACException 一貫性違反
	 */
	public boolean isValidTaskInfo() throws SACException {
		// タスクがない場合
		if (currentTask.equals("")) {
			// With no task or no panel there is nothing to validate, so saving goes ahead.
			return true;
		}
		CreateCSVInformationData data = null;
		if(pnlTaskInfo == null){
			return true;
		}
		data = pnlTaskInfo.getCSVInformationData();
		if (data != null) {
			if (!isValidConfigTarget(data)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 取得対象とタスク情報が対応しているか確認する
	 * @param data タスクCSV情報のデータ
	 * @return 有効な場合はtrue、無効な場合はfalse
	 */
	private boolean isValidConfigTarget(CreateCSVInformationData data){
		boolean ret = false;
		// Only save-config targets 2 and 3 are restricted: they are rejected when any row of the
		// task uses the named device. Example: target 3 with such a row returns false, while
		// target 1 always returns true.
		switch(data.getSaveConfigTarget()){
		case 2:
		case 3:
			// AR260Sがあるかないかでvalidを決定
			if(taskList.existDeviceInTask(
					"AR260S")){
				ret = false;
			}else{
				ret = true;
			}
			break;
		default:
			ret = true;
			break;
		}
		return ret;
	}
	
	/**
	 * このクラスで使用するデータテーブルをDBからロードする
	 * @throws SACException SAC一貫性違反
	 */
	public void reloadTaskDB() throws SACException {
		// カレントタスク名を保存
		String selectedTask = getSelectedTask();

		// カレントIPインデックスを保存
		int selectedIPIndex = getSelectedIPIndex();

		// タスクリロード実施
		loadTaskDB();

		// カレントタスク名を再保存
		setSelectedTask(selectedTask);

		// カレントIPインデックスを再保存
		setSelectedIPIndex(selectedIPIndex);
	}

	/**
	 * このクラスで使用するデータテーブルをDBからロードする
	 * @throws SACException SAC一貫性違反
	 */
	public void loadTaskDB() throws SACException {

		// 定義リストをロードする
		initialize();
		// The define name lists are read fresh from the database and passed to both define panels
		// before any task is selected.
		pnlDefineDetail.clearDefines();
		loadDBDefineList();

		// タスクリストをロード
		getTaskList();

		// Selecting the first task fires lsModelTask_valueChanged, which loads that task's rows
		// and CSV info; reloadTaskDB then moves the selection back to the task that was selected
		// before.
		if (lModelTask.size() != 0) {
			// 選択インデックスをセット
			lstTask.setSelectedIndex(0);

			// IPADDボタンを使用可
			pnlDefineList.btnIPAdd.setEnabled(true);
		}

		// レコード数を取得する
		setRecordIPFromDB();
	}

	/**
	 * すべて初期化する　（ウィンドウ幅、分割パネルの区切りはそのまま）
	 * @throws SACException SAC一貫性違反
	 */
	public void initialize() throws SACException {
		// メンバ変数のタスク名を空文字に
		currentTask = "";
		// タスクリストの中身を空に
		taskList.setTaskName("");
		// currentTask is cleared before the model is emptied, so a selection event fired by
		// removeAllElements finds no previous task; checkSaveTask, saveTask and saveTaskInfo all
		// return early for an empty name.
		taskList.setTaskObjectList(new Vector<TaskObject>());
		// Key及びタスクリストの方も空に
		lModelTask.removeAllElements();

		// 各パネルをリセットする
		pnlDefineList.initialize();
		pnlDefineDetail.initialize();
		// 定義詳細は定義値もリセット
		pnlDefineDetail.clearDefines();
		pnlTaskInfo.initialize();
	}

	/**
	 * 選択されたタスクが存在するか判定する
	 * @return タスクが存在する場合はtrue、無い場合はfalse
	 */
	public boolean isExistTask() {
		// タスクリストにタスクがないかチェック
		if (lstTask == null || lModelTask == null || lModelTask.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * メニュー状態変更リスナーを設定する
	 * @param listener リスナー
	 * @throws TooManyListenersException すでにリスナーが設定されている場合
	 */
	public synchronized void addChangeMenuEventListener(ChangeMenuEventListener listener)
		throws java.util.TooManyListenersException {
		// 既にリスナーオブジェクトがセットされているかチェック
		if (menuListener != null) {
			// Only one menu listener is held; setChangeMenuListener replaces it without throwing.
			throw new java.util.TooManyListenersException();
		}
		menuListener = listener;
	}

	/**
	 * メニュー状態変更リスナー設定を解除する
	 */
	public synchronized void removeChangeMenuEventListener() {
		this.menuListener = null;
	}

	/**
	 * メニュー状態変更リスナーを再設定する
	 * @param listener リスナー
	 * @throws TooManyListenersException すでにリスナーが設定されている場合
	 */
	public void setChangeMenuListener(ChangeMenuEventListener listener)
		throws java.util.TooManyListenersException {
		// Removing first lets the add succeed, so this setter replaces any listener instead of
		// throwing TooManyListenersException.
		removeChangeMenuEventListener();
		addChangeMenuEventListener(listener);
	}

	/**
	 * 親画面通知リスナーを設定する
	 * @param listener リスナー
	 * @throws TooManyListenersException すでにリスナーが設定されている場合
	 */
	public synchronized void addParentEventListener(IParentEvent listener)
		throws TooManyListenersException {
		// 既にリスナーオブジェクトがセットされているかチェック
		if (parentListener != null) {
			throw new java.util.TooManyListenersException();
		}
		parentListener = listener;
	}

	/**
	 * 親画面通知リスナー設定を解除する
	 */
	public synchronized void removeParentEventListener() {
		this.parentListener = null;
	}

	/**
	 * 親画面通知リスナーを再設定する
	 * @param listener リスナー
	 * @throws TooManyListenersException すでにリスナーが設定されている場合
	 */
	public void setParentEventListener(IParentEvent listener)
		throws java.util.TooManyListenersException {
		// This uses the same replace pattern as setChangeMenuListener, then hands the listener to
		// both define panels, which requires createPanel to have run.
		removeParentEventListener();
		addParentEventListener(listener);

		// 子パネルにも設定
		pnlDefineList.setParentEventListener(listener);
		pnlDefineDetail.setParentEventListener(listener);
	}

	/**
	 * 定義リスト通知リスナーを設定する
	 * @param listener リスナー
	 * @throws TooManyListenersException すでにリスナーが設定されている場合
	 */
	public void setDefineListListener(DefineListEventListener listener)
		throws java.util.TooManyListenersException {
		pnlDefineList.removeDefineListEventListener();
		pnlDefineList.addDefineListEventListener(listener);
	}

	/**
	 * タスクをコピーして保存する
	 *
	 */
	public void copyTask() {
		// 編集したTaskObjectListをクラスに保存
		updateTaskObjectList();

		// コピーしているタスクの中身をコピーして保存する
		copyTOList.removeAllElements();
		// copyTOList is emptied first, so only the latest copy is kept; each row goes through
		// copyObject, and the CSV info is taken as the panel returns it.
		Vector<TaskObject> toList = taskList.getTaskObjectList();
		for(int i=0;i<toList.size();i++) {
			TaskObject copyTO = new TaskObject();
			copyTO = copyTO.copyObject(toList.elementAt(i));
			copyTOList.addElement(copyTO);
		}

		// タスクCSV情報もコピーする
		copyCSVData = pnlTaskInfo.getCSVInformationData();

		// コピーフラグをONに
		copyFlag = true;
	}

	/**
	 * コピーしているタスクをペーストする
	 * @throws SACException 一貫性違反
	 *
	 */
	public void pasteTask() throws SACException {
		// コピーされていなかったらなにもしない
		if (!copyFlag) {
			return;
		}

		// 編集したTaskObjectListをクラスに保存
		updateTaskObjectList();

		// copyObject is applied again at paste time, so each paste gets its own row objects
		// instead of sharing those held in copyTOList.
		Vector<TaskObject> pasteTOList = new Vector<TaskObject>();
		for(int i=0;i<copyTOList.size();i++) {
			TaskObject pasteTO = new TaskObject();
			pasteTO = pasteTO.copyObject(copyTOList.elementAt(i));
			pasteTOList.addElement(pasteTO);
		}

		// ListModelからVectorにタスク名を入れる
		Vector<String> taskNameList = new Vector<String>();
		for(int i=0; i<lModelTask.size(); i++) {
			taskNameList.addElement(lModelTask.getElementAt(i).toString());
		}

		// タスク名入力用のダイアログを表示
		// 表示位置はParent Frameの中心
		DialogNewTask dlgNewTask = new DialogNewTask(
				parentFrame, taskNameList);
		dlgNewTask.setTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogPasteTask"));
		setDlg(dlgNewTask);

		if (dlgNewTask.getReturnCode() == 1) {
			String newTask = dlgNewTask.getNewTask();
			// The copied CSV info is renamed to the new task before it is stored, so the new
			// task's CSV record carries its own name.
			copyCSVData.setTaskName(newTask);
			if (addNewTaskToDB(newTask, copyCSVData)) {
				lModelTask.addElement(newTask);
				// Selecting the new task fires lsModelTask_valueChanged, which may save or discard
				// the previous task and makes the new task current; the rows are pasted only if
				// that switch happened, so they cannot land in another task.
				lstTask.setSelectedValue(newTask, true);
				// IPADDボタンを使用可
				pnlDefineList.btnIPAdd.setEnabled(true);
				if (currentTask.equals(newTask)) {
					addTaskObjectList(pasteTOList);
				}
			}
		}
	}

	/**
	 * IP/タスクを削除する
	 * @throws SACException SAC一貫性違反
	 *
	 */
	public void deleteIPorTask() throws SACException {
		// An empty list leaves nothing to delete.
		if (lModelTask == null || lModelTask.size() == 0) {
			currentTask = "";
			return;
		}
		currentTask = lstTask.getSelectedValue().toString();
		// タスクがない場合
		if (currentTask.equals("")) {
			return;
		}

		// 選択中のIPのインデックス
		int selectedIPIndex = getSelectedIPIndex();

		// IPSelectの場合は、選択時のIPを削除する
		if (selectedIPIndex > -1) {
			// getSelectedIPIndex returns -1 on the task info tab or when no IP is selected, and
			// then the whole task is the target. Example: row 2 selected in the define list
			// deletes that IP, while the same action on the task info tab deletes the task.
			int ans = JOptionPane.showConfirmDialog(
					parentFrame
					,SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.Delete.IPAddress")
					,MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),AtkkApplication.getApplicationName())
					,JOptionPane.YES_NO_OPTION);
			if (ans == JOptionPane.YES_OPTION) {
				deleteIPAddress(selectedIPIndex);
			}
		}
		// IP選択ではない場合、タスクを格納しているリストからタスクを削除
		else {
			int ans = JOptionPane.showConfirmDialog(
					parentFrame
					,SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.Delete.Task")
					,MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),AtkkApplication.getApplicationName())
					,JOptionPane.YES_NO_OPTION);
			if (ans == JOptionPane.YES_OPTION) {
				deleteTask(lstTask.getSelectedIndex());
			}
		}
	}

	/**
	 * 選択しているIPアドレスを削除する
	 * @param index 選択したインデックス
	 */
	private void deleteIPAddress(int index) {
		// 選択しているIPのタスクを除去
		taskList.removeTaskObject(
				taskList.getTaskObject(index));
		// レコードIPを減らす
		LicenseManager.getInstance().
				setRecordIP(LicenseManager.getInstance().getRecordIP() - 1);

		// データテーブル更新
		renew();

		// 削除後の選択を次のインデックスに設定
		int nextIndex = 0;
		// 最初のレコードだった場合、それが選択
		if (index == 0) {
			// The selection moves to the row before the deleted one, or stays at 0. Example:
			// deleting row 3 selects row 2, and deleting row 0 selects the new row 0. The row is
			// removed only in memory, but the licence count was already lowered by one.
			nextIndex = 0;
		}
		// 違う場合、一つ戻す
		else {
			nextIndex = index - 1;
		}

		// 選択しているIPを一つ表示
		setSelectIndexDetail(nextIndex);
	}

	/**
	 * 選択しているタスクを削除する
	 * @param index 選択したインデックス
	 * @throws SACException SAC一貫性違反
	 */
	private void deleteTask(int index) throws SACException {
		// The name is read before the list changes, because the selection moves below and the
		// database drop needs the deleted task's name.
		String selectedTask = lstTask.getSelectedValue().toString();

		// タスクリストにタスクが複数存在する場合
		if (lModelTask.size() > 1) {
			// 選択されるタスク
			String nextTask = "";
			// 今選択しているのが最初のタスクなら、それの一個後を選択
			if (index == 0) {
				// The next task is the one after the first, or otherwise the one before. Example:
				// with tasks a, b, c, deleting a selects b and deleting c also selects b.
				nextTask = lModelTask.getElementAt(1).toString();
			}
			// それ以外の場合、一つ前のを選択
			else {
				nextTask = lModelTask.getElementAt(index - 1).toString();
			}

			// 現在のタスク名をブランクにする
			currentTask = "";
			// currentTask is blanked before the selection moves, so checkSaveTask in the selection
			// event reports no unsaved rows for the task being deleted.
			taskList.setTaskName("");

			// 次に選択されたタスクを選択
			lstTask.setSelectedValue(nextTask, true);

			// タスクのリストから削除
			lModelTask.removeElementAt(index);

			// 選択されるIPは0になる
			setSelectIndexDetail(0);
		}
		// タスクリストにタスクが一つだけの場合
		else if (lModelTask.size() == 1) {
			// タスクのリストから削除
			lModelTask.removeElementAt(index);

			// 現在のタスク名をブランクにする
			currentTask = "";
			taskList.setTaskName("");
			// With the last task gone, the shared rows are emptied and both define panels are
			// reset, because no selection event will load another task.
			taskList.setTaskObjectList(new Vector<TaskObject>());

			// 各テーブルも初期化する
			pnlDefineList.initialize();
			pnlDefineDetail.initialize();

			// タスクを持っていないので、各種ボタン使用不可に変更
			try {
				TaskViewMenuState.getInstance().changeBtnStateExistTask(false);
				menuListener.notifyReloadMenu();
			} catch (Exception exc) {
				// Do nothing
			}
		}

		// DBから選択中のタスクのテーブルを消す
		DBAccessManager.getInstance().dropTaskTable(selectedTask);
		// DBからタスク情報も消す
		DBAccessManager.getInstance().deleteCSVData(selectedTask);

		// レコード数を取得する
		setRecordIPFromDB();
	}

	/**
	 * タスクの新規作成を行う
	 * @throws SACException SAC一貫性違反
	 *
	 */
	public void createNewTask() throws SACException {
		// ListModelからVectorにタスク名を入れる
		Vector<String> taskNameList = new Vector<String>();
		for(int i=0; i<lModelTask.size(); i++) {
			taskNameList.addElement(lModelTask.getElementAt(i).toString());
		}

		// タスク名入力用のダイアログを表示
		// 表示位置はParent Frameの中心
		DialogNewTask dlgNewTask = new DialogNewTask(
				parentFrame, taskNameList);
		dlgNewTask.setTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogNewTask"));
		setDlg(dlgNewTask);

		if (dlgNewTask.getReturnCode() == 1) {
			String newTask = dlgNewTask.getNewTask();
			// A new task gets a fresh CSV record named after it, and the name is added to the list
			// only when both the table and the record were created.
			if (addNewTaskToDB(newTask, new CreateCSVInformationData(newTask))) {
				lModelTask.addElement(newTask);
				lstTask.setSelectedValue(newTask, true);
				// IPADDボタンを使用可
				pnlDefineList.btnIPAdd.setEnabled(true);
				// As with pasting, the import runs only if selecting the new task made it current.
				if (currentTask.equals(newTask)) {
					importIP();
				}
			}
		}
	}

	/**
	 * 新規タスク作成時にデータベースに新規タスクを追加する
	 * @param taskName タスク名
	 * @param csvData タスクCSV情報
	 * @return 追加成功の場合はtrue、失敗の場合はfalse
	 */
	private boolean addNewTaskToDB(String taskName, CreateCSVInformationData csvData){
		try {
			// DBに新規タスクを作成
			DBAccessManager.getInstance().createTaskTable(taskName);
			// If either database step fails, its error is shown and false is returned, so callers
			// add nothing to the list.
			DBAccessManager.getInstance().addCSVData(csvData);
			return true;
		} catch (SACException exSAC) {
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}
	}

	/**
	 * IPアドレスリストファイルからIPアドレスをインポートする
	 * @throws SACException SAC一貫性違反
	 *
	 */
	public void importIP() throws SACException {
		// タスクが追加できるかでサイズ決定
		int addSize = LicenseManager.getInstance().getRemaindIP();
		// タスクが一つしかない場合のライセンス上限数
		int addSizeOnTask = LicenseManager.getInstance().getMaxIPOnTask();

		// 選択しているタスクのIP数を取得し、タスクIP上限数から引く
		int taskIpSize = taskList.getTaskObjectListSize();
		// addSize becomes the smaller of the licence-wide remaining count and the room left in
		// this task. Example: 50 remaining overall, a per-task maximum of 100 and 70 rows already
		// in the task give room 30, so at most 30 addresses are read.
		if (taskIpSize > 0) {
			addSizeOnTask -= taskIpSize;
		}

		// 2つのライセンス上限数を比べ、数値の少ない方をタスクIPに追加可能数として設定
		if (addSize > addSizeOnTask) {
			addSize = addSizeOnTask;
		}

		// 既に追加されているIPアドレスと重複したIPを判別するためIPアドレスリストを取得
		Vector<String> ipAddressList = taskList.getIPAddressList();

		// IPリストファイルから読み込む
		IPListFileAccess ipListFA =
            new IPListFileAccess(parentFrame, ipAddressList, addSize);
		// The file reader gets the existing addresses and the limit; the rows it returns then go
		// through the trap-community checks in addTaskObjectList.
		Vector<TaskObject> importList = ipListFA.readIPListFromFile();
		addTaskObjectList(importList);
	}

	/**
	 * 現在のタスクをDBから読み込んで実行する（IPが無い場合はエラー表示）
	 * @param execTask タスク実行マネージャ
	 * @throws SACException SAC一貫性違反
	 */
	public void executeTask(ExecTaskManager execTask) throws SACException {
		Vector<SACTaskObject> execTaskObjects = new Vector<SACTaskObject>();
		// Rows are read from the database, not from taskList, so unsaved edits are not executed; a
		// task with no stored rows shows an error instead.
		execTaskObjects = DBAccessManager.getInstance().getTaskDataList(currentTask);
		int taskSize = execTaskObjects.size();
		if (taskSize == 0) {
			SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.Execute.NoIP", null);
			SACViewerDialog.showErrorDlg(mre);
			return;
		}
		execTask.executeTaskObjects(
				0, currentTask, execTaskObjects);
	}

	/**
	 * 定義リストのインスタンスを作成し、データベースから読み込んだ値で設定する
	 * @throws SACException SAC一貫性違反
	 */
	private void loadDBDefineList() throws SACException {
		// 各種定義リストをDBからロード
		try {
			// A NullPointerException from any of these reads skips the remaining assignments, but
			// both panels still reload from defineList as it stands.
			defineList.setOperationDefineNameList(DBAccessManager.getInstance().getOperationDefineNameList());
			defineList.setFileDefineNameList(DBAccessManager.getInstance().getFileDefineNameList());
			defineList.setLogDefineNameList(DBAccessManager.getInstance().getLogDefineNameList());
			defineList.setServerDefineNameList(DBAccessManager.getInstance().getServerDefineNameList());
			defineList.setConnectionDefineNameList(DBAccessManager.getInstance().getConnectionDefineNameList());
			defineList.setLoginDefineNameList(DBAccessManager.getInstance().getLoginDefineNameList());
			defineList.setRebootDefineNameList(DBAccessManager.getInstance().getRebootDefineNameList());
		} catch (NullPointerException exp) {
			// Do nothing
		}
		pnlDefineList.loadDBDefineList();
		pnlDefineDetail.loadDBDefineList();
	}

	/**
	 * データベースからタスクの名前を取得する
	 * @throws SACException SAC一貫性違反
	 *
	 */
	private void getTaskList() throws SACException {
		// タスク名のみのリスト表からタスク名を取得
		// ソートする
		Vector<String> taskNameList = DBAccessManager.getInstance().getTaskNameList();
		// The names are sorted before they fill the model, so the list shows them in sorted order.
		taskNameList = ListSort.sort(taskNameList, 1);
		try {
			// Any exception here, including one from a missing menu listener, is ignored; names
			// already added stay in the model.
			if (taskNameList == null || taskNameList.size() == 0) {
				// タスクを持っていないので、各種ボタン使用不可に変更
				TaskViewMenuState.getInstance().changeBtnStateExistTask(false);
				menuListener.notifyReloadMenu();
				return;
			}
			for(int i=0; i<taskNameList.size(); i++) {
				lModelTask.addElement(taskNameList.get(i));
			}
			// タスクを持っているので、各種ボタン使用可に変更
			TaskViewMenuState.getInstance().changeBtnStateExistTask(true);
			menuListener.notifyReloadMenu();
		} catch (Exception exc) {
			// Do nothing
		}
	}

	/**
	 * @return selectedTask を戻します。
	 */
	private String getSelectedTask() {
		String res = "";
		if (lstTask != null) {
			res = lstTask.getSelectedValue().toString();
		}
		return res;
	}

	/**
	 * @param selectedTask selectedTask を設定します。
	 */
	private void setSelectedTask(String selectedTask) {
		// リストにタスクが存在しない場合は、処理無し
		if (lModelTask.size() == 0) {
			return;
		}

		// タスク名を小文字に
		selectedTask = selectedTask.toLowerCase();
		// タスク選択定義値を指定
        lstTask.setSelectedValue(selectedTask, true);

        // Names are matched after lowercasing; if no entry matches, the first task is selected, so
        // a non-empty list is not left without a selection.
        if (lstTask.isSelectionEmpty()) {
        	lstTask.setSelectedIndex(0);
        }
	}

	/**
	 * @return selectedIPIndex を戻します。
	 */
	private int getSelectedIPIndex() {
		int selectedIPIndex = -1;
		// 定義選択タブインデックスにより値を集める
		clearPullDownMenu();
		// This reads from the tab recorded by the last tab change; the task info tab and an empty
		// selection both give -1.
		switch (currentTabIndex) {
		case 0:
			selectedIPIndex = pnlDefineList.getSelectedIPAddressIndex();
			break;
		case 1:
			selectedIPIndex = pnlDefineDetail.getSelectedIPAddressIndex();
			break;
		default:
			break;
		}
		return selectedIPIndex;
	}

	/**
	 * @param selectedIPIndex セットする selectedIPIndex
	 */
	private void setSelectedIPIndex(int selectedIPIndex) {
		// With no IP addresses loaded there is nothing to select, so the saved index is dropped.
		if (taskList.getIPAddressListSize() == 0) {
			return;
		}
		// 定義選択タブインデックスにより選択設定
		switch (currentTabIndex) {
		case 0:
			pnlDefineList.loadDBDefineList();
			if (selectedIPIndex != -1) {
				pnlDefineList.setSelectedIPAddressIndex(selectedIPIndex);
			}
			break;
		case 1:
			// インデックスが-1ならデータは見つからないので、0にする
			if (selectedIPIndex == -1) {
				pnlDefineDetail.setSelectedIPAddressIndex(0);
				break;
			}
			pnlDefineDetail.setSelectedIPAddressIndex(selectedIPIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * 全タスクに含まれるIPアドレス数をDBから取得し、ライセンス管理に設定する
	 * @throws SACException SAC一貫性違反
	 */
	public void setRecordIPFromDB() throws SACException {
		// The row total of all stored tasks replaces the in-memory licence count, including a
		// count lowered by deleteIPAddress.
		int recordIPFromDB = 0;

		// すべてのタスクに含まれるレコード数を取得
		recordIPFromDB = DBAccessManager.getInstance().getAllRowCount();

		// レコード数をセットする
		LicenseManager.getInstance().setRecordIP(recordIPFromDB);
	}

	/**
	 * IP追加処理後処理
	 * @param addTaskObjectList 追加するTaskObjectのリスト
	 * @throws SACException SAC一貫性違反
	 *
	 */
	public void addTaskObjectList(Vector<TaskObject> addTaskObjectList)
		throws SACException {

		// Null or empty input returns before any refresh, so the tables and the detail selection
		// stay as they are.
		if (addTaskObjectList == null) {
			return;
		}

		int addTaskObjectSize = addTaskObjectList.size();
		if (addTaskObjectSize == 0) {
			return;
		}

		Vector<TaskObject> addTOList = new Vector<TaskObject>();

		// コミュニティエラーメッセージ
		Vector<String> errorMsg = new Vector<String>();

		// コミュニティ登録フラグ
		boolean flagSuccess = false;

		// 各種トラップコミュニティアクセスオブジェクト
		String ipAddress = "";
		String communityName = "";
		TrapCommunityAccess tca = new TrapCommunityAccess();
		int errorCode = RESULT_COMMUNITY_ERROR;

		for(int i=0; i<addTaskObjectSize; i++) {
			// Entries may be SACTaskObject, converted with SACTOtoTO, or TaskObject; anything else
			// is skipped without a message.
			Object obj = addTaskObjectList.get(i);
			TaskObject to = null;
			if (obj instanceof SACTaskObject) {
				to = TaskObject.SACTOtoTO(obj);
			} else if (obj instanceof TaskObject) {
				to = (TaskObject)obj;
			}
			if (to != null) {
				// Every row checked here is assigned to currentTask, whatever task it came from.
				to.setTaskName(currentTask);
				ipAddress = to.getIPAddress();
				communityName = to.getTrapCommunityName();
				// トラップ受信コミュニティの追加
				tca.checkCommunity(ipAddress, communityName);
				errorCode = tca.getErrorCode();
				// 結果に応じて表示
				switch (errorCode) {
				case RESULT_COMMUNITY_ERROR:
					// エラーが発生しているので登録しない
					flagSuccess = false;
					break;
				case RESULT_COMMUNITY_SUCCESS:
					flagSuccess = true;
					break;
				case RESULT_COMMUNITY_REWRITE:
					// 置換した場合はタスクテーブルでも置換する
					communityName = tca.getCommunityNameFromIP(ipAddress);
					to.setTrapCommunityName(communityName);
					flagSuccess = true;
					break;
				case RESULT_COMMUNITY_USED:
					// 既に使用されている場合はエラーとする
					flagSuccess = false;
					break;
				default:
					flagSuccess = false;
				}

				// エラーメッセージをセットする
				String msg = tca.getErrorMessage(errorCode, ipAddress, communityName);
				// Messages are collected for all rows and shown together in one dialog, one per
				// line, after the accepted rows are added.
				if (!msg.equals("")) {
					errorMsg.addElement(msg);
				}

				if (flagSuccess) {
					addTOList.addElement(to);
				}
			}
		}

		// データテーブル更新
		pnlDefineList.addRows(addTOList);
		// エラーがあれば表示
		if (errorMsg.size() > 0) {
			String message = "";
			for(int i=0; i<errorMsg.size(); i++) {
				message += errorMsg.get(i).toString() + SACCommonInfo.LINE_SEPARATOR;
			}
			SACViewerDialog.showErrorDlg(
					parentFrame,
					message,
					JOptionPane.ERROR_MESSAGE);
		}

		// 選択しているIPを一つ表示
		renew();
		setSelectIndexDetail(0);
	}

	/**
	 * TaskObjectListを更新する
	 */
	public void updateTaskObjectList() {
		// 表示中のタブで編集したテーブルデータをTaskObjectListに反映
		int selectedTabIndex = ssModelDefine.getSelectedIndex();
		// タブインデックスにより場合分け
		switch(selectedTabIndex) {
		// Only the define list and define detail tabs hold editable rows; on the task info tab
		// nothing is copied into taskList.
		case 0:
			pnlDefineList.clearPullDownMenu();
			pnlDefineList.updateTaskObjectList();
			break;
		case 1:
			pnlDefineDetail.updateTaskObjectList();
			break;
		default:
			break;
		}
	}

	/**
	 * TAB表示中のタスクIPアドレスの名称を更新する
	 * @param task 更新するTaskObject
	 * @param taskIndex 更新するTaskのインデックス
	 */
	public void setMachineName(TaskObject task,
			int taskIndex) {
		int selectedTabIndex = ssModelDefine.getSelectedIndex();
		// タブインデックスにより場合分け
		switch(selectedTabIndex) {
		case 0:
			// Column 1 of the visible table receives the whole TaskObject, and on the list tab the
			// machine-name combo is also set to the object's name; on the task info tab nothing
			// changes.
			pnlDefineList.tblDefine.setValueAt(task, taskIndex, 1);
			pnlDefineList.tblDefine.cmbMachineName.setSelectedItem(task.getMachineName());
			break;
		case 1:
			pnlDefineDetail.tblIPList.setValueAt(task, taskIndex, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * 親Frameを設定する
	 * @param parentFrame 親フレーム
	 */
	public void setDialogParent(JFrame parentFrame) {
		this.parentFrame = parentFrame;
		// All three panels are used here, so createPanel must already have run.
		pnlDefineList.setParentFrame(this.parentFrame);
		pnlDefineDetail.setParentFrame(this.parentFrame);
		pnlTaskInfo.setParentFrame(this.parentFrame);

		// Adding the first tab makes JTabbedPane select it, which fires
		// ssModelDefine_stateChanged.
		tpnDefine.add(pnlDefineList,
				SACViewerCommonInfo.RES.getString("TabTaskListPnl.DefineList"));
		tpnDefine.add(pnlDefineDetail,
				SACViewerCommonInfo.RES.getString("TabTaskListPnl.DefineDetail"));

		tpnDefine.add(pnlTaskInfo,
				SACViewerCommonInfo.RES.getString("TabTaskListPnl.TaskInfo"));
	}

	/**
	 * データテーブルを更新する
	 */
	private void renew() {
		// Both define panels are refreshed, whichever tab is shown.
		pnlDefineList.renew();
		pnlDefineDetail.renew();
	}

	/**
	 * オブジェクトのタスク保存状態チェック
	 * （保存有り無し判定のフラグ値を返す）
	 * @return チェック結果値（true：保存あり、false：保存なし）
	 * @throws SACException 一貫性違反
	 */
	private boolean checkSaveTask() throws SACException {
		// タスクがない場合
		if (currentTask.equals("")) {
			return false;
		}

		/* DBに保存されている現在のタスクのデータを取得する */
		Vector<TaskObject> compTaskData = TaskObjectList.SACTOListtoTOList(
				DBAccessManager.getInstance().getTaskDataList(currentTask));
		// コンペアするタスクがない場合
		if (compTaskData == null) {
			return false;
		}

		// 編集したTaskObjectListをクラスに保存
		updateTaskObjectList();

		// updateTaskObjectList ran first, so edits still in the visible table are counted. A
		// different row count means there are changes; otherwise rows are compared by position on
		// the IP, the seven define names and the machine name, so reordered rows also count as
		// changes.
		int taskSize = taskList.getTaskObjectListSize();
		// タスクサイズが異なれば保持データ有り
		if (taskSize != compTaskData.size()) {
			return true;
		}
		// タスクサイズが同じだったら比較する
		for(int i=0; i<taskSize; i++) {
			TaskObject compTO = compTaskData.get(i);
			TaskObject newTO = taskList.getTaskObject(i);
			// １つでも違えば保持データ有り
			if (!newTO.getIPAddress().equals(compTO.getIPAddress())) { return true; }
			if (!newTO.getOperationDefineName().equals(compTO.getOperationDefineName())) { return true; }
			if (!newTO.getFileDefineName().equals(compTO.getFileDefineName())) { return true; }
			if (!newTO.getLogDefineName().equals(compTO.getLogDefineName())) { return true; }
			if (!newTO.getServerDefineName().equals(compTO.getServerDefineName())) { return true; }
			if (!newTO.getConnectDefineName().equals(compTO.getConnectDefineName())) { return true; }
			if (!newTO.getLoginDefineName().equals(compTO.getLoginDefineName())) { return true; }
			if (!newTO.getRebootDefineName().equals(compTO.getRebootDefineName())) { return true; }
			if (!newTO.getMachineName().equals(compTO.getMachineName())) { return true; }
		}

		return false;
	}

	/**
	 * 子パネルへ実行状態を設定する
	 * @param flag 実行状態
	 */
	public void setIsExecuteTask(boolean flag){
		pnlDefineDetail.setIsExecuteTask(flag);
	}
	
	/**
	 * ログイン情報更新通知
	 * @param defineName 更新された定義名
	 * @throws SACException SAC一貫性違反
	 */
	public void notifyUpdateLoginDefine(String defineName)
		throws SACException{
		// ログイン定義一覧更新通知
		pnlDefineDetail.notifyUpdateLoginDefine(defineName);
	}
	
	/**
	 * ダイアログを表示中央に表示する
	 * @param dlg Dialog
	 */
	private void setDlg(JDialog dlg) {
		// A modal dialog makes setVisible block until the dialog closes, so callers can read its
		// return code as soon as this method returns.
		if (dlg == null) {
			return;
		}
		dlg.setLocationRelativeTo(parentFrame);
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
	}
}
