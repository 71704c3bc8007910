/*
 * Exposes one DrasaTix.TrapHandler as an SNMP agent with bean properties, operations and listener
 * events. The constructor creates that engine, passing this object to it, and gives it an empty
 * engine id, port 161 and version 2 before any caller can reach it. Calls run in two directions:
 * setters and operations such as sendTrap, doEvents and reset go from the caller into the engine,
 * while the engine calls back into the fire* methods. Those methods copy their arguments into a
 * new event object and pass it to the one registered listener. They then copy the fields a
 * listener may change back into the engine's one-element arrays; with no listener they return at
 * once and the arrays are left untouched.
 */
package teltetix;

/**
 * Public face of the SNMP agent. Every property and method forwards to one TrapHandler engine, and
 * every ProtocolException is rethrown as TelteTixException. The agent also receives the engine's
 * callbacks and relays them through the fire* methods to a single listener.
 */
public class Snmpagent implements DrasaTix.SnmpEventListener, java.io.Serializable {
  
  private transient String unusedText = null;
  
  /**
   * Built anew on each call from the edition name that ProductConfig reports; it never touches the
   * engine, so it works even if engine setup failed.
   */
  public String getAbout() {
    return "" + "IP*Works! V6 Java " + teltetix.ProductConfig.getEditionName() + " Edition - www.vendor.example";
  }
  
  /**
   * Discards its argument, so About can be listed as a read-write bean property yet always reads
   * back what getAbout builds.
   */
  public void setAbout(String about) {}
  
  /**
   * The ot values are the object type codes read and written through getObjType and setObjType,
   * and match SNMP's BER tags (otIPAddress 64 is 0x40, otNoSuchObject 128 is 0x80); the snmpver
   * values are the codes taken by setSNMPVersion, so the constructor's default 2 is snmpverV2c.
   */
  public static final int
    otInteger = 2,
    otOctetString = 4,
    otNull = 5,
    otObjectId = 6,
    otIPAddress = 64,
    otCounter32 = 65,
    otGauge32 = 66,
    otTimeTicks = 67,
    otOpaque = 68,
    otNSAP = 69,
    otCounter64 = 70,
    otUnsignedInteger32 = 71,
    otNoSuchObject = 128,
    otNoSuchInstance = 129,
    otEndOfMibView = 130,
    snmpverV1 = 1,
    snmpverV2c = 2,
    snmpverV3 = 3;
  
  /**
   * Assigned once in the constructor and not replaced anywhere in this class; every method that
   * touches agent state dereferences it.
   */
  private DrasaTix.TrapHandler engine = null;
  
  public Snmpagent() {
    this(null);
  }
  
  public Snmpagent(String p) {
    // Runs before the engine exists, so if this check throws, no engine is created and the
    // constructor does not finish.
    DrasaTix.Licensing.check(65, p);
    try {
      engine = new DrasaTix.TrapHandler(this, this);
      ((DrasaTix.ByteConstants) engine).initializing = true;
      engine.setEditionFlag(teltetix.ProductConfig.getVariantCode() == 74);
      // Port 161 is the standard SNMP agent port, and version 2 is snmpverV2c.
      engine.setLocalEngineId(new byte[0]);
      engine.setLocalPort(161);
      engine.setSNMPVersion(2);
    }
    catch (DrasaTix.ProtocolException ex) {}
    ((DrasaTix.ByteConstants) engine).initializing = false;
  }
  
  /**
   * acceptData, localEngineId, objCount and requestId are read straight from engine fields; the
   * other getters call engine methods.
   */
  public boolean isAcceptData() {
    return engine.acceptData;
  }
  
  public void setAcceptData(boolean p) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      engine.setAcceptData(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public boolean isActive() {
    return engine.isActive();
  }
  
  public void setActive(boolean p) throws TelteTixException {
    // Only ProtocolException is rewrapped, with the original handed to the TelteTixException
    // constructor; runtime exceptions from the engine pass through unchanged.
    try {
      engine.setActive(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  /**
   * Returns the engine's own array reference with no copy made here, so a caller that changes
   * these bytes changes the engine's stored id.
   */
  public byte[] getLocalEngineId() {
    return engine.localEngineId;
  }
  
  public void setLocalEngineId(byte[] p) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      engine.setLocalEngineId(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public String getLocalHost() {
    return engine.getLocalHost();
  }
  
  public void setLocalHost(String p) throws TelteTixException {
    try {
      engine.setLocalHost(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public int getLocalPort() {
    return engine.getLocalPort();
  }
  
  public void setLocalPort(int p) throws TelteTixException {
    try {
      engine.setLocalPort(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public int getObjCount() {
    return engine.objCount;
  }
  
  public void setObjCount(int p) throws TelteTixException {
    try {
      engine.setObjCount(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public String getObjId(int objectIndex) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      return engine.getObjId(objectIndex);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void setObjId(int objectIndex, String p) throws TelteTixException {
    try {
      engine.setObjId(objectIndex, p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public int getObjType(int objectIndex) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      return engine.getObjType(objectIndex);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void setObjType(int objectIndex, int p) throws TelteTixException {
    try {
      engine.setObjType(objectIndex, p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public byte[] getObjValue(int objectIndex) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      return engine.getObjValue(objectIndex);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void setObjValue(int objectIndex, byte[] p) throws TelteTixException {
    try {
      engine.setObjValue(objectIndex, p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public int getRequestId() {
    return engine.requestId;
  }
  
  public void setRequestId(int p) throws TelteTixException {
    try {
      // the assignment throws no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      // Assigns the engine's field directly, so no engine setter runs for requestId, unlike the
      // other setters here.
      engine.requestId = p;
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public int getSNMPVersion() {
    return engine.getSNMPVersion();
  }
  
  public void setSNMPVersion(int p) throws TelteTixException {
    try {
      engine.setSNMPVersion(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public int getSysUpTime() {
    return engine.getSysUpTime();
  }
  
  public void setSysUpTime(int p) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      engine.setSysUpTime(p);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void setLocalEngineId(byte[] b, int i, int l) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      engine.setLocalEngineId(b, i, l);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  /**
   * getBytes() uses the platform default charset, so the stored id can differ between machines for
   * non-ASCII text. A null argument throws NullPointerException, not TelteTixException.
   */
  public void setLocalEngineId(String v) throws TelteTixException {
    try {
      // the call declares no ProtocolException; this keeps the catch clause legal
      if (false) {
        throw (DrasaTix.ProtocolException) null;
      }
      engine.setLocalEngineId(v.getBytes());
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void setObjValue(int v, byte[] b, int i, int l) throws TelteTixException {
    try {
      engine.setObjValue(v, b, i, l);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void setObjValue(int v, String value) throws TelteTixException {
    try {
      // Same encoding rule as setLocalEngineId(String): default charset, and a null value throws
      // NullPointerException, not TelteTixException.
      engine.setObjValue(v, value.getBytes());
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public String config(String setting) throws TelteTixException {
    try {
      return engine.config(setting);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void doEvents() throws TelteTixException {
    try {
      engine.doEvents();
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void reset() throws TelteTixException {
    try {
      engine.reset();
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void sendSecureTrap(String userName, String context, String contextName, String oids) throws TelteTixException {
    try {
      engine.sendSecureTrap(userName, context, contextName, oids);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void sendTrap(String destination, String trap) throws TelteTixException {
    try {
      engine.sendTrap(destination, trap);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public String value(String name) throws TelteTixException {
    try {
      return engine.value(name);
    }
    catch (DrasaTix.ProtocolException jex) {
      throw new TelteTixException(jex);
    }
  }
  
  public void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {}
  
  public void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {}
  
  /**
   * report is a one-element array used as an in-out value: report[0] seeds e.report, the listener
   * may change it, and the result is written back for the engine to read. Example: the engine
   * passes {false}, the listener sets e.report = true, and report[0] is true when this returns.
   */
  public void fireBadPacket(byte[] packet, String sourceAddress, int sourcePort, int errorCode, String errorDescription, boolean[] report) {
    if (listener != null) {
      SnmpagentBadPacketEvent e = new SnmpagentBadPacketEvent(this);
      e.packet = packet;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.errorCode = errorCode;
      e.errorDescription = errorDescription;
      e.report = report[0];
      
      // Any Throwable from the listener, an Error included, is caught and dropped so it never
      // reaches the engine; the write-back below still runs with whatever the listener had set
      // before it threw.
      try {
        listener.badPacket(e);
      }
      catch (Throwable t) {}
      
      report[0] = e.report;
    }
  }
  
  /**
   * Same in-out pattern as fireBadPacket, on respond: respond[0] seeds e.respond and receives the
   * listener's final value; the engine id, boots, time and user are passed in only.
   */
  public void fireDiscoveryRequest(byte[] engineId, int engineBoots, int engineTime, String user, int securityLevel, String sourceAddress, int sourcePort, boolean[] respond) {
    if (listener != null) {
      SnmpagentDiscoveryRequestEvent e = new SnmpagentDiscoveryRequestEvent(this);
      e.engineId = engineId;
      e.engineBoots = engineBoots;
      e.engineTime = engineTime;
      e.user = user;
      e.securityLevel = securityLevel;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.respond = respond[0];
      
      try {
        listener.discoveryRequest(e);
      }
      catch (Throwable t) {}
      
      respond[0] = e.respond;
    }
  }
  
  /**
   * Notification only: nothing is written back, and with no listener the error is dropped here.
   */
  public void fireError(int errorCode, String description) {
    if (listener != null) {
      SnmpagentErrorEvent e = new SnmpagentErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      
      try {
        listener.error(e);
      }
      catch (Throwable t) {}
    }
  }
  
  /**
   * errorIndex and errorStatus go in and come back through their one-element arrays;
   * errorDescription is copied in only, so a listener's change to e.errorDescription does not
   * reach the engine. The version argument lands in e.SNMPVersion.
   */
  public void fireGetBulkRequest(int requestId, int version, String community, String user, int securityLevel, String sourceAddress, int sourcePort, int nonRepeaters, int maxRepetitions, int[] errorIndex, int[] errorStatus, String errorDescription) {
    if (listener != null) {
      SnmpagentGetBulkRequestEvent e = new SnmpagentGetBulkRequestEvent(this);
      e.requestId = requestId;
      e.SNMPVersion = version;
      e.community = community;
      e.user = user;
      e.securityLevel = securityLevel;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.nonRepeaters = nonRepeaters;
      e.maxRepetitions = maxRepetitions;
      e.errorIndex = errorIndex[0];
      e.errorStatus = errorStatus[0];
      e.errorDescription = errorDescription;
      
      try {
        listener.getBulkRequest(e);
      }
      catch (Throwable t) {}
      
      errorIndex[0] = e.errorIndex;
      errorStatus[0] = e.errorStatus;
    }
  }
  
  /**
   * Same copy-in and copy-back as fireGetBulkRequest, without nonRepeaters and maxRepetitions.
   */
  public void fireGetNextRequest(int requestId, int version, String community, String user, int securityLevel, String sourceAddress, int sourcePort, int[] errorIndex, int[] errorStatus, String errorDescription) {
    if (listener != null) {
      SnmpagentGetNextRequestEvent e = new SnmpagentGetNextRequestEvent(this);
      e.requestId = requestId;
      e.SNMPVersion = version;
      e.community = community;
      e.user = user;
      e.securityLevel = securityLevel;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.errorIndex = errorIndex[0];
      e.errorStatus = errorStatus[0];
      e.errorDescription = errorDescription;
      
      try {
        listener.getNextRequest(e);
      }
      catch (Throwable t) {}
      
      errorIndex[0] = e.errorIndex;
      errorStatus[0] = e.errorStatus;
    }
  }
  
  /**
   * Same copy-in and copy-back as fireGetBulkRequest, without the bulk fields; only errorIndex and
   * errorStatus return to the engine.
   */
  public void fireGetRequest(int requestId, int version, String community, String user, int securityLevel, String sourceAddress, int sourcePort, int[] errorIndex, int[] errorStatus, String errorDescription) {
    if (listener != null) {
      SnmpagentGetRequestEvent e = new SnmpagentGetRequestEvent(this);
      e.requestId = requestId;
      e.SNMPVersion = version;
      e.community = community;
      e.user = user;
      e.securityLevel = securityLevel;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.errorIndex = errorIndex[0];
      e.errorStatus = errorStatus[0];
      e.errorDescription = errorDescription;
      
      try {
        listener.getRequest(e);
      }
      catch (Throwable t) {}
      
      errorIndex[0] = e.errorIndex;
      errorStatus[0] = e.errorStatus;
    }
  }
  
  /**
   * password[0] is both the starting value and the result: whatever e.password holds after the
   * listener returns, null included, replaces it.
   */
  public void fireGetUserPassword(int passwordType, String user, String[] password) {
    if (listener != null) {
      SnmpagentGetUserPasswordEvent e = new SnmpagentGetUserPasswordEvent(this);
      e.passwordType = passwordType;
      e.user = user;
      e.password = password[0];
      
      try {
        listener.getUserPassword(e);
      }
      catch (Throwable t) {}
      
      password[0] = e.password;
    }
  }
  
  /**
   * Notification only; the packet array is handed over as the same reference, so a listener that
   * changes its bytes changes the engine's array.
   */
  public void firePacketTrace(byte[] packet, int direction, String packetAddress, int packetPort) {
    if (listener != null) {
      SnmpagentPacketTraceEvent e = new SnmpagentPacketTraceEvent(this);
      e.packet = packet;
      e.direction = direction;
      e.packetAddress = packetAddress;
      e.packetPort = packetPort;
      
      try {
        listener.packetTrace(e);
      }
      catch (Throwable t) {}
    }
  }
  
  /**
   * Unlike the request events, errorIndex and errorStatus arrive as plain ints, so nothing a
   * listener sets on this event is returned to the engine.
   */
  public void fireReport(int requestId, int version, String community, String user, int securityLevel, String sourceAddress, int sourcePort, int errorIndex, int errorStatus, String errorDescription) {
    if (listener != null) {
      SnmpagentReportEvent e = new SnmpagentReportEvent(this);
      e.requestId = requestId;
      e.SNMPVersion = version;
      e.community = community;
      e.user = user;
      e.securityLevel = securityLevel;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.errorIndex = errorIndex;
      e.errorStatus = errorStatus;
      e.errorDescription = errorDescription;
      
      try {
        listener.report(e);
      }
      catch (Throwable t) {}
    }
  }
  
  /**
   * Same copy-in and copy-back as fireGetRequest; a listener reports a failed set by changing
   * e.errorStatus and e.errorIndex.
   */
  public void fireSetRequest(int requestId, int version, String community, String user, int securityLevel, String sourceAddress, int sourcePort, int[] errorIndex, int[] errorStatus, String errorDescription) {
    if (listener != null) {
      SnmpagentSetRequestEvent e = new SnmpagentSetRequestEvent(this);
      e.requestId = requestId;
      e.SNMPVersion = version;
      e.community = community;
      e.user = user;
      e.securityLevel = securityLevel;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      e.errorIndex = errorIndex[0];
      e.errorStatus = errorStatus[0];
      e.errorDescription = errorDescription;
      
      try {
        listener.setRequest(e);
      }
      catch (Throwable t) {}
      
      errorIndex[0] = e.errorIndex;
      errorStatus[0] = e.errorStatus;
    }
  }
  
  /**
   * Holds at most one listener; being transient, it is left out of the serialized form.
   */
  private transient SnmpagentEventListener listener = null;
  
  /**
   * Replaces any listener already set instead of throwing TooManyListenersException, which it
   * declares but does not throw; passing null clears the slot.
   */
  public synchronized void addSnmpagentEventListener(SnmpagentEventListener l) throws java.util.TooManyListenersException {
    listener = l;
  }
  
  /**
   * Clears the listener only when l is the same instance now set, compared with ==; any other
   * argument leaves it in place.
   */
  public synchronized void removeSnmpagentEventListener(SnmpagentEventListener l) {
    if (listener == l) listener = null;
  }
  
}
