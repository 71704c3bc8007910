package teltetix;

/**
 * Header event of the Rss listener; no bean in this tree fires it.
 */
public class RssHeaderEvent extends java.util.EventObject {
  public RssHeaderEvent(Object source) {
    super(source);
  }
}
