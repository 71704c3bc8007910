/*
 * Receives each PingResultObject from the PingThread it is registered on and passes only the
 * message text to SACPing.sacPing_notifyPingLog. That method appends the text and counts it toward
 * pingCount.
 */
package jp.co.cydelix.nms.sac.sacping;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

/**
 * Ping実行結果リスナ
 */
class sacPing_PingFinishEventListener implements PingFinishEventListener {

    SACPing adaptee;
    
    /**
     * コンストラクタ
     * @param adaptee ウィンドウコンポーネント
     */
    sacPing_PingFinishEventListener( SACPing adaptee) {
	this.adaptee = adaptee;
    }
    
    /**
     * Ping実行結果通知
     * @param result Ping実行結果
     */
    public void notifyFinishPing(PingResultObject result) {
    adaptee.sacPing_notifyPingLog( result.getMessage() );
    }
}
