package teltetix;

/**
 * Receives the events of a Webform bean; it holds one listener, and what a method throws is
 * swallowed by the bean.
 */
public interface WebformEventListener extends java.util.EventListener {
  public void connected(WebformConnectedEvent e);
  public void connectionStatus(WebformConnectionStatusEvent e);
  public void disconnected(WebformDisconnectedEvent e);
  public void error(WebformErrorEvent e);
  public void header(WebformHeaderEvent e);
  public void redirect(WebformRedirectEvent e);
  public void setCookie(WebformSetCookieEvent e);
  public void status(WebformStatusEvent e);
  public void startTransfer(WebformStartTransferEvent e);
  public void endTransfer(WebformEndTransferEvent e);
  public void transfer(WebformTransferEvent e);
}
