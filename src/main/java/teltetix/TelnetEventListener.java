package teltetix;

/**
 * Receives the events of a Telnet bean; it holds one listener, and what a method throws is
 * swallowed by the bean.
 */
public interface TelnetEventListener extends java.util.EventListener {
  public void command(TelnetCommandEvent e);
  public void connected(TelnetConnectedEvent e);
  public void connectionStatus(TelnetConnectionStatusEvent e);
  public void dataIn(TelnetDataInEvent e);
  public void disconnected(TelnetDisconnectedEvent e);
  public void doDo(TelnetDoDoEvent e);
  public void dont(TelnetDontEvent e);
  public void error(TelnetErrorEvent e);
  public void readyToSend(TelnetReadyToSendEvent e);
  public void subOption(TelnetSubOptionEvent e);
  public void will(TelnetWillEvent e);
  public void wont(TelnetWontEvent e);
}
