/*
 * Describes the teltetix.Rcp bean to java.beans introspection with icons by kind and 18 property
 * descriptors. Each descriptor is bound by name to an accessor on Rcp, some are hidden, and three
 * get editor classes. Rcp and the editor classes are looked up by name through classForName and
 * kept in public static fields, so later instances and calls reuse the first lookup.
 */
package teltetix;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RcpBeanInfo extends SimpleBeanInfo {

  /**
   * Filled by the instance initializer from rcpClassCache before any method runs. Every descriptor
   * is built against it.
   */
  public Class rcpBeanClass = null;
  
  {
    // teltetix.Rcp is loaded once per class, and racing threads get the same Class. A missing class
    // throws NoClassDefFoundError.
    rcpBeanClass = (rcpClassCache != null) ? rcpClassCache : (rcpClassCache = classForName("teltetix.Rcp"));
  }

  /**
   * Mono kinds reuse the colour files, and unknown kinds return null. Paths resolve against this
   * class, so the 32-pixel icon is the resource teltetix/img/gif32c/rcp.gif.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case ICON_COLOR_16x16:
        return loadImage("img/gif16c/rcp.gif");
      case ICON_COLOR_32x32:
        return loadImage("img/gif32c/rcp.gif");
      case ICON_MONO_16x16:
        return loadImage("img/gif16c/rcp.gif");
      case ICON_MONO_32x32:
        return loadImage("img/gif32c/rcp.gif");
    }
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Each constructor finds the named methods on Rcp and throws IntrospectionException if one is
    // missing. So renaming an Rcp accessor, such as getRemoteFile, breaks the whole list. A null
    // method name makes the property read-only.
    try {

      PropertyDescriptor pd_About = new PropertyDescriptor("About", rcpBeanClass, "getAbout", "setAbout");
      // Uses the same editor class name as PopBeanInfo, but the result is cached separately in
      // rcpAboutEditorClass.
      pd_About.setPropertyEditorClass((rcpAboutEditorClass != null) ? rcpAboutEditorClass : (rcpAboutEditorClass = RcpBeanInfo.classForName("teltetix.AboutPropertyEditor")));
      PropertyDescriptor pd_FileMode = new PropertyDescriptor("fileMode", rcpBeanClass, "getFileMode", "setFileMode");
      // fileMode has no editor; Rcp's constructor defaults it to "0600".
      pd_FileMode.setShortDescription("The file mode for the RemoteFile .");
      PropertyDescriptor pd_FirewallHost = new PropertyDescriptor("firewallHost", rcpBeanClass, "getFirewallHost", "setFirewallHost");
      pd_FirewallHost.setShortDescription("Name or IP address of firewall (optional).");
      PropertyDescriptor pd_FirewallPassword = new PropertyDescriptor("firewallPassword", rcpBeanClass, "getFirewallPassword", "setFirewallPassword");
      pd_FirewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      PropertyDescriptor pd_FirewallPort = new PropertyDescriptor("firewallPort", rcpBeanClass, "getFirewallPort", "setFirewallPort");
      pd_FirewallPort.setShortDescription("Port of the firewall to connect to.");
      PropertyDescriptor pd_FirewallType = new PropertyDescriptor("firewallType", rcpBeanClass, "getFirewallType", "setFirewallType");
      pd_FirewallType.setShortDescription("Determines the type of firewall to connect through.");
      // firewallType gets RcpFirewallTypePropertyEditor, a class distinct from Pop's, cached in
      // rcpFirewallTypeEditorClass.
      pd_FirewallType.setPropertyEditorClass((rcpFirewallTypeEditorClass != null) ? rcpFirewallTypeEditorClass : (rcpFirewallTypeEditorClass = RcpBeanInfo.classForName("teltetix.RcpFirewallTypePropertyEditor")));
      PropertyDescriptor pd_FirewallUser = new PropertyDescriptor("firewallUser", rcpBeanClass, "getFirewallUser", "setFirewallUser");
      pd_FirewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      // idle has no setter, so it is read-only.
      PropertyDescriptor pd_Idle = new PropertyDescriptor("idle", rcpBeanClass, "isIdle", null);
      pd_Idle.setShortDescription("The current status of the component.");
      PropertyDescriptor pd_LocalFile = new PropertyDescriptor("localFile", rcpBeanClass, "getLocalFile", "setLocalFile");
      pd_LocalFile.setShortDescription("The file on the local host.");
      PropertyDescriptor pd_LocalHost = new PropertyDescriptor("localHost", rcpBeanClass, "getLocalHost", "setLocalHost");
      pd_LocalHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor pd_LocalPort = new PropertyDescriptor("localPort", rcpBeanClass, "getLocalPort", "setLocalPort");
      pd_LocalPort.setShortDescription("The TCP port in the local host where the component binds.");
      // localPort and remotePort below are the only hidden properties here.
      pd_LocalPort.setHidden(true);
      PropertyDescriptor pd_Password = new PropertyDescriptor("password", rcpBeanClass, "getPassword", "setPassword");
      pd_Password.setShortDescription("The password associated with User .");
      PropertyDescriptor pd_Protocol = new PropertyDescriptor("protocol", rcpBeanClass, "getProtocol", "setProtocol");
      pd_Protocol.setShortDescription("Sets the protocol to use for the transfer.");
      // Resolved once into protocolEditorClass. The Rcp constants for this property are protRexec
      // and protRshell.
      pd_Protocol.setPropertyEditorClass((protocolEditorClass != null) ? protocolEditorClass : (protocolEditorClass = RcpBeanInfo.classForName("teltetix.RcpProtocolPropertyEditor")));
      PropertyDescriptor pd_RemoteFile = new PropertyDescriptor("remoteFile", rcpBeanClass, "getRemoteFile", "setRemoteFile");
      pd_RemoteFile.setShortDescription("The file on the remote host.");
      PropertyDescriptor pd_RemoteHost = new PropertyDescriptor("remoteHost", rcpBeanClass, "getRemoteHost", "setRemoteHost");
      pd_RemoteHost.setShortDescription("The remote host to connect to.");
      PropertyDescriptor pd_RemotePort = new PropertyDescriptor("remotePort", rcpBeanClass, "getRemotePort", "setRemotePort");
      pd_RemotePort.setShortDescription("The port for the service (REXEC or RSHELL).");
      pd_RemotePort.setHidden(true);
      PropertyDescriptor pd_Timeout = new PropertyDescriptor("timeout", rcpBeanClass, "getTimeout", "setTimeout");
      pd_Timeout.setShortDescription("A timeout for the component.");
      PropertyDescriptor pd_User = new PropertyDescriptor("user", rcpBeanClass, "getUser", "setUser");
      pd_User.setShortDescription("The identification of the remote user for a transfer.");

      // Holds 18 descriptors, each built above once. About is built first but placed last.
      return new PropertyDescriptor[] {pd_FileMode, pd_FirewallHost, 
        pd_FirewallPassword, pd_FirewallPort, pd_FirewallType, pd_FirewallUser, 
        pd_Idle, pd_LocalFile, pd_LocalHost, 
        pd_LocalPort, pd_Password, pd_Protocol, 
        pd_RemoteFile, pd_RemoteHost, pd_RemotePort, 
        pd_Timeout, pd_User, pd_About};
        
    } 
        
    catch (IntrospectionException ex) {
      // Any failing descriptor discards them all. The trace is printed to standard error, and the
      // null return tells the Introspector to analyse Rcp by reflection instead.
      ex.printStackTrace();
      return null;
    }

  }
  
  /**
   * Lazily filled caches shared by every RcpBeanInfo and null until first use. A race between
   * threads just stores the same Class twice.
   */
  public static Class rcpAboutEditorClass;
  public static Class rcpClassCache;
  public static Class rcpFirewallTypeEditorClass;
  public static Class protocolEditorClass;
  
  /**
   * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, keeping only its
   * message, so the initializer can call it without a throws clause.
   */
  public static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
