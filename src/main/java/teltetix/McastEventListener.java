package teltetix;

/**
 * Receives the events of the Mcast bean; the bean holds one listener.
 */
public interface McastEventListener extends java.util.EventListener {
  void dataIn(McastDataInEvent e);
  void error(McastErrorEvent e);
  void readyToSend(McastReadyToSendEvent e);
}
