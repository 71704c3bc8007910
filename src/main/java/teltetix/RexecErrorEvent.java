package teltetix;

/**
 * Error event of the Rexec bean; the bean fills the fields before it fires.
 */
public class RexecErrorEvent extends java.util.EventObject {
  public RexecErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
