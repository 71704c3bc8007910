/*
 * Presents DNS lookups and network adapter details as a JavaBean: each getter, setter and action
 * calls one method on a DnsLookup delegate built in the constructor. The delegate is constructed
 * with this object, which implements RequestListener, and the two fire methods pass events on to
 * the one registered IpinfoEventListener. Several bean names differ from the delegate methods they
 * reach. Setting hostAddress, hostName or pendingRequests calls startHostNameLookup,
 * startAddressLookup or cancelRequests rather than storing a value.
 */
package teltetix;

import DrasaTix.Licensing;
import DrasaTix.RequestListener;
import DrasaTix.DnsLookup;
import DrasaTix.ProtocolException;
import DrasaTix.ByteConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper that forwards every property and method to a DnsLookup delegate and turns its
 * ProtocolException into TelteTixException. Events come back through fireError and
 * fireRequestComplete.
 */
public class Ipinfo implements RequestListener, Serializable {

  /* private fields */
  private transient String          ownerName      = null;
  /**
   * The delegate is assigned only in the constructor, and every accessor below dereferences it.
   */
  private DnsLookup    delegate       = null;  // The delegate implementing the component
  /**
   * Transient, so Java serialization does not carry the registered listener.
   */
  private transient IpinfoEventListener   eventListener  = null; // The single registered event listener

  // Product and edition description, shown as the About property.
  public String getAbout() {
    // Rebuilt on each call from ProductConfig's edition name.
    return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example";
  }

  // Setting About has no effect.
  public void setAbout(String about) {
  }

  public Ipinfo() {
    // Passes a null owner on to Licensing.check.
    this(null);
  }

  // The basic constructor, takes the OwnerName as an optional parameter
  public Ipinfo(String owner) {

    // The licence check runs before any delegate is built.
    Licensing.check(15, owner);

    // Creates the delegate and set the various  properties.
    try {
      // The delegate's initializing flag is held true around the setup calls below. It is cleared
      // after the try, so it is cleared even when one of them throws a ProtocolException, which is
      // ignored here.
      delegate = new DnsLookup(this, this);
      ((ByteConstants) delegate).initializing = true;
      // Passes true only when ProductConfig.getVariantCode() returns 74.
      delegate.setVariantFlag((ProductConfig.getVariantCode() == 74));
      // Makes the same calls that setPendingRequests(0) and the three service setters would,
      // giving port 0 and an empty service name and protocol as the starting state.
      delegate.cancelRequests(0);
      delegate.setServiceName("");
      delegate.setServicePort(0);
      delegate.setServiceProtocol("");
    } catch (ProtocolException e){}
    ((ByteConstants) delegate).initializing = false;
  }

  /* methods */
  public int getAdapterCount() {
    return delegate.getAdapterCount();
  }

  public String getAdapterDescription() {
    return delegate.getAdapterDescription();
  }

  public int getAdapterDeviceIndex() {
    return delegate.getAdapterDeviceIndex();
  }

  public boolean isAdapterDHCPEnabled() {
    return delegate.isAdapterDHCPEnabled();
  }

  public String getAdapterDHCPServer() {
    return delegate.getAdapterDHCPServer();
  }

  public String getAdapterGateway() {
    return delegate.getAdapterGateway();
  }

  public int getAdapterIndex() {
    return delegate.getAdapterIndex();
  }

  /**
   * Setters and actions wrap ProtocolException in TelteTixException, so callers only ever catch
   * that type. Plain getters call straight through without a try.
   */
  public void setAdapterIndex(int val) throws TelteTixException {
    try 
    {
      delegate.setAdapterIndex(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String getAdapterIPAddress() {
    return delegate.getAdapterIPAddress();
  }

  public String getAdapterLeaseExpires() {
    return delegate.getAdapterLeaseExpires();
  }

  public String getAdapterLeaseObtained() {
    return delegate.getAdapterLeaseObtained();
  }

  public String getAdapterName() {
    return delegate.getAdapterName();
  }

  public String getAdapterOtherIPAddresses() {
    return delegate.getAdapterOtherIPAddresses();
  }

  public String getAdapterPhysicalAddress() {
    return delegate.getAdapterPhysicalAddress();
  }

  public String getAdapterPrimaryWINSServer() {
    return delegate.getAdapterPrimaryWINSServer();
  }

  public String getAdapterSecondaryWINSServer() {
    return delegate.getAdapterSecondaryWINSServer();
  }

  public String getAdapterSubnetMask() {
    return delegate.getAdapterSubnetMask();
  }

  public String getAdapterType() {
    return delegate.getAdapterType();
  }

  public boolean isAdapterUsesWINS() {
    return delegate.isAdapterUsesWINS();
  }

  public boolean isARPProxy() {
    return delegate.isARPProxy();
  }

  public String getDHCPScope() {
    return delegate.getDHCPScope();
  }

  public boolean isDNSEnabled() {
    return delegate.isDNSEnabled();
  }

  /**
   * The bean name uses DNS in capitals, while the delegate method is getDnsServer.
   */
  public String getDNSServer() {
    return delegate.getDnsServer();
  }

  public String getDomainName() {
    return delegate.getDomainName();
  }

  public String getHostAddress() {
    return delegate.getAddress();
  }

  /**
   * Setting an address calls startHostNameLookup, and setHostName below calls startAddressLookup.
   * Neither stores the argument here, so a later getter returns whatever the delegate now holds.
   */
  public void setHostAddress(String val) throws TelteTixException {
    try 
    {
      delegate.startHostNameLookup(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String getHostAliases() {
    return delegate.getHostAliases();
  }

  /**
   * Reads the delegate's getHostName2, not a method named getHostName.
   */
  public String getHostName() {
    return delegate.getHostName2();
  }

  public void setHostName(String val) throws TelteTixException {
    try 
    {
      delegate.startAddressLookup(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String getLocalHost() {
    return delegate.getLocalHostName();
  }

  public String getNodeType() {
    return delegate.getNodeType();
  }

  public String getOtherAddresses() {
    return delegate.getOtherAddresses();
  }

  public String getOtherDNSServers() {
    return delegate.getOtherDNSServers();
  }

  /**
   * Reads the delegate's getPendingCount.
   */
  public int getPendingRequests() {
    return delegate.getPendingCount();
  }

  public void setPendingRequests(int val) throws TelteTixException {
    try 
    {
      if (false) {
        throw (ProtocolException) null;
      }
      // Writing the count calls cancelRequests with it, the same call the constructor makes with
      // 0.
      delegate.cancelRequests(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  /**
   * Reports the delegate's getNextSlot value.
   */
  public int getRequestId() {
    return delegate.getNextSlot();
  }

  public boolean isRoutingEnabled() {
    return delegate.isRoutingEnabled();
  }

  public String getServiceAliases() {
    return delegate.getServiceAliases();
  }

  public String getServiceName() {
    return delegate.getServiceName();
  }

  public void setServiceName(String val) throws TelteTixException {
    try 
    {
      delegate.setServiceName(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public int getServicePort() {
    return delegate.getServicePort();
  }

  public void setServicePort(int val) throws TelteTixException {
    try 
    {
      delegate.setServicePort(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String getServiceProtocol() {
    return delegate.getServiceProtocol();
  }

  public void setServiceProtocol(String val) throws TelteTixException {
    try 
    {
      delegate.setServiceProtocol(val);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String config(String configurationString) throws TelteTixException {
    try {
      return delegate.config(configurationString);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public void DHCPRelease() throws TelteTixException {
    try {
      delegate.dhcpRelease();
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public void DHCPRenew() throws TelteTixException {
    try {
      delegate.dhcpRenew();
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  /**
   * doEvents maps to the delegate's pause, and reset below maps to cancelAll.
   */
  public void doEvents() throws TelteTixException {
    try {
      delegate.pause();
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String getMAC(String ipaddress) throws TelteTixException {
    try {
      return delegate.getMAC(ipaddress);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public void reset() throws TelteTixException {
    try {
      delegate.cancelAll();
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  /**
   * The names cross over: resolveAddress takes an IP address and calls the delegate's
   * resolveHostName, while resolveName takes a host name and calls resolveAddress. Keep this
   * pairing when changing either method.
   */
  public String resolveAddress(String ipaddress) throws TelteTixException {
    try 
    {
      return delegate.resolveHostName(ipaddress);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public String resolveName(String hostname) throws TelteTixException {
    try 
    {
      return delegate.resolveAddress(hostname);
    }
    catch (ProtocolException e){ throw new TelteTixException (e);}
  }

  public void writeObject(ObjectOutputStream oos) throws IOException { }
  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException { }

  /* Non-standard methods */
  public void fireError(int errorCode, String description) {
    // An event is built only when a listener is registered. Any Throwable from the listener is
    // caught and dropped, so a failing handler never propagates back into the delegate code that
    // raised the event.
    if (eventListener != null) {
      IpinfoErrorEvent e = new IpinfoErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        eventListener.error(e);
      } catch (Throwable t) { }
    } 
  }
  /**
   * Follows the same pattern as fireError, copying the request id, status code and description
   * onto the event before the guarded call.
   */
  public void fireRequestComplete(int requestId, int statusCode, String description) {
    if (eventListener != null) {
      IpinfoRequestCompleteEvent e = new IpinfoRequestCompleteEvent(this);
      e.requestId = requestId;
      e.statusCode = statusCode;
      e.description = description;
      try {
        eventListener.requestComplete(e);
      } catch (Throwable t) { }
    } 
  }

  /* The event registration methods. */
  public synchronized void addIpinfoEventListener(IpinfoEventListener l) throws TooManyListenersException {
    // Only one listener is kept, so a second add silently replaces the first.
    eventListener = l;
  }

  public synchronized void removeIpinfoEventListener(IpinfoEventListener l) {
    // Compares by reference, so removing a different listener, or one already replaced, leaves the
    // current listener in place.
    if (eventListener == l) eventListener = null;
  }
}
