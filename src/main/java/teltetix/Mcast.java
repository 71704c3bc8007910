package teltetix;

import DrasaTix.Licensing;
import DrasaTix.ComponentApi;
import DrasaTix.ByteConstants;
import DrasaTix.ComponentImpl;
import DrasaTix.ProtocolException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * The Mcast component is used to send and receive multicast data from other hosts.
 **/

public class Mcast implements ComponentApi, Serializable{

  private transient String text  = null;

  // Get the product string for this edition of the component.
  public String getAbout(){
    return ("IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example");
  }

  /**
   * Values are discarded. The method exists so the About descriptor, which names setAbout, can be
   * built.
   */
  public void setAbout(String about){

  }

  // The component implementation.
  private ComponentImpl impl = null;

  /* The constructor. */
  public Mcast(){ this(null); }

  /* The constructor. */
  public Mcast(String localHost) {

    Licensing.check(26, localHost);
    // impl is quiet while the defaults are applied. A ProtocolException skips the remaining
    // defaults and is swallowed, and quiet is cleared afterwards either way.
    try {
      //instantiate the implementation
      impl = new ComponentImpl(this, this);
      //set the implementation to quiet mode
      ((ByteConstants) impl).initializing = true;
      //set the default values of properties
      impl.setEvaluation(ProductConfig.getVariantCode() == 74);
      // Port 0 leaves the choice of local port to the system.
      impl.setLocalPort(0);
      impl.setMulticastGroup("");
      impl.setRemoteHost("");

      impl.setRemotePort(0);
      // By default a datagram may cross at most 7 hops.
      impl.setTimeToLive(7);

    } catch (ProtocolException e) { }
    ((ByteConstants) impl).initializing = false;
  }

  /* Enables or disables data reception (the DataIn event). Set this property to false to stop receiving data. */
  public boolean isAcceptData(){
     return impl.acceptData;
  }

  public void setAcceptData(boolean acceptData)  throws TelteTixException {
    try {


     // Keeps the catch clause legal, because Java rejects catching a checked exception that the
     // try body can never throw. The condition is always false, so nothing is thrown here.
     if (false) throw (ProtocolException) null;

    impl.setAcceptData(acceptData);

    } catch (ProtocolException e) {
      // Every wrapper method here rethrows ProtocolException as TelteTixException.
      throw new TelteTixException(e);
    }
  }

  /* Enables or disables sending and receiving of data. */
  public boolean isActive(){
     return impl.isActive();
  }

  public void setActive(boolean active)  throws TelteTixException {
    try {

    impl.setActive(active);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* A string of data to be sent to the remote host. Write-only property. */
  public void setDataToSend(byte[] dataToSend)  throws TelteTixException {
    try {

    impl.setDataToSend(dataToSend);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The name of the local host or user-assigned IP interface through which connections are initiated or accepted. */
  public String getLocalHost(){
     return impl.getLocalHost();
  }

  public void setLocalHost(String localHost)  throws TelteTixException {
    try {

    impl.setLocalHost(localHost);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The UDP port in the local host where MCast binds. */
  public int getLocalPort(){
     return impl.getLocalPort();
  }

  public void setLocalPort(int localPort)  throws TelteTixException {
    try {

    impl.setLocalPort(localPort);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* Enables or disables loopback of data sent to the multicast group. */
  public boolean isLoopback(){
     return impl.isLoopback();
  }

  public void setLoopback(boolean loopback)  throws TelteTixException {
    try {

    impl.setLoopback(loopback);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* Multicast group to join or leave. */
  public String getMulticastGroup(){
     return impl.multicastGroup;
  }

  public void setMulticastGroup(String multicastGroup)  throws TelteTixException {
    try {

    impl.setMulticastGroup(multicastGroup);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The interface to receive multicast packets with.  If empty, default is used. */
  public String getReceiveInterface(){
     return impl.receiveInterface;
  }

  public void setReceiveInterface(String receiveInterface)  throws TelteTixException {
    try {


     // Same as in setAcceptData: this is present only so the ProtocolException catch compiles.
     if (false) throw (ProtocolException) null;

    impl.setReceiveInterface(receiveInterface);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The address of the remote host (multicast group). */
  public String getRemoteHost(){
     return impl.remoteHost;
  }

  public void setRemoteHost(String remoteHost)  throws TelteTixException {
    try {

    impl.setRemoteHost(remoteHost);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The UDP port in the remote host. */
  public int getRemotePort(){
     return impl.remotePort;
  }

  public void setRemotePort(int remotePort)  throws TelteTixException {
    try {

    impl.setRemotePort(remotePort);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The interface to send multicast packets from.  If empty, default is used. */
  public String getSendInterface(){
     return impl.getSendInterface();
  }

  public void setSendInterface(String sendInterface)  throws TelteTixException {
    try {

    impl.setSendInterface(sendInterface);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* The maximum number of subnets that a multicast datagram can traverse. */
  public int getTimeToLive(){
     return impl.getTimeToLive();
  }

  public void setTimeToLive(int timeToLive)  throws TelteTixException {
    try {

    impl.setTimeToLive(timeToLive);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* This method adds new data to the outgoing data buffer. */
  public void setDataToSend(byte[] dataToSend,int offset,int length)  throws TelteTixException {
    try {

    impl.setDataToSend(dataToSend, offset, length);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* This method adds new data to the outgoing data buffer. */
  public void setDataToSend(String dataToSend)  throws TelteTixException {
    try {
    // Uses the platform default charset, so non-ASCII text may encode differently from machine to
    // machine. A null string throws NullPointerException, which is not wrapped in
    // TelteTixException.
    byte[] bytes = dataToSend.getBytes();
    impl.setDataToSend(bytes);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String config(String configurationString)  throws TelteTixException {
    try {


     return impl.config(configurationString);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void doEvents()  throws TelteTixException {
    try {

    impl.doEvents();

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* This method sends a datagram to a remote multicast group. */
  public void send(byte[] dataToSend)  throws TelteTixException {
    try {

    impl.send(dataToSend);

    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /* Serialization */
  public void writeObject(ObjectOutputStream out) throws IOException {

  }

  /* Serialization */
  public void readObject(ObjectInputStream in)  throws IOException, ClassNotFoundException {

  }
  /**
   * An event is built only when a listener is registered. Anything the listener throws, Errors
   * included, is swallowed and never reaches the caller.
   */
  public void fireDataIn(byte[] datagram, String sourceAddress, int sourcePort){
    if (eventListener != null) {
      McastDataInEvent e = new McastDataInEvent(this);
      e.datagram = datagram;
      e.sourceAddress = sourceAddress;
      e.sourcePort = sourcePort;
      try { eventListener.dataIn(e); } catch (Throwable t) { }
    }
  }

  public void fireError(int errorCode, String description){
    if (eventListener != null) {
      McastErrorEvent e = new McastErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try { eventListener.error(e); } catch (Throwable t) { }
    }
  }

  public void fireReadyToSend(){
    if (eventListener != null) {
      McastReadyToSendEvent e = new McastReadyToSendEvent(this);

      try { eventListener.readyToSend(e); } catch (Throwable t) { }
    }
  }

  /**
   * Holds only one listener, and being transient it is not serialized.
   */
  private transient McastEventListener eventListener = null;

  public synchronized void addMcastEventListener(McastEventListener e) throws TooManyListenersException {
    // Replaces any existing listener; TooManyListenersException is never thrown.
    eventListener = e;
  }

  public synchronized void removeMcastEventListener(McastEventListener e) {
    if (eventListener == e) eventListener = null;
  }


}
