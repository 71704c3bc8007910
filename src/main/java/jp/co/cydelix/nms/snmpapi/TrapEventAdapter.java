/*
 * Empty TrapEventListener; subclasses override trapHappends only when they need it.
 */
package jp.co.cydelix.nms.snmpapi;

public class TrapEventAdapter implements TrapEventListener {
    @Override
    public void trapHappends(TrapEvent e) {
    }
}
