package teltetix;

/**
 * Error event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformErrorEvent extends java.util.EventObject {
  public WebformErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
