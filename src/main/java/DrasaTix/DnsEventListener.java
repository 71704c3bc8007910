/*
 * Declares callbacks an implementation receives for connection changes, errors, per-message
 * results, search pages and results, search completion, and extended responses.
 */
package DrasaTix;

public interface DnsEventListener {
    void fireConnected(int statusCode, String description);
    void fireConnectionStatus(String connectionEvent, int statusCode, String description);
    void fireDisconnected(int statusCode, String description);
    void fireError(int errorCode, String errorMessage);
    void fireResult(int messageId, String name, int resultCode, String description);
    void fireSearchComplete(int messageId, String name, int resultCode, String description);
    /**
     * Writes to elements of cancelSearch stay visible to the caller after return, so the listener
     * can pass a value back through it.
     */
    void fireSearchPage(int messageId, String name, int resultCode, String description, boolean[] cancelSearch);
    void fireSearchResult(int messageId, String name);
    void fireExtendedResponse(int messageId, String name, int resultCode, String description, String responseName, byte[] responseValue);
}
