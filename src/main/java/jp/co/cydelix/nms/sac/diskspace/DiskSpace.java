/*
 * Watches free space on the disk holding the home directory every five minutes and reacts when it
 * falls below two sizes configured in megabytes. start reads the warning and stop sizes from the
 * XML settings and schedules a DiskSpaceTimerTask on a daemon Timer. On each tick the task
 * measures free bytes and calls the inner DiskSpaceTimerTaskListener. Below the warning size it
 * runs the configured warning action once (dialog, external command or mail) until space recovers.
 * Below the stop size it fires emergencyDiskSpace to the outer listener, and doStopAction carries
 * out the configured stop action; bGoWarningAction and bGoStopAction carry this once-per-crossing
 * state between ticks.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Timer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACDiskWarningSettingData;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * ディスク容量を監視するクラスです。
 */
public class DiskSpace {

  /**
   * ResourceBundle.getBundle resolves to Res_ja under a Japanese default locale and to Res
   * otherwise; both supply the same keys.
   */
  private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.diskspace.Res");
  
  /** ● ダイアログ表示 */
  static public final int ACTION_DIALOG           = 1;
  /** ● 外部コマンドの実行 */
  static public final int ACTION_EXTERNAL_COMMAND = 2;
  /** ● メール送信 */
  static public final int ACTION_SEND_MAIL        = 3;

  /** チェック間隔 */
  private long check_interval = 1000 * 60 * 5;
  
  /** Timer */
  private Timer timer = null;
  /** TimerTask */
  private DiskSpaceTimerTask task = null;
  /** NOTE: 1MByte=1000Kbyte */
  private final long ONE_MEGA = 1000L * 1000L;
  /** 警告に設定されたMByte */
  private long warning_space = 1;
  /** 停止に設定されたMByte */
  private long stop_space = 1;
  /** 親コンポーネント */
  private Component parent = null;
  /** イベントリスナ */
  private DiskSpaceEventListener listener = null;
  /** タイマタスク用イベントリスナ */
  private DiskSpaceTimerTaskEventListener diskSpaceListener = null;
  /** Warning実行フラグ */
  private boolean bGoWarningAction = true;
  /** Stop実行フラグ */
  private boolean bGoStopAction = true;

  /**
   * ＜メソッド名 ＞ ディスク容量監視オブジェクトを生成します。 
   * ＜機能概要 ＞ ディスク容量監視オブジェクトを生成します。 
   * ＜処理概要 ＞ タイマタスクとタイマーを生成します。 
   * @param listener  リスナ
   * @exception なし 
   */
  public DiskSpace(DiskSpaceEventListener listener) {
    super();
    this.listener = listener;
    // The inner listener is kept in a field so close can detach this same instance from the task.
    diskSpaceListener = new DiskSpaceTimerTaskListener();
    this.task = new DiskSpaceTimerTask(diskSpaceListener);
    // true makes the Timer thread a daemon, so a pending check never keeps the JVM alive on its
    // own.
    timer = new Timer(true);
  }

  /**
   * ＜メソッド名 ＞ 親コンポーネントを設定します。 
   * ＜機能概要 ＞ 親コンポーネントを設定します。 
   * ＜処理概要 ＞ 親コンポーネントを設定します。 
   * @param parent 親コンポーネント
   * @return なし 
   * @exception なし 
   */
  public void setParentComponent(Component parent) {
    // Used as the owner of every dialog here and passed on to SACSendMail; it may stay null, in
    // which case JOptionPane falls back to a default frame.
    this.parent = parent;
  }
  
  /**
   * ＜メソッド名 ＞ タイマーを開始します。 
   * ＜機能概要 ＞ タイマーを開始します。 
   * ＜処理概要 ＞ タイマーを開始します。 
   * @param なし 
   * @return なし 
   * @exception なし 
   */
  public void start() {
    SACXMLAccess xmlAccess = new SACXMLAccess();
    xmlAccess.readXML();
    SACDiskWarningSettingData warningData =
      xmlAccess.getSACDiskWarningSettingData();
    // The sizes are read only here, so a changed warning or stop size takes effect only when a new
    // DiskSpace is started, whereas the notify operations are re-read on every crossing.
    warning_space = warningData.getWarningDiskSize();
    stop_space    = warningData.getStopDiskSize();

    // The first run waits for the time already elapsed in the current five-minute slot: if the
    // clock modulo 300000 ms is 120000, the first check comes after 120 s, then every 300 s.
    long delay = System.currentTimeMillis() % check_interval;
    
    // A TimerTask can be scheduled only once, so a second start on the same object throws
    // IllegalStateException; after close, task and timer are null and start cannot be used again.
    timer.schedule(task, delay, check_interval);
  }
  
  /**
   * ＜メソッド名 ＞ タイマーをクローズします。 
   * ＜機能概要 ＞ タイマーをクローズします。 
   * ＜処理概要 ＞ タイマーをクローズします。 
   * @param なし 
   * @return なし 
   * @exception なし 
   */
  public void close() {
    // Only the most recently started external command is destroyed, because execute keeps just the
    // last Process.
    if (process!=null) process.destroy();
    // A tick that reaches its listener check after this point delivers no event.
    task.removeDiskSpaceTimerTaskEventListener(diskSpaceListener);
    diskSpaceListener = null;
    task.cancel();
    // Cancelling the Timer ends its thread; the task cancel above stops any further scheduled
    // runs.
    timer.cancel();
    task = null;
    timer = null;
  }

  /**
   * Passed to execute to pick which startup-failure message is shown.
   */
  private final int WARNING = 0; 
  private final int STOP = 1;
  
  /**
   * ディスク容量チェックタスクのイベントを受けます。
   */
  class DiskSpaceTimerTaskListener
          implements DiskSpaceTimerTaskEventListener {
    
    /**
     * Runs on the Timer thread. Per tick, an error returns early with no threshold checks;
     * otherwise the warning branch is decided first, then the stop check runs independently of it.
     */
    public void diskSpaceTimerTask(DiskSpaceTimerTaskEvent e) {
        
        // Free bytes as reported by DiskSpaceCheck, compared against the sizes times ONE_MEGA, so
        // a warning_space of 500 gives a limit of 500,000,000 bytes.
        long diskSpace = e.getDiskSpace();
    		boolean errorFlag = e.isErrorFlag();
    		
        // エラーが発生した場合
    		if (errorFlag) {
    		  // ダイアログ表示が終わるまで、次のエラーイベントを抑止する。
    		  task.setThrowErrorEvent(false);
    		  // Until this Runnable runs and its modal dialog is dismissed, the task drops error
    		  // events, so repeated failures show only one dialog at a time.
    		  Runnable doErrorGUI = new Runnable() {
              public void run() {
                SACTextLogWriter.getInstance().
                  writeLog(SACTextLogWriter.LEVEL_ERROR,
                    "DiskSpace Checker",
                    bundle.getString("Message.CheckDiskFreeSpaceError"));
                showMessage(bundle.getString("Message.CheckDiskFreeSpaceError"),
                    JOptionPane.ERROR_MESSAGE);
                // flagを復帰
                task.setThrowErrorEvent(true);
              }
            };
            SwingUtilities.invokeLater(doErrorGUI);
            // On an error tick neither flag changes.
            return;
    		}
        // 警告容量<=空き容量 の場合は警告を実行せず、実行待ち状態(true)に戻す。
        else if (warning_space * ONE_MEGA<=diskSpace || bGoWarningAction == false) 
        {
          // 警告容量<=空き容量 の場合
          if (warning_space * ONE_MEGA <= diskSpace) {
            // Re-arms the warning once free space is back at or above the warning size; with the
            // flag false and space still low, this branch does nothing.
            bGoWarningAction = true;
          }
        }
        else { // 警告容量>空き容量 で、かつ警告実行待ち状態の場合
          // 外部ファイルからwarningの設定を読み取る
          SACXMLAccess xmlAccess = new SACXMLAccess();
          // The settings are re-read at each crossing, so a changed operation, command or mail
          // setting applies from the next crossing on.
          xmlAccess.readXML();
          
          SACDiskWarningSettingData warningData =
            xmlAccess.getSACDiskWarningSettingData();
          // 受け取ったwarning操作
          switch (warningData.getWarningNotifyOperation()) {
              // ● ダイアログ表示
            case DiskSpace.ACTION_DIALOG:
              // The dialog is shown on the event thread, so it does not block the timer thread.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  showMessage(bundle.getString("Message.DiskWarning"),
                      JOptionPane.INFORMATION_MESSAGE);
                }
              });
              break;

            // ● 外部コマンドの実行
            case DiskSpace.ACTION_EXTERNAL_COMMAND:
              String executePtah = warningData.getWarningExternalCommandPath();
              // Splits on single spaces with no quoting: "cmd /c a.bat" becomes
              // {"cmd","/c","a.bat"}, and a path containing spaces is broken into several
              // arguments.
              StringTokenizer st = new StringTokenizer(executePtah, " ");
              String[] com = new String[st.countTokens()];
              // n starts at -1 and is incremented before each store, so the tokens fill indices 0
              // to count-1.
              int n = -1;
              while (st.hasMoreTokens()) {
                n++;
                com[n] = st.nextToken();
              }
              execute(com, WARNING);
              
              break;
              
              // メール送信
            case DiskSpace.ACTION_SEND_MAIL:
              // Mail is sent synchronously on the Timer thread, so a slow SMTP server delays this
              // tick's stop check.
              SACSendMail sendMail = new SACSendMail(
                  warningData.getWarningSmtpServer(), 
                  warningData.getWarningSmtpFromName(), 
                  warningData.getWarningSmtpFromAddress(), 
                  warningData.getWarningSmtpToAddress(), 
                  warningData.getWarningSmtpSubject(), 
                  warningData.getWarningSmtpAttachFilePath(),
                  parent);
              
              sendMail.sendMail();

              break;

            // 未知の操作の場合は何もしない（停止容量のチェックは行う）
            default:
              // An unknown operation still clears bGoWarningAction below, so it counts as the one
              // warning for this crossing.
              break;
          }
          // 空き容量が警告容量以上に戻るまで警告を実行しない
          bGoWarningAction = false;
        }
        
        // 停止容量>空き容量 で、かつ停止実行待ち状態である場合
        if (stop_space * ONE_MEGA > diskSpace && bGoStopAction ) {
          // This fires on every tick where the flag is still set while space is below the stop
          // size, because only doStopAction clears bGoStopAction.
          notifyDiskSpace();
        }
        else {
          // Re-arms when space is at or above the stop size; if doStopAction cleared the flag, the
          // next low tick only sets it back, so while space stays low the event fires on alternate
          // ticks.
          bGoStopAction = true;

        }
        
      }
    
    }
  
  
    /**
     * ＜メソッド名 ＞ 空き容量が停止容量を下回ったことを通知します。
     * ＜機能概要 ＞ 空き容量が停止容量を下回ったことを通知します。
     * ＜処理概要 ＞ リスナにイベントを発生させます。
     * ＜補　　足 ＞ 特になし 
     * @param     特になし
     * @return    特になし
     */
    private void notifyDiskSpace() {
    
      // 空き容量が無い場合はイベントを発生させる。
      if(listener!=null){
    
        // The event source is this DiskSpace, so a listener can reach doStopAction through
        // getSource.
        listener.emergencyDiskSpace(new DiskSpaceEvent(this));
      }
    
    }  
  
    /**
     * ＜メソッド名 ＞ 停止動作を行います。
     * ＜機能概要 ＞ 停止動作を行います。
     * ＜処理概要 ＞ 停止動作を行います。
     * ＜補　　足 ＞ 特になし 
     * @param     特になし
     * @return    特になし
     */
  public void doStopAction() {
    
    // The stop settings are read fresh on each call, and this method runs on whatever thread calls
    // it.
    SACXMLAccess xmlAccess = new SACXMLAccess();
    xmlAccess.readXML();
    
    SACDiskWarningSettingData warningData =
      xmlAccess.getSACDiskWarningSettingData();
    
    switch (warningData.getStopNotifyOperation()) {
        // ● ダイアログ表示
      case DiskSpace.ACTION_DIALOG:
        // Shown directly rather than via invokeLater, so the caller blocks until the modal dialog
        // is dismissed.
        showMessage(bundle.getString("Message.DiskStop"),
        JOptionPane.INFORMATION_MESSAGE);
      break;
      
      // ● 外部コマンドの実行
      case DiskSpace.ACTION_EXTERNAL_COMMAND:
        String executePtah = warningData.getStopExternalCommandPath();
        StringTokenizer st = new StringTokenizer(executePtah, " ");
        String[] com = new String[st.countTokens()];
        int n = -1;
        while (st.hasMoreTokens()) {
          n++;
          com[n] = st.nextToken();
        }
        execute(com, STOP);
        break;
        // メール送信
      case DiskSpace.ACTION_SEND_MAIL:
        SACSendMail sendMail = new SACSendMail(
            warningData.getStopSmtpServer(), 
            warningData.getStopSmtpFromName(), 
            warningData.getStopSmtpFromAddress(), 
            warningData.getStopSmtpToAddress(), 
            warningData.getStopSmtpSubject(), 
            warningData.getStopSmtpAttachFilePath(),
            parent);
        
        sendMail.sendMail();

          break;
      default:
        // An unknown operation returns without clearing bGoStopAction, so the emergency event
        // repeats on every tick.
        return;
      }
    // 次回のチェックまで停止動作を実行済みにする。
    bGoStopAction = false;
    
  }
    
  /**
   * ＜メソッド名 ＞ メッセージダイアログを表示します。 
   * ＜機能概要 ＞ メッセージダイアログを表示します。 
   * ＜処理概要 ＞ メッセージダイアログを表示します。 
   * @param message メッセージ 
   * @param kind メッセージの種類 
   * @return なし 
   * @exception なし 
   */
  private void showMessage(String message, int kind) {
    // Window.Title is "{0}" in both bundles, so the title is just the application name.
    String title = MessageFormat.format(
        bundle.getString("Window.Title"),
        AtkkApplication.getApplicationName());
    // Modal: blocks the calling thread until dismissed.
    JOptionPane.showMessageDialog(parent,
        message,
        title,
        kind);
  }

  /**プロセス */
  Process process = null;
  /**
   * ＜メソッド名 ＞ 外部プログラムをスタートします。 
   * ＜機能概要 ＞ 外部プログラムをスタートします。 
   * ＜処理概要 ＞ 外部プログラムをスタートします。 
   * @param com コマンドと引数 
   * @param type 警告(WARNING)または停止(STOP) 
   * @return なし 
   * @exception なし 
   */
  private void execute(String[] com, int type) {
    try{
      // Output and error go to Redirect.DISCARD so the child never blocks on a full pipe; start
      // returns without waiting for the command to finish.
      process = new ProcessBuilder(com).redirectOutput(ProcessBuilder.Redirect.DISCARD)
        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    }
    catch (Exception e) {
      
      String msg = null;
      
      // Any type other than WARNING gets the stop message. Any exception from start lands here,
      // including the IndexOutOfBoundsException an empty command array produces.
      if (type == WARNING) {
        msg = bundle.getString("Message.RuntimeError1");
      }
      else {
        msg = bundle.getString("Message.RuntimeError2");
      }
      showMessage(msg, JOptionPane.ERROR_MESSAGE);
      // The exception text is appended only to the logged line, after the dialog has been closed.
      msg += ":" + e.toString();
      SACTextLogWriter.getInstance().
        writeLog(SACTextLogWriter.LEVEL_ERROR,
          "DiskSpace Checker",
          msg);
      
    }
  }
  
}
