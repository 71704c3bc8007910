package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventListener;

/**
 * 
 * 
 * <p>スレッドで発生した例外を受け取るインターフェース</p>
 */
public interface ThreadExceptionEventListener extends EventListener {
    
	/**
     * 引き増し機能内で例外が発生した場合に呼び出されるメソッド
     *
     * @param e スレッド内で発生した例外が格納されたイベント
     */
    public void exceptionHappened(ThreadExceptionEvent e);

}
