package teltetix;

/**
 * Command event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetCommandEvent extends java.util.EventObject {
  public TelnetCommandEvent(Object source) {
    super(source);
  }
  public int commandCode = 0;
}
