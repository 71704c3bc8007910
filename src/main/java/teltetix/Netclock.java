/*
 * Presents a NetclockEngine as a serializable JavaBean. Each property other than About and each
 * action forwards to the engine, which keeps all state, and the wrapper mostly translates
 * ProtocolException into TelteTixException. The constructor must run its steps in order: license
 * check, then engine creation with this object as callback sink, then defaults applied while the
 * engine's initializing flag is up. Errors passed to fireError go to at most one registered
 * listener.
 */
package teltetix;

import DrasaTix.ByteConstants;
import DrasaTix.Licensing;
import DrasaTix.NetclockEngine;
import DrasaTix.NetclockEventSink;
import DrasaTix.ProtocolException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

public class Netclock implements NetclockEventSink, Serializable {
  private transient String unusedText = null;
  private NetclockEngine clockEngine = null;

  public String getAbout() {
    return "IP*Works! V6 Java "+ProductConfig.getEditionName()+" Edition - www.vendor.example";
  }
  /**
   * The empty setter gives the About descriptor a write method to bind; any value passed in is
   * dropped.
   */
  public void setAbout(String s) {
  }

  public Netclock() {
    this(null);
  }

  public Netclock(String runtimeLicense) {
    Licensing.check(43, runtimeLicense);
    try {
      // This object fills both argument positions; as the NetclockEventSink it receives the
      // engine's callbacks.
      clockEngine = new NetclockEngine(this, this);
      // the flag stays set while the defaults below are applied
      ((ByteConstants) clockEngine).initializing = true; 
      // True only when ProductConfig reports the one variant code tested here.
      clockEngine.setVariantFlag(ProductConfig.getVariantCode() == 74); 
      // Defaults are timeout 60 and a fixed time server address; if any setter throws, the catch
      // below skips the ones after it.
      clockEngine.setTimeout(60); 
      clockEngine.setTimeServer("128.118.25.3"); 
    }
    catch (ProtocolException e) {
  
    }
    ((ByteConstants) clockEngine).initializing = false;
  }

  public boolean isIdle() {
    return clockEngine.isIdle();
  }

  public String getLocalHost() {
    return clockEngine.getLocalHost();
  }
  /**
   * Setters and actions rethrow ProtocolException as TelteTixException, so callers handle a single
   * exception type.
   */
  public void setLocalHost(String s) throws TelteTixException {
    try {
      clockEngine.setLocalHost(s);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }


  public String getLocalTime() {
    // Both times are read from engine fields directly rather than through engine accessors, and
    // neither has a setter.
    return clockEngine.localTime;
  }
  public String getServerTime() {
    return clockEngine.serverTime;
  }
  public int getTimeout() {
    return clockEngine.getTimeout();
  }
  public void setTimeout(int val) throws TelteTixException {
    clockEngine.setTimeout(val);
  }

  public int getTimePort() {
    return clockEngine.getTimePort();
  }
  public void setTimePort(int val) throws TelteTixException {
    try {
      clockEngine.setTimePort(val);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getTimeServer() {
    return clockEngine.getTimeServer();
  }
  public void setTimeServer(String s) throws TelteTixException {
    try {
      clockEngine.setTimeServer(s);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String config(String s) throws TelteTixException {
    try {
      // The setting string goes to the engine unchanged and its reply is returned as is.
      return clockEngine.config(s);
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void doEvents() throws TelteTixException {
    try {
      clockEngine.doEvents();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void getAndSetTime() throws TelteTixException {
    try {
      clockEngine.getAndSetTime();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void getTime() throws TelteTixException {
    try {
      clockEngine.getTime();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void interrupt() throws TelteTixException {
    try {
      clockEngine.interrupt();
    }
    catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  //empty serialization hooks; no state is written or read
  public void writeObject(ObjectOutputStream oos) throws IOException {
  }

  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {

  }

  //**************************************************************************
  //  Events
  //**************************************************************************
  
  private transient NetclockEventListener eventListener = null;

  //Run time error events
  public void fireError(int errorCode, String description) {
    // No event object is built when nobody listens, and any Throwable from the handler is
    // swallowed so it never propagates back into the caller.
    NetclockErrorEvent e = null;
    if (eventListener != null) {
      e = new NetclockErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        eventListener.error(e);
      }
      catch (Throwable ee) {
      }
    }
  }  
  
  public synchronized void addNetclockEventListener(NetclockEventListener newListener)   throws TooManyListenersException{  
    // Only one listener is kept: a second add replaces the first instead of throwing
    // TooManyListenersException.
    eventListener = newListener;
  }

  public synchronized void removeNetclockEventListener( 
                                               NetclockEventListener oldListener) {
    // Clears only on the same reference, so removing a different listener leaves the current one
    // in place.
    if (eventListener == oldListener) eventListener = null;
  }
  
}
