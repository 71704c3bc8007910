package teltetix;

/**
 * Receives the events of the Whois bean; the bean holds one listener.
 */
public interface WhoisEventListener extends java.util.EventListener {
  void connected(WhoisConnectedEvent e);
  void connectionStatus(WhoisConnectionStatusEvent e);
  void disconnected(WhoisDisconnectedEvent e);
  void error(WhoisErrorEvent e);
}
