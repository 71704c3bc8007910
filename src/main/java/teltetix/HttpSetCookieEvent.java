package teltetix;

/**
 * SetCookie event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpSetCookieEvent extends java.util.EventObject {
  public HttpSetCookieEvent(Object source) {
    super(source);
  }
  public String name = null;
  public String value = null;
  public String expires = null;
  public String domain = null;
  public String path = null;
  public boolean secure = false;
}
