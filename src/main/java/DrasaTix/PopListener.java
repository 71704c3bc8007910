/*
 * Receives the events PopClient forwards when its owner implements this; most calls are skipped
 * once an error has been recorded.
 */
package DrasaTix;

public interface PopListener {
  public void fireConnectionStatus(String connectionEvent, int statusCode, String description);
  public void fireEndTransfer();
  public void fireError(int errorCode, String description);
  public void fireHeader(String field, String value);
  public void firePITrail(int direction, String value);
  public void fireStartTransfer();
  public void fireTransfer(long bytesTransferred, byte text[], boolean EOL);
  /**
   * A LIST line arrives with an empty id and its size, while a UIDL line arrives with the id and
   * size 0.
   */
  public void fireMessageList(int number, String id, int size);
}
