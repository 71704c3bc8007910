/*
 * Samples the log database periodically and tells a ChangeDBEventListener once the size or row
 * count reaches a configured threshold. The constructor wires this checker into a
 * checkDBTimerListener adapter, passes that to a DiskSpaceTimerTask, and creates a Timer. start
 * reads the thresholds from the XML settings and schedules the task, whose runs call back into
 * notifyCheckDB through the adapter. close detaches the listeners and cancels both. Call start
 * once after construction: Timer rejects a task that is already scheduled, and after close the
 * nulled fields leave nothing to schedule.
 */
package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.Timer;

import jp.co.cydelix.nms.sac.common.SACDBOperateSettingData;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * DBの切り替えチェッククラス
 */
public class ChangeDBChecker{
    /**
     * DBのチェック間隔
     */
    private long check_interval = 300 * 1000;
    /**
     * データーサイズは1MBに
     */
    private final long ONE_MEGA = 1000000;
    /**
     * Timer
     */
    private Timer timer = null;
    /**
     * DiskSpaceTimerTask
     */
    private DiskSpaceTimerTask task = null;
    /**
     * ChangeDBEventListener
     */
    ChangeDBEventListener listener = null;
    /**
     * ChangeDBCheckEventListener
     */
    ChangeDBCheckEventListener checkDBListener = null;
    /**
     * DBのデータサイズをもとにDBをかえる場合
     */
    static final int CHANGE_DB_SIZE = 2;
    /**
     * DBのレコード数をもとにDBをかえる場合
     */
    static final int CHANGE_DB_RECORD = 1;
    /**
     * DBのデータサイズの設定値
     */
    long changeDBSize = 0;
    /**
     * DBのレコード数の設定値
     */
    long changeDBRecord = 0;
    /**
     * DBのデータサイズのもとにDBを変える場合
     */
    int changeDBMode = CHANGE_DB_SIZE;
    
    /**
     * コンストラクタ
     * @param listener    ChangeDBEventListener
     */
    public ChangeDBChecker(ChangeDBEventListener listener){
        this.listener = listener;
        checkDBListener = new checkDBTimerListener(this);
        
        task = new DiskSpaceTimerTask(checkDBListener);			
        // A daemon timer thread does not keep the JVM alive on its own.
        timer = new Timer(true);				
    }
    
    /**
     * DBチェックを開始する
     */
    public void start() {
        
        //設定値を読み込む
        SACXMLAccess xmlAccess = new SACXMLAccess();
        xmlAccess.readXML();
        SACDBOperateSettingData dbOpeData = xmlAccess.getSACDBOperateSettingData();
        
        //設定値を取得する
        changeDBMode = dbOpeData.getDBChangeMode();
        changeDBSize = dbOpeData.getDBChangeDataSize();
        changeDBRecord = dbOpeData.getDBChangeRecordNumber();
        
        // The first delay is the current time modulo the interval, so it lies between 0 and 299999
        // ms; for example, a remainder of 120000 gives a first check after 120 s, then every 300
        // s.
        long delay = System.currentTimeMillis() % check_interval;
        timer.schedule(task, delay, check_interval);
    }
    
    /**
     * DBチェックを停止する
     */
    public void close() {
        
        // The task's listener is cleared first, so a later run skips its notify step.
        task.removeDiskSpaceTimerTaskEventListener();
        listener = null;
        checkDBListener = null;
        
        task.cancel();
        timer.cancel();
        
        task = null;
        timer = null;
    }
    
    /**
     * DBをチェックしDBを変えるかどうか判断する
     * @param checkEvent   チェックイベント
     */
    public void notifyCheckDB(ChangeDBCheckEvent checkEvent){
        
        // Modes other than 1 or 2 match no case, so nothing is ever signalled; the signal repeats
        // on every tick while the threshold stays reached.
        switch(changeDBMode){
            case CHANGE_DB_RECORD:
                //DBのレコード数を見る  
                if(changeDBRecord <= checkEvent.getDBRecordCount())
                    listener.notifyChangeDB();
                break;
                
            case CHANGE_DB_SIZE:
                //DBのデータサイズを見る  
                if(ONE_MEGA * changeDBSize <= checkEvent.getDBSize())
                    listener.notifyChangeDB();
                break;
                
        }
        
    }
}
