package teltetix;

/**
 * RequestComplete event of the Ipinfo bean; the bean fills the fields before it fires.
 */
public class IpinfoRequestCompleteEvent extends java.util.EventObject {
  public IpinfoRequestCompleteEvent(Object source) {
    super(source);
  }
  public int requestId = 0;
  public int statusCode = 0;
  public String description = null;
}
