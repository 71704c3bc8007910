package teltetix;

/**
 * Error event of the Rcp bean; the bean fills the fields before it fires.
 */
public class RcpErrorEvent extends java.util.EventObject {
  public RcpErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
