package teltetix;

/**
 * ConnectionStatus event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetConnectionStatusEvent extends java.util.EventObject {
  public TelnetConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
