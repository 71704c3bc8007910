package DrasaTix;

/**
 * Stand-in for the kit's obfuscated UDP engine base "h" (not in this tree), which the syslog
 * engine dz extends. It keeps the ports, the remote host and the active flag set on it; sending
 * reports that the engine is not available. No bean builds dz.
 */
public class h extends ByteConstants {
  public final Object ah_2 = new Object();
  private boolean active;
  public int localPort, remotePort, timeToLive;
  public String remoteHost = "";

  public h(Object owner, Object listener) {
  }

  public void u(int ttl) throws d {
    timeToLive = ttl;
  }

  public void r(int port) throws d {
    localPort = port;
  }

  public void s(int port) throws d {
    remotePort = port;
  }

  public void g(String host) throws d {
    remoteHost = host;
  }

  public boolean k() {
    return active;
  }

  public void a(boolean activate) throws d {
    active = activate;
  }

  public void b(byte[] data) throws d {
    throw new d(ProtocolException.NOT_AVAILABLE, "Not available.");
  }
}
