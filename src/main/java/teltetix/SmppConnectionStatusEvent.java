package teltetix;

/**
 * ConnectionStatus event of the Smpp bean; the bean fills the fields before it fires.
 */
public class SmppConnectionStatusEvent extends java.util.EventObject {
  public SmppConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
