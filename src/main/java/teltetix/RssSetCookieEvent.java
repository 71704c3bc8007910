package teltetix;

/**
 * SetCookie event of the Rss listener; no bean in this tree fires it.
 */
public class RssSetCookieEvent extends java.util.EventObject {
  public RssSetCookieEvent(Object source) {
    super(source);
  }
}
