package teltetix;

/**
 * Error event of the Whois bean; the bean fills the fields before it fires.
 */
public class WhoisErrorEvent extends java.util.EventObject {
  public WhoisErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
