package teltetix;

/**
 * Error event of the Rss listener; no bean in this tree fires it.
 */
public class RssErrorEvent extends java.util.EventObject {
  public RssErrorEvent(Object source) {
    super(source);
  }
}
