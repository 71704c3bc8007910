/*
 * Reports a SACException raised during a background task to a ThreadExceptionEventListener,
 * together with an int event type. It defines its own UNKNOWN (-1) and LOG_DATA (0), whose values
 * equal those in SACLogViewerConstants.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventObject;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * 
 * 
 * <p>スレッド処理で発生した例外を親クラスに報告する場合に親クラスに通知されるイベント</p>
 */
public class ThreadExceptionEvent extends EventObject {
    
	public static final int UNKNOWN = -1;
    public static final int LOG_DATA = 0;
    private SACException sacException = null;
    /**
     * ExceptionListener compares this value with LOG_DATA to choose between emptying the table and
     * only showing a message.
     */
    private int eventType = UNKNOWN;
    
    
    
    
    
    /**
     * コンストラクタ
     *
     * @param source イベントの発行元
     * @param sacException 発生したSACException
     * @param eventType 引増機能の名称やエラーの種類
     */
    public ThreadExceptionEvent(Object source, SACException  sacException, int eventType){
        
        super(source);
        this.sacException = sacException;
        this.eventType = eventType;
        
    }

    
    
    /**
     * SACExceptionを取得する
     *
     * @return 発生したSACException
     */
    public SACException getSACException(){
        
        return sacException;
        
    }
    
    
    
    /**
     * 引増機能の名称やエラーの種類を取得する
     *
     * @return 引き増し機能の名称やエラーの種類
     */
    public int getEventType(){
        
        return eventType;
        
    }
    
    
}
