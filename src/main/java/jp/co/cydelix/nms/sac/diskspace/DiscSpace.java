/*
 * Checks free disk space on a timer and reacts when it drops below two sizes read from the XML
 * settings. start loads the warning and stop sizes and schedules a DiscSpaceTimerTask, whose
 * events reach the inner DiscSpaceTimerTaskListener. Below the warning size the listener runs the
 * configured action (dialog, external command or mail). Below the stop size it notifies the
 * outside DiscSpaceEventListener, and doStopAction runs the configured stop action.
 * bGoWarningAction and bGoStopAction keep an action from repeating until space recovers. close
 * cancels the task and timer and destroys the last started process.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Timer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACDiskWarningSettingData;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/***********************************************************************
 * <pre>
 * 空き容量チェッククラス
 * 設定された間隔で対象ドライブの空き容量を調べる
 * </pre>
 ***********************************************************************/
public class DiscSpace {
	private static ResourceBundle bundle = Res
			.getBundle("jp.co.cydelix.nms.sac.diskspace.Res");

	private MessageFormat fmt = null;

	//通知方法
	public static final int ACTION_DIALOG = 1;
	public static final int ACTION_EXTERNAL_COMMAND = 2;
	public static final int ACTION_SEND_MAIL = 3;

	// 確認間隔
	private long check_interval = 1000 * 60L * 5L;

	// タイマー
	private Timer timer = null;

	// タスク
	private DiscSpaceTimerTask task = null;

	// 1MB
	private final long ONE_MEGA = 1000000L;

	// 警告開始容量（MB）
	private long warning_space = 1;
	
	private String warningCommand = "";

	// 停止容量（MB）
	private long stop_space = 1;
	private String stopCommand = "";
	// 親コンポーネント
	private Component parent = null;

	// 空き容量イベントリスナー
	private DiscSpaceEventListener listener = null;

	// DiscSpaceTimerTaskEventリスナ
	private DiscSpaceTimerTaskEventListener discSpaceListener = null;

	// 警告動作の継続、終了フラグ
	private boolean bGoWarningAction = true;

	//停止動作の継続、終了フラグ
	private boolean bGoStopAction = true;
	
	//警告の通知手段
	private int warningCommandNumber = ACTION_DIALOG;
	
	//停止の通知手段
	private int stopCommandNumber = ACTION_DIALOG;
	/**
	 * コンストラクタ
	 *
	 * @param listener 空き容量イベントリスナー
	 */
	public DiscSpace(DiscSpaceEventListener listener) {
		this.listener = listener;
		discSpaceListener = new DiscSpaceTimerTaskListener();
		task = new DiscSpaceTimerTask(discSpaceListener);
		// A daemon Timer thread does not by itself keep the JVM running.
		timer = new Timer(true);
	}
	
	/***********************************************************************
	 * <pre>
	 * 親コンポーネントの設定
	 * 親コンポーネントの設定を行う
	 * </pre>
	 * 
	 * @param parent 親コンポーネント
	 * @throws なし
	 ***********************************************************************/
	public void setParentComponent(Component parent) {
		this.parent = parent;
	}

	/***********************************************************************
	 * <pre>
	 * 動作開始
	 * 動作を開始する
	 * </pre>
	 * 
	 * @param なし
	 * @throws なし
	 ***********************************************************************/
	public void start() {
		//XML読み込み
		SACXMLAccess xmlAccess = new SACXMLAccess();
		// Only the two thresholds are taken here; the notify operation and its details are read
		// from XML again each time an action fires.
		xmlAccess.readXML();
		SACDiskWarningSettingData warningData = xmlAccess.getSACDiskWarningSettingData();
		//設定データ取得
		warning_space = warningData.getWarningDiskSize();
		stop_space = warningData.getStopDiskSize();
		// check_interval is 300,000 ms, so the first check comes after 0 to 299,999 ms, then one
		// follows every 5 minutes. Timer rejects a task that is already scheduled or cancelled, so
		// start works once per instance and never after close.
		long delay = System.currentTimeMillis() % check_interval;
		timer.schedule(task, delay, check_interval);
	}

	/***********************************************************************
	 * <pre>
	 * 動作終了
	 * 動作を終了する
	 * </pre>
	 * 
	 * @param なし
	 * @throws なし
	 ***********************************************************************/
	public void close() {
		// Only the most recently started external command is kept in process, so only that one is
		// destroyed.
		if(process != null){
			process.destroy();
		}
		task.removeDiscSpaceTimerTaskEventListener(discSpaceListener); // タイマータスクからリスナ登録解除
		discSpaceListener = null;
		// Cancelling the task and the timer stops further checks and ends the timer thread.
		task.cancel();
		timer.cancel();
		task = null;
		timer = null;
	}

	/**
	 * WARNING and STOP only choose which error message execute shows when a command fails to
	 * start.
	 */
	private final int WARNING = 0;

	private final int STOP = 1;

	private String LS = System.getProperty("line.separator");

	/**
	 * DiscSpaceTimerTaskイベントリスナークラス
	 **/
	class DiscSpaceTimerTaskListener implements DiscSpaceTimerTaskEventListener {

		/**
		 * DiscSpaceTimerTaskイベントが呼び出すメソッド
		 * @param e DiscSpaceTimerTaskEvent
		 * @return なし
		 * @throws なし
		 **/
		public void discSpaceTimerTask(DiscSpaceTimerTaskEvent e) {
			// 空き容量の取得
			long discSpace = e.getDiscSpace();
			boolean errorFlag = e.isErrorFlag();
			// setThrowErrorEvent(false) is set before the error dialog is queued and back to true
			// only after the modal dialog is dismissed on the Swing thread.
			if (errorFlag) {
				// イベントの発生を抑制
				task.setThrowErrorEvent(false);
				// 取得エラーメッセージ
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// エラーログ出力
						SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "DiskSpace Checker",
								bundle.getString("Message.CheckDiscFreeSpaceError"));
						showMessage(bundle
								.getString("Message.CheckDiscFreeSpaceError"),
								bundle.getString("Menu.Title"),
								JOptionPane.ERROR_MESSAGE);
						// エラーイベントを有効にする
						task.setThrowErrorEvent(true);
					}
				});
				return;
			}

			// Thresholds are in MB and ONE_MEGA is decimal: warning_space 500 means 500,000,000
			// bytes. While space stays below this value, the warning action runs once until space recovers.
			if (warning_space * ONE_MEGA > discSpace&&bGoWarningAction) {
				//XML読み込み
				SACXMLAccess xmlAccess = new SACXMLAccess();
				xmlAccess.readXML();
				SACDiskWarningSettingData warningData = xmlAccess.getSACDiskWarningSettingData();
				//切替処理
				switch (warningData.getWarningNotifyOperation()) {
				// The dialog is queued on the Swing thread, so the check does not wait for the
				// user.
				case ACTION_DIALOG:
					// 警告メッセージを表示する
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							showMessage(bundle.getString("Message.DiscWarning"),
									bundle.getString("Menu.Title"),
									JOptionPane.INFORMATION_MESSAGE);
						}
					});
					bGoWarningAction = false;
					break;
				case ACTION_EXTERNAL_COMMAND:
					//外部コマンドの実行パスを取得する
					String executePtah= warningData.getWarningExternalCommandPath();
					// The path is split on spaces, so "cmd /c backup.bat" becomes three arguments,
					// and a program path containing spaces is split as well. An empty path gives
					// an empty array, which ProcessBuilder.start rejects with an exception that
					// execute handles.
					StringTokenizer st = new StringTokenizer(executePtah," ");
					String[] com = new String[st.countTokens()];
					int n = -1;
					while(st.hasMoreTokens()) {
						n = n + 1;
						com[n] = st.nextToken();
					}
					execute(com,WARNING);
					bGoWarningAction = false;
					break;
				case ACTION_SEND_MAIL:
					//メール送信
					SACSendMail sendMail = new SACSendMail(warningData.getWarningSmtpServer(),warningData.getWarningSmtpFromName(),
							warningData.getWarningSmtpFromAddress(),warningData.getWarningSmtpToAddress(),
							warningData.getWarningSmtpSubject(),warningData.getWarningSmtpAttachFilePath(),parent);
					sendMail.sendMail();
					bGoWarningAction = false;
					break;
				default:
					// An unknown operation does nothing and leaves bGoWarningAction set.
					break;
				}
				
			} else if (warning_space * ONE_MEGA <= discSpace) {
				bGoWarningAction = true; // 警告動作を次の警告時に実行する
			}

			// The stop check does not depend on the warning check, so one event can trigger both.
			// With stop_space 100, a free space of 80,000,000 bytes calls notifyDiscSpace on every
			// check until doStopAction clears bGoStopAction.
			if (stop_space * ONE_MEGA > discSpace&&bGoStopAction) {
				// 回避処理を呼び出す
				notifyDiscSpace();
			} else if (stop_space * ONE_MEGA <= discSpace) {
				// After a stop action, the flag is re-armed only once space has recovered.
				bGoStopAction = true;
			}
		}
	}

	/**
	 * このクラスの外で設定されたリスナーをもとに、 選択したドライブの容量不足を通知します。
	 * 
	 * @return なし
	 **/
	private void notifyDiscSpace() {
		// With no listener set, a stop condition causes nothing.
		if (listener != null) {
			listener.emergencyDiscSpace(new DiscSpaceEvent(this));
		}
	}

	/**
	 * Runs the stop action chosen in the XML settings on the caller's thread, and the dialog case
	 * blocks until the user closes it. An unknown operation returns early and leaves bGoStopAction
	 * set, so the next check below the stop size notifies again.
	 */
	public void doStopAction() {
		//XML読み込み
		SACXMLAccess xmlAccess = new SACXMLAccess();
		xmlAccess.readXML();
		SACDiskWarningSettingData warningData = xmlAccess.getSACDiskWarningSettingData();
		//切替処理
		switch (warningData.getStopNotifyOperation()) {
		case ACTION_DIALOG:
			// 停止警告メッセージを表示する
			showMessage(bundle
					.getString("Message.DiscStop"),
					bundle.getString("Menu.Title"), JOptionPane.INFORMATION_MESSAGE);
			break;
		case ACTION_EXTERNAL_COMMAND:
			//外部コマンドの実行パスを取得する
			String executePtah= warningData.getStopExternalCommandPath();
			StringTokenizer st = new StringTokenizer(executePtah," ");
			String[] com = new String[st.countTokens()];
			int n = -1;
			while(st.hasMoreTokens()) {
				n = n + 1;
				com[n] = st.nextToken();
			}
			this.execute(com,STOP);
			break;
		case ACTION_SEND_MAIL:
			//メール送信
			SACSendMail sendMail = new SACSendMail(warningData.getStopSmtpServer(),warningData.getStopSmtpFromName(),
					warningData.getStopSmtpFromAddress(),warningData.getStopSmtpToAddress(),
					warningData.getStopSmtpSubject(),warningData.getStopSmtpAttachFilePath(),parent);
			sendMail.sendMail();
			break;
		default:
			return;
		}
		// 次の停止動作は実行しない
		bGoStopAction = false;
	}

	/**
	 * A null parent makes JOptionPane use a default frame.
	 */
	private void showMessage(String message, String title, int kind) {
		JOptionPane.showMessageDialog(parent, message, title, kind);
	}

	Process process = null;
	private void execute(String[] com,int type) {
		try {
			 // Output and error are discarded and the process is not waited for; the field keeps
			 // it so that close can destroy it.
			 process = new ProcessBuilder(com).redirectOutput(ProcessBuilder.Redirect.DISCARD)
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		} catch (Exception e) {
			// A start failure shows a dialog with the warning or stop message, then logs the same
			// text with the exception appended.
			String msg = null;
			if(type == WARNING){
				msg = bundle.getString("Message.RuntimeError1");
			}else{
				msg = bundle.getString("Message.RuntimeError2");
			}
			showMessage(msg, bundle.getString("Menu.Title"), JOptionPane.ERROR_MESSAGE);
				msg = msg + ":" + e.toString();
			// エラーログ出力
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "DiskSpace Checker",
					msg);
		}
	}

}
