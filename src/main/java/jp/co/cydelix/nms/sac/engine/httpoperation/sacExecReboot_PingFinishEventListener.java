package jp.co.cydelix.nms.sac.engine.httpoperation;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

/**
 * When sacExecReboot class cannot be accessed from the subscriber, events are
 * received by using the adapter class.
 */
class sacExecReboot_PingFinishEventListener implements PingFinishEventListener {

    /**
     * Forwards ping completion to TaskOperation; confirmReboot registers a new adapter on each
     * call.
     */
    TaskOperation adaptee;

    /**
     * Constructor
     *
     * @param adaptee Object to be delegated.
     */
    sacExecReboot_PingFinishEventListener(TaskOperation adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Ping replies.
     *
     * @param pingResultObject Forwarding information for a successful ping
     * reply.
     */
    public void notifyFinishPing(PingResultObject pingResultObject) {
        // The result is stored in transRebootSuccess, which confirmReboot reads after the run.
        adaptee.sacExecReboot_notifyFinishPing(pingResultObject);
    }
}
