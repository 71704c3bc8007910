package DrasaTix;

/**
 * Stand-in for the kit's obfuscated SOAP event interface "dv" (not in this tree): the events dw
 * forwards to an owner that implements it. No bean in this tree does.
 */
public interface dv {
  void fireConnected(int statusCode, String description);

  void fireConnectionStatus(String connectionEvent, int statusCode, String description);

  void fireDisconnected(int statusCode, String description);

  void fireEndTransfer();

  void fireError(int errorCode, String description);

  void fireHeader(String field, String value);

  void fireRedirect(String location, boolean[] accept);

  void fireSetCookie(String name, String value, String path, String host, String expires, boolean secure);

  void fireStartTransfer();

  void fireTransfer(long bytesTransferred);
}
