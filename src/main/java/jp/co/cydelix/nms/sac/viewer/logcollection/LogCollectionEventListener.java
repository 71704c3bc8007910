package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.EventListener;

/**
 * ログ採取画面からの通知を受け取るリスナ。<br>
 *
 */
interface LogCollectionEventListener extends EventListener {
    //
    // メソッド宣言
    //
    /**
     * ログ採取画面から通知されたイベントを受け取るメソッド。<br>
     * 
     * @param e ログ採取画面から通知されたイベント
     */
    void actionPerformed(final LogCollectionEvent e);
}
