/*
 * Describes the Ipinfo bean to JavaBeans tools. getIcon picks bundled GIFs for the four standard
 * icon kinds, and getPropertyDescriptors lists 38 properties, each bound by explicit method names
 * to an accessor on Ipinfo. The Ipinfo class and the About editor class are resolved by name
 * through class$ and cached in static fields. Most properties are read-only reports; adapterIndex,
 * hostAddress, hostName, pendingRequests, the three service properties and About also name
 * setters. Only adapterIndex, otherDNSServers and routingEnabled are hidden.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The IpinfoBeanInfo class provides bean information for the Ipinfo class.
 */
public class IpinfoBeanInfo extends SimpleBeanInfo {
  /**
   * The first instance loads teltetix.Ipinfo through class$ and fills the static cache, and later
   * instances copy the cached Class. A missing class fails construction with NoClassDefFoundError.
   */
  public Class ipinfoBeanClass = (ipinfoClassCache == null)
    ? (ipinfoClassCache = class$("teltetix.Ipinfo"))
    : ipinfoClassCache;

  /**
   * Names the same AboutPropertyEditor class as the Ipdaemon bean info, but caches it in its own
   * field. It stays null until getPropertyDescriptors first reaches the About editor line.
   */
  public static Class ipinfoAboutPropertyEditorClass;
  public static Class ipinfoClassCache;

  /**
   * Mono kinds reuse the colour GIF of the same size, so ICON_MONO_32x32 loads
   * img/gif32c/ipinfo.gif. loadImage resolves the path relative to this class and returns null
   * when the resource is absent; kinds outside the four constants also return null.
   */
  public Image getIcon(int kind) {
    switch (kind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/ipinfo.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/ipinfo.gif");
    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/ipinfo.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/ipinfo.gif");
    default:
      return null;
    }
  }


  // Gets property descriptions.
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Method names are given explicitly, so the capitalised property name About does not affect
      // accessor lookup. getAbout and setAbout must exist on Ipinfo with matching types, or
      // IntrospectionException ends the whole method.
      PropertyDescriptor _about = new PropertyDescriptor("About", ipinfoBeanClass, "getAbout", "setAbout");
      // Loads the editor class by name on the first call and reuses the cached Class afterwards.
      _about.setPropertyEditorClass((ipinfoAboutPropertyEditorClass == null)
           ? (ipinfoAboutPropertyEditorClass = class$("teltetix.AboutPropertyEditor"))
           : ipinfoAboutPropertyEditorClass);
     // Passing null as the write method makes the property read-only. Every descriptor below uses
     // this form unless it names a setter.
     PropertyDescriptor _adapterCount = new PropertyDescriptor("adapterCount", ipinfoBeanClass, "getAdapterCount", null);
      _adapterCount.setShortDescription("The number of adapters in the system.");
      PropertyDescriptor _adapterDescription = new PropertyDescriptor("adapterDescription", ipinfoBeanClass, "getAdapterDescription", null);
      _adapterDescription.setShortDescription("The description of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterDeviceIndex = new PropertyDescriptor("adapterDeviceIndex", ipinfoBeanClass, "getAdapterDeviceIndex", null);
      _adapterDeviceIndex.setShortDescription("The system index of the adapter identified by AdapterIndex .");
      // Boolean properties name an is-prefixed read method, matching Ipinfo's boolean accessors
      // such as isAdapterDHCPEnabled.
      PropertyDescriptor _adapterDHCPEnabled = new PropertyDescriptor("adapterDHCPEnabled", ipinfoBeanClass, "isAdapterDHCPEnabled", null);
      _adapterDHCPEnabled.setShortDescription("Shows whether or not the adapter identified by AdapterIndex has DHCP Enabled.");
      PropertyDescriptor _adapterDHCPServer = new PropertyDescriptor("adapterDHCPServer", ipinfoBeanClass, "getAdapterDHCPServer", null);
      _adapterDHCPServer.setShortDescription("The DHCP server of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterGateway = new PropertyDescriptor("adapterGateway", ipinfoBeanClass, "getAdapterGateway", null);
      _adapterGateway.setShortDescription("The default gateway of the adapter identified by AdapterIndex .");
      // adapterIndex is the only adapter property with a setter. Ipinfo forwards it to the
      // delegate's setAdapterIndex, and the short descriptions of the other adapter properties
      // refer to it, yet it is hidden from the user-facing sheet.
      PropertyDescriptor _adapterIndex = new PropertyDescriptor("adapterIndex", ipinfoBeanClass, "getAdapterIndex", "setAdapterIndex");
      _adapterIndex.setShortDescription("Sets the current adapter.");
      _adapterIndex.setHidden(true);
      PropertyDescriptor _adapterIPAddress = new PropertyDescriptor("adapterIPAddress", ipinfoBeanClass, "getAdapterIPAddress", null);
      _adapterIPAddress.setShortDescription("The IP address of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterLeaseExpires = new PropertyDescriptor("adapterLeaseExpires", ipinfoBeanClass, "getAdapterLeaseExpires", null);
      _adapterLeaseExpires.setShortDescription("The expiration date and time of the lease obtained by the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterLeaseObtained = new PropertyDescriptor("adapterLeaseObtained", ipinfoBeanClass, "getAdapterLeaseObtained", null);
      _adapterLeaseObtained.setShortDescription("The date and time of when the current lease was obtained by the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterName = new PropertyDescriptor("adapterName", ipinfoBeanClass, "getAdapterName", null);
      _adapterName.setShortDescription("The name of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterOtherIPAddresses = new PropertyDescriptor("adapterOtherIPAddresses", ipinfoBeanClass, "getAdapterOtherIPAddresses", null);
      _adapterOtherIPAddresses.setShortDescription("Other IP addresses leased by the adapter specified by AdapterIndex , if any.");
      PropertyDescriptor _adapterPhysicalAddress = new PropertyDescriptor("adapterPhysicalAddress", ipinfoBeanClass, "getAdapterPhysicalAddress", null);
      _adapterPhysicalAddress.setShortDescription("The physical address of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterPrimaryWINSServer = new PropertyDescriptor("adapterPrimaryWINSServer", ipinfoBeanClass, "getAdapterPrimaryWINSServer", null);
      _adapterPrimaryWINSServer.setShortDescription("The primary WINS server of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterSecondaryWINSServer = new PropertyDescriptor("adapterSecondaryWINSServer", ipinfoBeanClass, "getAdapterSecondaryWINSServer", null);
      _adapterSecondaryWINSServer.setShortDescription("The secondary WINS server of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterSubnetMask = new PropertyDescriptor("adapterSubnetMask", ipinfoBeanClass, "getAdapterSubnetMask", null);
      _adapterSubnetMask.setShortDescription("The subnet of the adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterType = new PropertyDescriptor("adapterType", ipinfoBeanClass, "getAdapterType", null);
      _adapterType.setShortDescription("The type of adapter identified by AdapterIndex .");
      PropertyDescriptor _adapterUsesWINS = new PropertyDescriptor("adapterUsesWINS", ipinfoBeanClass, "isAdapterUsesWINS", null);
      _adapterUsesWINS.setShortDescription("Shows whether or not the adapter identified by AdapterIndex uses WINS.");
      // ARPProxy and DNSServer keep their capitals in the property name. The method names here
      // must match Ipinfo's isARPProxy and getDNSServer exactly, or introspection fails for the
      // whole set.
      PropertyDescriptor _ARPProxy = new PropertyDescriptor("ARPProxy", ipinfoBeanClass, "isARPProxy", null);
      _ARPProxy.setShortDescription("Shows whether the adapter can act as an ARP proxy.");
      PropertyDescriptor _DHCPScope = new PropertyDescriptor("DHCPScope", ipinfoBeanClass, "getDHCPScope", null);
      _DHCPScope.setShortDescription("The DHCP Scope of the DHCP server.");
      PropertyDescriptor _DNSEnabled = new PropertyDescriptor("DNSEnabled", ipinfoBeanClass, "isDNSEnabled", null);
      _DNSEnabled.setShortDescription("Shows whether or not the adapter identified by LocalHost has DNS Enabled.");
      PropertyDescriptor _DNSServer = new PropertyDescriptor("DNSServer", ipinfoBeanClass, "getDNSServer", null);
      _DNSServer.setShortDescription("The DNS server for the adapter specified by LocalHost .");
      // Read-only, like the adapter reports above.
      PropertyDescriptor _domainName = new PropertyDescriptor("domainName", ipinfoBeanClass, "getDomainName", null);
      _domainName.setShortDescription("The current network domain on which the system resides.");
      // hostAddress, hostName, serviceName, servicePort and serviceProtocol are the writable
      // lookup inputs. Their setters can throw TelteTixException, which a builder sees when a value
      // is rejected.
      PropertyDescriptor _hostAddress = new PropertyDescriptor("hostAddress", ipinfoBeanClass, "getHostAddress", "setHostAddress");
      _hostAddress.setShortDescription("An Internet Address in dotted format.  When set, it initiates a search for the corresponding host name.");
      PropertyDescriptor _hostAliases = new PropertyDescriptor("hostAliases", ipinfoBeanClass, "getHostAliases", null);
      _hostAliases.setShortDescription("Other names corresponding to the host with name HostName.");
      PropertyDescriptor _hostName = new PropertyDescriptor("hostName", ipinfoBeanClass, "getHostName", "setHostName");
      _hostName.setShortDescription("The Domain Name of an Internet host.  When set, it initiates a search for the corresponding address(es).");
      // Read-only here: Ipinfo has no setLocalHost, and its getter reads the delegate's
      // getLocalHostName.
      PropertyDescriptor _localHost = new PropertyDescriptor("localHost", ipinfoBeanClass, "getLocalHost", null);
      _localHost.setShortDescription("The name of the local host.");
      PropertyDescriptor _nodeType = new PropertyDescriptor("nodeType", ipinfoBeanClass, "getNodeType", null);
      _nodeType.setShortDescription("The type of node for the system.");
      PropertyDescriptor _otherAddresses = new PropertyDescriptor("otherAddresses", ipinfoBeanClass, "getOtherAddresses", null);
      _otherAddresses.setShortDescription("Other addresses for the host identified by HostName (for multihomed hosts).");
      // Hidden, so builders leave it off the user-facing sheet, although the getter stays public
      // on Ipinfo.
      PropertyDescriptor _otherDNSServers = new PropertyDescriptor("otherDNSServers", ipinfoBeanClass, "getOtherDNSServers", null);
      _otherDNSServers.setShortDescription("Other DNS servers configured for the adapter.");
      _otherDNSServers.setHidden(true);
      // Writable. Setting it calls the delegate's cancelRequests with the new value, the same call
      // the Ipinfo constructor makes with 0, so it acts on pending requests rather than storing a
      // number.
      PropertyDescriptor _pendingRequests = new PropertyDescriptor("pendingRequests", ipinfoBeanClass, "getPendingRequests", "setPendingRequests");
      _pendingRequests.setShortDescription("The number of requests awaiting for completion.");
      // Read-only. The getter returns the delegate's getNextSlot value.
      PropertyDescriptor _requestId = new PropertyDescriptor("requestId", ipinfoBeanClass, "getRequestId", null);
      _requestId.setShortDescription("The handle of the last request.");
      // Hidden in the same way as otherDNSServers.
      PropertyDescriptor _routingEnabled = new PropertyDescriptor("routingEnabled", ipinfoBeanClass, "isRoutingEnabled", null);
      _routingEnabled.setShortDescription("Shows whether routing is enabled on the adapter.");
      _routingEnabled.setHidden(true);
      // Read-only, and described in terms of ServiceName and ServicePort.
      PropertyDescriptor _serviceAliases = new PropertyDescriptor("serviceAliases", ipinfoBeanClass, "getServiceAliases", null);
      _serviceAliases.setShortDescription("Other names by which the service specified by ServiceName / ServicePort is known.");
      PropertyDescriptor _serviceName = new PropertyDescriptor("serviceName", ipinfoBeanClass, "getServiceName", "setServiceName");
      _serviceName.setShortDescription("A name for a service.  When set, it initiates a search for the corresponding port number and protocol.");
      PropertyDescriptor _servicePort = new PropertyDescriptor("servicePort", ipinfoBeanClass, "getServicePort", "setServicePort");
      _servicePort.setShortDescription("A port number for a service.  When set, it initiates a search for the corresponding service name and protocol.");
      PropertyDescriptor _serviceProtocol = new PropertyDescriptor("serviceProtocol", ipinfoBeanClass, "getServiceProtocol", "setServiceProtocol");
      _serviceProtocol.setShortDescription("The protocol of the service specified by ServiceName / ServicePort .");

      // Returns 38 descriptors, with About appended last although it is built first.
      return new PropertyDescriptor[]{
        _adapterCount,
        _adapterDescription,
        _adapterDeviceIndex,
        _adapterDHCPEnabled,
        _adapterDHCPServer,
        _adapterGateway,
        _adapterIndex,
        _adapterIPAddress,
        _adapterLeaseExpires,
        _adapterLeaseObtained,
        _adapterName,
        _adapterOtherIPAddresses,
        _adapterPhysicalAddress,
        _adapterPrimaryWINSServer,
        _adapterSecondaryWINSServer,
        _adapterSubnetMask,
        _adapterType,
        _adapterUsesWINS,
        _ARPProxy,
        _DHCPScope,
        _DNSEnabled,
        _DNSServer,
        _domainName,
        _hostAddress,
        _hostAliases,
        _hostName,
        _localHost,
        _nodeType,
        _otherAddresses,
        _otherDNSServers,
        _pendingRequests,
        _requestId,
        _routingEnabled,
        _serviceAliases,
        _serviceName,
        _servicePort,
        _serviceProtocol,
        _about,
      };

    }
    catch (IntrospectionException e) {
      // Null tells the Introspector to analyse Ipinfo by reflection instead, which drops every
      // short description and hidden flag set above.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so class$ can be used in
   * the field initializer and ternary expressions above without a try.
   */
  public static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
