/*
 * Runs a Swing dialog that keeps a set of schedule definitions, loads them at construction,
 * registers each with a timer manager and shows them in a table, letting the user add, apply
 * (edit) and remove entries from a config panel. A unique key ties together the entry in
 * scheduleMap, its table row and its timer, so every change must update all three under the same
 * key. Timer callbacks arrive through startTask and finishTask, which post table updates to the
 * Swing event thread and forward starts to registered listeners. Saved data is rewritten after
 * each successful change and again in closeAction, which also tears down panels, timers and
 * listeners.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.cydelix.nms.sac.common.ScheduleData;
import jp.co.cydelix.nms.sac.xmlaccess.TSXMLAccess;

/**
 * タスクマネージャ設定メインクラス
 */
public class SACTaskScheduler extends JDialog
	implements ConfigActionListener, ListSelectionListener, TaskSchedulerInterface, TSInterface {
	
	/** リソース */
	private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
	/** スケジュール実行をモニタするリスナーリスト */
	private Vector<TaskSchedulerInterface> taskListenerList =new Vector<TaskSchedulerInterface>();
	/** 最大定義数 */
	private int maxDefinitionCount = 0;
	/** 保存情報アクセッサ */
	private TSXMLAccess xmlAccess = new TSXMLAccess();
	/** スケジュールマップ */
	private Map<String,ScheduleData> scheduleMap = new LinkedHashMap<String,ScheduleData>();
	/** タスクタイマー管理 */
	private TimerTaskManager timerManager = new TimerTaskManager(false);
	/** 本クラスの親ウィンドウ */
	private Component parent = null;
	/** グリッドバッグレイアウトマネージャ */
	private GridBagLayout gb = new GridBagLayout();
	/** グリッドバックコンストレイン */
	private GridBagConstraints c = new GridBagConstraints();
	/** トップウィンドウパネル */
	private TaskSchedulerConfigPanel configPanel = null;
	/** タスク一覧テーブルパネル */
	private TaskSchedulerTablePanel tablePanel   = null;
	/** テーブルモデル */
	private TaskSchedulerTableModel tableModel = new TaskSchedulerTableModel();
	/** パネルを構築済みか判定するフラグ */
	private boolean isBuiltFlag = false;
	/** フレーム幅。 */
	private final static int FRAME_WIDTH = 180;
	/** フレーム高さ。 */
	private final static int FRAME_HEIGHT = 120;

	/**
	 * コンストラクタ
	 * 	@param	frame	スケジュール設定画面の親フレーム
	 * 	@param	modal	モーダルダイアログか
	 */
	public SACTaskScheduler(Frame frame, boolean modal) {
		super(frame,modal);
		parent = frame;
		// Saved schedules are loaded and their timers started here, so tasks run even if build is
		// never called and the dialog is never shown.
		initDialog();
		this.pack();
	}

	/**
	 * コンストラクタ
	 * 	@param	dialog	スケジュール設定画面の親ダイアログ
	 * 	@param	modal	モーダルダイアログか
	 */
	public SACTaskScheduler(Dialog dialog, boolean modal) {
		super(dialog,modal);
		parent = dialog;
		initDialog();
		this.pack();
	}
	
	/**
	 * ダイアログ上の各コンポーネント初期化
	 */
	private void initDialog() {
		setTitle(res.getString("Title.TaskScheduler"));
		// With the default close disabled, the window's close button only hides the dialog through
		// visibleAction, leaving timers and data in place; full teardown happens only in
		// closeAction.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				visibleAction();
			}
		});
		// Registering this object routes each timer start and finish into startTask and finishTask
		// below.
		timerManager.addTaskSchedulerInterface(this);
		// Runs before build, so configPanel and tablePanel are still null; the add path of
		// scheduleAction does not touch the panels.
		readAction();
	}

	/**
	 * 画面を表示する。
	 */
	public void build(Component comp) {
		// The panels are built once; later calls only show the dialog again, so comp positions the
		// dialog only on the first call.
		if(isBuiltFlag) {
			this.setVisible(true);
			return;
		}
		isBuiltFlag = true;
		configPanel = new TaskSchedulerConfigPanel(this);
		configPanel.addConfigActionListener(this);

		tablePanel = new TaskSchedulerTablePanel(tableModel);
		tablePanel.addListSelectionListener(this);
		tablePanel.addConfigActionListener(this);
		JButton closeBtn = new JButton(res.getString("Btn.Close"));
		// The Close button is registered with the shared ReflectiveAction together with this
		// object and the method name visibleAction, so that string must stay in step with the
		// method's name.
		ReflectiveAction action = ReflectiveAction.getInstance();
		closeBtn.addActionListener(action);
		Object params[] = {this,"visibleAction"};
		action.put(closeBtn, params);

		// The same constraints object c is reused for every component;
		// GridBagLayout.setConstraints stores a copy, so changing c afterwards does not disturb
		// components already added.
		JPanel panel = new JPanel(gb);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth  = 1;
		c.gridheight = 1;
		c.weightx    = 1;
		c.weighty    = 0;
		c.anchor     = GridBagConstraints.CENTER;
		c.fill       = GridBagConstraints.HORIZONTAL;
		c.insets     = new Insets(0,12,0,12);
		gb.setConstraints(configPanel, c);
		panel.add(configPanel);
		
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth  = 1;
		c.gridheight = 1;
		c.weightx    = 1;
		// Only the table row gets vertical weight, so extra dialog height goes to the table while
		// the config panel keeps its preferred height.
		c.weighty    = 1;
		c.anchor     = GridBagConstraints.CENTER;
		c.fill       = GridBagConstraints.BOTH;
		c.insets     = new Insets(8,0,0,0);
		gb.setConstraints(tablePanel, c);
		panel.add(tablePanel);

		JPanel btnPanel = new JPanel(gb);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth  = 1;
		c.gridheight = 1;
		c.weightx    = 0;
		c.weighty    = 0;
		c.anchor     = GridBagConstraints.CENTER;
		// NONE fill with zero weight keeps the Close button at its preferred size, centered at the
		// bottom.
		c.fill       = GridBagConstraints.NONE;
		c.insets     = new Insets(6,0,12,0);
		gb.setConstraints(closeBtn, c);
		btnPanel.add(closeBtn);
		
		Container cont = this.getContentPane();
		cont.setLayout(new BorderLayout());
		cont.add(panel,BorderLayout.CENTER);
		cont.add(btnPanel,BorderLayout.SOUTH);
		// Packing after all content is added sizes the dialog to fit it before it is placed
		// relative to comp.
		this.pack();
		this.setLocationRelativeTo(comp);
		this.setVisible(true);
	}
	
	/**
	 * 情報読み込み処理
	 */
	private void readAction() {
		List<ScheduleData> scheduleList = xmlAccess.readScheduleData();
		// The maximum is read before the empty check, so the add limit is set even when nothing is
		// saved.
		maxDefinitionCount = xmlAccess.getMaxDefinition();
		if(scheduleList == null || scheduleList.isEmpty()) {
			return;
		}
		Iterator<ScheduleData> it = scheduleList.iterator();
		int definitionCount = 1;
		int wrongCount = 0;
		while(it.hasNext()) {
			ScheduleData scheduleData = it.next();
			if(scheduleData != null) {
				// 0: 追加
				if(scheduleAction(true,ConfigActionEvent.ADD_ACTION,null,scheduleData)) {
					definitionCount++;
				} else {
					wrongCount++;
				}
			}
		}
		// One summary dialog reports the number of failed entries after the loop instead of one
		// dialog per entry.
		if(wrongCount != 0) {
			Object[] params = {new Integer(wrongCount)};
			MessageFormat fmt = new MessageFormat(res.getString("Msg.FailToSchedule.StartUp"));
			JOptionPane.showMessageDialog(parent, fmt.format(params),
									res.getString("Title.Error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * 情報書き込み処理
	 */
	private void writeAction() {
		Vector<ScheduleData> scheduleList = new Vector<ScheduleData>();
		// LinkedHashMap keeps insertion order; because apply removes the old key and inserts a new
		// one, an edited entry moves to the end of the saved list. Error rows kept from startup
		// are saved as well.
		for(Iterator<String> it = scheduleMap.keySet().iterator();it.hasNext();) {
			Object uniqueKey = it.next();
			ScheduleData d = scheduleMap.get(uniqueKey);
			scheduleList.add(d);
		}
		xmlAccess.writeScheduleData(scheduleList, maxDefinitionCount);
	}
	
	/**
	 * 一意のキーを生成する。
	 * @param	taskName	タスク名
	 * @return	一意キー
	 */
	private String createNewUniqueKey(String taskName) {
		String uniqueKey = null;
		if(taskName == null) {
			taskName = "";
		}
		// The key is the task name followed by the current milliseconds, retried until it is
		// unused; for example "Backup" at time 1000 gives "Backup1000". A null name is treated as
		// "", so the key is digits only.
		while(uniqueKey == null) {
			long nowTime = System.currentTimeMillis();
			String tmp = taskName + Long.toString(nowTime);
			if(scheduleMap.containsKey(tmp) == false) {
				uniqueKey = tmp;
			}
		}
		return uniqueKey;
	}
	
	/**
	 * スケジューリングパネルの表示／非表示のアクション
	 */
	public void visibleAction() {
		// Only hides the dialog; the timers and scheduleMap stay live.
		this.setVisible(false);
	}
	
	/**
	 * 終了アクション
	 */
	public void closeAction() {
		this.setVisible(false);
		// Saving must come before scheduleMap.clear below, or an empty list would be written.
		writeAction();
		ReflectiveAction action = ReflectiveAction.getInstance();
		// Clears the shared ReflectiveAction instance, which drops the Close button registration
		// made in build.
		action.clear();
		if(configPanel != null) {
			configPanel.close();
		}
		if(tablePanel != null) {
			tablePanel.close();
		}
		if(timerManager != null) {
			timerManager.close();
		}
		this.dispose();
		// Uses the same lock as startTask, so listeners are not cleared while a start notification
		// is being sent.
		synchronized (this.taskListenerList) {
			if(this.taskListenerList != null) {
				this.taskListenerList.clear();
			}
		}
		if(scheduleMap != null) {
			scheduleMap.clear();
		}
	}

	/**
	 * タスク開始時に呼び出されるメソッド
	 * 	@param	taskInfo タスク情報
	 */
	@Override
	public void startTask(TaskInfo taskInfo) {
		String uniqueKey = taskInfo.getUniqueKey();
		// Only a WAITING row may start. Any other status posts an ERROR update to the table and
		// cancels the timer for that key.
		int status = tableModel.getStatus(uniqueKey);
		if(status != TaskStatusInterface.WAITING) {
			StartTaskThread stt = new StartTaskThread(configPanel,
						tablePanel,
						uniqueKey,
						StartTaskThread.Status.ERROR,
						tableModel);
			// Table and panel updates are posted with invokeLater so they run on the Swing event
			// thread whatever thread calls this method.
			SwingUtilities.invokeLater(stt);
			//当該ジョブが実行待ちでない時にはタイマーから外す
			timerManager.remove(uniqueKey);
			return;
		}
		StartTaskThread stt = new StartTaskThread(configPanel,
								tablePanel,
								uniqueKey,
								StartTaskThread.Status.NORMAL,
								tableModel);
		SwingUtilities.invokeLater(stt);
		// Listeners are called on the calling thread while the lock is held, so
		// add/removeTaskSchedulerInterface from another thread wait until every listener has
		// returned.
		synchronized (taskListenerList) {
			int len = taskListenerList.size();
			for(int i = 0;i < len;i ++) {
				Object obj = taskListenerList.get(i);
				if(obj != null && obj instanceof TaskSchedulerInterface) {
					TaskSchedulerInterface l = (TaskSchedulerInterface)obj;
					l.startTask(taskInfo);
				}
			}
		}
	}

	/**
	 * タスク完了時に呼び出されるメソッド
	 * 	@param	taskInfo		タスク情報
	 */
	public void finishTask(TaskInfo taskInfo) {
		final String resultUniqueKey = taskInfo.getUniqueKey();
		// The result status is derived as follows: an ERROR result stays ERROR and its timer is
		// cancelled; a success in mode 7 becomes COMPLETED and its timer is cancelled; any other
		// success returns to WAITING with the timer kept. For example, a mode 1 run that succeeds
		// goes back to WAITING.
		int status = TaskStatusInterface.ERROR;
		int intervalType = tableModel.getIntervalType(resultUniqueKey);
		if(taskInfo.getStatus() != TaskStatusInterface.ERROR) {
			if(intervalType == 7) {
				status = TaskStatusInterface.COMPLETED;
				timerManager.remove(resultUniqueKey);
			} else {
				status = TaskStatusInterface.WAITING;
			}
		} else {
			timerManager.remove(resultUniqueKey);
		}
		// The new status is set on a new TaskInfo built from the argument, not on the argument
		// itself.
		TaskInfo newTaskInfo = new TaskInfo(taskInfo);
		newTaskInfo.setStatus(status);
		// The ending message is captured now because the reschedule below replaces this row's key.
		final String endingMessage = newTaskInfo.getEndingMessage();

		final FinishTaskThread ftt = new FinishTaskThread(
							configPanel,
							tablePanel,
							newTaskInfo,
							timerManager,
							tableModel);
		//後処理スレッドはUIスレッドで実行する。
		SwingUtilities.invokeLater(ftt);
		
		//月単位の周期実行で実行待ちに戻った場合は再スケジュールする。
		if((intervalType == 4 ||
			intervalType == 5 ||
			intervalType == 6) &&
			status == TaskStatusInterface.WAITING) {
			
			// Monthly modes (4, 5, 6) are rescheduled by applying the same data again. This
			// creates a new key in the same table row, so the previous ending message is copied to
			// it. The selected row and the apply button state are kept across the change; the
			// panels exist only once the dialog has been opened.
			Runnable resched = new Runnable() {
				@Override
				public void run() {
					int row = -1;
					// The scan covers every row and keeps the last match; -1 means the entry was
					// removed before this ran, so nothing is rescheduled.
					for (int i = 0; i < tableModel.getDataCount(); i++) {
						if (resultUniqueKey.equals(tableModel.getUniqueKey(i))) {
							row = i;
						}
					}
					if (row == -1) {
						return;
					}
					// Selection and apply button state are read first because the apply path below
					// changes both.
					int selectedRow = (tablePanel == null) ? -1 : tablePanel.getSelectedRow();
					boolean btnStatus = (configPanel != null) && configPanel.isEnabledToApplyButton();

					ScheduleData scheduleData = scheduleMap.get(resultUniqueKey);
					// Applying the same data gives a new key, a new timer and a re-keyed
					// scheduleMap entry; logFlag false means a failure here shows a dialog and
					// leaves the row unchanged.
					scheduleAction(false,ConfigActionEvent.APPLY_ACTION,resultUniqueKey,scheduleData);
					// The row index was found before the apply, and apply replaces the key inside
					// that same row, so getUniqueKey(row) now returns the new key.
					tableModel.setEndingMessage(tableModel.getUniqueKey(row), endingMessage);
					if (tablePanel != null) {
						tablePanel.applyAction(selectedRow);
						// configPanel is used under the tablePanel check because build creates
						// both panels together.
						configPanel.setEnabledToApplyButton(btnStatus);
					}
				}
			};
			try {
				// If this wait is interrupted, the reschedule is never posted and the row keeps
				// the state left by the finish step.
				ftt.join();
				SwingUtilities.invokeLater(resched);
			} catch(InterruptedException ie) {
			}
		}
	}
	
	/**
	 * 一覧テーブルの選択項目変更（値変更）の際に呼び出されるメソッド
	 */
	public void valueChangedAction() {
		// Needs build to have run, since both panels are used. The apply button is only ever
		// enabled here, never disabled.
		int selectedRow = tablePanel.getSelectedRow();
		if(configPanel.isEnabledToApplyButton() == false) {
			if(selectedRow != -1) {
				configPanel.setEnabledToApplyButton(true);
			}
		}
	}

	/**
	 * 値を変更した時に呼び出されるメソッド
	 * 	@param	e イベントユーザーオブジェクト
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// When a row with a non-empty key is selected, its stored schedule is loaded into the
		// config panel; configPanel.valueChanged runs whether or not anything is selected.
		int selectedRow = tablePanel.getSelectedRow();
		if(selectedRow != -1) {
			String uniqueKey = tableModel.getUniqueKey(selectedRow);
			boolean isSelectedFlag = (uniqueKey != null && uniqueKey.length() != 0);
			if(isSelectedFlag) {
				 ScheduleData scheduleData = scheduleMap.get(uniqueKey);
				 configPanel.setScheduleData(uniqueKey,scheduleData);
			}
		}
		configPanel.valueChanged();
	}
	
	/**
	 * スケジューリング文字列を取得する。
	 * 	@param	scheduleData スケジューリングデータ
	 */
	private static String getIntervalString(ScheduleData scheduleData){
		String intervalString = null;
		// Maps the schedule mode to a table label, and modes 1 and 4 include a number; for
		// example, mode 1 with an interval hour of 3 formats the EveryHour message with 3. An
		// unknown mode gives a null label.
		int intervalType = scheduleData.getSetScheduleMode();
		MessageFormat fmt = null;
		switch(intervalType) {
			case 1:
			int everyHour = scheduleData.getIntervalHour();
			fmt = new MessageFormat(res.getString("Msg.Interval.EveryHour"));
			intervalString = fmt.format(new Object[]{new Integer(everyHour)});
				break;
			case 2:
			intervalString = res.getString("Msg.Interval.EveryDay");
				break;
			case 3:
			intervalString = res.getString("Msg.Interval.EveryWeek");
				break;
			case 4:
			int everyMonth = scheduleData.getEveryMonthDay();
			fmt = new MessageFormat(res.getString("Msg.Interval.EveryMonth"));
			intervalString = fmt.format(new Object[]{new Integer(everyMonth)});
				break;
			case 5:
			intervalString = res.getString("Msg.Interval.BeginningOfMonth");
				break;
			case 6:
			intervalString = res.getString("Msg.Interval.EndingOfMonth");
				break;
			case 7:
			intervalString = res.getString("Msg.Interval.SpecifiedTime");
				break;
			default:
				break;
		}
		return intervalString;
	}
	
	/**
     * ConfigPanel で行われたアクションを通知する。 <BR>
     * @param	event	設定パネルのアクションイベント
	 */
	@Override
	public void addAction(ConfigActionEvent event) {
		int type = event.getOperationType();
		// Only ADD events go on; REMOVE, APPLY and unknown types return with no change.
		switch(type) {
		case ConfigActionEvent.ADD_ACTION:
			break;
		case ConfigActionEvent.REMOVE_ACTION:
			return;
		case ConfigActionEvent.APPLY_ACTION:
			return;
		default:
				return;
		}

		// With logFlag false, every failed check returns before any row is stored, so only a
		// successful add reaches the table and the saved file. On failure the apply button stays
		// enabled so the user can retry.
		if(scheduleAction(false, type, null, event.getScheduleData())) {
			tablePanel.addAction();
			writeAction();
			configPanel.setEnabledToApplyButton(false);
		} else {
			configPanel.setEnabledToApplyButton(true);
		}
	}

    /**
     * ConfigPanel で行われたアクションを通知する。 <BR>
     * @param	event	設定パネルのアクションイベント
	 */
	@Override
	public void applyAction(ConfigActionEvent event) {
		int type = event.getOperationType();
		switch(type) {
		case ConfigActionEvent.ADD_ACTION:
			return;
		case ConfigActionEvent.REMOVE_ACTION:
			return;
		case ConfigActionEvent.APPLY_ACTION:
			break;
		default:
			return;
		}
		String uniqueKey = event.getUniqueKey();
		// An executing row may not be edited, since applying cancels its timer and replaces its
		// key while the task is running.
		if(TaskStatusInterface.EXECUTING == tableModel.getStatus(uniqueKey)) {
			String resMsg = res.getString("Msg.MustNotApply.ExecutingTask");
			MessageFormat fmt = new MessageFormat(resMsg);
			ScheduleData scheduleData = scheduleMap.get(uniqueKey);
			String taskName = res.getString("Msg.Unknown");
			if(scheduleData != null) {
				taskName = getTaskNameAddType(scheduleData.getTaskName(), scheduleData.getType());
			}
			JOptionPane.showMessageDialog(
					this,
					fmt.format(new Object[]{taskName}),
					res.getString("Title.Error"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The selection is read before scheduleAction because the apply replaces the row's key.
		int selectedRow = tablePanel.getSelectedRow();
		if(scheduleAction(false, type, uniqueKey, event.getScheduleData())) {
			tablePanel.applyAction(selectedRow);
			writeAction();
			configPanel.setEnabledToApplyButton(false);
		} else {
			configPanel.setEnabledToApplyButton(true);
		}
	}

	/**
	 * スケジューリングの処理。
	 * 	@param	logFlag スケジュールを行うに当たり問題があるときに、
	 * 			ログに出力するか（falseの時はエラーダイアログで表示する）
	 * 	@param	type	処理の種類（0: 追加、1: 適用）
	 * 	@param	uniqueKey	一意キー
	 * 	@param	scheduleData	分割期間データ
	 * 	@return		スケジューリング処理に成功したか否か
	 */
	private boolean scheduleAction(boolean logFlag,
									int type,
									String uniqueKey,
									ScheduleData scheduleData) {
		// Checks run in order: limit, task name, duplicate, then timer. With logFlag false the
		// first failure returns false with nothing changed. With logFlag true the failure is kept
		// as endingMessage, the later checks are skipped, and the entry is still stored as an
		// ERROR row.
		if(scheduleData == null || scheduleMap == null ||
			(type != ConfigActionEvent.ADD_ACTION && type != ConfigActionEvent.APPLY_ACTION)) {
			Utilities.logging(Utilities.ERR_LOG,
									res.getString("Msg.ApplicationError"));
			return false;
		}
		String endingMessage = null;
		if(type == ConfigActionEvent.ADD_ACTION) {
			// Only adds are limited, since an apply replaces an entry and leaves the count
			// unchanged; for example, with a limit of 10 and 10 stored entries an add is rejected.
			if(scheduleMap.size() >= maxDefinitionCount) {
				String msgRes = res.getString("Msg.OverMaxDefinitionCount");
				MessageFormat fmt = new MessageFormat(msgRes);
				Object[] param = {new Integer(maxDefinitionCount)};
				String msg = fmt.format(param);
				showMessageInScheduleAction(logFlag, msg);
				if(logFlag == false) {
					return false;
				} else {
					endingMessage = msg;
				}
			}
		}

		//—————————————————————————————————————————————————————————————————————
		// タスク名の取得と、タスク名を入力しているならば、一意なKeyを生成する。
		//—————————————————————————————————————————————————————————————————————
		String taskName = scheduleData.getTaskName();
		if(endingMessage == null) {
			if(taskName == null || taskName.length() == 0) {
				String msg = res.getString("Msg.FailToSchedule.NotInputTaskName");
				showMessageInScheduleAction(logFlag, msg);
				if(logFlag == false) {
					return false;
				} else {
					endingMessage = msg;
				}
			}
		}
		//—————————————————————————————————————————————————————————————————————
		// スケジューリングのパターンが被っているかを比較する。
		//—————————————————————————————————————————————————————————————————————
		if(endingMessage == null) {
			String errMsg = checkExistScheduleData(logFlag, type, uniqueKey, scheduleData);
			if(errMsg != null) {
				if(logFlag == false) {
					return false;
				} else {
					endingMessage = errMsg;
				}
			}
		}
		// A new key is made for both add and apply, and for error rows too, so each stored entry
		// gets a fresh key.
		String newUniqueKey = createNewUniqueKey(taskName);
		long nextExecTime = 0;
		int nameType = scheduleData.getType();
		if(endingMessage == null) {
			TaskInfo taskInfo = new TaskInfo(newUniqueKey, taskName, scheduleData.getType());
			nextExecTime = timerManager.schedule(scheduleData, taskInfo);
			// A returned time of -1 gives the plain failure message; any other time not later than
			// now gives the over-exec-time message with that time formatted.
			if(nextExecTime <= System.currentTimeMillis()) {
				String resMsg = null;
				String msg = "";
				String nameAddType = getTaskNameAddType(taskName, nameType);
				if(nextExecTime == -1L) {
					resMsg = res.getString("Msg.FailToSchedule");
					MessageFormat fmt = new MessageFormat(resMsg);
					Object[] params = {nameAddType};
					msg = fmt.format(params);
				} else {
					resMsg = res.getString("Msg.FailToSchedule.OverExecTime");
					MessageFormat fmt = new MessageFormat(resMsg);
					String time = Utilities.format(nextExecTime);
					Object[] params = {nameAddType,time};
					msg = fmt.format(params);
				}
				showMessageInScheduleAction(logFlag, msg);
				if(logFlag == false) {
					return false;
				} else {
					endingMessage = msg;
				}
			}
			if(type == ConfigActionEvent.APPLY_ACTION) {
				// The old timer is cancelled once the new one is set, or both would fire. A failed
				// apply returns above and leaves the row with its old data and timer.
				timerManager.remove(uniqueKey);
			}
		}
		//—————————————————————————————————————————————————————————————————————
		// テーブルの更新処理。
		//—————————————————————————————————————————————————————————————————————
		TableRowData rowData = new TableRowData();
		// Error rows get ERROR status, and a start time of 0 whenever the timer was never called.
		int status = TaskStatusInterface.WAITING;
		if(endingMessage != null) {
			status = TaskStatusInterface.ERROR;
		}
		rowData.setStatus(status);
		rowData.setTaskName(taskName);
		rowData.setStartedTime(nextExecTime);
		rowData.setIntervalTypeStr(getIntervalString(scheduleData));
		rowData.setIntervalType(scheduleData.getSetScheduleMode());
		rowData.setEndingMessage((endingMessage == null ?
									"" : endingMessage));
		rowData.setType(nameType);
		// Add appends a row; apply replaces the row of the old key with one under the new key.
		if(type == ConfigActionEvent.ADD_ACTION) {
			tableModel.add(newUniqueKey,rowData);
		} else if(type == ConfigActionEvent.APPLY_ACTION) {
			tableModel.apply(newUniqueKey,uniqueKey,rowData);
		}
		
		// The map is re-keyed from the old key to the new one, and the config panel is given the
		// new key so a later apply targets it; the null check covers calls made before build.
		if(type == ConfigActionEvent.APPLY_ACTION) {
			scheduleMap.remove(uniqueKey);
			if(configPanel != null) {
				configPanel.setScheduleData(newUniqueKey,scheduleData);
			}
		}
		scheduleMap.put(newUniqueKey, scheduleData);
		// Error rows are stored yet reported as failures, which is how readAction counts them in
		// wrongCount.
		if(endingMessage != null) {
			//エラーの場合は、逆に失敗を返す
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * タスク名にタスク／ジョブを表す文字列を付ける。
	 * 	@param	taskName	タスク名
	 * 	@param	type	スケジュールの種類
	 * 	@return	タスク／ジョブを表す文字列を付けたタスク名
	 */
	private String getTaskNameAddType(String taskName, int type) {
		String name = "";
		// TYPE_JOB gets the job suffix and any other type gets the task suffix.
		switch(type) {
			case ScheduleData.TYPE_JOB:
				name = taskName + TableRowData.ADD_NAME_JOB;
				break;
			default:
				name = taskName + TableRowData.ADD_NAME_TASK;
				break;
		}
		return name;
	}
	
	/**
	 * スケジューリングの際に失敗したことを通知のための共通処理。
	 * 	@param	logFlag	ログで表示するか（falseの時はモーダルダイアログで表示する）
	 * 	@param	msg	通知メッセージ
	 */
	private void showMessageInScheduleAction(boolean logFlag, String msg) {
		// logFlag true is used by the startup load, where failures are logged instead of shown in
		// modal dialogs.
		if(logFlag) {
			Utilities.logging(Utilities.ERR_LOG, msg);
		} else {
			JOptionPane.showMessageDialog(this,
					msg,
					res.getString("Title.Error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * 既に同一のスケジュールデータが存在しているかの判定
	 * 	@param	logFlag	ログで表示するか（falseの時はモーダルダイアログで表示する）
	 * 	@param	type	処理の種類
	 * 	@param	uniqueKey	一意キー
	 * 	@param	data	分割期間データ
	 * 	@return	エラーであれば、エラーメッセージ、エラーなければnull
	 */
	private String checkExistScheduleData(boolean logFlag,
											int type,
											String uniqueKey,
											ScheduleData data) {
		// Add compares against every entry, while apply skips its own key, so re-applying an
		// unchanged entry is not a duplicate. The message is shown here, and the returned text is
		// only kept as the ending message.
		if((type == ConfigActionEvent.ADD_ACTION && existScheduleDataAll(data))
			|| (type == ConfigActionEvent.APPLY_ACTION && existScheduleDataExcept(uniqueKey, data))) {

			String resMsg = null;
			switch(data.getSetScheduleMode()) {
			case 1:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryHour");
				break;
			case 2:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryDay");
				break;
			case 3:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryWeek");
				break;
			case 4:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryMonth");
				break;
			case 5:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryBM");
				break;
			case 6:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryEM");
				break;
			case 7:
				resMsg = res.getString("Msg.ExistSameSchedule.EveryS");
				break;
			default:
				// An unknown mode uses the general application error text.
				resMsg = res.getString("Msg.ApplicationError");
				break;
			}
			MessageFormat fmt = new MessageFormat(resMsg);
			String nameAddType = getTaskNameAddType(data.getTaskName(), data.getType());
			String msg = fmt.format(new Object[]{nameAddType});
			showMessageInScheduleAction(logFlag, msg);
			return msg;
		}
		return null;
	}

	/**
	 * 設定パネル上で実際に入力されている内容に関して、
	 * 指定キー以外に同一スケジュールが存在するか否かを判定する。
	 *  @param	uniqueKey	一意のキー。
	 *  @param	sd スケジュールデータ入力内容クラス。
	 *  @return	既に同一のスケジュールがあるかどうかを判定した結果。
	 */
	private boolean existScheduleDataExcept(String uniqueKey, ScheduleData sd) {
		if(sd == null) {
			throw new NullPointerException("Schedule data is null.");
		}
		for(Iterator<String> it = scheduleMap.keySet().iterator();it.hasNext();) {
			String key = it.next();
			// Empty keys and the key being applied are skipped.
			if(key == null || key.length() == 0) {
				continue;
			}
			if(key.equals(uniqueKey)) {
				continue;
			}
			ScheduleData data = scheduleMap.get(key);
			if(data != null && sameScheduleData(sd,data) == true) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 設定パネル上で実際に入力されている内容に関して、
	 * 同一スケジュールが存在するか否かを判定する。
	 * 	@param	sd	スケジュールデータ
	 * 	@return	同一スケジュールが存在していればtrue、していなければfalse
	 */
	private boolean existScheduleDataAll(ScheduleData sd) {
		if(sd == null) {
			throw new NullPointerException("Schedule data is null.");
		}
		for(Iterator<String> it = scheduleMap.keySet().iterator();it.hasNext();) {
			// Compares against every stored entry, including error rows.
			ScheduleData data = scheduleMap.get(it.next());
			if(data != null && sameScheduleData(sd,data) == true) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 同一のスケジュールかを判定する。
	 * タスク名、種類、スケジューリングモード、各々モードごとの期間判定をする。
	 * 	@param	sd	スケジュールデータ
	 * 	@param	data	スケジュールデータ
	 * 	@return	同一のスケジュールデータだった時にはtrue、そうでなければfalse
	 */
	private static boolean sameScheduleData(ScheduleData sd, ScheduleData data) {

		String t = data.getTaskName();
		String taskName = sd.getTaskName();
		int mode = sd.getSetScheduleMode();
		int nameType = sd.getType();

		// Two entries match only when the stored name is non-empty and equal to the new one, and
		// the type and mode are the same; then the fields for that mode are compared.
		if(t != null && t.length() != 0 && t.equals(taskName) &&
			nameType == data.getType() &&
			mode == data.getSetScheduleMode()) {

			boolean result = false;
			
			switch(mode) {
			case 1:
				result = (sd.getIntervalHour() == data.getIntervalHour());
				break;
			case 2:
				// For example, two mode 2 entries named "Backup" at 3:15 match, but 3:15 and 3:30
				// do not.
				result = ((sd.getEveryDayHour() == data.getEveryDayHour()) &&
							(sd.getEveryDayMinutes() == data.getEveryDayMinutes()));
				break;
			case 3:
				// Mode 3 compares the weekday and hour only, not minutes.
				result = ((sd.getEveryWeekDay() == data.getEveryWeekDay()) &&
							(sd.getEveryWeekDayHour() == data.getEveryWeekDayHour()));
				break;
			case 4:
				result = (sd.getEveryMonthDay() == data.getEveryMonthDay());
				break;
			case 5:
				// Modes 5 and 6 have no extra fields, so matching name, type and mode are enough
				// for a duplicate.
				result = true;
				break;
			case 6:
				result = true;
				break;
			case 7:
				String sdStr = sd.getSpecificationTime();
				String dataStr = data.getSpecificationTime();
				// A null time on either side counts as no match.
				result = ((sdStr != null) && (dataStr != null) &&
							(sdStr.length() == (dataStr.length())) &&
							(sdStr.equals(dataStr)));
				break;
			default:
				break;
			}
			if(result) {
				return result;
			}
		}
		return false;
	}

	/**
     * ConfigPanel で行われたアクションを通知する。 <BR>
     * @param	event	設定パネルのアクションイベント
	 */
	@Override
	public void removeAction(ConfigActionEvent event) {
		if(ConfigActionEvent.REMOVE_ACTION != event.getOperationType()) {
			return;
		}
		String uniqueKey = event.getUniqueKey();
		// An executing row may not be removed; this check comes before the empty-key check.
		if(TaskStatusInterface.EXECUTING == tableModel.getStatus(uniqueKey)) {
			String resMsg = res.getString("Msg.MustNotRemove.ExecutingTask");
			MessageFormat fmt = new MessageFormat(resMsg);
			ScheduleData scheduleData = scheduleMap.get(uniqueKey);
			String taskName = res.getString("Msg.Unknown");
			if(scheduleData != null) {
				taskName = getTaskNameAddType(scheduleData.getTaskName(), scheduleData.getType());
			}
			JOptionPane.showMessageDialog(
					this,
					fmt.format(new Object[]{taskName}),
					res.getString("Title.Error"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(uniqueKey == null || uniqueKey.length() == 0) {
			return;
		}
		// The same key is removed from the map, the timer and the table so the three stay in step
		// before the file is rewritten.
		scheduleMap.remove(uniqueKey);
		timerManager.remove(uniqueKey);
		tableModel.remove(uniqueKey);
		configPanel.removeAction();
		writeAction();
		tablePanel.setEnabledToRemoveButton(false);
	}

	/**
	 * リスナーを登録
	 * @param	l	TaskSchedulerInterface
	 */
	public void addTaskSchedulerInterface(TaskSchedulerInterface l) {
		// Null is ignored; Vector allows duplicates, so a listener added twice gets each start
		// twice.
		if(l != null) {
			synchronized (taskListenerList) {
				taskListenerList.add(l);
			}
		}
	}

	/**
	 * リスナーを削除
	 * @param	l	TaskSchedulerInterface
	 */
	public void removeTaskSchedulerInterface(TaskSchedulerInterface l) {
		if(l != null) {
			synchronized (taskListenerList) {
				// Vector.remove drops only the first occurrence of a listener added more than
				// once.
				taskListenerList.remove(l);
			}
		}
	}
	
	/**
	 * タイマーのタイマー数を取得
	 * @return	タイマー管理しているタイマーの本数
	 */
	int getTimerCount() {
		// Package-private count taken from the timer manager.
		return timerManager.getTimerCount();
	}
	
	/**
	 * タイマーのタスク数を取得
	 * @return	モニタリングしているタイマーに登録されているタイマータスクの個数
	 */
	int getTimerTaskCount() {
		return timerManager.getTimerTaskCount();
	}

	/**
	 * テスト用
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		try {
			// A failure to set the system look and feel is printed, and the test frame still
			// opens.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SwingUtilities.updateComponentTreeUI(frame);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final SACTaskScheduler ts = new SACTaskScheduler(frame, true);
		final TestTask testTask = new TestTask(ts);
		ts.addTaskSchedulerInterface(testTask);
		// Closing the test frame calls closeAction for full teardown, unlike the dialog's own
		// close button.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				ts.closeAction();
			}
		});
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		Container cont = frame.getContentPane();
		cont.setLayout(new FlowLayout());
		JButton btn2 = new JButton("GUI 起動");
		JButton btn3 = new JButton("完全破棄");
		// TestActionListener tells the two buttons apart by these action commands.
		btn2.setActionCommand("2");
		btn3.setActionCommand("3");
		ActionListener al = new TestActionListener(ts);
		btn2.addActionListener(al);
		btn3.addActionListener(al);
		cont.add(btn2);
		cont.add(btn3);
		frame.setSize(FRAME_WIDTH, FRAME_HEIGHT);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
