package teltetix;

/**
 * SubOption event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetSubOptionEvent extends java.util.EventObject {
  public TelnetSubOptionEvent(Object source) {
    super(source);
  }
  public byte[] subOption = null;
}
