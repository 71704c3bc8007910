package teltetix;

/**
 * ConnectionStatus event of the Rexec bean; the bean fills the fields before it fires.
 */
public class RexecConnectionStatusEvent extends java.util.EventObject {
  public RexecConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
