package teltetix;

/**
 * Redirect event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformRedirectEvent extends java.util.EventObject {
  public WebformRedirectEvent(Object source) {
    super(source);
  }
  public String location = null;
  public boolean accept = false;
}
