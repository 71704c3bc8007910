/*
 * Wraps an SMPP client engine as a JavaBean. The constructor checks a license and writes default
 * settings into the engine. Property setters and operations forward to the engine and rethrow its
 * ProtocolException as TelteTixException, while getters return engine state directly. The bean
 * passes itself to the engine's constructor, and its public fire methods turn callback arguments
 * into event objects for the one registered SmppEventListener. The int constants name the numeric
 * codes that this package's property editors list for the coded properties.
 */
package teltetix;

import DrasaTix.Licensing;
import DrasaTix.ProtocolClient;
import DrasaTix.ProtocolException;
import DrasaTix.SmppClient;
import DrasaTix.ByteConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean facade over an SmppClient engine. Setters and operations turn a ProtocolException into an
 * TelteTixException. Getters read the engine directly and do not throw.
 */
public class Smpp implements ProtocolClient, Serializable {
private transient String pendingText=null;


/**
 * Codes are grouped by property and each group starts at 0. The constructor's defaults pick the 0
 * entry of every group: fwNone, smppMessagePriorityLow, smppServiceDefault and smppVersion50.
 */
public static final int
  fwNone                  =    0,
  fwTunnel                =    1,
  fwSOCKS4                =    2,
  fwSOCKS5                =    3,
  smppMessagePriorityLow  =    0,
  smppMessagePriorityNormal =    1,
  smppMessagePriorityHigh = 2,
  smppMessagePriorityUrgent = 3,
  smppRecipientTypeNormal =    0,
  smppRecipientTypeList   =    1,
  smppServiceDefault      =    0,
  smppServiceCMT          =    1,
  smppServiceCPT          =    2,
  smppServiceVMN          =    3,
  smppServiceVMA          =    4,
  smppServiceWAP          =    5,
  smppServiceUSSD         =    6,
  smppServiceCBS          =    7,
  smppVersion50           =    0,
  smppVersion34           =    1,
  smppVersion33           =    2;

/**
 * The text is fixed apart from the edition name. setAbout ignores its argument; it exists only
 * because the About descriptor in SmppBeanInfo names it as the write method, and that descriptor
 * cannot be built without it.
 */
public String getAbout(){ return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example"; }
public void setAbout(String s){ }


/**
 * The engine holds all protocol state; every getter, setter and operation reads or writes through
 * it. It is only assigned in the constructor.
 */
private SmppClient engine = null;
/**
 * Single listener slot, transient so it is not written out by Java serialization; while it is
 * null, each fire method does nothing.
 */
private transient SmppEventListener eventListener = null;

  /**
   * Delegates with a null license, leaving it to Licensing.check to decide how a missing license
   * is handled.
   */
  public Smpp() {
	this(null);
  }

  public Smpp(String license) {
    Licensing.check(71, license);
    try {
      engine = new SmppClient(this, this);
      ((ByteConstants) engine).initializing = true;
      engine.setVariantFlag(ProductConfig.getVariantCode() == 74);
      engine.setFirewallHost("");
      engine.setFirewallPassword("");
      engine.setFirewallPort(0);
      engine.setFirewallType(0);
      engine.setFirewallUser("");
      // Message expiration and scheduled delivery are public engine fields assigned directly, with
      // no engine setter, here and in their bean setters.
      engine.messageExpiration = "";
      engine.setMessagePriority(0);
      engine.setPassword("");
      engine.scheduledDelivery = "";
      engine.setServiceType(0);
      // Default port 2775, the same value quoted in the SMPPPort bean description.
      engine.setSMPPPort(2775);
      engine.setSMPPServer("");
      engine.setSMPPVersion(0);
      engine.setSystemType("");
      engine.setTimeout(60);
      engine.setUserId("");
    } catch (ProtocolException _ex) { }
    ((ByteConstants) engine).initializing = false;
  }
  


  public boolean isConnected() {
    return engine.isConnected();
  }


  /**
   * Getters like this read a public engine field directly, so no validation runs and no exception
   * can arise on the read side.
   */
  public String getFirewallHost() {
    return engine.firewallHost;
  }

  /**
   * Each setter follows this pattern: the engine validates and stores the value, and any
   * ProtocolException it raises is wrapped in a TelteTixException built from it.
   */
  public void setFirewallHost(String firewallHost) throws TelteTixException {
    try {
      engine.setFirewallHost(firewallHost);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getFirewallPassword() {
    return engine.firewallPassword;
  }

  public void setFirewallPassword(String firewallPassword) throws TelteTixException {
    try {
      engine.setFirewallPassword(firewallPassword);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getFirewallPort() {
    return engine.firewallPort;
  }

  public void setFirewallPort(int firewallPort) throws TelteTixException {
    try {
      engine.setFirewallPort(firewallPort);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getFirewallType() {
    return engine.firewallType;
  }

  public void setFirewallType(int firewallType) throws TelteTixException {
    try {
      engine.setFirewallType(firewallType);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getFirewallUser() {
    return engine.firewallUser;
  }

  public void setFirewallUser(String firewallUser) throws TelteTixException {
    try {
      engine.setFirewallUser(firewallUser);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getMessageExpiration() {
    return engine.messageExpiration;
  }

  /**
   * Unlike most setters, this one assigns the engine field directly, so any string, including
   * null, is stored and no ProtocolException can occur.
   */
  public void setMessageExpiration(String messageExpiration) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.messageExpiration = messageExpiration;
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  /**
   * There is no setter; the value is whatever the engine stored, and the bean descriptor marks it
   * read-only and hidden.
   */
  public String getMessageId() {
    return engine.messageId;
  }


  public int getMessagePriority() {
    return engine.messagePriority;
  }

  public void setMessagePriority(int messagePriority) throws TelteTixException {
    try {
      engine.setMessagePriority(messagePriority);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getPassword() {
    return engine.password;
  }

  public void setPassword(String password) throws TelteTixException {
    try {
      engine.setPassword(password);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getRecipient() {
    return engine.getRecipient();
  }

  public void setRecipient(String recipient) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setRecipient(recipient);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  /**
   * Range checking of recipientIndex is left to the engine. A rejected index surfaces as an
   * TelteTixException.
   */
  public String getRecipientAddress(int recipientIndex) throws TelteTixException {
    try {
      return engine.getRecipientAddress(recipientIndex);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  /**
   * Index handling matches getRecipientAddress: the engine checks the index, and a rejection
   * arrives as a TelteTixException.
   */
  public void setRecipientAddress(int recipientIndex, String recipientAddress) throws TelteTixException {
    try {
      engine.setRecipientAddress(recipientIndex, recipientAddress);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getRecipientCount() {
    return engine.recipientCount;
  }

  public void setRecipientCount(int recipientCount) throws TelteTixException {
    try {
      engine.setRecipientCount(recipientCount);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  /**
   * The index is checked by the engine, the same as for the address accessors, and a rejected
   * index surfaces as TelteTixException.
   */
  public int getRecipientType(int recipientIndex) throws TelteTixException {
    try {
      return engine.getRecipientType(recipientIndex);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public void setRecipientType(int recipientIndex, int recipientType) throws TelteTixException {
    try {
      engine.setRecipientType(recipientIndex, recipientType);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getScheduledDelivery() {
    return engine.scheduledDelivery;
  }

  /**
   * The value is assigned straight to the engine field with no engine-side check, the same as
   * setMessageExpiration.
   */
  public void setScheduledDelivery(String scheduledDelivery) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.scheduledDelivery = scheduledDelivery;
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getServiceType() {
    return engine.serviceType;
  }

  public void setServiceType(int serviceType) throws TelteTixException {
    try {
      engine.setServiceType(serviceType);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getSMPPPort() {
    return engine.getSMPPPort();
  }

  public void setSMPPPort(int SMPPPort) throws TelteTixException {
    try {
      engine.setSMPPPort(SMPPPort);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getSMPPServer() {
    return engine.getSMPPServer();
  }

  public void setSMPPServer(String SMPPServer) throws TelteTixException {
    try {
      engine.setSMPPServer(SMPPServer);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getSMPPVersion() {
    return engine.smppVersion;
  }

  public void setSMPPVersion(int SMPPVersion) throws TelteTixException {
    try {
      engine.setSMPPVersion(SMPPVersion);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getSystemType() {
    return engine.systemType;
  }

  public void setSystemType(String systemType) throws TelteTixException {
    try {
      engine.setSystemType(systemType);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public int getTimeout() {
    return engine.getTimeout();
  }

  public void setTimeout(int timeout) throws TelteTixException {
    try {
      if (false) throw (ProtocolException) null;
      engine.setTimeout(timeout);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  public String getUserId() {
    return engine.userId;
  }

  public void setUserId(String userId) throws TelteTixException {
    try {
      engine.setUserId(userId);
    }
    catch (ProtocolException e) {
      
      throw new TelteTixException(e);
    }
  }

  /**
   * Operations from here on pass their arguments to the engine unchanged and return its result.
   * Only ProtocolException is translated; any other runtime exception from the engine passes
   * straight through.
   */
  public String config(String configurationString) throws TelteTixException {
    try {
      return engine.config(configurationString);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void addRecipient(int recipientType, String recipientAddress) throws TelteTixException {
    try {
      engine.addRecipient(recipientType, recipientAddress);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void cancelMessage(String messageId) throws TelteTixException {
    try {
      engine.cancelMessage(messageId);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }


  public void checkLink() throws TelteTixException {
    try {
      engine.checkLink();
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String checkMessage(String messageId) throws TelteTixException {
    try {
      return engine.checkMessage(messageId);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void connect(String systemId, String password) throws TelteTixException {
    try {
      engine.connect(systemId, password);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void disconnect() throws TelteTixException {
    try {
      engine.disconnect();
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }


  public void replaceMessage(String messageId, String message) throws TelteTixException {
    try {
      engine.replaceMessage(messageId, message);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Raw command path: commandId and the parameter bytes go to the engine as given, and the
   * engine's byte response is returned as the same array reference.
   */
  public byte[] sendCommand(int commandId, byte[] parameters) throws TelteTixException {
    try {
      return engine.sendCommand(commandId, parameters);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }


  public String sendData(byte[] extraData) throws TelteTixException {
    try {
      return engine.sendData(extraData);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }


  public String sendMessage(String message) throws TelteTixException {
    try {
      return engine.sendMessage(message);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void writeObject(ObjectOutputStream oos) throws IOException {
  }
  
  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
  }

  /**
   * Each fire method builds a fresh event with this bean as its source, copies the arguments into
   * the event's public fields and calls the single listener. Any Throwable the listener throws,
   * Errors included, is caught and discarded, so listener failures never reach the caller.
   */
  public void fireConnected(int statusCode, String description) {
    if (eventListener != null) {
      SmppConnectedEvent ce = new SmppConnectedEvent(this);
      ce.statusCode = statusCode;
      ce.description = description;
      try { eventListener.connected(ce); }
      catch (Throwable t) { }
    }
  }

  public void fireConnectionStatus(String connectionEvent, int statusCode, String description) {
    if (eventListener != null) {
      SmppConnectionStatusEvent e = new SmppConnectionStatusEvent(this);
      e.connectionEvent = connectionEvent;
      e.statusCode = statusCode;
      e.description = description;
      try { eventListener.connectionStatus(e); }
      catch (Throwable t) { }
    }
  }

  public void fireDisconnected(int statusCode, String description) {
    if (eventListener != null) {
      SmppDisconnectedEvent de = new SmppDisconnectedEvent(this);
      de.statusCode = statusCode;
      de.description = description;
      try { eventListener.disconnected(de); }
      catch (Throwable t) { }
    }
  }

  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      SmppErrorEvent de = new SmppErrorEvent(this);
      de.errorCode = errorCode;
      de.description = description;
      try { eventListener.error(de); }
      catch (Throwable t) { }
    }
  }

  /**
   * The PDU array is stored in the event without copying, so the listener sees, and can alter, the
   * very bytes the caller passed.
   */
  public void firePITrail(int direction, byte[] PDU) {
    if (eventListener != null) {
      SmppPITrailEvent ce = new SmppPITrailEvent(this);
      ce.direction = direction;
      ce.PDU = PDU;
      try { eventListener.PITrail(ce); }
      catch (Throwable t) { }
    }
  }


/**
 * Registering replaces any earlier listener; the declared TooManyListenersException is never
 * thrown here.
 */
public synchronized void addSmppEventListener(SmppEventListener l) throws TooManyListenersException {
  eventListener = l;
}

/**
 * Clears the slot only when l is the same instance that is currently registered, compared by
 * reference; any other argument leaves the slot unchanged.
 */
public synchronized void removeSmppEventListener(SmppEventListener l) {
  if (eventListener == l) eventListener = null;
}


  
}
