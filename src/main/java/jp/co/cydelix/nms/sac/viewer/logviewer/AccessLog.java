/*
 * Fetches log viewer data from LogAccessManager on a worker thread and reports it to listeners.
 * run() branches on the type given at construction. It loads either the filtered log list or the
 * task, user and machine name sets, then fireThreadEvent wraps them in a ThreadEvent of the same
 * type. Failures go to the exception listener instead. Listeners must be set before the thread
 * starts, while getDetailLog and clearLogDB are synchronous calls that use neither type nor
 * config.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * 各種情報をDBにアクセスして取得するクラス。
 * ログデータの取得、
 * 詳細ログの取得、
 * DBクリア、が可能。<br /><br />
 * 
 * ＜スレッド実行時の処理＞<br />
 * 　スレッドタイプにより、以下の処理を行う。<br />
 * <ul><b>0(ログデータ取得)</b>
 * 　<li>LogAccessManagerにフィルタ設定パラメータが設定されたConfigを渡して、
 * 　　ログデータを取得し、終了したら、スレッドイベントリスナを呼び出す。</li></ul>
 * <ul><b>2(DB内のタスク名、ユーザ名、マシン名取得)</b>
 * 　<li>LogAccessManagerから情報を取得し、コレクションに格納後、
 * 　　スレッドイベントリスナを呼び出す。</li></ul>
 * 
 */
class AccessLog implements Runnable, SACLogViewerConstants {
	// ログスレッドタイプ
	private int type = 0;
	
	// フィルタ設定パラメータが設定されたConfig
	private LogFilterConfig config = null;
	
	// スレッドイベント関数用リスナ
	private ThreadEventListener listener = null;
	// スレッド例外イベント関数用リスナ
	private ThreadExceptionEventListener exceptionListener = null;
	
	/**
	 * Loaded once per class; ResourceBundle picks Res or a locale variant such as Res_ja by the
	 * default locale, and here it supplies only the name-list warning text.
	 */
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.Res");
	
	// 取得したログデータリスト
	private List<SACLogViewerDataObject> data = null;
	// タスク名リスト
	private Set<String> taskName = null;
	// マシン名リスト
	private Set<String> machineName = null;
	// ユーザ名リスト
	private Set<String> userName = null;

	AccessLog() {}
		
	/**
	 * 起動スレッドのコンストラクタ
	 * @param i_type スレッドタイプ
	 * @param i_config フィルタ設定パラメータが設定されたConfig
	 */
	AccessLog(int i_type, LogFilterConfig i_config) {
		type = i_type;
		config = i_config;
	}
	
	AccessLog(int i_type, String i_logTable, int i_detailId) {
		type = i_type;
	}
	
	public void run() {
		switch(type) {
		case LOG_DATA :
			//LOGデータ取得
			try {
				// On success the listener gets the list; if getLogList throws, fireThreadEvent is
				// skipped and only the exception listener hears of it.
				data = LogAccessManager.getLogList(config);
				fireThreadEvent();
			} catch (SACException sace) {
				// The field is read once into a local, so a concurrent
				// removeThreadExceptionEventListener between the null check and the call cannot
				// leave a null to call.
				ThreadExceptionEventListener exceptionListener = this.exceptionListener;
				if (exceptionListener != null) {
					exceptionListener.exceptionHappened(new ThreadExceptionEvent(this, sace, LOG_DATA));
				}
			}
			break;
		case NAME_LIST_DATA :
			//DB内のタスク名、ユーザ名、マシン名取得
			try {
				// The three lookups run in order and stop at the first failure, so the later sets
				// keep whatever they held before, which is null on a first run.
				taskName = LogAccessManager.getTaskNameList(config);
				userName = LogAccessManager.getUserNameList(config);
				machineName = LogAccessManager.getMachineNameList(config);
			} catch (SACException sace) {
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING, "LogView", bundle.getString("Message.NameListFailed"));
				ThreadExceptionEventListener exceptionListener = this.exceptionListener;
				if (exceptionListener != null) {
					exceptionListener.exceptionHappened(new ThreadExceptionEvent(this, sace, 0));
				}
			}
			// This sits outside the try, so the listener is called after a failure as well and
			// receives whichever sets were fetched.
			fireThreadEvent();
			break;
		// Any other type does nothing and sends no event.
		default :
			break;
		}
	}
	
	/**
	 * 詳細ログ表示
	 * 詳細ログが存在しない場合はnullを返す。
	 * @param id 詳細ID
	 * @return String 詳細ログ文字列
	 * @throws SACException
	 */
	String getDetailLog(int id, String logTable) throws SACException {
		String ret = null;
		SACTelnetLogObject obj = null;
		obj = LogAccessManager.getTelnetLog(logTable, id);
		if(obj != null) {
			ret = obj.getTelnetLog();
		}
		return ret;
	}
	
	/**
	 * スレッドイベント関数用リスナの設定
	 * @param listener リスナ
	 */
	synchronized void addThreadEventListener(ThreadEventListener listener) {
		this.listener = listener;
	}
	
	/**
	 * スレッドイベント解除
	 */
	synchronized void removeThreadEventListener() {
		this.listener = null;
	}
	
	/**
	 * スレッド例外イベント関数用リスナ設定
	 * @param exceptionListener スレッド例外イベント関数リスナ
	 */
	synchronized void addThreadExceptionEventListener(ThreadExceptionEventListener exceptionListener) {
		this.exceptionListener = exceptionListener;
	}
	
	/**
	 * スレッド例外イベント解除
	 */
	synchronized void removeThreadExceptionEventListener() {
		this.exceptionListener = null;
	}
	
	/**
	 * LogDBのクリア
	 * @throws SACException
	 */
	void clearLogDB() throws SACException {
		LogAccessManager.clear();
	}
	
	/**
	 * スレッドイベントの呼び出し
	 */
	void fireThreadEvent() {
		ThreadEventListener listener;
		// Only the read of the listener is guarded; the callback runs after the lock is released,
		// so add or remove calls are not held up while it runs.
		synchronized (this) {
			listener = this.listener;
		}
		if (listener != null) {
			// The payload follows type: the log list for LOG_DATA, the three name sets for
			// NAME_LIST_DATA, and nothing for any other type.
			switch(type) {
			case LOG_DATA :
				//LOGデータ取得
				listener.getData(new ThreadEvent(this, LOG_DATA, data));
				break;
			case NAME_LIST_DATA :
				//DB内のタスク名、ユーザ名、マシン名リスト取得
				listener.getData(new ThreadEvent(this, NAME_LIST_DATA, taskName, userName, machineName));
				break;
			default :
				break;
			}
		}
	}
}
