package DrasaTix;

/**
 * Connection and error callbacks a WhoisClient forwards to an owner that implements this.
 */
public interface ConnectionListener
{
  void fireConnected(int statusCode, String description);
  
  void fireConnectionStatus(String connectionEvent, int statusCode, String description);
  
  void fireDisconnected(int statusCode, String description);
  
  void fireError(int errorCode, String description);
}
