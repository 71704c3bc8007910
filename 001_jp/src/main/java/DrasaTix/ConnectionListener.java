package DrasaTix;

/**
 * Receives events from RcpTransfer when its socket argument implements this interface.
 */
public interface ConnectionListener {
  public void fireConnected(int statusCode, String description);
  public void fireConnectionStatus(String connectionEvent, int statusCode, String description);
  public void fireDisconnected(int statusCode, String description);
  public void fireError(int errorCode, String description);
  public void fireProgress(int progressEvent);
}
