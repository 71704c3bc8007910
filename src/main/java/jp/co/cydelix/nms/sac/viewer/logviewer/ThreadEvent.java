/*
 * Carries a background query's result to a ThreadEventListener, tagged with an event type from
 * SACLogViewerConstants. One constructor holds a single data object for log queries; the other
 * holds the task, user and machine name sets for the name-list query. Fields that the chosen
 * constructor does not set stay null.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventObject;
import java.util.Set;

/**
 * 
 * 
 * <p>スレッドからの通知イベント</p>
 */
public class ThreadEvent extends EventObject implements SACLogViewerConstants {

    
	/**
	 * Both constructors overwrite this field, so UNKNOWN remains only if a caller passes it.
	 */
	private int eventType = UNKNOWN;
    private Object data = null;
    private Set<String> taskName = null;
    private Set<String> machineName = null;
    private Set<String> userName = null;
    
    
    
    /**
     * ログ取得の場合，Telnetログの場合のコンストラクタ
     *
     * @param source イベント発行元
     * @param eventType イベントの種類
     * @param data 通知データ
     */
    public ThreadEvent(Object source, int eventType, Object data){
        
        super(source);
        this.eventType = eventType;
        this.data = data;
        
    }
    
    
    /**
     * 名前リストを通知する際に使用するコンストラクタ
     *
     * @param source イベント発行元
     * @param eventType イベントの種類
     * @param taskName タスク名の一覧
     * @param userName ユーザー名の一覧
     * @param machineName マシン名の一覧
     */
    public ThreadEvent(Object source, int eventType, Set<String> taskName, Set<String> userName, Set<String> machineName){
        // The parameter order is task, user, machine; ThreadListener reads them back through the
        // getters by name, so the order inside this class does not matter to it.
        super(source);
        this.eventType = eventType;
        this.taskName = taskName;
        this.userName = userName;
        this.machineName = machineName;
    }

    
    
    /**
     * イベントの種類を返す
     *
     * @return イベントの種類
     */
    public int getEventType(){
        
        return eventType;
        
    }
    
    
    
    /**取得したデータ
     *
     * @return 取得結果のデータ
     */
    public Object getData(){
        
        // Typed as Object, so receivers cast it; ThreadListener treats a LOG_DATA payload as a
        // List of SACLogViewerDataObject.
        return data;
        
    }
    
    
    
    
    public Set<String> getTaskname(){
    	
    	return taskName;
    	
    }
    

    
    public Set<String> getUsername(){
    	
    	return userName;
    	
    }
    
    
    
    public Set<String> getMachinename(){
        
    	return machineName;
    }
    
    
    
}
