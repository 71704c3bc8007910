/*
 * Compares two captured Telnet logs, the getAllTelnetLog text of a before-log and an after-log,
 * and reports the outcome to three optional listeners: telnet log, result log and progress.
 * compareLog sends a start line, picks one of four outcomes, builds a result object and sends the
 * end lines, then blocks for up to five seconds before returning. Each listener slot holds at most
 * one listener. One constructor sets only the address and execution number; the other sets only
 * the two logs, leaving the address empty and the execution number 0.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/**
 * コマンド「ログ比較」を実際に実行するクラスです。<BR>
 * この実行プロセスを従ってログ比較を行います。
 */
public class SACCompareTelnetLog {
	/** リソースバンドル */
	private static ResourceBundle res
		= Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");

	/** コマンド数定数 */
	static final int COMMAND_NUMBER = 13;

	/**
	 * Read only through getAllTelnetLog; null or empty text makes compareLog fail.
	 */
	SACGetBeforeLog beforeLog = null;

	SACGetAfterLog afterLog = null;

	/**
	 * Accumulates the start and end lines, without the timestamp that the telnet log version
	 * carries.
	 */
	String resultLog = "";

	String ipAddress = "";

	/**
	 * Copied into the result log object so the result can be matched to its run.
	 */
	int executeNumber = 0;

	protected SACRTProgressEventListener rtProgressListener = null;

	protected SACRTResultEventListener rtResultListener = null;

	protected SACRTTelnetEventListener rtTelnetListener = null;

	public SACCompareTelnetLog(String ipAddress,int executeNo) {

		this.ipAddress = ipAddress;
		this.executeNumber = executeNo;

	}

	// このスレッドに対するリスナーの登録を行います。
    public synchronized void addRTProgressListener(
        SACRTProgressEventListener rtProgressListener)
                                        throws TooManyListenersException {

        // Registering while a listener is already held throws, so the current one must be removed
        // first; the same rule applies to the other two slots.
        if (this.rtProgressListener != null) {

            throw new TooManyListenersException();
        }

        this.rtProgressListener = rtProgressListener;
    }

    /**
     * このスレッドに対するリスナーの削除を行います。
     *
     */
    public synchronized void removeThreadRTProgressListener() {

        if (rtProgressListener != null) {

        	rtProgressListener = null;
        }
    }

    // このスレッドに対するリスナーの登録を行います。
    public synchronized void addRTResultListener(SACRTResultEventListener rtResultListener)
                                                                        throws TooManyListenersException {

        if (this.rtResultListener != null) {

            throw new TooManyListenersException();
        }

        this.rtResultListener = rtResultListener;
    }

    /**
     * このスレッドに対するリスナーの削除を行います。
     *
     */
    public synchronized void removeThreadRTResultListener() {

        if (rtResultListener != null) {

        	rtResultListener = null;
        }
    }

    // このスレッドに対するリスナーの登録を行います。
    public synchronized void addRTTelnetListener(SACRTTelnetEventListener rtTelnetListener)
                                                                        throws TooManyListenersException {

        if (this.rtTelnetListener != null) {

            throw new TooManyListenersException();
        }

        this.rtTelnetListener = rtTelnetListener;
    }

    /**
     * このスレッドに対するリスナーの削除を行います。
     *
     */
    public synchronized void removeThreadRTTelnetListener() {

        if (rtTelnetListener != null) {

        	rtTelnetListener = null;
        }
    }


    /* コンストラクタ */
	public SACCompareTelnetLog(SACGetBeforeLog beforeLog, SACGetAfterLog afterLog) {

		this.beforeLog = beforeLog;
		this.afterLog = afterLog;

	}

	/**
	 * コマンド「ログ比較」におけるログ取得前ログを設定します。
	 * @param beforeLog コマンド「ログ比較」におけるログ取得前ログオブジェクト
	 */
	public void setBeforeLogClass(SACGetBeforeLog beforeLog) {

		this.beforeLog = beforeLog;

	}

	/**
	 * コマンド「ログ比較」におけるログ取得後ログを設定します。
	 * @param afterLog コマンド「ログ比較」におけるログ取得後ログのオブジェクト
	 */
	public void setAfterLogClass(SACGetAfterLog afterLog) {

		this.afterLog = afterLog;

	}

	/**
	 * ログ比較処理<br>
	 * ログ取得後ログとログ取得前ログを比較して処理の成否結果を渡します。<br>
	 * ログが異なれば「true」を<br>
	 * ログが等しいか、いずれかのログが無ければ「false」を返します。<br>
	 */
	public boolean compareLog() {

		boolean result = false;

		SACRTTelnetLogObject rtTelnetLog =  null;

		//シナリオ実行開始ログ送信処理
		sendStartLog(rtTelnetLog);

		//ログ取得前ログ・ログ取得後ログが存在しない場合は結果が不明なのでエラー終了し、テレネットログにその旨を出力する。
		if (this.beforeLog == null || this.beforeLog.getAllTelnetLog().equals("")) {

			// An absent or empty before-log leaves the outcome unknown, so it is logged at level 2
			// and the result is false. This test runs first, so when both logs are missing only
			// the before-log message is sent.
			rtTelnetLog = null;
			rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
					System.getProperty("line.separator")
					+ res.getString("Message.CompareLog.Not.BeforeLog")
					+ System.getProperty("line.separator")
					, 2);

			if(this.rtTelnetListener != null) {

				this.rtTelnetListener.notifyTelnetLog(rtTelnetLog);
			}

			result = false;

		} else if (this.afterLog == null || this.afterLog.getAllTelnetLog().equals("")) {

			// Same handling for the after-log, tested only once the before-log is present.
			rtTelnetLog = null;
			rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
					System.getProperty("line.separator")
					+ res.getString("Message.CompareLog.Not.AfterLog")
					+ System.getProperty("line.separator")
					, 2);

			if(this.rtTelnetListener != null) {

				this.rtTelnetListener.notifyTelnetLog(rtTelnetLog);
			}

			result = false;

		} else if (this.beforeLog.getAllTelnetLog().equals(this.afterLog.getAllTelnetLog())) {

			// Identical text counts as no change and fails.
			rtTelnetLog = null;
			rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
					System.getProperty("line.separator")
					+ res.getString("Message.CompareLog.Equals.Log")
					+ System.getProperty("line.separator")
					, 2);

			if(this.rtTelnetListener != null) {

				this.rtTelnetListener.notifyTelnetLog(rtTelnetLog);
			}

			result = false;

		} else {

			// Any difference in the text, even one trailing space, since the comparison is exact
			// String equality, counts as success and is logged at level 1.
			rtTelnetLog = null;
			rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
					System.getProperty("line.separator")
					+ res.getString("Message.CompareLog.NotEquals.Log")
					+ System.getProperty("line.separator")
					, 1);

			if(this.rtTelnetListener != null) {

				this.rtTelnetListener.notifyTelnetLog(rtTelnetLog);
			}

			result = true;
		}

		//シナリオ(コマンド)の実行終了ログ、シナリオ結果ログ(実行ログとテレネットログで実行結果のログが出力されるので引数に実行ログ)を返す
		SACRTResultLogObject rtResultLog

			= null;

		// True gives result code 1 and false gives -1, each tagged with COMMAND_NUMBER 13 and the
		// execution number.
		if (result) {

			rtResultLog = new SACRTResultLogObject(this.ipAddress,
											COMMAND_NUMBER,
											1,
											this.executeNumber);
		} else {

			rtResultLog = new SACRTResultLogObject(this.ipAddress,
											COMMAND_NUMBER,
											-1,
											this.executeNumber);

		}

		//シナリオ実行終了ログ送信処理
		sendEndLog(rtResultLog, rtTelnetLog);

		//ログ比較ログ処理スレッドを5秒待機
		commandWait(5000L);

		// commandWait's return value is ignored. The five-second pause can end early on notify, a
		// spurious wakeup or an interrupt.
		return result;

	}

	/**
	 * スタートログ送信
	 */
	void sendStartLog(SACRTTelnetLogObject rtTelnetLog) {

		//コマンド開始
		String command = res.getString("Message.Command.CompareLog");
		// The start message is formatted with the localized command name. The rtTelnetLog
		// parameter is only reassigned locally, so the caller's variable stays null.
		MessageFormat fmt = new MessageFormat(res.getString("Message.Command.Start"));
		Object[] obj = {new String(command)};

		//シナリオの開始をログに表示させる
		rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
				fmt.format(obj) + System.getProperty("line.separator")
				, 1);

		this.resultLog += fmt.format(obj) + System.getProperty("line.separator");

		if (this.rtTelnetListener != null) {

			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}

	}

	/**
	 * エンドログ送信
	 *
	 * (エンド処理と結果処理を一緒にする)
	 */
	void sendEndLog(SACRTResultLogObject rtResultLog,SACRTTelnetLogObject rtTelnetLog) {

		//シナリオ(コマンド)の実行エラー、実行終了ログ

		MessageFormat fmt
			= new MessageFormat(res.getString("Message.Command.End"));
		Object[] obj = null;

		// A success or warning code produces the success text at level 1; any other code produces
		// the error text at level 2. The rtTelnetLog argument is replaced in both branches, so the
		// comparison message is not sent again.
		if (rtResultLog.getResultCode() == SACRTResultLogObject.RESULT_SUCCESS
			|| rtResultLog.getResultCode() == SACRTResultLogObject.RESULT_WARNING) {

			obj = new Object[]{new String(res.getString("Message.Command.CompareLog")),
							   new String(res.getString("Message.Command.Success")),
							  };

			//シナリオの終了をログに表示させる
			rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
					fmt.format(obj)
					+ SACCommonInfo.getDateTime()
					+ System.getProperty("line.separator")
					+ System.getProperty("line.separator")
					, 1);

		} else {

			obj = new Object[]{new String(res.getString("Message.Command.CompareLog")),
							   new String(res.getString("Message.Command.Error")),
							  };

			rtTelnetLog = new SACRTTelnetLogObject(this.ipAddress,
					fmt.format(obj)
					+ SACCommonInfo.getDateTime()
					+ System.getProperty("line.separator")
					+ System.getProperty("line.separator")
					, 2);

		}

		// The same end line, without the timestamp, is appended to resultLog.
		this.resultLog += fmt.format(obj) + System.getProperty("line.separator") + System.getProperty("line.separator");

		// Listeners are notified in this order: progress, then result, then the telnet end line.
		if (this.rtProgressListener != null) {

			this.rtProgressListener.notifyProgress();
		}

		if(this.rtResultListener != null) {

			this.rtResultListener.notifyResultLog(rtResultLog);
		}

		if(this.rtTelnetListener != null) {

			this.rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}

	}

	/**
	 * コマンド数を返します。
	 *
	 */
    public int getCommandNumber() {

        // The constant 13, the same value compareLog puts into every result log object.
        return COMMAND_NUMBER;
    }

    /**
     * result判定処理の待機
     *
     */
    synchronized boolean commandWait(long timeoutCount) {

    	try {
        	// wait needs this object's monitor, which the synchronized modifier provides. An
        	// InterruptedException restores the thread's interrupt flag and returns false;
        	// otherwise the method returns true.
        	wait(timeoutCount);
		} catch (Exception e) {

			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			return false;
		}

		return true;
	}

}
