package jp.co.cydelix.nms.sac.execthread;

import java.util.EventListener;

/**
 * SACJobThreadから画面に値を返す際に使用するリスナー<br>
 * スレッドが処理を完了した際にイベントをコールする
 * 
 */
interface SACJobThreadEventListener extends EventListener {
    /**
     * SACJobThreadイベント発生時に呼ばれる
     * 
     */
    void jobThreadEventHappened(SACJobThreadEvent he);
}
