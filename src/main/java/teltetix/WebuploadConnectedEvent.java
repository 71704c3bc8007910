package teltetix;

/**
 * Connected event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadConnectedEvent extends java.util.EventObject {
  public WebuploadConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
