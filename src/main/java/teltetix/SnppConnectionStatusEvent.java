package teltetix;

/**
 * ConnectionStatus event of the Snpp bean; the bean fills the fields before it fires.
 */
public class SnppConnectionStatusEvent extends java.util.EventObject {
  public SnppConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
