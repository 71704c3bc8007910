/*
 * Callback interface with one method per Rss event type, each taking its own event object. An
 * implementer must provide all eleven methods, including any it does not need.
 */
package teltetix;

import java.util.EventListener;

public interface RssEventListener extends EventListener{
  public void connected(RssConnectedEvent e);
  public void connectionStatus(RssConnectionStatusEvent e);
  public void disconnected(RssDisconnectedEvent e);
  public void endTransfer(RssEndTransferEvent e);
  public void error(RssErrorEvent e);
  public void header(RssHeaderEvent e);
  public void redirect(RssRedirectEvent e);
  public void setCookie(RssSetCookieEvent e);
  public void startTransfer(RssStartTransferEvent e);
  public void status(RssStatusEvent e);
  public void transfer(RssTransferEvent e);
}
