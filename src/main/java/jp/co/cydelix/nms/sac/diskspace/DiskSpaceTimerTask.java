package jp.co.cydelix.nms.sac.diskspace;

import java.util.TimerTask;

/** 
 * 定期的に空きディスク容量を取得し、リスナに通知するタスクです。
 */
public class DiskSpaceTimerTask extends TimerTask {
    
    /**
     * Only one listener is held. Null means results are dropped.
     */
    private DiskSpaceTimerTaskEventListener listener = null;
    private DiskSpaceCheck ds = null;
    private boolean bThrowErrorEvent = true;
    
    public DiskSpaceTimerTask(DiskSpaceTimerTaskEventListener listener) {
        super();
        this.listener = listener;
        ds  = new DiskSpaceCheck();
        
    }
    
    /**
     * ＜メソッド名 ＞ イベントリスナを削除します。
     * ＜機能概要 ＞ イベントリスナを削除します。 
     * ＜処理概要 ＞ イベントリスナを削除します。 
     * ＜補　　足 ＞ 特になし 
     * @param     listener 削除するリスナ
     * @return    特になし 
     * @exception なし 
     */
    public void removeDiskSpaceTimerTaskEventListener(DiskSpaceTimerTaskEventListener listener){
        // Clears the single listener whatever argument is passed.
        this.listener = null;
    }

    /**
     * ＜メソッド名 ＞ エラーイベントを通知するかをセットします。 
     * ＜機能概要 ＞ エラーイベントを通知するかをセットします。 
     * ＜処理概要 ＞ エラーイベントを通知するかをセットします。 
     * ＜補　　足 ＞ 特になし 
     * @param     bThrowErrorEvent 通知する場合true
     * @return    特になし 
     * @exception なし 
     */
    public void setThrowErrorEvent(boolean bThrowErrorEvent) {
      // DiskSpace clears this while its error dialog is open and sets it again afterwards.
      this.bThrowErrorEvent = bThrowErrorEvent;
    }

    /**
     * ＜メソッド名 ＞ エラーイベントを通知するかを返します。 
     * ＜機能概要 ＞ エラーイベントを通知するかを返します。 
     * ＜処理概要 ＞ エラーイベントを通知するかを返します。 
     * ＜補　　足 ＞ 特になし 
     * @param     特になし
     * @return    boolean
     * @exception なし 
     */
    public boolean isThrowErrorEvent() {
      return bThrowErrorEvent;
    }
    
    /**
     * ＜メソッド名 ＞ 空き容量を取得してリスナに通知します。 
     * ＜機能概要 ＞ 空き容量を取得してリスナに通知します。 
     * ＜処理概要 ＞ 空き容量を取得してリスナに通知します。 
     * ＜補　　足 ＞ 特になし 
     * @param     特になし
     * @return    特になし 
     * @exception なし 
     */
    public void run() {
      
      // A new event is created on each run, with this task as its source.
      DiskSpaceTimerTaskEvent event = new DiskSpaceTimerTaskEvent(this);
      
      try{
        long ret = ds.getFreeDiskSpace();
        event.setDiskSpace(ret);
        event.setErrorFlag(false);
      }catch(Exception e){
        // On failure the disk space stays at its default of 0.
        event.setErrorFlag(true);
      }
          
      if (listener != null) {
        
        // 正常の場合
        if(!event.isErrorFlag()){
          listener.diskSpaceTimerTask(event);            
        }
        // エラーの発生の場合
        else{
          // エラーを発生させる場合
          if (bThrowErrorEvent) {
            // While error events are suppressed, the error is dropped, not queued.
            listener.diskSpaceTimerTask(event);
          }
        }
      }

    }
    
}
