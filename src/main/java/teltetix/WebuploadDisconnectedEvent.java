package teltetix;

/**
 * Disconnected event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadDisconnectedEvent extends java.util.EventObject {
  public WebuploadDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
