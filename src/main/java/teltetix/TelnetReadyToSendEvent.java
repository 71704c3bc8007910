package teltetix;

/**
 * ReadyToSend event of the Telnet bean; the bean fills the fields before it fires.
 */
public class TelnetReadyToSendEvent extends java.util.EventObject {
  public TelnetReadyToSendEvent(Object source) {
    super(source);
  }
}
