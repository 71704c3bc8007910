/*
 * Exposes an RcpTransfer engine as a bean. The constructor calls Licensing.check, creates the
 * engine with this object passed twice, and loads default property values. After that, getters
 * read engine fields or getters, and setters and actions forward to engine methods. Some bean
 * properties map onto engine members with other names: protocol to direction, remoteFile to
 * remotePath, password to lastReply, user to localPath, and the firewall user and password to
 * applyProxyUser and applyProxyPassword. A fire method builds an event only when a listener is
 * registered, and delivers it to that one listener.
 */
package teltetix;

import DrasaTix.ByteConstants;
import DrasaTix.BaseConnection;
import DrasaTix.ConnectionListener;
import DrasaTix.RcpTransfer;
import DrasaTix.ProtocolException;
import DrasaTix.Licensing;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean facade over an RcpTransfer engine. Properties delegate to the engine, engine exceptions
 * become TelteTixException, and events go to a single listener through the fire methods below.
 */
public class Rcp implements ConnectionListener, Serializable {

  private transient String placeholder = null;

  /**
   * Values for the firewallType property; the constructor sets 0, which is fwNone.
   */
  public static final int fwNone = 0;

  public static final int fwTunnel = 1;

  public static final int fwSOCKS4 = 2;

  public static final int fwSOCKS5 = 3;

  /**
   * Values for protocol, which is kept as the engine's direction; the constructor sets 0, which is
   * protRexec.
   */
  public static final int protRexec = 0;

  public static final int protRshell = 1;

  /**
   * Created once in the constructor and never replaced. It holds every property value, so the
   * getters below cache nothing.
   */
  private RcpTransfer engine = null;
  /**
   * Holds at most one listener. It is transient, so a deserialized bean starts with none
   * registered.
   */
  private transient RcpEventListener eventListener = null;

  
  public String getAbout() {
    return "IP*Works! V6 Java " +ProductConfig.getEditionName()+ " Edition - www.vendor.example";
  }
  /**
   * Discards its argument. It exists so that About has a write method, which the bean info's About
   * descriptor names and would otherwise fail on.
   */
  public void setAbout(String s) {
  }

  
  public Rcp()
  {
    // Same as passing a null license key.
    this(null);
  }

  public Rcp(String licenseKey)
  {
    // Runs first, so if it throws, construction stops before any engine is created.
    Licensing.check(45, licenseKey);

    try {
      engine = new RcpTransfer(this, this);
      ((ByteConstants) engine).initializing = true;
  
      engine.setVariantFlag(ProductConfig.getVariantCode() == 74);
  
      // Defaults follow: file mode "0600", empty strings, firewall port and type 0, direction 0
      // and timeout 60, all set while the engine's initializing flag is true. If one setter
      // throws, the catch below swallows it and the remaining defaults are skipped. initializing
      // is reset to false after the try block in that case too.
      engine.setFileMode("0600");
      engine.setFirewallHost("");
      engine.applyProxyPassword("");
      engine.setFirewallPort(0);
      engine.setFirewallType(0);
      engine.applyProxyUser("");
      engine.setLocalFile("");
      engine.setLastReply("");
      engine.setDirection(0);
      engine.setRemotePath("");
      engine.setRemoteHost("");
      engine.setTimeout(60);
      engine.setLocalPath("");
      
    } catch (ProtocolException ex){ }    
    ((ByteConstants) engine).initializing = false;
    
  }


  public String getFileMode()
  {
    return engine.fileMode;
  }

  /**
   * Like every setter and action below, this wraps the engine's ProtocolException in
   * TelteTixException. The value is checked by the engine, not here.
   */
  public void setFileMode(String fileMode) throws TelteTixException
  {
    try {
      engine.setFileMode(fileMode);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getFirewallHost()
  {
    // The cast makes the field access resolve to the BaseConnection declaration, because Java
    // picks fields by static type. The value is read directly, not through a getter.
    return ((BaseConnection) engine).firewallHost;
  }

  public void setFirewallHost(String firewallHost) throws TelteTixException
  {
    try {
      engine.setFirewallHost(firewallHost);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getFirewallPassword()
  {
    return ((BaseConnection) engine).firewallPassword;
  }

  public void setFirewallPassword(String firewallPassword) throws TelteTixException
  {
    try {
      // Passed to applyProxyPassword, while getFirewallPassword reads
      // BaseConnection.firewallPassword directly.
      engine.applyProxyPassword(firewallPassword);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public int getFirewallPort()
  {
    return ((BaseConnection) engine).firewallPort;
  }

  public void setFirewallPort(int firewallPort) throws TelteTixException
  {
    try {
      engine.setFirewallPort(firewallPort);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public int getFirewallType()
  {
    return ((BaseConnection) engine).firewallType;
  }

  public void setFirewallType(int firewallType) throws TelteTixException
  {
    try {
      engine.setFirewallType(firewallType);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getFirewallUser()
  {
    return ((BaseConnection) engine).firewallUser;
  }

  public void setFirewallUser(String firewallUser) throws TelteTixException
  {
    try {
      engine.applyProxyUser(firewallUser);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public boolean isIdle()
  {
    return engine.isIdle();
  }

  public String getLocalFile()
  {
    return engine.getLocalFile();
  }

  public void setLocalFile(String localFile) throws TelteTixException
  {
    try {
      engine.setLocalFile(localFile);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getLocalHost()
  {
    return engine.getLocalHost();
  }

  public void setLocalHost(String localHost) throws TelteTixException
  {
    try {
      engine.setLocalHost(localHost);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public int getLocalPort()
  {
    return engine.getLocalPort();
  }

  public void setLocalPort(int localPort) throws TelteTixException
  {
    try {
      engine.setLocalPort(localPort);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getPassword()
  {
    // password has no storage of its own here. It is read from and written to the engine through
    // getLastReply and setLastReply.
    return engine.getLastReply();
  }

  public void setPassword(String password) throws TelteTixException
  {
    try {
      engine.setLastReply(password);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public int getProtocol()
  {
    // protocol is the engine's direction field, read directly.
    return engine.direction;
  }

  public void setProtocol(int protocol) throws TelteTixException
  {
    try {
      engine.setDirection(protocol);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getRemoteFile()
  {
    // remoteFile is the engine's remotePath field.
    return engine.remotePath;
  }

  public void setRemoteFile(String remoteFile) throws TelteTixException
  {
    try {
      engine.setRemotePath(remoteFile);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getRemoteHost()
  {
    return engine.remoteHost;
  }

  public void setRemoteHost(String remoteHost) throws TelteTixException
  {
    try {
      engine.setRemoteHost(remoteHost);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public int getRemotePort()
  {
    return ((BaseConnection) engine).remotePort;
  }

  public void setRemotePort(int remotePort) throws TelteTixException
  {
    try {
      engine.setRemotePort(remotePort);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public int getTimeout()
  {
    return engine.getTimeout();
  }

  public void setTimeout(int timeout) throws TelteTixException
  {
    try {
      engine.setTimeout(timeout);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public String getUser()
  {
    // user is read from and written to the engine's local path accessors.
    return engine.getLocalPath();
  }

  public void setUser(String user) throws TelteTixException
  {
    try {
      engine.setLocalPath(user);
    
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  
  public String config(String configurationString) throws TelteTixException {
    try {
      // Returns whatever string the engine produces for the configuration string.
      return engine.config(configurationString);
          
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public void doEvents() throws TelteTixException {
    try {
      engine.doEvents();
          
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public void getFile() throws TelteTixException {
    try {
      engine.getFile();
          
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public void interrupt() throws TelteTixException {
    try {
      engine.interrupt();
          
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public void putFile() throws TelteTixException {
    try {
      engine.putFile();
          
    } catch (ProtocolException ex) {
      throw new TelteTixException(ex);
    }
  }

  public void writeObject(ObjectOutputStream out) throws IOException {
    
  }

  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    
  }

  
  public void fireConnected(int statusCode, String description)
  {
    // With no listener registered, no event object is built. The same check guards every fire
    // method below.
    if(eventListener != null)
    {
      RcpConnectedEvent event = new RcpConnectedEvent(this);

      
      event.statusCode = statusCode;
      event.description = description;
  
      try {
        // Any Throwable from the listener, Errors included, is discarded, so a failing handler
        // never reaches the caller of fireConnected. The other fire methods do the same.
        eventListener.connected(event);
      } catch(Throwable t) { }
    }
  }
  
  public void fireConnectionStatus(String connectionEvent, int statusCode, String description)
  {
    if(eventListener != null)
    {
      RcpConnectionStatusEvent event = new RcpConnectionStatusEvent(this);
      
      // All three arguments are copied unchanged into the event's public fields.
      event.connectionEvent = connectionEvent;
      event.statusCode = statusCode;
      event.description = description;
  
      try {
        eventListener.connectionStatus(event);
      } catch(Throwable t) { }
    }
  }
  
  public void fireDisconnected(int statusCode, String description)
  {
    if(eventListener != null)
    {
      RcpDisconnectedEvent event = new RcpDisconnectedEvent(this);
      
      event.statusCode = statusCode;
      event.description = description;
  
      try {
        eventListener.disconnected(event);
      } catch(Throwable t) { }
    }
  }
  
  public void fireError(int errorCode, String description)
  {
    if(eventListener != null)
    {
      RcpErrorEvent event = new RcpErrorEvent(this);
      
      event.errorCode = errorCode;
      event.description = description;
  
      try {
        eventListener.error(event);
      } catch(Throwable t) { }
    }
  }
  
  public void fireProgress(int percentDone)
  {
    if(eventListener != null)
    {
      RcpProgressEvent event = new RcpProgressEvent(this);
      
      // percentDone is passed through with no range check.
      event.percentDone = percentDone;
  
      try {
        eventListener.progress(event);
      } catch(Throwable t) { }
    }
  }
  
  public synchronized void addRcpEventListener(RcpEventListener listener)
    throws TooManyListenersException
  {
    // Assigns rather than adds, so a second registration replaces the first. The declared
    // TooManyListenersException is never thrown here.
    eventListener = listener;
  }

  public synchronized void removeRcpEventListener(RcpEventListener listener)
  {
    // Compares by reference; passing any other listener leaves the current one registered.
    if (eventListener == listener) eventListener = null;
  }
}
