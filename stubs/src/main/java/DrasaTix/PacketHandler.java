/*
 * Setters store their values, except the ranged setLocalEngineId, which does nothing, and the
 * per-object setters, which throw NOT_AVAILABLE like config, reset, value and the trap senders.
 * The per-object getters return an empty id, a zero type and a null value. handleOption rejects
 * every option as unknown, and errorDescription only formats the number.
 */
package DrasaTix;

/**
 * Stand-in for the kit's SNMP agent engine PacketHandler, which this tree does not hold. The
 * tree's TrapHandler extends it, and the Snmpagent bean builds that only after the kit's licence
 * check, which always refuses. It keeps the values set on it; its actions report that the engine
 * is not available.
 */
public class PacketHandler extends ByteConstants {
  public PacketHandler(Object owner, Object listener) {
  }
  public boolean acceptData;
  public byte[] localEngineId;
  public int objCount;
  public int requestId;
  private boolean editionFlag = false;
  private int localPort = 0;
  private int sNMPVersion = 0;
  public boolean active;
  public int mode, port = 162;
  public String agentAddress = "", community = "public", enterprise = "";
  private String localHost = "";
  private int sysUpTime = 0;
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void doEvents() throws ProtocolException { }
  public String getLocalHost() { return localHost; }
  public int getLocalPort() { return localPort; }
  public String getObjId(int p0) { return ""; }
  public int getObjType(int p0) { return 0; }
  public byte[] getObjValue(int p0) { return null; }
  public int getSNMPVersion() { return sNMPVersion; }
  public int getSysUpTime() { return sysUpTime; }
  public boolean isActive() { return active; }
  public void reset() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void sendSecureTrap(String p0, String p1, String p2, String p3) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void sendTrap(String p0, String p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setAcceptData(boolean p0) { acceptData = p0; }
  public void setActive(boolean p0) throws ProtocolException { active = p0; }
  public void setEditionFlag(boolean p0) throws ProtocolException { editionFlag = p0; }
  public void setLocalEngineId(byte[] p0) { localEngineId = p0; }
  public void setLocalEngineId(byte[] p0, int p1, int p2) { }
  public void setLocalHost(String p0) throws ProtocolException { localHost = p0; }
  public void setLocalPort(int p0) throws ProtocolException { localPort = p0; }
  public void setObjCount(int p0) throws ProtocolException { objCount = p0; }
  public void setObjId(int p0, String p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setObjType(int p0, int p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setObjValue(int p0, byte[] p1) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setObjValue(int p0, byte[] p1, int p2, int p3) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setSNMPVersion(int p0) throws ProtocolException { sNMPVersion = p0; }
  public void setSysUpTime(int p0) { sysUpTime = p0; }
  public String value(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setAgentAddress(String p0) throws ProtocolException { agentAddress = p0; }
  public void setCommunity(String p0) throws ProtocolException { community = p0; }
  public void setEnterprise(String p0) throws ProtocolException { enterprise = p0; }
  public String handleOption(Options o) throws ProtocolException {
    throw new ProtocolException(ProtocolException.INVALID_ARGUMENT, "Unknown configuration setting: " + o.name + ".");
  }
  public static String errorDescription(int errorStatus) { return "Error status " + errorStatus + "."; }
}
