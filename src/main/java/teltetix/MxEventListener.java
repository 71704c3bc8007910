package teltetix;

/**
 * Receives the events of the Mx bean; the bean holds one listener.
 */
public interface MxEventListener extends java.util.EventListener {
  void error(MxErrorEvent e);
  void response(MxResponseEvent e);
}
