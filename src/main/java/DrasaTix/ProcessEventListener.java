package DrasaTix;

/**
 * Receives the events of a process-style component.
 */
public interface ProcessEventListener {

    /**
     * Fires the Connected event.
     *
     *@param statusCode The status code.
     *
     *@param description The description.
     *
     */
    void fireConnected(int statusCode, String description);

    /**
     * Fires the ConnectionStatus event.
     *
     *@param host The host to which the status refers.
     *
     *@param statusCode The status code for the connection.
     *
     *@param description A textual description of the status.
     *
     */
    void fireConnectionStatus(String host, int statusCode, String description);

    /**
     * Fires the Disconnected event.
     *
     *@param statusCode The status code.
     *
     *@param description The description.
     *
     */
    void fireDisconnected(int statusCode, String description);

    /**
     * Fires the Error event.
     *
     *@param errorCode The error code.
     *
     *@param description The error description.
     *
     */
    void fireError(int errorCode, String description);

    /**
     * Fires the Stderr event.
     *
     *@param stderrData the data received.
     *
     *@param eof true indicates that this is the last block in the stream.
     *
     */
    void fireStderr(byte[] stderrData, boolean eof);

    /**
     * Fires the Stdout event.
     *
     *@param stdoutData the data received.
     *
     *@param eof true indicates that this is the last block in the stream.
     *
     */
    void fireStdout(byte[] stdoutData, boolean eof);
}
