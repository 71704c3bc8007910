package jp.co.cydelix.nms.sac.engine.telnet;

import java.util.EventListener;

/**
 * SACTelnetEngine holds at most one of these. It calls the receive and disconnect methods from the
 * Telnet component's events and never calls notifyFirmVersionInfo.
 */
public interface SACTelnetRecieveNotifyEventListener extends EventListener {
    /**
     * Telnetメッセージ通知
     *
     * @param message Telnetデータ
     */
    public void notifyReceiveTelnetMessage(String message);

    /**
     * Telnet切断通知
     */
    public void notifyDisconnectTelnet();

    /**
     * RTSFirmVersion通知
     *
     * @param firmVersion 本体ファーム
     * @param patchVersion パッチファーム
     */
    public void notifyFirmVersionInfo(String firmVersion , String patchVersion);

}
