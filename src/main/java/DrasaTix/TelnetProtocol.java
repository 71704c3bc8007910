package DrasaTix;

/**
 * Telnet protocol handling: parses telnet commands in incoming data and sends telnet commands.
 */
public class TelnetProtocol extends BaseConnection {

    /**
     * Invalid response from the server.
     */
    public static final int INVALID_RESPONSE = 4001;

    public static final int MARKER_191 = 191;

    /**
     * Parser state: 1 plain data, 2 after IAC, 3 inside a suboption, 4 IAC inside a
     * suboption, 5 to 8 after DO, DONT, WILL and WONT.
     */
    private int state;

    /**
     * When true, the rest of each received block is passed on without telnet parsing.
     */
    public boolean paused;

    /**
     * Start of the plain data not yet collected from the input block.
     */
    private int start;

    /**
     * Number of plain data bytes counted since start.
     */
    private int length;

    /**
     * Bytes collected for the next DataIn or SubOption event.
     */
    private byte[] pending;

    /**
     * The block being parsed.
     */
    private byte[] input;

    /**
     * The owner, if it is indeed a TelnetEventListener.
     */
    private TelnetEventListener listener = null;

    /**
     * Creates a new instance.
     *
     * @param owner the owner component.
     * @param inetcon the second constructor argument of the base connection.
     */
    public TelnetProtocol(Object owner, Object inetcon) {
        super(owner, inetcon);
        state = 1;
        paused = false;
        if (owner instanceof TelnetEventListener) {
            listener = (TelnetEventListener) owner;
        }
        try {
            setDefaultPort((owner instanceof SslCapable) ? 992 : 23);
        } catch (ProtocolException ex) {
        }
        defaultPort = 23;
    }

    /**
     * Passes the text to {@link #sendString} and activates the connection.
     *
     * @param text the text to send.
     *
     */
    public void sendText(String text)
            throws ProtocolException {
        sendString(text);
        setActive(true);
    }

    /**
     * Resets the session state.
     */
    public void resetState() {
        super.resetState();
        clearPending();
    }

    /**
     * Drops partly parsed input and returns the parser to plain data.
     */
    private void clearPending() {
        pending = null;
        state = 1;
    }

    /**
     * Copies the base timeout into the current timeout, using 1 when it is 0.
     */
    public void adjustTimeout() {
        currentTimeout = baseTimeout;
        if (currentTimeout == 0) {
            currentTimeout = 1;
        }

    }

    /**
     * Does nothing.
     *
     * @param buffer the bytes.
     *
     * @param start the index of the first byte.
     *
     * @param length the number of bytes.
     *
     */
    public void sendData(byte[] buffer, int start, int length)
            throws ProtocolException {
    }

    /**
     * Sends IAC followed by the command and option bytes.
     *
     * @param command the command byte to be send to the server.
     * @param option the option byte to be send to the server.
     *
     */
    public void sendCommand(byte command, byte option)
            throws ProtocolException {
        byte b[] = {-1, command, option};
        writeRaw(b);
    }

    /**
     * Sends raw data through the connection.
     *
     * @param dataBytes the data to send.
     *
     */
    public void sendRaw(byte[] dataBytes)
            throws ProtocolException {
        writeRaw(dataBytes);
    }

    /**
     * Sends IAC followed by the given command byte.
     */
    public void sendEscape(int commandDescription)
            throws ProtocolException {
        byte b[] = {-1, (byte) commandDescription};
        writeRaw(b);
    }

    /**
     * Sends a DO for the given option.
     *
     * @param op the option byte to be send to the server.
     *
     */
    public void sendDo(int op)
            throws ProtocolException {
        sendCommand((byte) -3, (byte) op);
    }

    /**
     * Sends a DONT for the given option.
     *
     * @param op the option byte to be send to the server.
     *
     */
    public void sendDont(int op)
            throws ProtocolException {
        sendCommand((byte) -2, (byte) op);
    }

    /**
     * Sends a WILL for the given option.
     */
    public void sendWill(int option)
            throws ProtocolException {
        sendCommand((byte) -5, (byte) option);
    }

    /**
     * Sends a WONT for the given option.
     */
    public void sendWont(int option)
            throws ProtocolException {
        sendCommand((byte) -4, (byte) option);
    }

    /**
     * Sends all the given bytes through the connection.
     *
     * @param dataBytes the bytes to send.
     *
     */
    public void sendBytes(byte[] dataBytes)
            throws ProtocolException {
        sendRange(dataBytes, 0, dataBytes.length);
    }

    /**
     * Queues a range of bytes, writing an empty block before and after.
     *
     * @param dataBytes the data buffer.
     *
     * @param start the index of the first byte to send.
     *
     * @param length the number of bytes to send.
     *
     */
    public void sendRange(byte[] dataBytes, int start, int length)
            throws ProtocolException {
        writeRaw(new byte[]{});
        queueData(dataBytes, start, length);
        writeRaw(new byte[]{});
    }

    /**
     * Expands the pending buffer with the details from the current input.
     *
     * @param size the extra size to add to the pending input.
     */
    private void growPending(int size) {
        byte[] newPending = null;
        if (pending != null) {
            newPending = new byte[pending.length + length + size];
            System.arraycopy(pending, 0, newPending, 0, pending.length);
            System.arraycopy(input, start, newPending, pending.length, length);
        } else if (length + size > 0) {
            newPending = new byte[length + size];
            System.arraycopy(input, start, newPending, 0, length);
        }
        pending = newPending;
    }

    /**
     * Fires an OnDataIn callback for the currently pending data.
     */
    private void flushPending() {
        growPending(0);
        start += length;
        length = 0;
        if (pending != null) {
            notifyDataIn(pending);
            pending = null;
        }
    }

    /**
     * Receives data from the network and translates it according to the telnet protocol.
     */
    public void processData(byte[] data, boolean eof) {
        length = 0;
        // a suboption left unfinished by the last block goes on; in state 3 its IAC adds 2 to start
        start = (state == 3) ? -2 : 0;
        if (state != 3 && state != 4) {
            pending = null;
        }
        input = data;
        byte b;
        for (int ptr = 0; ptr < data.length; ptr++) {
            if (paused) {
                // pass the rest of the block on unparsed
                byte[] dd = new byte[data.length - start];
                System.arraycopy(data, start, dd, 0, dd.length);
                notifyDataIn(dd);
                return;
            }
            b = data[ptr];
            switch (state) {

                case 1: // plain data
                    if (b == -1) {
                        state = 2; // after IAC
                    } else {
                        length++;
                    }
                    break;
                case 2: // after IAC
                    if (b == -1) {
                        // doubled-up 255 - send as actual data
                        growPending(1);
                        pending[pending.length - 1] = -1;
                        start = ptr + 1;
                        length = 0;
                        state = 1;
                    } else {
                        flushPending();

                        if (b == -3) {
                            state = 5; // MARKER_253;
                        } else if (b == -2) {
                            state = 6; // MARKER_254;
                        } else if (b == -5) {
                            state = 7; // MARKER_251;
                        } else if (b == -4) {
                            state = 8; // MARKER_252;
                        } else if (b == -6) {
                            start = ptr - 1; // the IAC in state 3 adds 2 to start
                            state = 3; // MARKER_250;
                        } else {
                            notifyCommand(b);
                            start = ptr + 1;
                            length = 0;
                            state = 1;
                        }
                    }
                    break;
                case 5: // MARKER_253
                    // DO request from server
                    notifyDoDo(b);
                    start = ptr + 1;
                    length = 0;
                    state = 1;
                    break;
                case 6: // MARKER_254
                    // DONT request from server
                    notifyDont(b);
                    start = ptr + 1;
                    length = 0;
                    state = 1;
                    break;
                case 7: // MARKER_251
                    // WILL request from server
                    notifyWill(b);
                    start = ptr + 1;
                    length = 0;
                    state = 1;
                    break;
                case 8: // MARKER_252
                    // WONT request from server
                    notifyWont(b);
                    start = ptr + 1;
                    length = 0;
                    state = 1;
                    break;
                case 3: // MARKER_250
                    // inside a suboption
                    if (b == -1) {
                        start += 2;
                        state = 4;
                    } else {
                        length++;
                    }
                    break;
                case 4:
                    // check for SE or IAC
                    if (b == -1) {
                        growPending(1);
                        pending[pending.length - 1] = -1;
                        // collect on after this byte; the next IAC in state 3 adds 2 to start
                        start = ptr - 1;
                        length = 0;
                        state = 3; // MARKER_250
                    } else if (b == -16) {
                        growPending(0);
                        if (pending != null) {
                            notifySubOption(pending);
                            pending = null;
                        }
                        start = ptr + 1;
                        length = 0;
                        state = 1;
                    } else {
                        onError(new ProtocolException(
                                INVALID_RESPONSE, "Invalid server response."));
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        if (state == 3 || state == 4) {
            // keep the unfinished suboption for the next block
            start += (state == 3) ? 2 : 0;
            growPending(0);
        } else {
            flushPending();
        }
    }

    /**
     * Calls the command event handler of the event listener.
     *
     * @param command the command event code.
     */
    public void notifyCommand(int command) {
        if (listener != null) {
            listener.fireCommand(command);
        }

    }

    /**
     * Calls the event handler of the event listener.
     *
     * @param statusCode The status code.
     * @param description The description.
     *
     */
    public void onConnected(int statusCode, String description) {
        if (listener != null) {
            listener.fireConnected(statusCode, description);
        }

    }

    /**
     * Calls the connection status handler of the event listener; the last argument is not passed on.
     *
     *@param host the host owner of the connection.
     *@param statusCode the status code.
     *@param description the description event.
     *@param connID not used.
     *
     */
    public void onConnectionStatus(String host, int statusCode, String description, String connID) {
        if (listener != null) {
            listener.fireConnectionStatus(host, statusCode, description);
        }

    }

    /**
     * Calls the event handler of the event listener.
     *
     * @param statusCode The status code.
     * @param description The description.
     *
     */
    public void onDisconnected(int statusCode, String description) {
        if (listener != null) {
            listener.fireDisconnected(statusCode, description);
        }

    }

    /**
     * Calls the dataIn handler of the event listener.
     *
     * @param data The data buffer.
     *
     */
    public void notifyDataIn(byte[] data) {
        if (listener != null) {
            listener.fireDataIn(data);
        }

    }

    /**
     * Calls the doDo event of the event listener.
     *
     * @param dodo The option code.
     *
     */
    public void notifyDoDo(int dodo) {
        if (listener != null) {
            listener.fireDoDo(dodo);
        }

    }

    /**
     * Calls the dont event of the event listener.
     *
     * @param dont The option code.
     *
     */
    public void notifyDont(int dont) {
        if (listener != null) {
            listener.fireDont(dont);
        }

    }

    /**
     * Calls the error handler of the event listener.
     *
     * @param e The exception.
     *
     */
    public void onError(ProtocolException e) {
        if (listener != null) {
            listener.fireError(e.code, e.getMessage());
        }

    }

    /**
     * Calls the ready to send handler of the event listener.
     */
    public void onReadyToSend() {
        super.onReadyToSend();
        if (listener != null) {
            listener.fireReadyToSend();
        }
    }

    /**
     * Calls the subOption handler of the event listener.
     *
     * @param subOption The suboption data.
     *
     */
    public void notifySubOption(byte[] subOption) {
        if (listener != null) {
            listener.fireSubOption(subOption);
        }

    }

    /**
     * Calls the will handler of the event listener.
     *
     * @param will The option code.
     *
     */
    public void notifyWill(int will) {
        if (listener != null) {
            listener.fireWill(will);
        }

    }

    /**
     * Calls the wont handler of the event listener.
     *
     * @param wont The option code.
     *
     */
    public void notifyWont(int wont) {
        if (listener != null) {
            listener.fireWont(wont);
        }

    }
}
