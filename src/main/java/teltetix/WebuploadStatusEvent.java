package teltetix;

/**
 * Status event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadStatusEvent extends java.util.EventObject {
  public WebuploadStatusEvent(Object source) {
    super(source);
  }
  public String HTTPVersion = null;
  public int statusCode = 0;
  public String description = null;
}
