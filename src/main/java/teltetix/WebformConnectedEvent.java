package teltetix;

/**
 * Connected event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformConnectedEvent extends java.util.EventObject {
  public WebformConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
