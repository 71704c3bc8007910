package teltetix;

/**
 * Disconnected event of the Rcp bean; the bean fills the fields before it fires.
 */
public class RcpDisconnectedEvent extends java.util.EventObject {
  public RcpDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
