package DrasaTix;

/**
 * Receives the request events of a DnsLookup when its owner implements this interface.
 */
public interface RequestListener {
  void fireRequestComplete(int requestId, int statusCode, String description);

  void fireError(int errorCode, String description);
}
