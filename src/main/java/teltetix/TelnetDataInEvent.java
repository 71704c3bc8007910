package teltetix;

/**
 * DataIn event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetDataInEvent extends java.util.EventObject {
  public TelnetDataInEvent(Object source) {
    super(source);
  }
  public byte[] text = null;
}
