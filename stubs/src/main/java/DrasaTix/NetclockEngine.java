package DrasaTix;

/**
 * Stand-in for the kit's engine NetclockEngine, which this tree does not hold. The Netclock bean
 * builds it only after the kit's licence check, which always refuses. It keeps the values set on
 * it; its actions report that the engine is not available.
 */
public class NetclockEngine extends ByteConstants {
  public NetclockEngine(Object owner, Object listener) {
  }
  public String localTime;
  public String serverTime;
  private boolean variantFlag = false;
  private int timeout = 0;
  private String timeServer = "";
  private String localHost = "";
  private int timePort = 0;
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public void getAndSetTime() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getLocalHost() { return localHost; }
  public void getTime() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getTimePort() { return timePort; }
  public String getTimeServer() { return timeServer; }
  public int getTimeout() { return timeout; }
  public void interrupt() throws ProtocolException { }
  public boolean isIdle() { return true; }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setTimePort(int p0) throws ProtocolException { timePort = p0; }
  public void setTimeServer(String p0) throws ProtocolException { timeServer = p0; }
  public void setTimeout(int p0) { timeout = p0; }
  public void setVariantFlag(boolean p0) throws ProtocolException { variantFlag = p0; }
}
