package teltetix;

/**
 * Disconnected event of the Rexec bean; the bean fills the fields before it fires.
 */
public class RexecDisconnectedEvent extends java.util.EventObject {
  public RexecDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
