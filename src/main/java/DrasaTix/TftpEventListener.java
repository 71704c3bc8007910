/*
 * Declares the callbacks a listener implements to receive protocol events: response headers and
 * status lines, redirects, resource properties, directory entries and cookies, plus transfer
 * start, data and end, errors, and connection state changes.
 */
package DrasaTix;

public interface TftpEventListener {
  public abstract void fireHeader(String field, String value);
  public abstract void fireRedirect(String location, boolean[] cancel);
  public abstract void fireResourceProperties(String resourceName, String rawDAVXML);
  public abstract void fireDirList(String name, String path, String created, String accessed, String modified, String size);
  public abstract void fireStatus(String httpVersion, int statusCode, String description);
  public abstract void fireSetCookie(String path, String name, String expires, String domain, String value, boolean secure);
  public abstract void fireStartTransfer();
  /**
   * bytesTransferred is a long, so totals beyond the int range can be reported.
   */
  public abstract void fireTransfer(long bytesTransferred, byte[] dataTransferred);
  public abstract void fireEndTransfer();
  public abstract void fireError(int errCode, String errDescription);
  public abstract void fireConnected(int errorCode, String errorDescription);
  public abstract void fireDisconnected(int errorCode, String errorDescription);
  public abstract void fireConnectionStatus(String connectionEvent, int statusCode, String description);

}
