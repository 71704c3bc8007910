package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.EventListener;

/**
 * DBチェックイベントリスナーインタフェース
 */
public interface ChangeDBCheckEventListener extends EventListener {
    
    /**
     * DBチェックをする
     * @param checkEvent DBのチェックイベント  
     */
    void notifyCheckDB(ChangeDBCheckEvent checkEvent);   
}
