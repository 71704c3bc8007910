package teltetix;

/**
 * Header event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformHeaderEvent extends java.util.EventObject {
  public WebformHeaderEvent(Object source) {
    super(source);
  }
  public String field = null;
  public String value = null;
}
