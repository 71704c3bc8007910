/*
 * Exposes a syslog engine as a bean that can send packets and report received ones as events. The
 * constructor checks the license, builds the engine and passes it this object, which is a
 * SyslogListener, then seeds the engine's ports and remote host. fireError and firePacketIn copy
 * their arguments into event objects for at most one registered SyslogEventListener and discard
 * anything it throws.
 */
package teltetix;

import DrasaTix.Licensing;
import DrasaTix.ProtocolException;
import DrasaTix.SyslogListener;
import DrasaTix.SyslogClient;
import DrasaTix.NetworkClient;
import DrasaTix.ByteConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around a SyslogClient. Every call delegates to engine, and each ProtocolException
 * is rethrown as TelteTixException.
 */
public class Syslog implements SyslogListener, Serializable {

  public String getAbout() {
      return "IP*Works! V6 Java " + teltetix.ProductConfig.getEditionName()
          + " Edition - www.vendor.example";
  }
  /**
   * Ignores its argument. It exists because SyslogBeanInfo binds About to both getAbout and
   * setAbout, and that descriptor cannot be built without a setter.
   */
  public void setAbout(String about) {
  }

  private transient java.lang.String label = null;

  private SyslogClient engine = null;
  /**
   * Transient, so a deserialized Syslog comes back with no listener registered.
   */
  private transient SyslogEventListener eventListener = null;

  // Constructors
  public Syslog() 
  { 
    this(null);
  }

  public Syslog(String licenseKey) {
  	// The license check runs before any engine exists, and anything it throws leaves the
  	// constructor.
  	Licensing.check(62, licenseKey);
    // The defaults are set inside one try, so a ProtocolException from any step skips the
    // remaining steps and is discarded. The initializing flag is cleared after the catch either
    // way.
    try {
      engine = new SyslogClient(this, this);
      ((ByteConstants) engine).initializing = true;
      engine.setEditionMode(ProductConfig.getVariantCode() == 74);
      engine.setLocalPort(514);
      engine.setRemoteHost("255.255.255.255");
      engine.setRemotePort(514);
    }
    catch (ProtocolException e) {
    }
    ((ByteConstants) engine).initializing = false;
  }

  // Properties
  public boolean isActive() {
    return engine.isActive();
  }
  public void setActive(boolean active) throws TelteTixException {
    try {
      engine.setActive(active);
    }
  catch (ProtocolException e) {
    throw new TelteTixException(e);
  }
  }

  public String getLocalHost() { 
    return engine.getLocalHost(); 
  }

  public void setLocalHost(String localHost) throws TelteTixException { 
    try {
      engine.setLocalHost(localHost);
    }
    catch (ProtocolException e) { throw new TelteTixException(e); }
  }


  public int getLocalPort() { 
    return engine.getLocalPort(); 
  }

  public void setLocalPort(int LocalPort) throws TelteTixException { 
    try {
      engine.setLocalPort(LocalPort);
    }
    catch (ProtocolException e) { throw new TelteTixException(e); }
  }

  public String getRemoteHost() { 
    // Reads the engine's remoteHost field directly through a NetworkClient cast instead of a
    // getter, so engine must be a NetworkClient. getRemotePort does the same.
    return ((NetworkClient) engine).remoteHost; 
  }

  public void setRemoteHost(String RemoteHost) throws TelteTixException { 
    try {
      engine.setRemoteHost(RemoteHost);
    }
    catch (ProtocolException e) { throw new TelteTixException(e); }
  }

  public int getRemotePort() { 
    return ((NetworkClient) engine).remotePort; 
  }

  public void setRemotePort(int RemotePort) throws TelteTixException { 
    try {
      engine.setRemotePort(RemotePort);
    }
    catch (ProtocolException e) { throw new TelteTixException(e); }
  }

  
  // Methods

  public String config(String configurationString) throws TelteTixException {
    try {
      return engine.config(configurationString);
    }
    catch (ProtocolException e) { throw new TelteTixException(e); }
  }

  public void doEvents() throws TelteTixException {
    try {
      engine.doEvents();
    }
  catch (ProtocolException e) {
    throw new TelteTixException(e);
  }
  }

  public void sendPacket(int Facility, int severity, String Message) throws TelteTixException {
    try {
        engine.sendPacket(Facility, severity, Message);
    }
    catch (ProtocolException e) {
        throw new TelteTixException(e);
    }
  }

  // Java-specific methods
  public void writeObject(ObjectOutputStream out) throws IOException {
  }

  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  }

  
  // Fires the error event
  public void fireError(int errorCode, String description) {
    // With no listener registered, no event object is created and the error is dropped.
    if (eventListener != null) {
            SyslogErrorEvent e = new SyslogErrorEvent(this);
            e.errorCode = errorCode;
            e.description = description;
            // Any Throwable from the listener, Errors included, is caught and discarded, so
            // listener failures never reach the caller of fireError.
            try {
                eventListener.error(e);
            }
            catch (Throwable t)
              {
             }
    }
  }

  // Fires the packetin event
  public void firePacketIn(int facilityCode, String facility, int severityCode,
              String severity, String timestamp, String hostName,
              String message, boolean conforms, byte[] logPacket,
              String sourceAddress, int sourcePort) {
    if (eventListener != null) {
      SyslogPacketInEvent e = new SyslogPacketInEvent(this);
      e.facilityCode = facilityCode;
      e.facility = facility;
      e.severityCode = severityCode;
      e.severity = severity;
      e.timestamp = timestamp;
      e.hostname = hostName;
      e.message = message;
      e.conforms = conforms;
      // The packet array is passed by reference, not copied, so the listener sees the caller's
      // buffer.
      e.packet = logPacket;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      try {
        eventListener.packetIn(e);
      }
      catch (Throwable t) {
      }
    }
  }

  // Add syslog event listener 
  public synchronized void addSyslogEventListener(SyslogEventListener eventListener)
    throws TooManyListenersException {
    // There is only one listener slot, so a second add replaces the first without error.
    this.eventListener = eventListener;
  }
	
  // Remove syslog event listener 
  public synchronized void removeSyslogEventListener(SyslogEventListener eventListener) {
    // Compares by identity, so removing a listener that was already replaced leaves the current
    // one in place.
    if (this.eventListener == eventListener) this.eventListener = null;
  }
	
} // end of class
