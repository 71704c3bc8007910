package DrasaTix;

/**
 * Stand-in for the part of the kit's Ipinfo engine that this tree does not hold: the machine's
 * network adapters, DNS and DHCP settings, services and MAC lookup, which the kit reads from the
 * operating system. The tree's DnsLookup, which holds the name lookups, extends it. The Ipinfo bean
 * builds it only after the kit's licence check, which always refuses. It lists no adapters, keeps
 * the values set on it, and its actions report that the engine is not available.
 */
public class NetworkInfo extends BaseConnection {
  private int adapterIndex;
  private String serviceName = "", serviceProtocol = "";
  private int servicePort;

  public NetworkInfo(Object owner, Object lic) {
    super(owner, lic);
  }
  public int getAdapterCount() { return 0; }
  public int getAdapterIndex() { return adapterIndex; }
  public void setAdapterIndex(int index) throws ProtocolException { adapterIndex = index; }
  public String getAdapterName() { return ""; }
  public String getAdapterDescription() { return ""; }
  public int getAdapterDeviceIndex() { return 0; }
  public String getAdapterType() { return ""; }
  public String getAdapterIPAddress() { return ""; }
  public String getAdapterOtherIPAddresses() { return ""; }
  public String getAdapterSubnetMask() { return ""; }
  public String getAdapterGateway() { return ""; }
  public String getAdapterPhysicalAddress() { return ""; }
  public boolean isAdapterDHCPEnabled() { return false; }
  public String getAdapterDHCPServer() { return ""; }
  public String getAdapterLeaseObtained() { return ""; }
  public String getAdapterLeaseExpires() { return ""; }
  public boolean isAdapterUsesWINS() { return false; }
  public String getAdapterPrimaryWINSServer() { return ""; }
  public String getAdapterSecondaryWINSServer() { return ""; }
  public boolean isARPProxy() { return false; }
  public boolean isDNSEnabled() { return false; }
  public boolean isRoutingEnabled() { return false; }
  public String getDHCPScope() { return ""; }
  public String getDomainName() { return ""; }
  public String getNodeType() { return ""; }
  public String getOtherDNSServers() { return ""; }
  public String getHostAliases() { return ""; }
  public String getServiceName() { return serviceName; }
  public void setServiceName(String name) throws ProtocolException { serviceName = StringCodec.orEmpty(name); }
  public int getServicePort() { return servicePort; }
  public void setServicePort(int port) throws ProtocolException { servicePort = port; }
  public String getServiceProtocol() { return serviceProtocol; }
  public void setServiceProtocol(String protocol) throws ProtocolException { serviceProtocol = StringCodec.orEmpty(protocol); }
  public String getServiceAliases() { return ""; }
  public void dhcpRelease() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void dhcpRenew() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getMAC(String address) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
}
