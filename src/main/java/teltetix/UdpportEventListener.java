package teltetix;

/**
 * Receives the events of the Udpport bean; the bean holds one listener.
 */
public interface UdpportEventListener extends java.util.EventListener {
  void dataIn(UdpportDataInEvent e);
  void error(UdpportErrorEvent e);
  void readyToSend(UdpportReadyToSendEvent e);
}
