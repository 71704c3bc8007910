package teltetix;

/**
 * Header event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpHeaderEvent extends java.util.EventObject {
  public HttpHeaderEvent(Object source) {
    super(source);
  }
  public String field = null;
  public String value = null;
}
