package teltetix;

/**
 * Wont event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetWontEvent extends java.util.EventObject {
  public TelnetWontEvent(Object source) {
    super(source);
  }
  public int optionCode = 0;
}
