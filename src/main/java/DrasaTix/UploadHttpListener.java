/*
 * Callback contract matching the HTTP listener, plus upload progress in percent, which the
 * multipart client reports as 0 at the start, computed values while sending and 100 at the end.
 */
package DrasaTix;

public interface UploadHttpListener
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
  
  void fireUploadProgress(int percentDone);
}
