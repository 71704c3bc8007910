package DrasaTix;

/**
 * Receives events from RcpTransfer when its socket argument implements this interface, and the
 * connection and error callbacks a WhoisClient forwards to an owner that implements this.
 */
public interface ConnectionListener {
  public void fireConnected(int statusCode, String description);
  public void fireConnectionStatus(String connectionEvent, int statusCode, String description);
  public void fireDisconnected(int statusCode, String description);
  public void fireError(int errorCode, String description);
  public void fireProgress(int progressEvent);
}
