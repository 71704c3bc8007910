package teltetix;

/**
 * Connected event of the Smpp bean; the bean fills the fields before it fires.
 */
public class SmppConnectedEvent extends java.util.EventObject {
  public SmppConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
