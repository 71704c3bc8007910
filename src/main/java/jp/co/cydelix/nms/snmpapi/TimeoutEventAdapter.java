/*
 * No-op TimeoutEventListener; subclasses override the callback only when needed.
 */
package jp.co.cydelix.nms.snmpapi;

public class TimeoutEventAdapter implements TimeoutEventListener {
    @Override
    public void timeoutHappends(TimeoutEvent e) 
    {
    }
}
