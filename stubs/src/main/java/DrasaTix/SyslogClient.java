package DrasaTix;

/**
 * Stand-in for the kit's engine SyslogClient, which this tree does not hold. The Syslog bean
 * builds it only after the kit's licence check, which always refuses. It keeps the values set on
 * it; its actions report that the engine is not available.
 */
public class SyslogClient extends NetworkClient {
  public SyslogClient(Object owner, Object listener) {
    super(owner, listener);
  }
  private boolean editionMode = false;
  public void sendPacket(int p0, int p1, String p2) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setEditionMode(boolean p0) throws ProtocolException { editionMode = p0; }
}
