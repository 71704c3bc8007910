package teltetix;

/**
 * SetCookie event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadSetCookieEvent extends java.util.EventObject {
  public WebuploadSetCookieEvent(Object source) {
    super(source);
  }
  public String name = null;
  public String value = null;
  public String expires = null;
  public String domain = null;
  public String path = null;
  public boolean secure = false;
}
