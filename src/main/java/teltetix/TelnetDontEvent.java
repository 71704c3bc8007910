package teltetix;

/**
 * Dont event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetDontEvent extends java.util.EventObject {
  public TelnetDontEvent(Object source) {
    super(source);
  }
  public int optionCode = 0;
}
