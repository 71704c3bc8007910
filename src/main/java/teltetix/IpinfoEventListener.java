package teltetix;

/**
 * Receives the events of the Ipinfo bean; the bean holds one listener.
 */
public interface IpinfoEventListener extends java.util.EventListener {
  void error(IpinfoErrorEvent e);
  void requestComplete(IpinfoRequestCompleteEvent e);
}
