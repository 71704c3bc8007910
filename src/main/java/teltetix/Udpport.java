/*
 * Wraps a NetworkClient engine as a JavaBean for sending and receiving datagrams. The constructor
 * checks the license key, creates the engine with this object as both callback arguments and
 * zeroes the ports and time-to-live. Each accessor and send method delegates to the engine,
 * turning any ProtocolException into TelteTixException. The fire methods package callback
 * arguments into Udpport event objects for the one registered UdpportEventListener, if any.
 */
package teltetix;

import DrasaTix.ByteConstants;
import DrasaTix.Licensing;
import DrasaTix.NetworkClient;
import DrasaTix.ProtocolException;
import DrasaTix.TftpDataListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around NetworkClient. Engine callbacks arrive through TftpDataListener and the fire
 * methods, and every ProtocolException is rethrown as TelteTixException.
 */
public class Udpport implements TftpDataListener, Serializable 
{
  private transient String tag = null;

  /**
   * Every getter reads from this engine and every setter writes to it; the bean keeps no copies.
   */
  private NetworkClient engine = null;

  public String getAbout(){
    return ("IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example");
  }   
  public void setAbout(String about){}


  public Udpport()
  {
    this(null);
  }

  public Udpport(String key)
  {
      Licensing.check(13, key);
    try
    {
      // This bean is passed for both callback arguments of the engine.
      engine = new NetworkClient(this, this);
      ((ByteConstants)engine).initializing = true;
      // Licensed is true only when the variant code equals 74.
      engine.setLicensed(ProductConfig.getVariantCode() == 74);
      // Defaults: local port 0, empty remote host, remote port 0 and time-to-live 0. If any setter
      // throws ProtocolException, the catch below swallows it and the remaining defaults are
      // skipped.
      engine.setLocalPort(0);
      engine.setRemoteHost("");
      engine.setRemotePort(0);
      engine.setTimeToLive(0);
      
    }
    catch (ProtocolException e)
    {
    }
    ((ByteConstants)engine).initializing = false;
  }

  // Properties

  public boolean isAcceptData(){
    boolean acceptData = false;
    // Read straight from the engine field rather than through a method.
    acceptData = engine.acceptData;
    return acceptData;
  }   
  public void setAcceptData(boolean acceptData) throws TelteTixException {
    try{
      engine.setAcceptData(acceptData);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public boolean isActive(){
    boolean active = false;
    active = engine.isActive();
    return active;
  }   
  public void setActive(boolean active) throws TelteTixException {
    try{
      engine.setActive(active);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  /**
   * There is no getter for this value, so dataToSend is write-only; the array itself is handed to
   * the engine.
   */
  public void setDataToSend(byte[] dataToSend) throws TelteTixException {
    try{
      engine.setDataToSend(dataToSend);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public boolean isDontRoute(){
    boolean dontRoute = false;
    dontRoute = engine.dontRoute;
    return dontRoute;
  }   
  public void setDontRoute(boolean dontRoute) throws TelteTixException {
    try{
      engine.setDontRoute(dontRoute);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public String getLocalHost(){
    String localHost = "";
    localHost = engine.getLocalHost();
    return localHost;
  }   
  public void setLocalHost(String localHost) throws TelteTixException {
    try{
      engine.setLocalHost(localHost);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public int getLocalPort(){
    int localPort = 0;
    localPort = engine.getLocalPort();
    return localPort;
  }   
  public void setLocalPort(int localPort) throws TelteTixException {
    try{
      engine.setLocalPort(localPort);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public String getRemoteHost(){
    String remoteHost = "";
    remoteHost = engine.remoteHost;
    return remoteHost;
  }   
  public void setRemoteHost(String remoteHost) throws TelteTixException {
    try{
      engine.setRemoteHost(remoteHost);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public int getRemotePort(){
    int remotePort = 0;
    remotePort = engine.remotePort;
    return remotePort;
  }   
  public void setRemotePort(int remotePort) throws TelteTixException {
    try{
      engine.setRemotePort(remotePort);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public int getTimeToLive(){
    int timeToLive = 0;
    timeToLive = engine.getTimeToLive();
    return timeToLive;
  }   
  public void setTimeToLive(int timeToLive) throws TelteTixException {
    try{
      engine.setTimeToLive(timeToLive);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   


  // Methods
  public void setDataToSend(byte[] data, int offset, int length) throws TelteTixException{
    try{
      // Unlike the one-argument setDataToSend forms, this overload passes the array with its
      // offset and length to engine.send instead of to setDataToSend.
      engine.send(data, offset, length);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  public void setDataToSend(String data) throws TelteTixException{
    try{
      // getBytes() encodes with the platform default charset, so non-ASCII text may produce
      // different bytes on different machines; a null string throws NullPointerException before
      // the engine is reached.
      engine.setDataToSend(data.getBytes());
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  public String config(String configurationString) throws TelteTixException{
    try{
      return engine.config(configurationString);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  public void doEvents() throws TelteTixException{
    try{
      engine.doEvents();
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  public void send(byte[] data) throws TelteTixException{
    try{
      // Sends the whole array through the engine; use the three-argument setDataToSend for a
      // slice.
      engine.send(data);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  

  /* Serialization */
  public void writeObject(ObjectOutputStream oos) throws IOException {}
  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {}


    // Events
  public void fireDataIn(byte[] dataBytes, String sourceAddr, int sourcePort) {
     // With no listener registered, no event object is built and the call returns at once.
     if (eventListener != null) {
        UdpportDataInEvent e = new UdpportDataInEvent(this);
        // The event holds the engine's array reference, not a copy.
        e.datagram = dataBytes;
        e.sourceAddress = sourceAddr;
        e.sourcePort = sourcePort;
        
        // Anything the listener throws, errors included, is caught and dropped, so a failing
        // handler never propagates back into the engine's callback.
        try {
           eventListener.dataIn(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
  public void fireError(int errorCode, String description) {
     if (eventListener != null) {
        UdpportErrorEvent e = new UdpportErrorEvent(this);
        e.errorCode = errorCode;
        e.description = description;
        
        try {
           eventListener.error(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
  public void fireReadyToSend() {
     if (eventListener != null) {
        // Carries no data; receipt of the event is the whole signal.
        UdpportReadyToSendEvent e = new UdpportReadyToSendEvent(this);
        
        try {
           eventListener.readyToSend(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
   
  // Event Listeners
  private transient UdpportEventListener eventListener = null;
  /**
   * Only one listener is held: adding replaces any previous one, and TooManyListenersException is
   * never actually thrown.
   */
  public synchronized void addUdpportEventListener(UdpportEventListener l) throws TooManyListenersException {
     this.eventListener = l;
  }
  public synchronized void removeUdpportEventListener(UdpportEventListener l) {
     // Clears only when the same instance is passed; any other argument leaves the current
     // listener in place.
     if (this.eventListener == l) this.eventListener = null;
  }
  
  
}
