package DrasaTix;

/**
 * Receives transfer events.
 */
public interface TransferListener {

    /**
     * Fired when a transfer starts.
     */
    public void fireStartTransfer();

    /**
     * Fired when a transfer ends.
     */
    public void fireEndTransfer();

    /**
     * Fired for each portion of transferred data.
     *
     * @param offset the current size of the transfer.
     * @param buffer the transferred data.
     *
     */
    public void fireTransfer(long offset, byte[] buffer);

    /**
     * Fired when an error occurs.
     *
     *@param errorCode the error code.
     *
     *@param description the error description.
     *
     */
    public void fireError(int errorCode, String description);
}
