package DrasaTix;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * TCP connection the engines extend: connects with a timeout, sends, and runs a reader thread that
 * hands received bytes to processData, cut by the read mode (up to a delimiter, or in blocks of up
 * to readSize bytes). Events and processData run on the reader thread while it holds lock.
 */
public class BaseConnection extends ByteConstants {

  public final Object lock;
  public Object owner;
  public String remoteHost = "";
  public int remotePort;
  public int defaultPort;
  /** Timeouts in seconds; 0 waits without limit. */
  public int baseTimeout = 60, currentTimeout = 60;
  public int sslStartMode = 3;
  public String lastLine;
  public ProtocolException lastError;
  public String localFile = "", uploadFile = "";
  public String firewallUser = "", firewallPassword = "";
  public String firewallHost = "";
  public int firewallPort, firewallType;
  public int readSize = 0x10000;
  /** Bytes sendData and sendFile have sent since it was last set to 0. */
  public long bytesSent;
  private int inBufferSize = 0x10000, outBufferSize = 0x10000;
  private byte[] delimiter = ByteConstants.EMPTY, eol = ByteConstants.EMPTY;
  private String localHost = "";
  private int localPort;
  private final java.util.LinkedList<String> lines = new java.util.LinkedList<String>();
  private boolean singleLine;
  private boolean acceptData = true;
  /** Set by the line exchanges: received data after the next line waits for setAcceptData(true). */
  private boolean holdAfterLine;
  private boolean busy, interrupted;
  private long lastActivity;
  private Socket socket;
  private OutputStream out;
  private OutputStream localOut;
  private final ByteArrayOutputStream received = new ByteArrayOutputStream();

  public BaseConnection(Object owner, Object lic) {
    this.owner = owner;
    lock = new Object();
  }

  /** Adopts a connection accepted from the peer: it shares the given lock and reads at once. */
  public BaseConnection(Object owner, Socket s, Object lock) {
    this.owner = owner;
    this.lock = lock;
    try {
      out = s.getOutputStream();
    } catch (IOException ignored) {
    }
    socket = s;
    lastActivity = System.currentTimeMillis();
    Thread reader = new Thread(() -> readLoop(s), "reader " + s.getRemoteSocketAddress());
    reader.setDaemon(true);
    reader.start();
  }

  public void setDefaultPort(int port) throws ProtocolException {
    defaultPort = port;
    remotePort = port;
  }

  public void setRemoteHost(String host) throws ProtocolException {
    remoteHost = StringCodec.orEmpty(host);
  }

  public String getRemoteHost() {
    return remoteHost;
  }

  public void setRemotePort(int port) throws ProtocolException {
    if (port < 0 || port > 65535)
      throw new ProtocolException(ProtocolException.INVALID_ARGUMENT);
    remotePort = port;
  }

  public int getRemotePort() {
    return remotePort;
  }

  public int getTimeout() {
    return baseTimeout;
  }

  public void setTimeout(int seconds) throws ProtocolException {
    baseTimeout = currentTimeout = seconds;
  }

  public void setSslStartMode(int mode) throws ProtocolException {
    sslStartMode = mode;
  }

  public void setInBufferSize(int size) throws ProtocolException {
    inBufferSize = size;
  }

  public void setOutBufferSize(int size) throws ProtocolException {
    outBufferSize = size;
  }

  public void setReadSize(int size) {
    readSize = size;
  }

  public void setReadMode(byte[] delim, int size, boolean singleLineMode) {
    delimiter = delim;
    readSize = size;
    singleLine = singleLineMode;
  }

  public boolean isSingleLineMode() {
    return singleLine;
  }

  /** The delimiter of received lines, kept across connections. */
  public void setEol(byte[] delim) {
    eol = delimiter = delim;
  }

  public String getLocalHost() {
    return localHost;
  }

  /** The local address the next connection binds to; empty lets the system choose. */
  public void setLocalHost(String host) throws ProtocolException {
    localHost = StringCodec.orEmpty(host);
  }

  public int getLocalPort() {
    return localPort;
  }

  /** The local port the next connection binds to; 0 lets the system choose. */
  public void setLocalPort(int port) throws ProtocolException {
    localPort = port;
  }

  public void setFirewallHost(String host) throws ProtocolException {
    firewallHost = StringCodec.orEmpty(host);
  }

  public void setFirewallPort(int port) throws ProtocolException {
    firewallPort = port;
  }

  public void setFirewallType(int type) throws ProtocolException {
    firewallType = type;
  }

  public String config(String setting) throws ProtocolException {
    return getOption(new Options(setting));
  }

  public String getLocalFile() {
    return localFile;
  }

  public void setLocalFile(String file) throws ProtocolException {
    localFile = StringCodec.orEmpty(file);
  }

  public void setAttachedFile(String file) {
    uploadFile = StringCodec.orEmpty(file);
  }

  public void applyProxyUser(String user) throws ProtocolException {
    firewallUser = user;
  }

  public void applyProxyPassword(String password) throws ProtocolException {
    firewallPassword = password;
  }

  public String getOption(Options options) throws ProtocolException {
    if (options.matches("Timeout")) {
      if (options.isGet)
        return "" + baseTimeout;
      setTimeout(options.intValue());
      return "";
    }
    throw new ProtocolException(ProtocolException.INVALID_ARGUMENT,
        "Unknown configuration setting: " + options.name + ".");
  }

  /** Puts each header line on its own CRLF-ended line and drops empty lines. */
  public static String formatHeaders(String headers) {
    StringBuffer sb = new StringBuffer();
    for (String line : StringCodec.orEmpty(headers).split("\r?\n|\r"))
      if (line.length() > 0)
        sb.append(line).append("\r\n");
    return sb.toString();
  }

  /** The value of the named field in CRLF-ended header lines; "" when it is missing. */
  public static String getHeaderField(String headers, String name) {
    for (String line : headers.split("\r\n"))
      if (HeaderParser.fieldName(line).equalsIgnoreCase(name))
        return HeaderParser.fieldValue(line);
    return "";
  }

  /** The CRAM-MD5 answer to a Base64 challenge: Base64 of the user, a space and the hex HMAC-MD5. */
  public static byte[] cramMd5(byte[] challenge, String user, String password) throws ProtocolException {
    try {
      Mac mac = Mac.getInstance("HmacMD5");
      mac.init(new SecretKeySpec(StringCodec.stringToBytes(password), "HmacMD5"));
      byte[] hmac = mac.doFinal(Base64.getMimeDecoder().decode(challenge));
      String answer = user + " " + ContentEncoder.digest(8, StringCodec.bytesToString(hmac));
      return Base64.getEncoder().encode(StringCodec.stringToBytes(answer));
    } catch (GeneralSecurityException | IllegalArgumentException ex) {
      throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
    }
  }

  public boolean isConnected() {
    synchronized (lock) {
      return socket != null;
    }
  }

  public void setConnected(boolean connect, boolean fireEvents) throws ProtocolException {
    if (connect)
      connect();
    else
      closeSocket(false, fireEvents);
  }

  /** Opens the socket and starts the reader; a failure fires Connected with its code, then throws. */
  public void connect() throws ProtocolException {
    if (isConnected())
      return;
    Socket s = new Socket();
    try {
      s.setReceiveBufferSize(inBufferSize);
      s.setSendBufferSize(outBufferSize);
      if (localHost.length() > 0 || localPort > 0)
        s.bind(localHost.length() > 0 ? new InetSocketAddress(localHost, localPort) : new InetSocketAddress(localPort));
      s.connect(new InetSocketAddress(remoteHost, remotePort), currentTimeout * 1000);
    } catch (IOException ex) {
      try {
        s.close();
      } catch (IOException ignored) {
      }
      ProtocolException pe = (ex instanceof SocketTimeoutException)
          ? new ProtocolException(ProtocolException.TIMEOUT)
          : new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
      onConnected(pe.code, pe.getMessage());
      throw pe;
    }
    synchronized (lock) {
      try {
        out = s.getOutputStream();
      } catch (IOException ex) {
        throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
      }
      socket = s;
      received.reset();
      resetState();
      onConnectionStatus("Connection established", 0, "OK", remoteHost);
      onConnected(0, "OK");
    }
    Thread reader = new Thread(() -> readLoop(s), "reader " + remoteHost + ":" + remotePort);
    reader.setDaemon(true);
    reader.start();
    onReadyToSend();
  }

  private void readLoop(Socket s) {
    byte[] buf = new byte[Math.max(inBufferSize, 1024)];
    try {
      InputStream in = s.getInputStream();
      int n;
      while ((n = in.read(buf)) >= 0) {
        synchronized (lock) {
          lastActivity = System.currentTimeMillis();
          received.write(buf, 0, n);
          dispatch();
          lock.notifyAll();
        }
      }
    } catch (IOException ex) {
    }
    synchronized (lock) {
      if (socket == s) {
        dispatch();
        if (received.size() > 0) {
          byte[] rest = received.toByteArray();
          received.reset();
          processData(rest, false);
        }
        try {
          closeSocket(true, true);
        } catch (ProtocolException ignored) {
        }
      }
    }
  }

  /** Hands buffered bytes to processData, as the read mode cuts them; runs under lock. */
  private void dispatch() {
    while (acceptData && received.size() > 0) {
      byte[] data = received.toByteArray();
      int max = readSize > 0 ? Math.min(readSize, data.length) : data.length;
      int at = delimiter.length > 0 ? indexOf(data, delimiter) : -1;
      byte[] block;
      int used;
      boolean line = at >= 0 && (readSize <= 0 || at <= readSize);
      if (line) {
        block = new byte[at];
        used = at + delimiter.length;
      } else if (delimiter.length == 0 || max == readSize) {
        block = new byte[max];
        used = max;
      } else {
        return;
      }
      System.arraycopy(data, 0, block, 0, block.length);
      received.reset();
      received.write(data, used, data.length - used);
      processData(block, line);
    }
  }

  private static int indexOf(byte[] data, byte[] delim) {
    outer:
    for (int i = 0; i + delim.length <= data.length; i++) {
      for (int j = 0; j < delim.length; j++)
        if (data[i + j] != delim[j])
          continue outer;
      return i;
    }
    return -1;
  }

  public void setAcceptData(boolean accept) {
    synchronized (lock) {
      acceptData = accept;
      if (accept)
        dispatch();
    }
  }

  public void setActive(boolean active) throws ProtocolException {
    setAcceptData(active);
  }

  public void send(byte[] data) throws ProtocolException {
    queueData(data, 0, data.length);
  }

  public void writeRaw(byte[] data) throws ProtocolException {
    queueData(data, 0, data.length);
  }

  public void sendString(String text) throws ProtocolException {
    send(StringCodec.stringToBytes(text));
  }

  /** Writes the range at once; an empty range writes nothing, even on a closed connection. */
  public void queueData(byte[] data, int start, int length) throws ProtocolException {
    if (length == 0)
      return;
    OutputStream o;
    synchronized (lock) {
      o = out;
    }
    if (o == null)
      throw new ProtocolException(ProtocolException.SYSTEM_ERROR, "Not connected.");
    try {
      o.write(data, start, length);
      o.flush();
      lastActivity = System.currentTimeMillis();
    } catch (IOException ex) {
      throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
    }
  }

  /**
   * Sends the bytes; mode 2 reports the count sent after each block through fireTransferAt (with
   * no text: what was sent is not handed back as if it had been received).
   */
  public void sendData(byte[] data, int mode) throws ProtocolException {
    for (int off = 0; off < data.length; off += outBufferSize) {
      int n = Math.min(outBufferSize, data.length - off);
      queueData(data, off, n);
      bytesSent += n;
      if (mode == 2)
        fireTransferAt(bytesSent, ByteConstants.EMPTY);
    }
  }

  /** Sends uploadFile; with progress set, the count sent is reported as sendData does. */
  public void sendFile(boolean progress, int mode) throws ProtocolException {
    byte[] buf = new byte[outBufferSize];
    try (InputStream in = new FileInputStream(uploadFile)) {
      int n;
      while ((n = in.read(buf)) > 0) {
        queueData(buf, 0, n);
        bytesSent += n;
        if (progress)
          fireTransferAt(bytesSent, ByteConstants.EMPTY);
      }
    } catch (IOException ex) {
      throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
    }
  }

  public void openLocalFile(long offset) throws ProtocolException {
    try {
      localOut = new FileOutputStream(localFile, offset > 0);
    } catch (IOException ex) {
      throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
    }
  }

  /** Writes to the local file that openLocalFile opened; with none open, the data is not kept. */
  public void writeLocalFile(byte[] data, byte[] eol) throws ProtocolException {
    if (localOut == null)
      return;
    try {
      localOut.write(data);
      localOut.write(eol);
    } catch (IOException ex) {
      throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
    }
  }

  /** Waits for the reader to deliver more; throws on timeout, interrupt or a closed connection. */
  public void waitForLine() throws ProtocolException {
    doEvents();
  }

  /** Waits for the next received line and leaves it in lastLine; 32000 once the peer has closed. */
  public void receiveLine() throws ProtocolException {
    synchronized (lock) {
      while (lines.isEmpty())
        doEvents();
      lastLine = lines.removeFirst();
    }
  }

  /**
   * Sends the bytes and waits for the next received line as receiveLine() does; data after that
   * line waits for setAcceptData(true), so the caller can change the read mode first.
   */
  public void receiveLine(byte[] data) throws ProtocolException {
    synchronized (lock) {
      holdAfterLine = true;
      setAcceptData(true);
      send(data);
      receiveLine();
    }
  }

  /** Sends the command (unless it is null) with the line end, then waits for the reply line. */
  public void sendLine(String command, String eol) throws ProtocolException {
    receiveLine(command == null ? ByteConstants.EMPTY : StringCodec.stringToBytes(command + eol));
  }

  /** Waits until the peer closes the connection. */
  public void waitForClose() throws ProtocolException {
    try {
      while (true)
        doEvents();
    } catch (ProtocolException ex) {
      if (ex.code != 32000)
        throw ex;
    }
  }

  public void doEvents() throws ProtocolException {
    synchronized (lock) {
      if (interrupted) {
        interrupted = false;
        throw new ProtocolException(ProtocolException.INTERRUPTED);
      }
      if (socket == null)
        throw new ProtocolException(32000, "Peer closed connection.");
      long left = currentTimeout * 1000L - (System.currentTimeMillis() - lastActivity);
      if (currentTimeout > 0 && left <= 0)
        throw new ProtocolException(ProtocolException.TIMEOUT);
      try {
        lock.wait(currentTimeout > 0 ? Math.min(left, 200) : 200);
      } catch (InterruptedException ex) {
        throw new ProtocolException(ProtocolException.INTERRUPTED);
      }
    }
  }

  /** Ends a wait: closes the local file a download wrote to. */
  public void endWait() {
    if (localOut != null) {
      try {
        localOut.close();
      } catch (IOException ignored) {
      }
      localOut = null;
    }
  }

  public void resetState() {
    lastLine = null;
    lastError = null;
    lastActivity = System.currentTimeMillis();
    delimiter = eol;
    lines.clear();
  }

  /** Drops the connection without events and returns to the idle state. */
  public void clearState() {
    try {
      closeSocket(false, false);
    } catch (ProtocolException ignored) {
    }
    resetState();
  }

  public void beginAction() {
    busy = true;
    interrupted = false;
    lastError = null;
  }

  public void endAction() {
    busy = false;
  }

  /** Stops a running action: it ends with "Interrupted."; an idle connection is left alone. */
  public void doInterrupt() throws ProtocolException {
    synchronized (lock) {
      if (!busy)
        return;
      interrupted = true;
      lock.notifyAll();
    }
    closeSocket(false, true);
  }

  public void recordError(ProtocolException ex) {
    lastError = ex;
  }

  public void handleError(ProtocolException ex) {
    recordError(ex);
    onError(ex);
  }

  public void disconnect() throws ProtocolException {
    try {
      closeSocket(true, true);
    } catch (ProtocolException ignored) {
    }
  }

  public void closeConnection(boolean graceful) throws ProtocolException {
    closeSocket(graceful, true);
  }

  /** Closes the socket (graceful: output shut down first); fireEvent fires Disconnected. */
  public void closeSocket(boolean graceful, boolean fireEvent) throws ProtocolException {
    synchronized (lock) {
      Socket s = socket;
      if (s == null)
        return;
      socket = null;
      out = null;
      try {
        if (graceful)
          s.shutdownOutput();
      } catch (IOException ignored) {
      }
      try {
        s.close();
      } catch (IOException ignored) {
      }
      if (fireEvent)
        onDisconnected(0, "Connection closed.");
      lock.notifyAll();
    }
  }

  /** Receives a block the read mode cut; line is true when it ended at the delimiter. */
  public void processData(byte[] data, boolean line) {
    lastLine = StringCodec.decodeLine(data);
    lines.add(lastLine);
    if (holdAfterLine)
      holdAfterLine = acceptData = false;
  }

  public void fireTransferAt(long sent, byte[] data) {
  }

  public void onConnected(int statusCode, String description) {
  }

  public void onConnectionStatus(String connectionEvent, int statusCode, String description, String host) {
  }

  public void onDisconnected(int statusCode, String description) {
  }

  public void onError(ProtocolException ex) {
  }

  public void onReadyToSend() {
  }
}
