package teltetix;

/**
 * Disconnected event of the Smpp bean; the bean fills the fields before it fires.
 */
public class SmppDisconnectedEvent extends java.util.EventObject {
  public SmppDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
