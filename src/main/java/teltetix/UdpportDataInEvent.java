package teltetix;

/**
 * DataIn event of the Udpport bean; the bean fills the fields before it fires.
 */
public class UdpportDataInEvent extends java.util.EventObject {
  public UdpportDataInEvent(Object source) {
    super(source);
  }
  public byte[] datagram = null;
  public String sourceAddress = null;
  public int sourcePort = 0;
}
