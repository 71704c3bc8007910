package teltetix;

/**
 * Error event of the Ipinfo bean; the bean fills the fields before it fires.
 */
public class IpinfoErrorEvent extends java.util.EventObject {
  public IpinfoErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
