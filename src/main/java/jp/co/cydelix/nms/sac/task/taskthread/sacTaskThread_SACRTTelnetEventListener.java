/*
 * Routes telnet log entries and login-definition changes to the wrapped SACTaskThread.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

class sacTaskThread_SACRTTelnetEventListener
    implements SACRTTelnetEventListener {

    SACTaskThread adaptee;

    sacTaskThread_SACRTTelnetEventListener(SACTaskThread adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Synchronized on this listener object, so concurrent telnet log callbacks through it are
     * passed on one at a time.
     */
    public synchronized void notifyTelnetLog(SACRTTelnetLogObject telnetLog) {
        adaptee.sacTaskThread_notifyTelnetLog(telnetLog);
    }

    /**
     * SACログイン定義の更新
     * @param loginDefineName SACログイン定義
     */
    public void notifyChangeLoginDefine(String loginDefineName) {
        // Unlike notifyTelnetLog, this call is not synchronized.
        adaptee.notifyUpdateSacLoginDefine(loginDefineName);
    }
}
