package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventListener;

/**
 * 
 * 
 * <p>スレッドからのイベントを受け取るインターフェース</p>
 */
interface ThreadEventListener extends EventListener {

    
	/**
     * スレッドから通知を受け取るインターフェース
     *
     * @param e ThreadEvent 取得結果，エラーコードが指定されている
     */
    public void getData(ThreadEvent e);
    
}
