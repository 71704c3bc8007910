package teltetix;

/**
 * Redirect event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadRedirectEvent extends java.util.EventObject {
  public WebuploadRedirectEvent(Object source) {
    super(source);
  }
  public String location = null;
  public boolean accept = false;
}
