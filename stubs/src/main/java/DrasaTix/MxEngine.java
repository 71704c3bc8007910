package DrasaTix;

/**
 * Stand-in for the kit's engine MxEngine, which this tree does not hold. The Mx bean builds it
 * only after the kit's licence check, which always refuses. It keeps the values set on it; its
 * actions report that the engine is not available.
 */
public class MxEngine extends ByteConstants {
  public MxEngine(Object owner, Object listener) {
  }
  public String emailAddress;
  public String mailServer;
  private boolean enabled = false;
  private int timeout = 0;
  private int dNSPort = 0;
  private String dNSServer = "";
  private String localHost = "";
  private int requestId = 0;
  private String status = "";
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public int getDNSPort() { return dNSPort; }
  public String getDNSServer() { return dNSServer; }
  public String getLocalHost() { return localHost; }
  public int getRequestId() { return requestId; }
  public String getStatus() { return status; }
  public int getTimeout() { return timeout; }
  public void interrupt() throws ProtocolException { }
  public boolean isIdle() { return true; }
  public void resolve(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setDNSPort(int p0) throws ProtocolException { dNSPort = p0; }
  public void setDNSServer(String p0) throws ProtocolException { dNSServer = p0; }
  public void setEmailAddress(String p0) throws ProtocolException { emailAddress = p0; }
  public void setEnabled(boolean p0) throws ProtocolException { enabled = p0; }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setRequestId(int p0) throws ProtocolException { requestId = p0; }
  public void setTimeout(int p0) throws ProtocolException { timeout = p0; }
}
