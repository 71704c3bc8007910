package DrasaTix;

/**
 * Receives the events of a TelnetProtocol.
 */
public interface TelnetEventListener {

    /**
     * Fires the Connected event.
     *
     * @param statusCode The status code.
     * @param description The description.
     *
     */
    public void fireConnected(int statusCode, String description);

    /**
     * Fires the ConnectionStatus event.
     *
     * @param connectionEvent The connection event.
     *
     * @param statusCode The status code for the connection.
     *
     * @param description A textual description of the status.
     */
    public void fireConnectionStatus(String connectionEvent, int statusCode, String description);

    /**
     * Fires the Disconnected event.
     *
     * @param statusCode The status code.
     * @param description The description.
     *
     */
    public void fireDisconnected(int statusCode, String description);

    /**
     * Fires the DataIn event.
     *
     * @param data A data buffer containing the data received.
     *
     */
    public void fireDataIn(byte[] data);

    /**
     * Fires the DoDo event for a DO request from the other side.
     *
     * @param option The option code.
     *
     */
    public void fireDoDo(int option);

    /**
     * Fires the Dont event for a DONT request from the other side.
     *
     * @param option The option code.
     *
     */
    public void fireDont(int option);

    /**
     * Fires the Error event.
     *
     * @param errorCode The error code.
     * @param description The error description.
     *
     */
    public void fireError(int errorCode, String description);

    /**
     * Fires the ReadyToSend event.
     */
    public void fireReadyToSend();
    /**
     * Fires the Command event.
     *
     *@param command The command code.
     *
     */
    public void fireCommand(int command);

    /**
     * Fires the SubOption event.
     *
     *@param option The suboption data received.
     *
     */
    public void fireSubOption(byte[] option);

    /**
     * Fires the Will event for a WILL request from the other side.
     *
     * @param option The option code.
     *
     */
    public void fireWill(int option);

    /**
     * Fires the Wont event for a WONT request from the other side.
     *
     * @param option The option code.
     *
     */
    public void fireWont(int option);
}
