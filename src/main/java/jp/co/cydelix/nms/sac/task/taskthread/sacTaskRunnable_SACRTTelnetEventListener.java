/*
 * Routes telnet log entries and login-definition changes from the real-time log listener interface
 * to the wrapped SACTaskRunnable.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

class sacTaskRunnable_SACRTTelnetEventListener
    implements SACRTTelnetEventListener {

    SACTaskRunnable adaptee;

    sacTaskRunnable_SACRTTelnetEventListener(SACTaskRunnable adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Synchronized on this listener, so telnet log entries delivered through it reach the adaptee
     * one at a time.
     */
    public synchronized void notifyTelnetLog(SACRTTelnetLogObject telnetLog) {
        adaptee.sacTaskRunnable_notifyTelnetLog(telnetLog);
    }

    public void notifyChangeLoginDefine(String logindefine) {
        adaptee.notifyUpdateSacLoginDefine(logindefine);
    }

}
