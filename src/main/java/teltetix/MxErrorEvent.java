package teltetix;

/**
 * Error event of the Mx bean; the bean fills the fields before it fires.
 */
public class MxErrorEvent extends java.util.EventObject {
  public MxErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
