package teltetix;

/**
 * ReadyToSend event of the Udpport bean; the bean fills the fields before it fires.
 */
public class UdpportReadyToSendEvent extends java.util.EventObject {
  public UdpportReadyToSendEvent(Object source) {
    super(source);
  }
}
