package teltetix;

/**
 * Connected event of the Rss listener; no bean in this tree fires it.
 */
public class RssConnectedEvent extends java.util.EventObject {
  public RssConnectedEvent(Object source) {
    super(source);
  }
}
