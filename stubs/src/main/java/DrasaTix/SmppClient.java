/*
 * Setters store their argument and getters return it, but connecting, sending, querying and every
 * indexed recipient call throw ProtocolException with NOT_AVAILABLE, so no message can leave this
 * engine.
 */
package DrasaTix;

/**
 * Stand-in for the kit's engine SmppClient, which this tree does not hold. The Smpp bean builds it
 * only after the kit's licence check, which always refuses. It keeps the values set on it; its
 * actions report that the engine is not available.
 */
public class SmppClient extends ByteConstants {
  public SmppClient(Object owner, Object listener) {
  }
  public String messageExpiration;
  public String scheduledDelivery;
  public String firewallHost;
  public String firewallPassword;
  public int firewallPort;
  public int firewallType;
  public String firewallUser;
  public String messageId;
  public int messagePriority;
  public String password;
  public int recipientCount;
  public int serviceType;
  public int smppVersion;
  public String systemType;
  public String userId;
  private boolean variantFlag = false;
  private int sMPPPort = 0;
  private String sMPPServer = "";
  /**
   * setSMPPVersion writes this private field, not the public smppVersion, which therefore stays 0.
   */
  private int sMPPVersion = 0;
  private int timeout = 0;
  private boolean connected = false;
  private String recipient = "";
  public void addRecipient(int p0, String p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void cancelMessage(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void checkLink() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String checkMessage(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void connect(String p0, String p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void disconnect() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getRecipient() { return recipient; }
  public String getRecipientAddress(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getRecipientType(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getSMPPPort() { return sMPPPort; }
  public String getSMPPServer() { return sMPPServer; }
  public int getTimeout() { return timeout; }
  public boolean isConnected() { return connected; }
  public void replaceMessage(String p0, String p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public byte[] sendCommand(int p0, byte[] p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String sendData(byte[] p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String sendMessage(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setFirewallHost(String p0) throws ProtocolException { firewallHost = p0; }
  public void setFirewallPassword(String p0) throws ProtocolException { firewallPassword = p0; }
  public void setFirewallPort(int p0) throws ProtocolException { firewallPort = p0; }
  public void setFirewallType(int p0) throws ProtocolException { firewallType = p0; }
  public void setFirewallUser(String p0) throws ProtocolException { firewallUser = p0; }
  public void setMessagePriority(int p0) throws ProtocolException { messagePriority = p0; }
  public void setPassword(String p0) throws ProtocolException { password = p0; }
  public void setRecipient(String p0) throws ProtocolException { recipient = p0; }
  public void setRecipientAddress(int p0, String p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  /**
   * Stores the count only; the per-index recipient calls still throw, so a caller cannot fill or
   * read the recipient slots it sizes here.
   */
  public void setRecipientCount(int p0) throws ProtocolException { recipientCount = p0; }
  public void setRecipientType(int p0, int p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setSMPPPort(int p0) throws ProtocolException { sMPPPort = p0; }
  public void setSMPPServer(String p0) throws ProtocolException { sMPPServer = p0; }
  public void setSMPPVersion(int p0) throws ProtocolException { sMPPVersion = p0; }
  public void setServiceType(int p0) throws ProtocolException { serviceType = p0; }
  public void setSystemType(String p0) throws ProtocolException { systemType = p0; }
  public void setTimeout(int p0) throws ProtocolException { timeout = p0; }
  public void setUserId(String p0) throws ProtocolException { userId = p0; }
  public void setVariantFlag(boolean p0) throws ProtocolException { variantFlag = p0; }
}
