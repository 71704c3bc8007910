package teltetix;

/**
 * Error event of the Rshell bean; the bean fills the fields before it fires.
 */
public class RshellErrorEvent extends java.util.EventObject {
  public RshellErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
