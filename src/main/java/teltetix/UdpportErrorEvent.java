package teltetix;

/**
 * Error event of the Udpport bean; the bean fills the fields before it fires.
 */
public class UdpportErrorEvent extends java.util.EventObject {
  public UdpportErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
