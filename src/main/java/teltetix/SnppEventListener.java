package teltetix;

/**
 * Receives the events of the Snpp bean; the bean holds one listener.
 */
public interface SnppEventListener extends java.util.EventListener {
  void connectionStatus(SnppConnectionStatusEvent e);
  void error(SnppErrorEvent e);
  void PITrail(SnppPITrailEvent e);
}
