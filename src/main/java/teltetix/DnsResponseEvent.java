package teltetix;

/**
 * Response event of the Dns bean; the bean fills the fields before it fires.
 */
public class DnsResponseEvent extends java.util.EventObject {
  public DnsResponseEvent(Object source) {
    super(source);
  }
  public int requestId = 0;
  public String domain = null;
  public int statusCode = 0;
  public String description = null;
  public boolean authoritative = false;
}
