package teltetix;

/**
 * Error event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadErrorEvent extends java.util.EventObject {
  public WebuploadErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
