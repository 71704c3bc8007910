package teltetix;

/**
 * Disconnected event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpDisconnectedEvent extends java.util.EventObject {
  public HttpDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
