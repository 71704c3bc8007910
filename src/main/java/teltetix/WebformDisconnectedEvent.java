package teltetix;

/**
 * Disconnected event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformDisconnectedEvent extends java.util.EventObject {
  public WebformDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
