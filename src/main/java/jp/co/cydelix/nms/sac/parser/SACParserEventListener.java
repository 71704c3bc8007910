package jp.co.cydelix.nms.sac.parser;

import java.util.EventListener;

/**
 * イベント通知インタフェース
 *
 */
public interface SACParserEventListener extends EventListener {
    /**
     * イベント通知メソッド
     * @param event イベント通知のためのオブジェクト
     */
    public void notifyEvent(SACParserEvent event);
}
