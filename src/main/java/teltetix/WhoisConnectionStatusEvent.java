package teltetix;

/**
 * ConnectionStatus event of the Whois bean; the bean fills the fields before it fires.
 */
public class WhoisConnectionStatusEvent extends java.util.EventObject {
  public WhoisConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
