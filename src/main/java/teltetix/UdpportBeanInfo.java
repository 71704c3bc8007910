/*
 * Describes the Udpport bean to JavaBeans tools by supplying icons for each icon kind and a fixed
 * list of property descriptors bound to Udpport's accessor names. The Udpport class and the About
 * property editor are resolved by name through classForName and cached in static fields, so later
 * instances reuse them.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class UdpportBeanInfo extends SimpleBeanInfo
{
  /**
   * Reads the static cache, loading teltetix.Udpport only while the cache is still null.
   */
  public Class beanClass = udpportClass == null ? (udpportClass =
    classForName("teltetix.Udpport")) : udpportClass;
  public static Class propertyEditorClass;
  public static Class udpportClass;


  /**
   * Mono kinds reuse the colour GIF paths, which loadImage resolves relative to this class; any
   * other kind returns null, meaning no icon.
   */
  public Image getIcon(int iconKind)
  {
    switch (iconKind)
    {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/udpport.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/udpport.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/udpport.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/udpport.gif");
      default:
        return null;
    }
  }

  /**
   * Each descriptor names its getter and setter explicitly; if a named method is missing or its
   * signature does not match, the constructor throws IntrospectionException, the trace is printed
   * and null is returned, which tells the introspector to analyse Udpport itself.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor About_prop_desc = new PropertyDescriptor("About",
                                                     beanClass, "getAbout", "setAbout");
      // Attaches the About editor, resolved by name on first use and cached in the static field.
      About_prop_desc.setPropertyEditorClass(propertyEditorClass == null ? (propertyEditorClass =
        classForName("teltetix.AboutPropertyEditor")) : propertyEditorClass);
      PropertyDescriptor acceptData_prop_desc = new PropertyDescriptor("acceptData",
                                                     beanClass, "isAcceptData", "setAcceptData");
      acceptData_prop_desc.setShortDescription("Enables or disables data reception (the DataIn event).");
      // acceptData, active, dataToSend and dontRoute are all hidden, so tools that honour the flag
      // show only the host, port and time-to-live properties plus About.
      acceptData_prop_desc.setHidden(true);
      PropertyDescriptor active_prop_desc = new PropertyDescriptor("active",
                                                     beanClass, "isActive", "setActive");
      active_prop_desc.setShortDescription("Enables or disables sending and receiving of data.");
      active_prop_desc.setHidden(true);
      // A null getter name makes dataToSend write-only, matching Udpport, which has no getter for
      // it.
      PropertyDescriptor dataToSend_prop_desc = new PropertyDescriptor("dataToSend",
                                                     beanClass, null, "setDataToSend");
      dataToSend_prop_desc.setShortDescription("A string of data to be sent to the remote host.  Write-only property.");
      dataToSend_prop_desc.setHidden(true);
      dataToSend_prop_desc.setHidden(true);
      PropertyDescriptor dontRoute_prop_desc = new PropertyDescriptor("dontRoute",
                                                     beanClass, "isDontRoute", "setDontRoute");
      dontRoute_prop_desc.setShortDescription("If set to True, forces the socket to send data directly to interface (no routing).");
      dontRoute_prop_desc.setHidden(true);
      PropertyDescriptor localHost_prop_desc = new PropertyDescriptor("localHost",
                                                     beanClass, "getLocalHost", "setLocalHost");
      localHost_prop_desc.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor localPort_prop_desc = new PropertyDescriptor("localPort",
                                                     beanClass, "getLocalPort", "setLocalPort");
      localPort_prop_desc.setShortDescription("The UDP port in the local host where UDPPort binds.");
      PropertyDescriptor remoteHost_prop_desc = new PropertyDescriptor("remoteHost",
                                                     beanClass, "getRemoteHost", "setRemoteHost");
      remoteHost_prop_desc.setShortDescription("The address of the remote host.  Domain names are resolved to IP addresses.");
      PropertyDescriptor remotePort_prop_desc = new PropertyDescriptor("remotePort",
                                                     beanClass, "getRemotePort", "setRemotePort");
      remotePort_prop_desc.setShortDescription("The UDP port in the remote host.");
      PropertyDescriptor timeToLive_prop_desc = new PropertyDescriptor("timeToLive",
                                                     beanClass, "getTimeToLive", "setTimeToLive");
      timeToLive_prop_desc.setShortDescription("The maximum number of subnets that a datagram can traverse.");
      // Tools receive properties in this order; About is created first but listed last.
      PropertyDescriptor[] pds = new PropertyDescriptor[]
                              {
                                acceptData_prop_desc,
                                active_prop_desc,
                                dataToSend_prop_desc,
                                dontRoute_prop_desc,
                                localHost_prop_desc,
                                localPort_prop_desc,
                                remoteHost_prop_desc,
                                remotePort_prop_desc,
                                timeToLive_prop_desc,
                                About_prop_desc
                              };
      return pds;

    }
    catch (IntrospectionException e)
    {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, which is
   * what lets it run inside field initialisers; the error keeps the original message.
   */
  public static Class classForName(String name){
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
