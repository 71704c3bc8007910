package teltetix;

/**
 * Error event of the Mcast bean; the bean fills the fields before it fires.
 */
public class McastErrorEvent extends java.util.EventObject {
  public McastErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
