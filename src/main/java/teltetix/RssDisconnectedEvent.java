package teltetix;

/**
 * Disconnected event of the Rss listener; no bean in this tree fires it.
 */
public class RssDisconnectedEvent extends java.util.EventObject {
  public RssDisconnectedEvent(Object source) {
    super(source);
  }
}
