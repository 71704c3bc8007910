package teltetix;

import DrasaTix.ProtocolException;
import DrasaTix.ProcessEventListener;
import DrasaTix.Licensing;
import DrasaTix.RexecEngine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * The Rexec component will execute a command on a remote machine by connecting to the
 * remote exec service.
 */
public class Rexec implements ProcessEventListener, Serializable {


  /**
   * Not read or written anywhere in this class; transient, so it is never serialized.
   */
  private transient String pendingText = null;
  /**
   * Values accepted by setFirewallType and returned by getFirewallType. The constructor starts at
   * fwNone (0), so no firewall is used until the type is changed.
   */
  public static final int fwNone = 0;
  public static final int fwTunnel = 1;
  public static final int fwSOCKS4 = 2;
  public static final int fwSOCKS5 = 3;

  /**
   * Every property and method delegates to this engine. It is non-transient, so it is the only
   * state carried through serialization.
   */
  private RexecEngine engine = null;

  /**
   * Only one listener is held at a time. Being transient, it is absent after deserialization and
   * must be attached again.
   */
  private transient RexecEventListener listener = null;

  /**
   * This property displays about/version information.
   */
  public String getAbout() {
    return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example";
  }

  /**
   * This property displays about/version information.
   */
  public void setAbout(String about) {
  }

  /**
   * Creates an instance of Rexec.
   */
  public Rexec() {
    // A null key is passed on to the same license check as an explicit key.
    this(null);
  }

  /**
   * Creates an instance of Rexec with the given product key.
   * @param key The product key.
   */
  public Rexec(String key) {
    // The license check runs before the engine exists, so a rejected key leaves nothing half
    // built.
    Licensing.check(22, key);
    try {
      // The component is passed twice: once as owner and once as the ProcessEventListener that
      // receives the fire* callbacks.
      engine = new RexecEngine(this, this);
      // The defaults below are applied with this flag raised. It is lowered after the catch, so it
      // is cleared even if one of the setters fails.
      engine.initializing = true;
      engine.setEditionMode(ProductConfig.getVariantCode() == 74);
      engine.setFirewallHost("");
      engine.setFirewallPassword("");
      engine.setFirewallPort(0);
      engine.setFirewallType(0);
      engine.setFirewallUser("");
      engine.setRemoteHost("");
      engine.setRemotePassword("");
      engine.setRemoteUser("");
      // The default timeout is 60. Any ProtocolException from these defaults is dropped, and
      // construction still succeeds.
      engine.setTimeout(60);
    }
    catch (ProtocolException e) {}
    engine.initializing = false;
  }

  /**
   * The number of bytes actually sent after an assignment to Stdin.
   */
  public int getBytesSent() {
    return engine.getBytesSent();
  }

  /**
   * The command to be sent to the remote host.
   */
  public String getCommand() {
    // Reads engine.host, not a field named after the command.
    return engine.host;
  }

  public void setCommand(String command) throws TelteTixException {
    try {
      engine.setCommand(command);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * This shows whether the component is connected.
   */
  public boolean isConnected() {
    return engine.isConnected();
  }

  public void setConnected(boolean connected) throws TelteTixException {
    try {
      engine.setConnected(connected);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public byte[] getEOL() {
    // Returns the engine's array itself, with no copy made here.
    return engine.eol;
  }

  public void setEOL(byte[] EOL) throws TelteTixException {
    try {
      // The unreachable throw keeps the catch clause legal even if the engine setter declares no
      // ProtocolException. The same applies to each wrapper that has this line.
      if (false) throw (ProtocolException) null;
      engine.setEOL(EOL);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public byte[] getErrEOL() {
    // Reads engine.data, the field backing the stderr terminator.
    return engine.data;
  }

  public void setErrEOL(byte[] errEOL) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setErrEOL(errEOL);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The error message returned when any of the steps prior to command execution fail.
   */
  public String getErrorMessage() {
    return engine.errorMessage;
  }

  /**
   * Name or IP address of firewall (optional).
   */
  public String getFirewallHost() {
    return engine.firewallHost;
  }

  public void setFirewallHost(String firewallHost) throws TelteTixException {
    try {
      engine.setFirewallHost(firewallHost);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * A password if authentication is to be used when connecting through the firewall.
   */
  public String getFirewallPassword() {
    return engine.firewallPassword;
  }

  public void setFirewallPassword(String firewallPassword) throws TelteTixException {
    try {
      engine.setFirewallPassword(firewallPassword);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Port of the firewall to connect to.
   */
  public int getFirewallPort() {
    return engine.firewallPort;
  }

  public void setFirewallPort(int firewallPort) throws TelteTixException {
    try {
      engine.setFirewallPort(firewallPort);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Determines the type of firewall to connect through.
   */
  public int getFirewallType() {
    return engine.firewallType;
  }

  public void setFirewallType(int firewallType) throws TelteTixException {
    try {
      engine.setFirewallType(firewallType);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * A user name if authentication is to be used connecting through a firewall.
   */
  public String getFirewallUser() {
    return engine.firewallUser;
  }

  public void setFirewallUser(String firewallUser) throws TelteTixException {
    try {
      engine.setFirewallUser(firewallUser);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The name of the local host or user-assigned IP interface through which connections are initiated or accepted.
   */
  public String getLocalHost() {
    return engine.getLocalHost();
  }

  public void setLocalHost(String localHost) throws TelteTixException {
    try {
      engine.setLocalHost(localHost);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The TCP port in the local host where the component binds.
   */
  public int getLocalPort() {
    return engine.getLocalPort();
  }

  public void setLocalPort(int localPort) throws TelteTixException {
    try {
      engine.setLocalPort(localPort);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The address of the remote host.  Domain names are resolved to IP addresses.
   */
  public String getRemoteHost() {
    return engine.remoteHost;
  }

  public void setRemoteHost(String remoteHost) throws TelteTixException {
    try {
      engine.setRemoteHost(remoteHost);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The password of the user on the remote host.
   */
  public String getRemotePassword() {
    return engine.getRemotePassword();
  }

  public void setRemotePassword(String remotePassword) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setRemotePassword(remotePassword);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The remote exec service port (default is 512).
   */
  public int getRemotePort() {
    return engine.remotePort;
  }

  public void setRemotePort(int remotePort) throws TelteTixException {
    try {
      engine.setRemotePort(remotePort);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * The id of the user on the remote host.
   */
  public String getRemoteUser() {
    return engine.getRemoteUser();
  }

  public void setRemoteUser(String remoteUser) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setRemoteUser(remoteUser);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void setStdin(byte[] Stdin) throws TelteTixException {
    try {
      engine.setStdin(Stdin);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * A timeout for the component.
   */
  public int getTimeout() {
    return engine.getTimeout();
  }

  public void setTimeout(int timeout) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setTimeout(timeout);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }



  /**
   * Forwards a buffer together with a count and a timeout. Their meaning is defined by
   * setEOLRange.
   */
  public void setEOL(byte[] bytes, int count, int timeout) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setEOLRange(bytes, count, timeout);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void setEOL(String EOL) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      // Uses the platform default charset, so the bytes can differ between JVMs. A null argument
      // throws NullPointerException, which the catch below does not handle.
      engine.setEOL(EOL.getBytes());
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void setErrEOL(byte[] bytes, int count, int timeout) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setErrEOLRange(bytes, count, timeout);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void setErrEOL(String errEOL) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      // Same default-charset conversion and null behavior as setEOL(String).
      engine.setErrEOL(errEOL.getBytes());
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void setStdin(byte[] bytes, int count, int timeout) throws TelteTixException {
    try {
      engine.setStdinRange(bytes, count, timeout);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Same default-charset conversion and null behavior as setEOL(String). The byte count afterwards
   * is available from getBytesSent.
   */
  public void setStdin(String Stdin) throws TelteTixException {
    try {
      engine.setStdin(Stdin.getBytes());
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }



  /**
   * This method sets or retrieves a configuration setting.
   */
  public String config(String configurationString) throws TelteTixException {
    try {
      // One string both reads and writes a setting; the engine decides which is meant.
      return engine.config(configurationString);

    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }


  /**
   * Disconnects from the remote host.
   */
  public void disconnect() throws TelteTixException {
    try {
      engine.disconnect();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * This method processes pending events.
   */
  public void doEvents() throws TelteTixException {
    try {
      engine.doEvents();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Connects to the remote exec service port and sends the command to be executed.
   */
  public void execute(String command) throws TelteTixException {
    try {
      engine.execute(command);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Sends a string of data to the remote host while connected.
   */
  public void send(byte[] data) throws TelteTixException {
    try {
      engine.send(data);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void writeObject(ObjectOutputStream oos) throws IOException {
  }

  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
  }

  /**
   * The fire* methods are the engine's callbacks. With no listener attached, the event is dropped.
   * Anything the listener throws is swallowed, so engine processing continues.
   */
  public void fireConnected(int statusCode, String description) {
    if (listener != null) {
      RexecConnectedEvent e = new RexecConnectedEvent(this);
      e.statusCode = statusCode;
      e.description = description;
      try {
        listener.connected(e);
      }
      catch (Throwable t) {}
    }
  }

  public void fireConnectionStatus(String connectionEvent, int statusCode, String description) {
    if (listener != null) {
      RexecConnectionStatusEvent e = new RexecConnectionStatusEvent(this);
      e.connectionEvent = connectionEvent;
      e.statusCode = statusCode;
      e.description = description;
      try {
        listener.connectionStatus(e);
      }
      catch (Throwable t) {}
    }
  }

  public void fireDisconnected(int statusCode, String description) {
    if (listener != null) {
      RexecDisconnectedEvent e = new RexecDisconnectedEvent(this);
      e.statusCode = statusCode;
      e.description = description;
      try {
        listener.disconnected(e);
      }
      catch (Throwable t) {}
    }
  }

  public void fireError(int errorCode, String description) {
    if (listener != null) {
      RexecErrorEvent e = new RexecErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        listener.error(e);
      }
      catch (Throwable t) {}
    }
  }

  public void fireStderr(byte[] text, boolean EOL) {
    if (listener != null) {
      RexecStderrEvent e = new RexecStderrEvent(this);
      e.text = text;
      e.EOL = EOL;
      try {
        listener.stderr(e);
      }
      catch (Throwable t) {}
    }
  }

  public void fireStdout(byte[] text, boolean EOL) {
    if (listener != null) {
      RexecStdoutEvent e = new RexecStdoutEvent(this);
      e.text = text;
      e.EOL = EOL;
      try {
        listener.stdout(e);
      }
      catch (Throwable t) {}
    }
  }

  /**
   * Replaces any previous listener rather than adding to it. TooManyListenersException is declared
   * but never thrown here.
   */
  public synchronized void addRexecEventListener(RexecEventListener value) throws TooManyListenersException {
    listener = value;
  }

  public synchronized void removeRexecEventListener(RexecEventListener value) {
    if (listener == value) listener = null;
  }


}
