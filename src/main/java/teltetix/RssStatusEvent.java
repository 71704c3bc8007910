package teltetix;

/**
 * Status event of the Rss listener; no bean in this tree fires it.
 */
public class RssStatusEvent extends java.util.EventObject {
  public RssStatusEvent(Object source) {
    super(source);
  }
}
