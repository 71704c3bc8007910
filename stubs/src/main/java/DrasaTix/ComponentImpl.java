/*
 * Setters store their values and getters return them, except the three-argument setDataToSend,
 * which throws NOT_AVAILABLE like config and send. doEvents does nothing, and the constructor
 * ignores both of its arguments.
 */
package DrasaTix;

/**
 * Stand-in for the kit's engine ComponentImpl, which this tree does not hold. The Mcast bean
 * builds it only after the kit's licence check, which always refuses. It keeps the values set on
 * it; its actions report that the engine is not available.
 */
public class ComponentImpl extends ByteConstants {
  public ComponentImpl(Object owner, Object listener) {
  }
  public String remoteHost = "";
  public int remotePort;
  public boolean acceptData;
  public String multicastGroup;
  public String receiveInterface;
  private boolean evaluation = false;
  private int localPort = 0;
  private int timeToLive = 0;
  private boolean active = false;
  private byte[] dataToSend = null;
  private String localHost = "";
  private boolean loopback = false;
  private String sendInterface = "";
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public String getLocalHost() { return localHost; }
  public int getLocalPort() { return localPort; }
  public String getSendInterface() { return sendInterface; }
  public int getTimeToLive() { return timeToLive; }
  public boolean isActive() { return active; }
  public boolean isLoopback() { return loopback; }
  public void send(byte[] p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setAcceptData(boolean p0) throws ProtocolException { acceptData = p0; }
  public void setActive(boolean p0) throws ProtocolException { active = p0; }
  public void setDataToSend(byte[] p0) throws ProtocolException { dataToSend = p0; }
  public void setDataToSend(byte[] p0, int p1, int p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setEvaluation(boolean p0) throws ProtocolException { evaluation = p0; }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setLocalPort(int p0) throws ProtocolException { localPort = p0; }
  public void setLoopback(boolean p0) throws ProtocolException { loopback = p0; }
  public void setMulticastGroup(String p0) throws ProtocolException { multicastGroup = p0; }
  public void setReceiveInterface(String p0) throws ProtocolException { receiveInterface = p0; }
  public void setRemoteHost(String p0) throws ProtocolException { remoteHost = p0; }
  public void setRemotePort(int p0) throws ProtocolException { remotePort = p0; }
  public void setSendInterface(String p0) throws ProtocolException { sendInterface = p0; }
  public void setTimeToLive(int p0) throws ProtocolException { timeToLive = p0; }
}
