package teltetix;

/**
 * Receives the events of a Webupload bean; it holds one listener, and what a method throws is
 * swallowed by the bean.
 */
public interface WebuploadEventListener extends java.util.EventListener {
  public void connected(WebuploadConnectedEvent e);
  public void connectionStatus(WebuploadConnectionStatusEvent e);
  public void disconnected(WebuploadDisconnectedEvent e);
  public void error(WebuploadErrorEvent e);
  public void header(WebuploadHeaderEvent e);
  public void redirect(WebuploadRedirectEvent e);
  public void setCookie(WebuploadSetCookieEvent e);
  public void status(WebuploadStatusEvent e);
  public void startTransfer(WebuploadStartTransferEvent e);
  public void endTransfer(WebuploadEndTransferEvent e);
  public void transfer(WebuploadTransferEvent e);
  public void uploadProgress(WebuploadUploadProgressEvent e);
}
