package teltetix;

/**
 * Error event of the Smpp bean; the bean fills the fields before it fires.
 */
public class SmppErrorEvent extends java.util.EventObject {
  public SmppErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
