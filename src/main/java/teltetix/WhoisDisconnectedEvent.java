package teltetix;

/**
 * Disconnected event of the Whois bean; the bean fills the fields before it fires.
 */
public class WhoisDisconnectedEvent extends java.util.EventObject {
  public WhoisDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
