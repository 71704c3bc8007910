package teltetix;

/**
 * Receives the events of the Rcp bean; the bean holds one listener.
 */
public interface RcpEventListener extends java.util.EventListener {
  void connected(RcpConnectedEvent e);
  void connectionStatus(RcpConnectionStatusEvent e);
  void disconnected(RcpDisconnectedEvent e);
  void error(RcpErrorEvent e);
  void progress(RcpProgressEvent e);
}
