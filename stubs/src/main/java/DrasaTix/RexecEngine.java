/*
 * Setters only store their argument, while every action that would reach a server (config,
 * disconnect, execute, send and the range setters) throws ProtocolException with NOT_AVAILABLE, so
 * a bean can configure this engine but never run it.
 */
package DrasaTix;

/**
 * Stand-in for the kit's engine RexecEngine, which this tree does not hold. The Rexec bean builds
 * it only after the kit's licence check, which always refuses. It keeps the values set on it; its
 * actions report that the engine is not available.
 */
public class RexecEngine extends ByteConstants {
  public RexecEngine(Object owner, Object listener) {
  }
  public String host;
  public byte[] eol;
  public byte[] data;
  public String errorMessage;
  public String firewallHost;
  public String firewallPassword;
  public int firewallPort;
  public int firewallType;
  public String firewallUser;
  public String remoteHost;
  public int remotePort;
  private boolean editionMode = false;
  private String remotePassword = "";
  private String remoteUser = "";
  private int timeout = 0;
  private int bytesSent = 0;
  private String command = "";
  private boolean connected = false;
  private byte[] eOL = null;
  private byte[] errEOL = null;
  private String localHost = "";
  private int localPort = 0;
  private byte[] stdin = null;
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void disconnect() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  /**
   * Unlike the other actions, doEvents neither throws nor does anything.
   */
  public void doEvents() throws ProtocolException { }
  public void execute(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  /**
   * Nothing here assigns bytesSent, so this always returns 0.
   */
  public int getBytesSent() { return bytesSent; }
  public String getLocalHost() { return localHost; }
  public int getLocalPort() { return localPort; }
  public String getRemotePassword() { return remotePassword; }
  public String getRemoteUser() { return remoteUser; }
  public int getTimeout() { return timeout; }
  public boolean isConnected() { return connected; }
  public void send(byte[] p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setCommand(String p0) throws ProtocolException { command = p0; }
  /**
   * Only stores the flag and opens or closes nothing; isConnected then returns whatever was last
   * set.
   */
  public void setConnected(boolean p0) throws ProtocolException { connected = p0; }
  public void setEOL(byte[] p0) throws ProtocolException { eOL = p0; }
  public void setEOLRange(byte[] p0, int p1, int p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setEditionMode(boolean p0) throws ProtocolException { editionMode = p0; }
  public void setErrEOL(byte[] p0) throws ProtocolException { errEOL = p0; }
  public void setErrEOLRange(byte[] p0, int p1, int p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setFirewallHost(String p0) throws ProtocolException { firewallHost = p0; }
  public void setFirewallPassword(String p0) throws ProtocolException { firewallPassword = p0; }
  public void setFirewallPort(int p0) throws ProtocolException { firewallPort = p0; }
  public void setFirewallType(int p0) throws ProtocolException { firewallType = p0; }
  public void setFirewallUser(String p0) throws ProtocolException { firewallUser = p0; }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setLocalPort(int p0) throws ProtocolException { localPort = p0; }
  public void setRemoteHost(String p0) throws ProtocolException { remoteHost = p0; }
  public void setRemotePassword(String p0) throws ProtocolException { remotePassword = p0; }
  public void setRemotePort(int p0) throws ProtocolException { remotePort = p0; }
  public void setRemoteUser(String p0) throws ProtocolException { remoteUser = p0; }
  public void setStdin(byte[] p0) throws ProtocolException { stdin = p0; }
  public void setStdinRange(byte[] p0, int p1, int p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setTimeout(int p0) throws ProtocolException { timeout = p0; }
}
