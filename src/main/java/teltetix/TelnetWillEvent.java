package teltetix;

/**
 * Will event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetWillEvent extends java.util.EventObject {
  public TelnetWillEvent(Object source) {
    super(source);
  }
  public int optionCode = 0;
}
