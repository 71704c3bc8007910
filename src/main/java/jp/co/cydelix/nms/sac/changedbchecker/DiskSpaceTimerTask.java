/*
 * Runs as the timer's task: each run queries DBStatusCheck and hands the result to the registered
 * ChangeDBCheckEventListener. A failed query is logged with the NotFound message from the Res
 * bundle, and the run ends without notifying. After removeDiskSpaceTimerTaskEventListener, runs
 * still query the database but skip the notify.
 */
package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.ResourceBundle;
import java.util.TimerTask;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * TimerTaskのクラス
 */
public class DiskSpaceTimerTask extends TimerTask{
    
    ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.changedbchecker.Res");
    /**
     * ChangeDBCheckEventListener
     */
    private ChangeDBCheckEventListener listener = null;
    /**
     * DBStatusCheck
     */
    private DBStatusCheck ds = null;
    
    /**
     * コンストラクタ
     */
    public DiskSpaceTimerTask(ChangeDBCheckEventListener listener){    
        this.listener = listener;
        ds = new DBStatusCheck();
    }
    
    /**
     * リスナーを削除する
     */
    public void removeDiskSpaceTimerTaskEventListener(){
        this.listener = null;
    }
    
    /**
     * DBの状態を見る
     */
    @Override
    public void run(){
        
        ChangeDBCheckEvent checkEvent = new ChangeDBCheckEvent();
        
        // A NullPointerException thrown by the status query and a null result are both logged with
        // the same message, and both end the run.
        try{
            checkEvent = ds.getDBStatus();
        }catch(NullPointerException ne){
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "DB Checker",res.getString("DBCheck.Error.NotFound"));
            return;
        }
        
        if (checkEvent == null) {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "DB Checker",res.getString("DBCheck.Error.NotFound"));
            return;
        }
        
        // The listener is null after removeDiskSpaceTimerTaskEventListener.
        if (listener != null) {
            listener.notifyCheckDB(checkEvent); 
        } 
        
    }
    
}
