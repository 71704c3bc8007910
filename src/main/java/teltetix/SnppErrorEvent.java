package teltetix;

/**
 * Error event of the Snpp bean; the bean fills the fields before it fires.
 */
public class SnppErrorEvent extends java.util.EventObject {
  public SnppErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
