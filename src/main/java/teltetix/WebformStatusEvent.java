package teltetix;

/**
 * Status event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformStatusEvent extends java.util.EventObject {
  public WebformStatusEvent(Object source) {
    super(source);
  }
  public String HTTPVersion = null;
  public int statusCode = 0;
  public String description = null;
}
