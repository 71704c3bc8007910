/*
 * Records each value given to its setters, and its getters hand back only what was set or the
 * field defaults. config, connect, reset and send always throw NOT_AVAILABLE, while doEvents and
 * interrupt do nothing and isIdle always reports true.
 */
package DrasaTix;

/**
 * Stand-in for the kit's engine ComponentEngine, which this tree does not hold. The Snpp bean
 * builds it only after the kit's licence check, which always refuses. It keeps the values set on
 * it; its actions report that the engine is not available.
 */
public class ComponentEngine extends BaseConnection {
  public ComponentEngine(Object owner, Object listener) {
    super(owner, listener);
  }
  public String callerId;
  public String lastReply;
  public String message;
  public String pagerId;
  private boolean variantFlag = false;
  private String serverName = "";
  private int timeout = 0;
  private String command = "";
  private boolean connected = false;
  private String localHost = "";
  private int serverPort = 0;
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void connect() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public String getLocalHost() { return localHost; }
  public String getServerName() { return serverName; }
  public int getServerPort() { return serverPort; }
  public int getTimeout() { return timeout; }
  public void interrupt() throws ProtocolException { }
  public boolean isConnected() { return connected; }
  public boolean isIdle() { return true; }
  public void reset() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void send() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setCallerId(String p0) throws ProtocolException { callerId = p0; }
  public void setCommand(String p0) throws ProtocolException { command = p0; }
  public void setConnected(boolean p0) throws ProtocolException { connected = p0; }
  public void setFirewallHost(String p0) throws ProtocolException { firewallHost = p0; }
  public void setFirewallPassword(String p0) throws ProtocolException { firewallPassword = p0; }
  public void setFirewallPort(int p0) throws ProtocolException { firewallPort = p0; }
  public void setFirewallType(int p0) throws ProtocolException { firewallType = p0; }
  public void setFirewallUser(String p0) throws ProtocolException { firewallUser = p0; }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setMessage(String p0) throws ProtocolException { message = p0; }
  public void setPagerId(String p0) throws ProtocolException { pagerId = p0; }
  public void setServerName(String p0) throws ProtocolException { serverName = p0; }
  public void setServerPort(int p0) throws ProtocolException { serverPort = p0; }
  public void setTimeout(int p0) throws ProtocolException { timeout = p0; }
  public void setVariantFlag(boolean p0) throws ProtocolException { variantFlag = p0; }
}
