package teltetix;

/**
 * Receives the events of the Netcode bean; the bean holds one listener.
 */
public interface NetcodeEventListener extends java.util.EventListener {
  void progress(NetcodeProgressEvent e);
}
