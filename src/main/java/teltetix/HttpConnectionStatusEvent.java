package teltetix;

/**
 * ConnectionStatus event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpConnectionStatusEvent extends java.util.EventObject {
  public HttpConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
