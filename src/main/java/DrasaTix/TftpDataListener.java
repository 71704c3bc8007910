/*
 * Callbacks for send readiness, incoming datagrams with sender address and port, and errors.
 */
package DrasaTix;

public interface TftpDataListener {
  void fireReadyToSend();
  void fireDataIn(byte[] buffer, String address, int port);
  void fireError(int code, String description);
}
