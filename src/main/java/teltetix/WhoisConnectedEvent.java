package teltetix;

/**
 * Connected event of the Whois bean; the bean fills the fields before it fires.
 */
public class WhoisConnectedEvent extends java.util.EventObject {
  public WhoisConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
