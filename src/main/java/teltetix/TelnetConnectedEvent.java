package teltetix;

/**
 * Connected event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetConnectedEvent extends java.util.EventObject {
  public TelnetConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
