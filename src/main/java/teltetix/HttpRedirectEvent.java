package teltetix;

/**
 * Redirect event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpRedirectEvent extends java.util.EventObject {
  public HttpRedirectEvent(Object source) {
    super(source);
  }
  public String location = null;
  public boolean accept = false;
}
