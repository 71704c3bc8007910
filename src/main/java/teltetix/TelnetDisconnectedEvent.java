package teltetix;

/**
 * Disconnected event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetDisconnectedEvent extends java.util.EventObject {
  public TelnetDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
