/*
 * Describes the teltetix.Mcast bean to JavaBeans introspection. The Mcast class is cached in a
 * static field when the first instance is constructed. getPropertyDescriptors maps thirteen
 * properties to accessor names with descriptions and hidden flags, and getIcon picks an image
 * resource for each icon kind. Only About gets a custom editor, which is loaded on first use into
 * a static field.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class McastBeanInfo extends SimpleBeanInfo {

  /**
   * Shares the static mcastClass cache. If teltetix.Mcast cannot be loaded, creating this BeanInfo
   * fails with NoClassDefFoundError.
   */
  public Class beanClass = (mcastClass == null) ? (mcastClass = loadClass("teltetix.Mcast")) : mcastClass;

// Icon
public Image getIcon(int iconKind) {
  // Mono kinds return the color GIF of the same size. loadImage resolves the path relative to this
  // class and gives null if the resource is missing.
  switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/mcast.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/mcast.gif");

    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/mcast.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/mcast.gif");
  }
  // Unrecognized kinds fall through to null, meaning no icon.
  return null;
}

// Property Descriptors
public PropertyDescriptor[] getPropertyDescriptors() {
  // If any named accessor is absent from Mcast or has the wrong signature, the constructor throws
  // IntrospectionException and no descriptors are returned.
  try {
        PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
        about.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = loadClass("teltetix.AboutPropertyEditor")) : aboutEditorClass);
        PropertyDescriptor acceptData = new PropertyDescriptor("acceptData", beanClass, "isAcceptData", "setAcceptData");
        acceptData.setShortDescription("Enables or disables data reception (the DataIn event).");
        acceptData.setHidden(true);
        PropertyDescriptor active = new PropertyDescriptor("active", beanClass, "isActive", "setActive");
        active.setShortDescription("Enables or disables sending and receiving of data.");
        active.setHidden(true);
        // A null read method makes dataToSend write-only. With no getter to fix its type, the
        // setter is found by name among Mcast's one-argument setDataToSend methods, which take
        // either byte[] or String.
        PropertyDescriptor dataToSend = new PropertyDescriptor("dataToSend", beanClass, null, "setDataToSend");
        dataToSend.setShortDescription("A string of data to be sent to the remote host. Write-only property.");
        dataToSend.setHidden(true);
        dataToSend.setHidden(true);
        PropertyDescriptor localHost = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
        localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
        PropertyDescriptor localPort = new PropertyDescriptor("localPort", beanClass, "getLocalPort", "setLocalPort");
        localPort.setShortDescription("The UDP port in the local host where MCast binds.");
        PropertyDescriptor loopback = new PropertyDescriptor("loopback", beanClass, "isLoopback", "setLoopback");
        loopback.setShortDescription("Enables or disables loopback of data sent to the multicast group.");
        loopback.setHidden(true);
        PropertyDescriptor multicastGroup = new PropertyDescriptor("multicastGroup", beanClass, "getMulticastGroup", "setMulticastGroup");
        multicastGroup.setShortDescription("Multicast group to join or leave.");
        PropertyDescriptor receiveInterface = new PropertyDescriptor("receiveInterface", beanClass, "getReceiveInterface", "setReceiveInterface");
        receiveInterface.setShortDescription("The interface to receive multicast packets with. If empty, default is used.");
        receiveInterface.setHidden(true);
        PropertyDescriptor remoteHost = new PropertyDescriptor("remoteHost", beanClass, "getRemoteHost", "setRemoteHost");
        remoteHost.setShortDescription("The address of the remote host (multicast group).");
        PropertyDescriptor remotePort = new PropertyDescriptor("remotePort", beanClass, "getRemotePort", "setRemotePort");
        remotePort.setShortDescription("The UDP port in the remote host.");
        PropertyDescriptor sendInterface = new PropertyDescriptor("sendInterface", beanClass, "getSendInterface", "setSendInterface");
        sendInterface.setShortDescription("The interface to send multicast packets from. If empty, default is used.");
        sendInterface.setHidden(true);
        PropertyDescriptor timeToLive = new PropertyDescriptor("timeToLive", beanClass, "getTimeToLive", "setTimeToLive");
        timeToLive.setShortDescription("The maximum number of subnets that a multicast datagram can traverse.");
        // The array holds 13 descriptors, with About last, and tools receive them in this order.
        PropertyDescriptor rv[] = {acceptData, active, dataToSend, localHost, localPort, loopback, multicastGroup, receiveInterface, remoteHost, remotePort, sendInterface, timeToLive, about};
        return rv;
        }
        catch (IntrospectionException e) {
        // The trace is printed, and control falls through to return null.
        e.printStackTrace();
    }
  // Null makes the Introspector fall back to reflection, which loses the hidden flags,
  // descriptions and the About editor.
  return null;
}

  /*
    Loads the class with name name and throws NoClassDefFoundError if the class could not be found.
  */
  public static Class loadClass(String name) {
    // ClassNotFoundException is turned into an unchecked NoClassDefFoundError, so the beanClass
    // field initializer can call this without handling a checked exception.
    try { return Class.forName(name); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

// Cached class references
public static Class aboutEditorClass;
/**
 * This stays null until the first McastBeanInfo is constructed, then supplies beanClass for later
 * instances.
 */
public static Class mcastClass;

}
