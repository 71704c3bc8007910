package teltetix;

/**
 * Error event of the Dns bean; the bean fills the fields before it fires.
 */
public class DnsErrorEvent extends java.util.EventObject {
  public DnsErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
