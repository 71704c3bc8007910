package DrasaTix;

/**
 * POP3 client. Each operation runs as a numbered action through performAction, and only one action
 * runs at a time. responseMode decides how incoming lines are parsed.
 */
public class PopClient extends BaseConnection {

  public static final byte[] OK_PREFIX = StringCodec.stringToBytes("+"); //$NON-NLS-1$

  public static final byte[] STLS_COMMAND = StringCodec.stringToBytes("STLS\r\n"); //$NON-NLS-1$

  /**
   * 0 means idle. Any other value is the running action, and starting another action then fails
   * with POP_BUSY.
   */
  public int action = 0; //Idle

  private static final int NONE = 0;
  private static final int MESSAGE_HEADERS = 1;
  private static final int MESSAGE_BODY = 2;
  private static final int MESSAGE_LIST = 3;
  private static final int UID_LIST = 4;

  /**
   * performAction sets this before waiting. onData sets it back to NONE when a multi-line response
   * ends, which releases waitForResponse.
   */
  private int responseMode = NONE;

  private int messageCount = 0;

  private int totalSize = 0;

  public int messageNumber = 1;

  public int lineLimit;

  private int byteCount;

  private String pendingCommand = ""; //$NON-NLS-1$

  public String user = ""; //$NON-NLS-1$

  public String password = ""; //$NON-NLS-1$

  private String headerName = ""; //$NON-NLS-1$

  private StringBuffer headerBuffer;

  private ExpandableBuffer bodyParser;

  private final TextEncoder textCodec = new TextEncoder();

  /** 0 logs in with USER and PASS, 1 with CRAM-MD5, 2 with APOP. */
  public int authType;

  /** 0 keeps neither headers nor body of a retrieved message. */
  public int bufferMode;

  /** 2 skips reading the greeting. */
  public int connectionState;

  public String greeting = "";

  public int replyCode;

  /**
   * 0 means not yet fetched, so a message whose size is 0 is queried again on every call.
   */
  private int cachedSize = 0;

  private boolean atLineStart;

  /**
   * Makes sure STLS is requested only once. It is cleared before each new socket connection.
   */
  private boolean stlsSent;
  
  private PopListener listener;

  /**
   * PopClient constructor.
   *
   * @param listener receiver of the component events
   * @param configData configuration data for the component (may be null)
   */
  public PopClient(Object listener, Object configData) {
    super(listener, configData);
    
    // Store the listener
    if (listener instanceof PopListener)
      this.listener = (PopListener)listener;
    
    setEol(ByteConstants.CRLF);
    // Failures from these setters are ignored so that construction itself cannot throw.
    try {
      setTimeout(20000);
      setReadSize(20000);
      setRemotePort(110);
    }
    catch (ProtocolException e) { }
    defaultPort = 110;
  }

  /**
   * Handles the MaxLineLength configuration setting.
   *
   * @param entry configuration setting
   * @return the current value when queried, otherwise an empty string
   * @throws ProtocolException
   */
  public String getOption(Options entry) throws ProtocolException {
    // Setting MaxLineLength changes the buffer size. A query returns readSize.
    if (entry.matches("MaxLineLength")) { //$NON-NLS-1$
      if (!entry.isGet) {
        setReadSize(entry.intValue());
        return ""; //$NON-NLS-1$
      }
      return "" + readSize; //$NON-NLS-1$
    }
    return super.getOption(entry);
  }

  /**
   * Connects to the current server.
   *
   * @throws ProtocolException
   */
  public void connect() throws ProtocolException {
    runAction(1);
  }

  /**
   * Sets the current message to be deleted when the client disconnects.
   *
   * @throws ProtocolException
   */
  public void delete() throws ProtocolException {
    runAction(4);
  }

  /**
   * Disconnects from the current server.
   *
   * @throws ProtocolException
   */
  public void disconnect() throws ProtocolException {
    runAction(2);
  }

  /**
   * Cancels the current action.
   *
   * @throws ProtocolException
   */
  public void cancel() throws ProtocolException {
    runAction(0);
  }

  /**
   * Resets the session.
   *
   * @throws ProtocolException
   */
  public void reset() throws ProtocolException {
    runAction(5);
  }

  /**
   * Retrieves the current message from the server.
   *
   * @throws ProtocolException
   */
  public void retrieve() throws ProtocolException {
    runAction(3);
  }

  /**
   * Retrieves all headers.
   *
   * @throws ProtocolException
   */
  public void retrieveHeaders() throws ProtocolException {
    // -1 makes retrieve send "TOP n 0", which fetches headers only. The finally block restores the
    // caller's limit even if retrieval fails.
    int ll = lineLimit;
    lineLimit = -1;
    try {
      runAction(3);
    }
    finally {
      lineLimit = ll;
    }
  }

  /**
   * Retrieves the message listing from the server.
   *
   * @throws ProtocolException
   */
  public void listMessages() throws ProtocolException {
    runAction(7);
  }

  /**
   * Retrieves the list of unique IDs from the server.
   *
   * @throws ProtocolException
   */
  public void listUniqueIds() throws ProtocolException {
    runAction(8);
  }

  /**
   * Encodes the given text.
   *
   * @param text text to encode
   * @return encoded text
   */
  public String encodeString(String text) throws ProtocolException {
    return TextEncoder.encode(text);
  }

  /**
   * Checks the reply to the STLS negotiation.
   *
   * @param reply the POP response
   * @param failedTls unused
   * @param command receives the command to send next
   * @return TRUE to allow the connection to continue, FALSE otherwise
   */
  public boolean checkStlsReply(byte reply[], boolean failedTls, byte command[][]) {
    // POP Connection
    if (ExpandableBuffer.compare(reply, OK_PREFIX) == 0) {
      // A second '+' reply, which answers STLS, lets the connection continue. The first '+' reply
      // queues STLS and returns false.
      if (stlsSent) {
        return true;
      }

      stlsSent = true;
      command[0] = STLS_COMMAND;
    }

    // Unknown connection
    else {
      recordError(new PopException(PopException.POP_PROTOCOL_ERROR, "POP protocol error. " + StringCodec.bytesToString(reply) + ".")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return false;
  }

  /**
   * Sends a command and checks for an OK response.
   *
   * @param command the POP command to send
   * @throws ProtocolException
   */
  private void sendCommand(String command) throws ProtocolException {
    // With a null command, no outgoing line is traced but the reply is still checked. Any reply
    // not starting with '+' raises POP_PROTOCOL_ERROR.
    if (command != null)
      onTrace(0, command);
    sendLine(command, "\r\n"); //$NON-NLS-1$
    onTrace(1, lastLine);
    if (!lastLine.startsWith("+")) { //$NON-NLS-1$
      throw new PopException(PopException.POP_PROTOCOL_ERROR, "POP protocol error. " + lastLine + "."); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Resets the current message.
   */
  private void resetMessage() {
    headerName = ""; //$NON-NLS-1$
    // When bufferMode is 0, headers and body are not kept, and getHeaders and getBody return "".
    if (bufferMode == 0) {
      headerBuffer = null;
      bodyParser = null;
    }
    else {
      headerBuffer = new StringBuffer();
      bodyParser = new ExpandableBuffer();
    }
  }

  /**
   * Waits for the entire message to be received.
   *
   * @throws ProtocolException
   */
  private void waitForResponse() throws ProtocolException {
    // Blocks until onData sets responseMode back to NONE.
    synchronized(lock) {
      setAcceptData(true);
      while (responseMode != NONE) {
        doEvents();
      }
    }
    setAcceptData(false);
  }

  /**
   * Parses the response to STAT.
   *
   * @throws ProtocolException
   */
  private void parseStat() throws ProtocolException {
    sendCommand("STAT"); //$NON-NLS-1$
    // For "+OK 12 500", index is 6, so messageCount is 12 and totalSize is 500.
    int index = lastLine.indexOf(' ', 5);
    messageCount = Integer.parseInt(lastLine.substring(4, index));
    totalSize = Integer.parseInt(lastLine.substring(index + 1));
  }

  /**
   * Resets the session.
   */
  public void beginAction() {
    super.beginAction();
    textCodec.reset();
  }

  /**
   * Returns TRUE if the current action is completed.
   *
   * @return TRUE if the current action is completed.
   */
  public boolean isIdle() {
    return action == 0;
  }

  /**
   * Runs the specified action.
   * @param actionId POP action to run
   * @throws ProtocolException
   */
  public void runAction(int actionId) throws ProtocolException {
    performAction(actionId);
  }

  /**
   * Runs the specified action to completion.
   * @param actionId one of the actions of the component, 0 clears the state
   * @throws ProtocolException
   */
  private void performAction(int actionId) throws ProtocolException {
    // Action 0 only clears state. It skips the busy check, so it can run while another action is
    // in progress.
    if (actionId == 0) {
      clearState();
      return;
    }
    synchronized(lock) {
      if (action != 0) {
        throw new PopException(PopException.POP_BUSY);
      }
      // The session is reset before action is set, so a busy client never loses its state.
      beginAction();
      action = actionId;
    }

    try {
      switch (actionId) {
        case 1: // connect
          if (!isConnected()) {
            totalSize = 0;
            messageCount = 0;

            // Connect
            onTrace(2, "Connecting to mail server."); //$NON-NLS-1$
            stlsSent = false;
            super.connect();
            // Selects message 1 and drops any cached header, body or size.
            setMessageNumber(1);

            // Read the greeting unless the connection state is 2
            if (connectionState != 2) {
              sendCommand(null);
              greeting = lastLine;
            }
          }

          // Perform authentication
          switch (authType) {
            // Password
            case 0:
              sendCommand("USER " + user); //$NON-NLS-1$
              sendCommand("PASS " + password); //$NON-NLS-1$
              break;

            // CRAM-MD5
            case 1:

              sendCommand("AUTH CRAM-MD5"); //$NON-NLS-1$
              // The challenge is the text after the first space of the '+' reply. The computed
              // response is sent back as the next line.
              String challenge = lastLine.substring(lastLine.indexOf(" ") + 1); //$NON-NLS-1$
              sendCommand(new String(cramMd5(ContentEncoder.toBytes(challenge), user, password)));
              break;

            // APOP
            case 2:
              sendCommand("APOP " + user + " " + apopDigest()); //$NON-NLS-1$ //$NON-NLS-2$
              break;
          }
          break;

        case 2: // disconnect
          if (isConnected()) {
            try {
              onTrace(2, "Forcing disconnection from POP server."); //$NON-NLS-1$
              sendCommand("QUIT"); //$NON-NLS-1$
            } finally {
              closeConnection(false);
            }
          }
          break;

        case 7: // list messages
          sendCommand("LIST"); //$NON-NLS-1$
          // responseMode is set only after LIST is accepted, so a rejected command never waits.
          responseMode = MESSAGE_LIST;
          waitForResponse();
          break;

        case 8: // list unique IDs
          sendCommand("UIDL"); //$NON-NLS-1$
          responseMode = UID_LIST;
          waitForResponse();
          break;

        case 4: // delete
          sendCommand("DELE " + messageNumber); //$NON-NLS-1$
          break;

        case 5: // reset
          sendCommand("RSET"); //$NON-NLS-1$
          break;

        case 3: // retrieve
          String command;
          synchronized(lock) {
            resetMessage();
            // -1 sends "TOP n 0" for headers only, 0 sends RETR for the whole message, and N sends
            // "TOP n N" for headers plus N body lines.
            switch (lineLimit) {
              case -1:
                command = "TOP " + messageNumber + " 0"; //$NON-NLS-1$ //$NON-NLS-2$
                break;
              case 0:
                command = "RETR " + messageNumber; //$NON-NLS-1$
                break;
              default:
                command = "TOP " + messageNumber + " " + lineLimit; //$NON-NLS-1$ //$NON-NLS-2$
                break;
            }
          }

          sendCommand(command);
          responseMode = MESSAGE_HEADERS;
          // Counts body bytes for onTransfer, starting from 0 for each message.
          byteCount = 0;
          waitForResponse();
          break;

        case 6: // custom command
          // An empty custom command sends nothing.
          if (pendingCommand.length() > 0) {
            sendCommand(pendingCommand);
          }
          break;

        case 9:
          // Used to get messageCount and totalSize
          parseStat();
          break;

        case 10: // size of the current message
          sendCommand("LIST " + messageNumber); //$NON-NLS-1$
          break;

        case 11: // unique ID of the current message
          sendCommand("UIDL " + messageNumber); //$NON-NLS-1$
          break;
      }
    }
    catch (ProtocolException e) {
      recordError(e);
    }
    finally {
      synchronized (lock) {
        try {
          if (lastError != null) {
            // On error code 201 the connection is also closed. Failures while closing are ignored
            // so the original error is the one thrown.
            if (lastError.code == 201) {
              try {
                closeSocket(false, true);
              }
              catch (ProtocolException e) { }
            }
            throw lastError;
          }
        }
        finally {
          // Always runs, so the client returns to idle and finish is called even when an error is
          // thrown.
          action = 0;
          responseMode = NONE;
          endAction();
        }
      }
    }
  }

  private String apopDigest() throws ProtocolException {
    // The digest input is the last reply from its first '<' to the end, followed by the password.
    // Without a '<', APOP_TIMESTAMP_MISSING is thrown.
    int index = lastLine.indexOf("<"); //$NON-NLS-1$
    if (index == -1)
      throw new PopException(PopException.APOP_TIMESTAMP_MISSING);
    return ContentEncoder.digest(8, ContentEncoder.digest(6, lastLine.substring(index) + password));
  }

  /**
   * Returns the server's greeting.
   *
   * @return the server's greeting.
   */
  public String getGreeting() {
    return greeting;
  }

  /**
   * Sets the mail server.
   *
   * @param mailServer the mail server.
   * @throws ProtocolException
   */
  public void setMailServer(String mailServer) throws ProtocolException {
    setRemoteHost(mailServer);
  }

  /**
   * Returns last server response code.
   *
   * @return Last server response code.
   */
  public int getLastReply() {
    return replyCode;
  }

  /**
   * Sets the port to use for the POP connection.
   *
   * Default is 110.
   *
   * @param port Port number for the connection.
   * @throws ProtocolException
   */
  public void setPort(int port) throws ProtocolException {
    setRemotePort(port);
  }

  /**
   * This property specifies the user name for authentication.
   *
   * Default is ''.
   *
   * @param user User name for authenticating against a POP server when logging in.
   */
  public void setUser(String user) {
    this.user = (user != null) ? user : ""; //$NON-NLS-1$
  }

  /**
   * This property specifies the password for authentication.
   *
   * Default is ''.
   *
   * @param password
   */
  public void setPassword(String password) {
    this.password = (password != null) ? password : ""; //$NON-NLS-1$
  }

  /**
   * This property returns the unique ID of the currently selected message.
   *
   * Default is ''.
   *
   * Returns a unique ID for the specified message, if supported.
   *
   * @return the unique ID of the currently selected message.
   */
  public String getUniqueId() {
    // Returns "" when not connected or when the query fails.
    if (!isConnected()) {
      return ""; //$NON-NLS-1$
    }
    try {
      performAction(11);
      // For "+OK 1 abc", this returns "abc".
      return lastLine.substring(lastLine.indexOf(' ', 4) + 1);
    }
    catch (Exception e) {
      return ""; //$NON-NLS-1$
    }
  }

  /**
   * Returns the number of messages in the mailbox.
   *
   * @return the number of messages in the mailbox.
   */
  public int getMessageCount() {
    // Failures are swallowed, and the last stored count is returned, which starts at 0 after
    // connect.
    try {
      performAction(9);
    }
    catch (Exception e) { }
    return messageCount;
  }

  /**
   * Returns the total size of the mailbox (in bytes).
   *
   * @return the total size of the mailbox (in bytes).
   */
  public int getTotalSize() {
    try {
      performAction(9);
    }
    catch (Exception e) { }
    return totalSize;
  }

  /**
   * Sets the message number for getUniqueId(), getMessageSize() and the message commands.
   *
   * @param messageNumber the message number, at least 1.
   */
  public void setMessageNumber(int messageNumber) {
    synchronized(lock) {
      // Values below 1 become 1. Cached header, body and size are dropped so they cannot belong to
      // the previous message.
      this.messageNumber = (messageNumber < 1 ? 1 : messageNumber);
      headerBuffer = null;
      bodyParser = null;
      cachedSize = 0;
    }
  }

  /**
   * Returns the size of the currently selected message.
   *
   * @return the size of the currently selected message.
   */
  public int getMessageSize() {
    if (!isConnected()) {
      return 0;
    }
    // For a reply "+OK 1 1200", cachedSize becomes 1200. If parsing fails, the stored value stays
    // 0.
    if (cachedSize == 0) {
      try {
        performAction(10);
        cachedSize = Integer.parseInt(lastLine.substring(lastLine.indexOf(' ', 4) + 1));
      } catch (Exception e) {
      }
    }

    return cachedSize;
  }

  /**
   * Sets the number of lines to retrieve for large messages.
   *
   * @param lineLimit The number of lines to retrieve for large messages.
   */
  public void setLineLimit(int lineLimit) {
    // Values of 0 or less become 0, which means a full RETR.
    this.lineLimit = (lineLimit > 0) ? lineLimit : 0;
  }

  /**
   * Sends a custom command.
   *
   * Sends a custom POP3 command to the server. An OK or ERROR response is expected.
   *
   * @param command The custom command.
   */
  public void sendCustomCommand(String command) throws ProtocolException {
    this.pendingCommand = (command != null) ? command : ""; //$NON-NLS-1$
    performAction(6);
  }

  /**
   * Returns the headers of the current mail message.
   *
   * @return the headers of the current mail message.
   */
  public String getHeaders() {
    synchronized(lock) {
      return headerBuffer != null ? headerBuffer.toString() : ""; //$NON-NLS-1$
    }
  }

  /**
   * Returns the body of the message.
   *
   * @return the body of the message.
   */
  public String getBody() {
    synchronized(lock) {
      if (bodyParser == null) {
        return ""; //$NON-NLS-1$
      }
      try {
        return bodyParser.getText();
      }
      catch(ProtocolException e) {
        // If the text cannot be decoded, the raw buffer is returned instead.
        return bodyParser.toString();
      }
    }
  }

  /**
   * Returns the subject of the current mail message.
   *
   * @return the subject of the current mail message.
   */
  public String getSubject() {
    return textCodec.decodeHeader(BaseConnection.getHeaderField(
      getHeaders(), "subject"));   //$NON-NLS-1$
  }

  /**
   * Returns the sender address of the message.
   *
   * @return the sender address of the message.
   */
  public String getFrom() {
    return textCodec.decodeHeader(BaseConnection.getHeaderField(
      getHeaders(), "from"));   //$NON-NLS-1$
  }

  /**
   * Returns the date header for the current message.
   *
   * @return date header for the current message.
   */
  public String getDate() {
    // Date, Cc and To are returned as they are. Subject, From and Reply-To go through
    // decodeHeader.
    return BaseConnection.getHeaderField(
      getHeaders(), "date");   //$NON-NLS-1$
  }

  /**
   * Returns the Cc header of the current mail message.
   *
   * @return Cc header of the current mail message.
   */
  public String getCc() {
    return BaseConnection.getHeaderField(
      getHeaders(), "cc");   //$NON-NLS-1$
  }

  /**
   * Returns the Reply-To header of the current mail message.
   *
   * @return Reply-To header of the current mail message.
   */
  public String getReplyTo() {
    return textCodec.decodeHeader(BaseConnection.getHeaderField(
      getHeaders(), "reply-to"));   //$NON-NLS-1$
  }

  /**
   * Returns the To header of the current mail message.
   *
   * @return To header of the current mail message.
   */
  public String getTo() {
    return BaseConnection.getHeaderField(
      getHeaders(), "to");   //$NON-NLS-1$
  }

  /**
   * Forwards connection status changes to the listener.
   *
   * @param connectionEvent connection event
   * @param statusCode status code
   * @param description description
   * @param remoteAddress remote address
   */
  public void onConnectionStatus(String connectionEvent, int statusCode, String description, String remoteAddress) {
    if (listener != null)
      listener.fireConnectionStatus(connectionEvent, statusCode, description);
  }
  
  public void onConnected(int statusCode, String description) {
    // A nonzero status is reported as POP_COMMUNICATION_ERROR.
    if (statusCode == 0 ) {
      onTrace(2, "Connected."); //$NON-NLS-1$
    }
    else {
      onError(new PopException(PopException.POP_COMMUNICATION_ERROR));
    }
  }

  public void onDisconnected(int statusCode, String description) {
    if (statusCode == 0) {
      onTrace(2, "Disconnected."); //$NON-NLS-1$
    }
    else {
      onError(new PopException(PopException.POP_COMMUNICATION_ERROR));
    }
  }

  public void processData(byte[] data, boolean EOL) {
    switch (responseMode) {
      // Initial Response (+OK message)
      case NONE:
        super.processData(data, EOL);
        break;

      // Message Header
      case MESSAGE_HEADERS: {
        if (EOL) {
          // An empty line ends the headers. Any pending line is flushed, then parsing switches to
          // the body.
          if (data.length == 0) {
            if (getLocalFile().length() > 0) {
              try {
                openLocalFile(0L);
              }
              catch (ProtocolException e) {
                onError(e);
                recordError(e);
              }
            }
            atLineStart = true;
            responseMode = MESSAGE_BODY;
            onStartTransfer();
          }
          else {
            String s = StringCodec.bytesToString(data);

            String field = HeaderParser.fieldName(s);
            String value = HeaderParser.fieldValue(s);
            onHeader(field, value);

            // A continuation line has an empty field name, so headerName keeps the last named
            // field. A folded Content-Type value still reaches textCodec.
            if (field.length() > 0) {
              headerName = field;
            }
            if (headerBuffer != null) {
              if (field.length() > 0) {
                headerBuffer.append(field).append(":"); //$NON-NLS-1$
              }
              headerBuffer.append(" ").append(value).append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (headerName.equalsIgnoreCase("Content-Type")) { //$NON-NLS-1$
              textCodec.setContentType(value);
              if (bodyParser != null) {
                bodyParser.setCharset(textCodec.getCharset());
              }
            }
          }
        }
        break;
      }

      // Message Body
      case MESSAGE_BODY: {

        // If the code is a dot and we're at the beginning of a line, strip it off
        int dataLength = data.length;
        // Dot-stuffing: a leading '.' at the start of a line is removed, and a lone "." ends the
        // message. Example: "..x" becomes ".x".
        if (atLineStart && dataLength > 0 && data[0] == '.') {
          dataLength--;
          // This is the end of the message
          if (dataLength == 0) {
            endWait();
            onEndTransfer();
            responseMode = NONE;
            // Wakes waitForResponse, which waits on lock.
            lock.notifyAll();
            break;
          }
          byte[] temp = data;
          data = new byte[dataLength];
          System.arraycopy(temp, 1, data, 0, dataLength);
        }
        // A chunk without EOL is only part of a line, so the next chunk is not treated as a line
        // start.
        atLineStart = EOL;

        // Each full line adds 2 bytes for CRLF. ".x" plus EOL adds 4.
        byteCount += dataLength;
        if (EOL) {
          byteCount += 2;
        }
        try {
          writeLocalFile(data, (EOL ? ByteConstants.CRLF : ByteConstants.EMPTY));
        }
        catch (ProtocolException e) {
          onError(e);
          recordError(e);
        }

        if (bodyParser != null) {
          bodyParser.append(data).append((EOL ? ByteConstants.CRLF : ByteConstants.EMPTY));
        }

        // Callback
        String charset = textCodec.getCharset();
        // With no charset, the bytes are passed to onTransfer unchanged.
        if (charset.length() > 0) {
          data = ContentEncoder.toBytes(textCodec.decodeText(data));
        }
        onTransfer(byteCount, data, EOL);
        break;
      }

      // Message listing
      case MESSAGE_LIST: {
        String s = new String(data);
        // A line such as "3 120" gives number 3 and size 120. The closing "." has no space, so it
        // fails to parse and ends the listing.
        int index = s.indexOf(' ');
        try {
          onListing(Integer.parseInt(s.substring(0, index)), Integer.parseInt(s.substring(index + 1)));
        }
        catch (Exception e) {
          // Any line that fails to parse ends the listing.
          responseMode = NONE;
        }
        break;
      }

      // Unique ID listing
      case UID_LIST: {
        String s = new String(data);
        int index = s.indexOf(' ');
        try {
          onUidList(Integer.parseInt(s.substring(0, index)), s.substring(index + 1));
        }
        catch (Exception e) {
          responseMode = NONE;
        }
        break;
      }
    }
  }

  /**
   * Fired for each message in the server's list of messages.
   *
   * @param index Index of the message.
   * @param size Size of the message in bytes.
   */
  public void onListing(int index, int size) {
    if (listener != null)
      listener.fireMessageList(index, "", size); //$NON-NLS-1$
  }

  /**
   * Fired for each message in the mailbox.
   *
   * @param index Index of the message.
   * @param uid Unique ID of the message as returned by the server.
   */
  public void onUidList(int index, String uid) {
    if (listener != null)
      listener.fireMessageList(index, uid, 0);
  }

  public void onTrace(int direction, String value) {
    synchronized(lock) {
      // Direction 0 is a sent command, 1 is a server reply, and 2 is a status note. Traces stop
      // once an error is recorded.
      if (lastError == null && listener != null)
        listener.firePITrail(direction, value);
    }
  }

  public void onHeader(String field, String value) {
    if (lastError == null && listener != null)
      listener.fireHeader(field, value);
  }

  public void onStartTransfer() {
    synchronized(lock) {
      if (lastError == null && listener != null)
        listener.fireStartTransfer();
    }
  }

  public void onTransfer(int bytesTransferred, byte text[], boolean EOL) {
    if (lastError == null && listener != null)
      listener.fireTransfer(bytesTransferred, text, EOL);
  }

  public void onEndTransfer() {
    synchronized(lock) {
      if (lastError == null && listener != null)
        listener.fireEndTransfer();
    }
  }

  public void onError(ProtocolException e) {
    // Only the first error reaches the listener. Later ones are dropped while error is set.
    if (lastError == null && listener != null)
      listener.fireError(e.code, e.getMessage());
  }
}
