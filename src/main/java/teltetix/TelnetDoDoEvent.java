package teltetix;

/**
 * DoDo event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetDoDoEvent extends java.util.EventObject {
  public TelnetDoDoEvent(Object source) {
    super(source);
  }
  public int optionCode = 0;
}
