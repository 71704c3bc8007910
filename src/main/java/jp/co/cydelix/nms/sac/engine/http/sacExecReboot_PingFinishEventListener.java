/*
 * Passes a ping-finished event to an SACHTTPEngine, so that the engine's reboot step can react to
 * ping results without implementing the listener interface itself.
 */
package jp.co.cydelix.nms.sac.engine.http;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

class sacExecReboot_PingFinishEventListener implements PingFinishEventListener {
    SACHTTPEngine adaptee;

    sacExecReboot_PingFinishEventListener(SACHTTPEngine adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyFinishPing(PingResultObject pingResultObject) {
        // The result object is passed through without being checked.
        adaptee.sacExecReboot_notifyFinishPing(pingResultObject);
    }
}
