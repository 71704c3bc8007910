package teltetix;

/**
 * Receives the events of the Netclock bean; the bean holds one listener.
 */
public interface NetclockEventListener extends java.util.EventListener {
  void error(NetclockErrorEvent e);
}
