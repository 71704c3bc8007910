/*
 * Adapts SACTelnetRecieveNotifyEventListener onto a SACTelnetThread by forwarding each of the
 * three notifications unchanged to the thread's matching sacTelnetThread_ method. The thread thus
 * gets engine callbacks without implementing the interface itself.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

class SACTelnetThread_telnetengine_SACTelnetRecieveNotifyEventListener implements SACTelnetRecieveNotifyEventListener {
    /**
     * Target of every forwarded call. It is set once in the constructor and used without a null
     * check.
     */
    SACTelnetThread adaptee;

    SACTelnetThread_telnetengine_SACTelnetRecieveNotifyEventListener(SACTelnetThread adaptee) {

        this.adaptee = adaptee;
    }

    /**
     * TelnetMessage通知
     *
     * @param message Telnetデータ
     */
    public void notifyReceiveTelnetMessage(String message) {
        adaptee.sacTelnetThread_notifyTelnetEngine(message);
    }

    /**
     * DisconnectTelnet通知
     *
     */
    public void notifyDisconnectTelnet() {
        adaptee.sacTelnetThread_notifyDisconnectTelnet();
    }

    /**
     * RTSFirmVersion通知
     *
     */
    public void notifyFirmVersionInfo(String firmVersion , String patchVersion) {
        adaptee.sacTelnetThread_notifyFirmVersionInfo(firmVersion , patchVersion);
    }
}
