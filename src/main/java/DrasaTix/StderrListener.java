package DrasaTix;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Sends a request made of the stderr port, user name, password and host value
 * over the connection and, when enabled, accepts a separate stderr connection
 * back from the server on a local port.
 */
public class StderrListener extends BaseConnection {

    /**
     * A reference to a binary representation of an empty string.
     */
    public static final byte[] emptyBytes = ContentEncoder.toBytes("");

    /**
     * Buffer setting shared with the stderr connection.
     */
    public byte[] data = ByteConstants.EMPTY;

    /**
     * The stderr connection accepted from the server, if any.
     */
    private ClientConnection connection;

    /**
     * Thread that listens to the stderr port, waiting for the server to connect.
     */
    private Thread listenerThread;

    /**
     * Set to true if a local port should be opened for the server's stderr connection.
     */
    public boolean enableStderr;

    /**
     * Local port where the server should connect for the stderr stream (0 picks a free port).
     */
    public int stderrPort;

    /**
     * The last field of the request; cleared when the listener is reset.
     */
    public String host;

    /**
     * Sent as the second field of the request.
     */
    public String userName;

    /**
     * Sent as the third field of the request.
     */
    public String password;

    /**
     * Text decoded from the first received block when its leading status byte is nonzero.
     */
    public String decodedData;

    /**
     * True once the first received block has been processed.
     */
    private boolean headerRead;

    /**
     * Called for each block of received data.
     */
    public void onDataReceived(byte[] bytes, boolean eom) {

    }

    /**
     * Creates a new instance of this component with the specified owner.
     *
     * @param owner the owner component.
     */
    public StderrListener(Object owner) {
        super(null, owner);
        enableStderr = true;
        userName = "";
        password = "";
        host = "";
        decodedData = "";
        setEol(data);
    }

    /**
     * Gets or sets the EnableStderr and StderrPort settings; other options go to the base class.
     *
     * @param opt the option command, containing the option name and value.
     * @return the option value when querying, otherwise an empty string.
     * @throws ProtocolException if the value is invalid.
     */
    public String getOption(Options opt)
            throws ProtocolException {
        if (opt.matches("EnableStderr")) {
            if (!opt.isGet) {
                setEnableStderr(opt.boolValue());
                return "";
            }
            return "".concat(String.valueOf((boolean) enableStderr));
        }
        if (opt.matches("StderrPort")) {
            if (!opt.isGet) {
                stderrPort = opt.intValue();
                return "";
            }
            return "".concat(String.valueOf((int) stderrPort));
        }
        return super.getOption(opt);
    }

    /**
     * Restores the component to its initial state.
     */
    public void reset()
            throws ProtocolException {
        listen((String) null);
    }

    /**
     * Same as {@link #listen(String)}.
     *
     * @param Host the value sent as the last field of the request.
     */
    public void listenOn(String Host)
            throws ProtocolException {
        listen(Host);
    }

    /**
     * Passes the bytes to {@link #setData(byte[])}.
     */
    public void setRawData(byte[] newData)
            throws ProtocolException {
        setData(newData);
    }

    /**
     * Sets the value of the EnableStderr property; disabling it also clears the stderr port.
     *
     * @param newValue the new value for the EnableStderr property.
     */
    public void setEnableStderr(boolean newValue)
            throws ProtocolException {
        enableStderr = newValue;
        if (!enableStderr) {
            stderrPort = 0;
        }
    }

    /**
     * Connects from a local port in the 512-999 range, falling back to any port.
     */
    private void connectWithRetry()
            throws ProtocolException {
        int port = 512 + (int) (System.currentTimeMillis() % 300);
        while (port < 1000) {
            setLocalPort(port);
            try {
                connect();
                return;
            } catch (ProtocolException pe) {
                // timeouts and interruptions are not retried
                if ((pe.code == ProtocolException.TIMEOUT)
                        || (pe.code == ProtocolException.INTERRUPTED)) {
                    throw pe;
                }
            }
            port = port + 1;
        }
        // no port in the range was free; let the system pick one
        onError(new SessionException(SessionException.ADDRESSES_IN_USE,
                "All secure addresses are in use in this moment. Trying alternate..."));
        setLocalPort(0);
        try {
            connect();
        } catch (ProtocolException pe) {
            throw new SessionException(SessionException.ADDRESSES_IN_USE);
        }
    }

    private ServerSocket createServerSocket(int port) throws IOException {
        ServerSocket serverSocket = null;
        InetAddress address = InetAddress.getByName(getLocalHost());
        try {
            serverSocket = new ServerSocket(port, 10, address);

        } catch (IOException iOException) {
            serverSocket = new ServerSocket(port);
        }
        serverSocket.setSoTimeout(100);
        return serverSocket;
    }

    /**
     * Opens the server socket for the stderr connection, searching 512-999 when no port is set.
     *
     * @throws ProtocolException if no port could be bound.
     * @return the bound server socket instance.
     */
    private ServerSocket bindServerSocket()
            throws ProtocolException {

        if (stderrPort > 0) {

            try {
                return createServerSocket(stderrPort);
            } catch (IOException ioex) {
                // requested port was not available in the system
            }
        } else {
            stderrPort = 512;
            while (stderrPort < 1000) {
                try {
                    return createServerSocket(stderrPort);
                } catch (IOException ioex) {
                    // port was in use, try the next one
                    stderrPort++;
                }
            }
        }

        throw new SessionException(SessionException.ADDRESSES_IN_USE);
    }

    /**
     * Disconnects, and also closes the stderr connection when the first argument is false.
     */
    public void closeSocket(boolean sync, boolean notify)
            throws ProtocolException {
        try {
            super.closeSocket(sync, notify);
        } finally {
            if (!sync) {
                if (connection != null) {
                    try {
                        connection.closeSocket(false, notify);
                        connection = null;
                    } catch (ProtocolException ex) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * Resets the state and drops the stderr connection and listener thread.
     */
    public void clearState() {
        super.clearState();
        host = "";
        if (connection != null) {
            try {
                connection.closeSocket(false, false);
                connection = null;
            } catch (ProtocolException ex) {
                // ignored.
            }

        }
        stderrPort = 0;
        listenerThread = null;
    }

    /**
     * Sends the request with the given value; a null or empty value resets the component.
     *
     * @param Host the value sent as the last field of the request.
     */
    public void listen(String Host)
            throws ProtocolException {
        startListening(Host, false);
    }

    /**
     * Connects, opens the stderr port if enabled and sends the request.
     *
     * @param host the value sent as the last field of the request.
     * @param clearHost true to finish the operation and clear the value afterwards.
     */
    public void startListening(String host, boolean clearHost)
            throws ProtocolException {
        synchronized (lock) {
            if (host == null || host.length() == 0) {
                clearState();
                return;
            }
            if (isConnected()) {
                throw new SessionException(SessionException.BUSY);
            }
            resetState();
            beginAction();
            this.host = host;
            headerRead = false;
            decodedData = "";
            int oldPort = this.stderrPort;
            try {

                connectWithRetry();

                if (enableStderr) {

                    final ServerSocket serverSocket = bindServerSocket();

                    listenerThread = new Thread() {
                        private ServerSocket listenSocket = serverSocket;

                        public void run() {
                            while (listenerThread == this) {
                                try {
                                    Socket socket = listenSocket.accept();
                                    synchronized (lock) {
                                        if (listenerThread == this) {
                                            connection = new ClientConnection(StderrListener.this, socket, lock);
                                            // ignore setup errors on the stderr channel
                                            try {
                                                connection.setActive(true);
                                            } catch (ProtocolException pex) {
                                            }
                                        }
                                    }
                                    // only one stderr connection is accepted
                                    break;
                                } catch (InterruptedIOException io) {
                                    // accept timed out; keep waiting while this is still the active listener
                                    if (listenerThread != this) {
                                        break;
                                    }
                                } catch (IOException ex) {
                                    break;
                                }
                            }
                            try {
                                listenSocket.close();
                            } catch (IOException ex) {
                            }
                        }
                    };
                    listenerThread.start();
                }
                sendString("".concat(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(stderrPort))).append("").append(userName).append("").append(password).append("").append(this.host).append("")))));

                if (clearHost) {
                    waitForClose();
                    this.host = "";
                }
            } catch (ProtocolException pe) {
                // the error is stored and rethrown below
                handleError(pe);
            } finally {
                this.stderrPort = oldPort;
                synchronized (lock) {
                    if (lastError != null) {
                        // after a timeout, return to the idle state so that listen can be called again
                        if (((ProtocolException) lastError).code == ProtocolException.TIMEOUT) {
                            clearState();
                        }
                        throw lastError;
                    }
                }
            }
        }
    }

    /**
     * Sets the value of <code>UserName</code>; null is stored as an empty string.
     *
     * @param newValue the new value of UserName.
     */
    public void setUserName(String newValue) {
        userName = newValue != null ? newValue : "";
    }

    /**
     * Sets the value of <code>Password</code>; null is stored as an empty string.
     *
     * @param newValue the new value of Password.
     */
    public void setPassword(String newValue) {
        password = newValue != null ? newValue : "";
    }

    /**
     * Writes the bytes to the connection.
     *
     * @param dataBytes an array of bytes containing the data to send.
     */
    public void setData(byte[] dataBytes)
            throws ProtocolException {
        writeRaw(dataBytes);
    }

    /**
     * Queues a range of bytes to be sent.
     *
     * @param dataBytes an array of bytes containing the data to send.
     */
    public void sendData(byte[] dataBytes, int offset, int length)
            throws ProtocolException {
        queueData(dataBytes, offset, length);
    }

    /**
     * Replaces the buffer with a copy of the given block of data.
     *
     * @param dataBytes the byte array holding the data to be copied.
     */
    public void setDataCopy(byte[] dataBytes) {
        copyData(dataBytes, 0, dataBytes == null ? 0 : dataBytes.length);
    }

    /**
     * Replaces the buffer with a copy of the given block of data.
     *
     * @param dataBytes the byte array holding the data to be copied.
     * @param offset the index of the first byte to be copied.
     * @param length the number of bytes to be copied.
     */
    public void copyData(byte[] dataBytes, int offset, int length) {
        synchronized (lock) {
            if (dataBytes == null) {
                data = ByteConstants.EMPTY;
            } else {
                data = new byte[length];
                System.arraycopy(dataBytes, offset, data, 0, length);
            }
            // pass the new buffer to the stderr connection
            if (connection != null) {
                connection.setEol(data);
            }
        }
    }

    /**
     * Called for each block of received data; the leading status byte of the first block is stripped.
     *
     * @param data a block of data received from the host.
     * @param eof true if this is the last block of data received from the host.
     */
    public void processData(byte[] data, boolean eof) {
        if (!headerRead) {
            headerRead = true;
            int length = data.length;
            if (length > 0) {
                byte[] translatedDataBytes = data;
                data = new byte[length - 1];
                System.arraycopy(translatedDataBytes, 1, data, 0, length - 1);
                if (translatedDataBytes[0] != 0) {
                    decodedData = StringCodec.decodeLine(data);
                }
            }
        }
        super.processData(data, eof);

        // notify the client
        onDataReceived(data, eof);
    }

    /**
     * Called with data from the stderr connection.
     *
     * @param data a block of data received from the host.
     * @param eof true if this is the last block of data received from the host.
     */
    public void onSocketData(byte[] data, boolean eof) {
    }

    /**
     * Simple client connection used to process stderr connections.
     */
    public class ClientConnection extends BaseConnection {

        /**
         * Creates a new connection instance with the given owner and network connection.
         *
         * @param owner the owner component.
         * @param socket the actual network connection handle.
         */
        public ClientConnection(StderrListener owner, Socket socket, Object lock) {
            super(null, socket, lock);
            this.owner = owner;
            setEol(StderrListener.this.data);
        }

        /**
         * Passes received data to the owner while this is its current stderr connection.
         *
         * @param data the received data payload.
         * @param eof true if this is the last data packet.
         */
        public void processData(byte[] data, boolean eof) {
            if (owner.connection == this) {
                owner.onSocketData(data, eof);
            }
        }

        public void onDisconnected(int code, String message) {
            if (owner.connection == this) {
                owner.onSocketData(emptyBytes, true);
            }
        }

        private final StderrListener owner;
    }
}
