package teltetix;

/**
 * ConnectionStatus event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformConnectionStatusEvent extends java.util.EventObject {
  public WebformConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
