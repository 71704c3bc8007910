package DrasaTix;

/**
 * Stand-in for the kit's engine ShellClient, which this tree does not hold. The Rshell bean builds
 * it only after the kit's licence check, which always refuses. It keeps the values set on it; its
 * actions report that the engine is not available.
 */
public class ShellClient extends StderrListener {
  public byte[] eol;
  private String localUser = "";
  private String remoteUser = "";
  private byte[] stdin;

  public ShellClient(Object owner, ShellHost host) {
    super(owner);
  }
  public int getBytesSent() { return (int) bytesSent; }
  public void setCommand(String command) throws ProtocolException { host = command; }
  public void setConnected(boolean connect) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void execute(String command) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setEOL(byte[] b) throws ProtocolException { eol = b; }
  public void setEOLRange(byte[] b, int start, int length) throws ProtocolException { eol = StringCodec.copyRange(b, start, length); }
  public void setErrEOL(byte[] b) throws ProtocolException { setDataCopy(b); }
  public void setErrEOLRange(byte[] b, int start, int length) throws ProtocolException { copyData(b, start, length); }
  public String getLocalUser() { return localUser; }
  public void setLocalUser(String user) throws ProtocolException { localUser = user; }
  public String getRemoteUser() { return remoteUser; }
  public void setRemoteUser(String user) throws ProtocolException { remoteUser = user; }
  public void setStdin(byte[] b) throws ProtocolException { stdin = b; }
  public void setStdinRange(byte[] b, int start, int length) throws ProtocolException { stdin = StringCodec.copyRange(b, start, length); }
}
