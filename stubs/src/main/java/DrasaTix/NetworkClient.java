/*
 * Setters and a few helpers only store values: checkHost turns null into an empty host, clearState
 * drops the stored error and setStatus writes available. config, send, openSocket and sendPacket
 * throw NOT_AVAILABLE, while waitFor waits on lock for at least one millisecond and turns an
 * interrupt into INTERRUPTED.
 */
package DrasaTix;

/**
 * Stand-in for the kit's UDP engine NetworkClient, which this tree does not hold. The Udpport bean
 * builds it, and the Syslog stand-in and the tree's TftpClient extend it, only after the kit's
 * licence check, which always refuses. It keeps the values set on it; opening a socket and
 * sending report that the engine is not available.
 */
public class NetworkClient extends ByteConstants {
  public NetworkClient(Object owner, Object listener) {
  }
  public final Object lock = new Object();
  public String host = "";
  public int available;
  public ProtocolException error;
  private int timeout;
  public String remoteHost = "";
  public int remotePort;
  public boolean acceptData;
  public boolean dontRoute;
  private boolean licensed = false;
  private int localPort = 0;
  private int timeToLive = 0;
  private boolean active = false;
  private byte[] dataToSend = null;
  private String localHost = "";
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public String getLocalHost() { return localHost; }
  public int getLocalPort() { return localPort; }
  public int getTimeToLive() { return timeToLive; }
  public boolean isActive() { return active; }
  public void send(byte[] p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void send(byte[] p0, int p1, int p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setAcceptData(boolean p0) throws ProtocolException { acceptData = p0; }
  public void setActive(boolean p0) throws ProtocolException { active = p0; }
  public void setDataToSend(byte[] p0) throws ProtocolException { dataToSend = p0; }
  public void setDontRoute(boolean p0) throws ProtocolException { dontRoute = p0; }
  public void setLicensed(boolean p0) throws ProtocolException { licensed = p0; }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setLocalPort(int p0) throws ProtocolException { localPort = p0; }
  public void setRemoteHost(String p0) throws ProtocolException { remoteHost = p0; }
  public void setRemotePort(int p0) throws ProtocolException { remotePort = p0; }
  public void setTimeToLive(int p0) throws ProtocolException { timeToLive = p0; }
  public int getTimeout() { return timeout; }
  public void setTimeout(int p0) throws ProtocolException { timeout = p0; }
  public void checkHost(String p0) throws ProtocolException { host = p0 == null ? "" : p0; }
  public void stop() throws ProtocolException { }
  public void clearState() { error = null; }
  public void setStatus(int p0) { available = p0; }
  public void openSocket(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setRunning(boolean p0) { }
  public void setBusy(boolean p0) { }
  public void sendPacket(byte[] p0, int p1, int p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void waitFor(int ms) throws ProtocolException {
    synchronized (lock) {
      try {
        lock.wait(Math.max(ms, 1));
      } catch (InterruptedException ex) {
        throw new ProtocolException(ProtocolException.INTERRUPTED);
      }
    }
  }
}
