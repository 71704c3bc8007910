package teltetix;

/**
 * DataIn event of the Mcast bean; the bean fills the fields before it fires.
 */
public class McastDataInEvent extends java.util.EventObject {
  public McastDataInEvent(Object source) {
    super(source);
  }
  public byte[] datagram = null;
  public String sourceAddress = null;
  public int sourcePort = 0;
}
