package teltetix;

/**
 * Connected event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpConnectedEvent extends java.util.EventObject {
  public HttpConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
