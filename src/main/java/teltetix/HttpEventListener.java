package teltetix;

/**
 * Receives the events of a Http bean; it holds one listener, and what a method throws is
 * swallowed by the bean.
 */
public interface HttpEventListener extends java.util.EventListener {
  public void connected(HttpConnectedEvent e);
  public void connectionStatus(HttpConnectionStatusEvent e);
  public void disconnected(HttpDisconnectedEvent e);
  public void error(HttpErrorEvent e);
  public void header(HttpHeaderEvent e);
  public void redirect(HttpRedirectEvent e);
  public void setCookie(HttpSetCookieEvent e);
  public void status(HttpStatusEvent e);
  public void startTransfer(HttpStartTransferEvent e);
  public void endTransfer(HttpEndTransferEvent e);
  public void transfer(HttpTransferEvent e);
}
