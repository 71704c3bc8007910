/*
 * Callback contract for receiving Telnet text and for being told the connection closed.
 * SACTelnetMessageAdapter gives empty defaults.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

import java.util.EventListener;

public interface SACTelnetMessageListener extends EventListener {

    /**
     * Telnetメッセージ通知
     *
     * @param message String
     */
    public void notifyTelnetMessage(String message);

    /**
     * Telnet切断通知
     */
    public void notifyDisconnectTelnet();

}
