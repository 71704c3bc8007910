/*
 * Starts and stops an external HTTP server by running the startup or shutdown script in the
 * application bin directory: through cmd.exe /C on Windows, and directly on Solaris and Linux.
 * startServer launches the script and hands its stdout and stderr to two StreamPumper runnables on
 * their own threads. It then polls static flags once a second until both streams report finished
 * or a start status arrives. receiveFinishThread writes those flags and the status, and
 * startServer resets them before each launch. shutdownServer runs the stop script and reads its
 * output to the end before logging; an unknown OS gets an error dialog, a log entry and false.
 */
package jp.co.cydelix.nms.sac.server.http;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * HTTP サーバーに対する操作を行うためのクラスです。<br>
 * サーバーの起動、停止などを行います。<br>
 * <p>
 * <b>使用方法</b><p>
 *
 * <code><pre>
 * SACHTTPServerManager.startServer();
 * </pre></code>
 *
 */
public class SACHTTPServerManager {

	/**
	 * スレッドIdの定数定義
	 */
	enum SAC_HTTP_RECEIVE_THREAD {
		/**
		 * The ordinals of these constants (0 and 1) are the thread IDs given to the pumpers and
		 * matched in receiveFinishThread.
		 */
		THREAD_INPUT_STREAM,

		THREAD_ERROR_STREAM
	}
	/**
	 * Loaded once at class initialisation for the default locale: Res_ja on a Japanese locale,
	 * otherwise Res.
	 */
	private static ResourceBundle res= Res.getBundle("jp.co.cydelix.nms.sac.server.http.Res");

	// OS種別
	/** OS判定: Windows*/
	static final String windows = "windows";
	/** OS判定: Solaris*/
	static final String solaris = "solaris";
	/** OS判定: Linux*/
	static final String linux = "linux";
	/** OS判定: SunOS*/
	static final String sunos = "sunos";

	// OS種別判定
	/** OS: Unknown*/
	static final int OS_UNKNOWN = -1;
	/** OS: WINDOWS*/
	static final int OS_WIN = 1;
	/** OS: SOLARIS*/
	static final int OS_SOLARIS = 2;
	/** OS: Linux*/
	static final int OS_LINUX = 3;

	// コマンド種別
	/** コマンド：CMD*/
	static final String WIN_CMD = "cmd.exe";
	/** コマンドオプション: /C*/
	static final String WIN_CMD_OPT = "/C";
	/** コマンド: Start Command*/
	static final String WIN_START = "startup.bat";
	/** コマンド: Shutdown Command*/
	static final String WIN_SHUTDOWN = "shutdown.bat";
	/** コマンド: Start Command*/
	static final String UNIX_START = "./startup.sh";
	/** コマンド: Shutdown Command*/
	static final String UNIX_SHUTDOWN = "./shutdown.sh";


	/**
	 * Shared by startServer and receiveFinishThread. A flag is set once its stream reports
	 * finished, and both are reset at each start.
	 */
	static boolean isFinishedInputThread = false;
	static boolean isFinishedErrorThread = false;
	/**
	 * The last start status passed to receiveFinishThread; startServer returns it.
	 */
	static boolean isServerStart = false;
	/**
	 * Monitor that startServer waits on with a one-second timeout, so the loop rechecks the flags
	 * at least once a second even without a notify.
	 */
	static Object waitObject = new Object();

	/**
	 * HTTP サーバーを起動します.<br>
	 *
	 */
	public static boolean startServer(){

		// Each start waits for its own streams: the flags of an earlier start in this JVM go.
		isFinishedInputThread = false;
		isFinishedErrorThread = false;
		isServerStart = false;
		String[] command = null;

		// getOSType picks the launch form: the batch file through cmd.exe /C on Windows, or the
		// shell script run directly on Solaris and Linux.
		switch (getOSType()) {
		case OS_WIN:
			command = new String[3];
			command[0] = WIN_CMD;
			command[1] = WIN_CMD_OPT;
			command[2] = SACCommonInfo.getBinDirPath() +
			             SACCommonInfo.FILE_SEPARATOR + WIN_START;
			break;
		case OS_SOLARIS:
		case OS_LINUX:
			command = new String[1];
			// The script under the bin directory, as on Windows.
			command[0] = SACCommonInfo.getBinDirPath() + SACCommonInfo.FILE_SEPARATOR + UNIX_START;
			break;
		// OS_UNKNOWN, including a refused os.name read, ends here with a dialog, a log entry and
		// false, before any process starts.
		default:
			// サポートする OS 種別が不明の場合
			String msg = MessageFormat.format(res.getString("SACHTTP.Error.UnknownOS"),
					                                       AtkkApplication.getApplicationName());
			JDialog dlg = new JDialog();
			JOptionPane.showMessageDialog(dlg,
										  msg,
										  res.getString("SACHTTP.Title"),
										  JOptionPane.ERROR_MESSAGE);

			// アプリケーションログへ出力する
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
											 "HTTP Server",
											 msg);
			return false;
		}

		Thread inputPumperThread = null;
		Thread errorPumperThread = null;

		try {
			// 起動処理
			Process process = Runtime.getRuntime().exec(command);

			// 出力をどこにそらすかのセッティング
			StreamPumper    inputPumper = new StreamPumper(
					           process.getInputStream(), SAC_HTTP_RECEIVE_THREAD.THREAD_INPUT_STREAM.ordinal());
			// Each pumper gets its stream's ordinal (stdout 0, stderr 1), so a finish report can
			// be told apart.
			StreamPumper    errorPumper = new StreamPumper(
					           process.getErrorStream(), SAC_HTTP_RECEIVE_THREAD.THREAD_ERROR_STREAM.ordinal());

			// スレッドの終了通知のためにリスナを追加
			inputPumper.addFinishThreadListener(new sacTaskThread_SACRTLFinishTaskListener(new SACHTTPServerManager()));
			errorPumper.addFinishThreadListener(new sacTaskThread_SACRTLFinishTaskListener(new SACHTTPServerManager()));

			// スレッド開始
			inputPumperThread = new Thread(inputPumper);
			errorPumperThread = new Thread(errorPumper);

			inputPumperThread.start();
			errorPumperThread.start();

			// スレッドが終了通知されるまで待機
			try {
				// Runs until both streams are finished. A true start status is checked after each
				// wait, so it ends the loop at most about one second after it is set.
				while (!isFinishedInputThread || !isFinishedErrorThread) {
					synchronized (waitObject) {
						waitObject.wait(1000);
					}
					if (isServerStart) {
						// 起動完了の通知がきたらループを抜けます
						break;
					}
				}
				// Listeners are removed only on this path; an interrupt skips the removal and
				// leaves the result at whatever status was reached.
				inputPumper.removeFinishThreadListener();
				errorPumper.removeFinishThreadListener();
			} catch (InterruptedException iExcep) {
			}

		} catch (IOException ioe) {
			// If exec fails, isServerStart stays false, and that becomes the result.
			ioe.printStackTrace();
		} finally {
			// Only the local references are cleared; nothing here stops the pumper threads.
			inputPumperThread = null;
			errorPumperThread = null;
		}

		// Success and failure are both logged at information level; only the message differs.
		if (isServerStart) {
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_INFORMATION,
					"HTTP Server",
					res.getString("SACHTTP.Success.Start"));
		}else {
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_INFORMATION,
					"HTTP Server", res.getString("SACHTTP.Error.Start"));
		}

		return isServerStart;
	}

	/**
	 * 処理の終了を通知されます。
	 * 
	 * @param threadID 通知してきたスレッドID
	 * @param isServerStart サーバ起動時のみサーバ処理状態を受け取るので、その処理状態を設定
	 */
	public void receiveFinishThread(int threadID, boolean isServerStart) {

		// IDs are the enum ordinals; an ID that matches neither leaves both flags unchanged.
		if (threadID == SAC_HTTP_RECEIVE_THREAD.THREAD_INPUT_STREAM.ordinal()) {
			// InputStream の済処理通知
			if (!isFinishedInputThread)
				isFinishedInputThread = true;
		}
		// The two checks are independent, and each flag only goes from false to true. The status
		// is then overwritten on every call, so a later false report clears an earlier true one.
		// Here this. reaches the static field that the parameter shadows.
		if (threadID == SAC_HTTP_RECEIVE_THREAD.THREAD_ERROR_STREAM.ordinal()) {
			// ErrorStream の済処理通知
			if (!isFinishedErrorThread)
				isFinishedErrorThread = true;

		}
		// サーバーのステータスをアップデート
		this.isServerStart = isServerStart;
	}


	/**
	 * HTTP サーバーを停止します。
	 *
	 */
	public static boolean shutdownServer(){

		String[] command = null;

		// The same OS split as startServer, using the shutdown scripts.
		switch (getOSType()) {
			case OS_WIN:
				command = new String[3];
				command[0] = WIN_CMD;
				command[1] = WIN_CMD_OPT;
				command[2] = SACCommonInfo.getBinDirPath() +
				             SACCommonInfo.FILE_SEPARATOR + WIN_SHUTDOWN;
				break;
			case OS_SOLARIS:
			case OS_LINUX:
				command = new String[1];
				command[0] = SACCommonInfo.getBinDirPath() + SACCommonInfo.FILE_SEPARATOR + UNIX_SHUTDOWN;
				break;

			default:
				// サポートする OS 種別が不明の場合
				String msg = MessageFormat.format(res.getString("SACHTTP.Error.UnknownOS"),
						                                   AtkkApplication.getApplicationName());
				JDialog dlg = new JDialog();
				JOptionPane.showMessageDialog(dlg,
							                  msg,
							                  res.getString("SACHTTP.Title"),
							                  JOptionPane.ERROR_MESSAGE);

				// アプリケーションログへ出力する
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
												 "HTTP Server",
												 msg);
				return false;
		}

		// Is still true on every path that reaches the logging below; an IOException returns false
		// directly.
		boolean serverShutdown = true;
		Process process = null;

		try {
			// 終了処理
			Runtime runtime = Runtime.getRuntime();
			process = runtime.exec(command);

			// Stdout is read to end of stream, so the method returns only after the script closes
			// its output; stderr is not read.
			DataInputStream stream = new DataInputStream(process.getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

			while(reader.readLine() != null){};

		} catch (IOException ioe) {
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
											 "HTTP Server",
											 ioe.getMessage());
			return false;
		} finally {
			// All three process streams are closed whether exec and the read succeeded or not.
			if (process != null) {
				try { process.getInputStream().close(); } catch (IOException e) { }
				try { process.getOutputStream().close(); } catch (IOException e) { }
				try { process.getErrorStream().close(); } catch (IOException e) { }
			}
		}

		if (serverShutdown) {
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_INFORMATION,
					"HTTP Server",
					res.getString("SACHTTP.Success.Shutdown"));
		}
		else {
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
					"HTTP Server", res.getString("SACHTTP.Error.Shutdown"));
		}

		return serverShutdown;
	}

	/**
	 * OS 種別を判定します。
	 * @return OS種別
	 */
	public static int getOSType() {
		// The lower-cased os.name is matched by substring, Windows first: "Windows 10" gives
		// OS_WIN, "SunOS" gives OS_SOLARIS, "Linux" gives OS_LINUX, and "Mac OS X" gives
		// OS_UNKNOWN.
		String sOS = "";

		try {
			// If a SecurityManager refuses this read, the result is OS_UNKNOWN.
			sOS = System.getProperty("os.name");
		}
		catch (SecurityException e) {
			// OS判定が出来なかった場合
			return OS_UNKNOWN;
		}
		if (sOS.toLowerCase().indexOf(windows) != -1) {
			return OS_WIN;
		}
		else if (sOS.toLowerCase().indexOf(solaris) != -1
			|| sOS.toLowerCase().indexOf(sunos) != -1)
		{
			return OS_SOLARIS;
		}
		else if(sOS.toLowerCase().indexOf(linux) != -1)
		{
			return OS_LINUX;
		}
		else {
			// 該当の OS がない場合
			return OS_UNKNOWN;
		}

	}
}
