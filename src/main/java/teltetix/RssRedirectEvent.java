package teltetix;

/**
 * Redirect event of the Rss listener; no bean in this tree fires it.
 */
public class RssRedirectEvent extends java.util.EventObject {
  public RssRedirectEvent(Object source) {
    super(source);
  }
}
