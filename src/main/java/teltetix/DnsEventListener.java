package teltetix;

/**
 * Receives the events of the Dns bean; the bean holds one listener.
 */
public interface DnsEventListener extends java.util.EventListener {
  void error(DnsErrorEvent e);
  void response(DnsResponseEvent e);
}
