/*
 * Callback contract for HTTP client events: connection changes, errors, headers, redirects with an
 * accept flag array, cookies, status lines, and the start, data and end of a transfer.
 */
package DrasaTix;

public interface HttpListener
{
  void fireConnected(int statusCode, String description);
  
  void fireConnectionStatus(String connectionEvent, int statusCode, String description);
  
  void fireDisconnected(int statusCode, String description);
  
  void fireEndTransfer();
  
  void fireError(int errorCode, String description);
  
  void fireHeader(String field, String value);
  
  void fireRedirect(String location, boolean[] accept);
  
  void fireSetCookie(String name, String value, String domain, String path, String expires, boolean secure);
  
  void fireStartTransfer();
  
  void fireStatus(String httpVersion, int statusCode, String description);
  
  void fireTransfer(long bytesTransferred, byte[] text);
}
