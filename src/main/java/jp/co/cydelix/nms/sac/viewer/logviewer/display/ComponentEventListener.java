package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.util.EventListener;

/**
 * ComponentEventイベント
 */
interface ComponentEventListener extends EventListener {
    /**
     * コンポーネントステートが変化した時に発生するイベント
     * @param event イベント内容
     */
    public void actionPerformed(ComponentEvent event);
}
