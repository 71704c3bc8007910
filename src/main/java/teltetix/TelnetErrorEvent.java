package teltetix;

/**
 * Error event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetErrorEvent extends java.util.EventObject {
  public TelnetErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
