package teltetix;

/**
 * ConnectionStatus event of the Rss listener; no bean in this tree fires it.
 */
public class RssConnectionStatusEvent extends java.util.EventObject {
  public RssConnectionStatusEvent(Object source) {
    super(source);
  }
}
