package teltetix;

/**
 * ConnectionStatus event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadConnectionStatusEvent extends java.util.EventObject {
  public WebuploadConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
