/*
 * Wraps a TftpClient engine as a JavaBean for file transfer. The constructor checks the license
 * key, creates the engine with this object as both of its callback arguments and applies default
 * settings. Each accessor and transfer method delegates to the engine. The fire methods package
 * callback arguments into Tftp event objects for the one registered TftpEventListener, if any.
 */
package teltetix;

import DrasaTix.ByteConstants;
import DrasaTix.Licensing;
import DrasaTix.ProtocolException;
import DrasaTix.TftpClient;
import DrasaTix.TransferListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around TftpClient. The engine calls back into the fire methods through
 * TransferListener, and every engine ProtocolException is rethrown as TelteTixException.
 */
public class Tftp implements TransferListener, Serializable 
{
  private transient String tag = null;

  /**
   * Every getter reads from this engine and every setter writes to it; the bean keeps no copies of
   * its own.
   */
  private TftpClient engine = null;

  /**
   * Builds the text from a fixed prefix and ProductConfig's edition name; setAbout ignores its
   * argument, so the value cannot be changed.
   */
  public String getAbout(){
    return ("IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example");
  }   
  public void setAbout(String about){}


  public Tftp()
  {
    this(null);
  }

  public Tftp(String key)
  {
      Licensing.check(46, key);
    try
    {
      // This bean is passed for both callback arguments of the engine.
      engine = new TftpClient(this, this);
      ((ByteConstants)engine).initializing = true;
      // Licensed is true only when the variant code equals 74; any other code passes false.
      engine.setLicensed(ProductConfig.getVariantCode() == 74);
      // Defaults: empty file names and host, 3 retries, a 5-second retransmit wait and a 60-second
      // overall timeout. If any setter throws ProtocolException, the catch below swallows it and
      // the remaining defaults are skipped.
      engine.setLocalFile("");
      engine.setRetries(3);
      engine.setRemoteFile("");
      engine.timeoutSeconds = 5;
      engine.setHost("");
      engine.setTimeout(60);
      
    }
    catch (ProtocolException e)
    {
    }
    ((ByteConstants)engine).initializing = false;
  }

  // Properties

  public boolean isIdle(){
    boolean isIdleBoolean = false;
    isIdleBoolean = engine.isIdle();
    return isIdleBoolean;
  }   

  public String getLocalFile(){
    String localFilePath = "";
    // Reads the engine's field directly, so it returns exactly what the engine stored from
    // setLocalFile, with no conversion.
    localFilePath = engine.localFile;
    return localFilePath;
  }   
  public void setLocalFile(String localFilePath) throws TelteTixException {
    try{
      engine.setLocalFile(localFilePath);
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

  public int getMaxRetransmits(){
    int maxRetries = 0;
    maxRetries = engine.maxRetries;
    return maxRetries;
  }   
  public void setMaxRetransmits(int maxRetries) throws TelteTixException {
    try{
      engine.setRetries(maxRetries);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public String getRemoteFile(){
    String remoteFilePath = "";
    remoteFilePath = engine.remoteFile;
    return remoteFilePath;
  }   
  public void setRemoteFile(String remoteFilePath) throws TelteTixException {
    try{
      engine.setRemoteFile(remoteFilePath);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public int getRetransmitTimeout(){
    int timeoutSeconds = 0;
    // Per-packet retransmit wait, separate from the overall value in getTimeout (60 after
    // construction); the constructor assigns 5 to this field.
    timeoutSeconds = engine.timeoutSeconds;
    return timeoutSeconds;
  }   
  public void setRetransmitTimeout(int timeoutSeconds) throws TelteTixException {
    // Writes the engine field directly with no checks, so this setter never throws and zero or
    // negative values are stored as given.
    engine.timeoutSeconds = timeoutSeconds;
  }   

  public int getTFTPPort(){
    int port = 0;
    port = engine.port;
    return port;
  }   
  public void setTFTPPort(int port) throws TelteTixException {
    engine.port = port;
  }   

  public String getTFTPServer(){
    String host = "";
    host = engine.getHostName();
    return host;
  }   
  public void setTFTPServer(String host) throws TelteTixException {
    try{
      engine.setHost(host);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   

  public int getTimeout(){
    int timeout = 0;
    timeout = engine.getTimeout();
    return timeout;
  }   
  public void setTimeout(int timeout) throws TelteTixException {
    try{
      engine.setTimeout(timeout);
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }
  }   


  // Methods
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
  public void getFile() throws TelteTixException{
    try{
      // Any ProtocolException from the engine reaches the caller as TelteTixException, as in
      // putFile and interrupt.
      engine.getFile();
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  public void interrupt() throws TelteTixException{
    try{
      engine.abort();
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  
  public void putFile() throws TelteTixException{
    try{
      engine.putFile();
    }catch(ProtocolException ex){
      throw new TelteTixException(ex);
    }

    
  }
  

  /* Serialization */
  public void writeObject(ObjectOutputStream oos) throws IOException {}
  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {}


    // Events
  public void fireEndTransfer() {
     // With no listener registered, no event object is built and the call returns at once.
     if (eventListener != null) {
        TftpEndTransferEvent e = new TftpEndTransferEvent(this);
        
        // Anything the listener throws, errors included, is caught and dropped, so a failing
        // handler never propagates back into the engine's callback.
        try {
           eventListener.endTransfer(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
  public void fireError(int errorCode, String description) {
     if (eventListener != null) {
        TftpErrorEvent e = new TftpErrorEvent(this);
        e.errorCode = errorCode;
        e.description = description;
        
        try {
           eventListener.error(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
  public void fireStartTransfer() {
     if (eventListener != null) {
        TftpStartTransferEvent e = new TftpStartTransferEvent(this);
        
        try {
           eventListener.startTransfer(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
  public void fireTransfer(long bytesTransferred, byte[] text) {
     if (eventListener != null) {
        TftpTransferEvent e = new TftpTransferEvent(this);
        e.bytesTransferred = bytesTransferred;
        // The event holds the caller's array reference, not a copy, so later changes to that array
        // are visible to a listener that kept it.
        e.text = text;
        
        try {
           eventListener.transfer(e);
        }
        catch (Throwable t) {
        }
        
     }
  }
   
  // Event Listeners
  private transient TftpEventListener eventListener = null;
  /**
   * Only one listener is held: adding replaces any previous one, and TooManyListenersException is
   * never actually thrown.
   */
  public synchronized void addTftpEventListener(TftpEventListener l) throws TooManyListenersException {
     this.eventListener = l;
  }
  public synchronized void removeTftpEventListener(TftpEventListener l) {
     // Clears only when the same instance is passed; any other argument leaves the current
     // listener in place.
     if (this.eventListener == l) this.eventListener = null;
  }
  
  
}
