package teltetix;

/**
 * Connected event of the Rexec bean; the bean fills the fields before it fires.
 */
public class RexecConnectedEvent extends java.util.EventObject {
  public RexecConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
