package teltetix;

/**
 * Header event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadHeaderEvent extends java.util.EventObject {
  public WebuploadHeaderEvent(Object source) {
    super(source);
  }
  public String field = null;
  public String value = null;
}
