/*
 * Describes the Ipdaemon bean to JavaBeans tools. getIcon maps the four standard icon kinds to two
 * bundled GIF resources, and getPropertyDescriptors builds the 17 property descriptors a builder
 * shows. The bean class and the About editor class are resolved by name through class$ and cached
 * in static fields. Nine of the descriptors are indexed, and all but keepAlive, linger, localHost,
 * localPort and About are hidden.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The IpdaemonBeanInfo class provides bean information for the Ipdaemon class.
 */
public class IpdaemonBeanInfo extends SimpleBeanInfo {
  /**
   * The first instance loads teltetix.Ipdaemon through class$ and stores it in the static cache,
   * and later instances copy the cached Class. A missing class fails construction with
   * NoClassDefFoundError.
   */
  public Class ipdaemonBeanClass = (ipdaemonClassCache == null)
    ? (ipdaemonClassCache = class$("teltetix.Ipdaemon"))
    : ipdaemonClassCache;


  public static Class aboutPropertyEditorClass;
  public static Class ipdaemonClassCache;

  /**
   * Mono kinds reuse the colour GIF of the same size, so ICON_MONO_16x16 loads
   * img/gif16c/ipdaemon.gif. loadImage resolves the path relative to this class and gives null
   * when the resource is absent. Unknown kinds also give null.
   */
  public Image getIcon(int kind) {
    switch (kind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/ipdaemon.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/ipdaemon.gif");
    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/ipdaemon.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/ipdaemon.gif");
    default:
      return null;
    }
  }


  // Gets property descriptions.
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Accessors are found by the exact method names given, so the property name's capital A
      // plays no part. If any named method is missing on Ipdaemon, the IntrospectionException
      // skips every remaining descriptor.
      PropertyDescriptor _about = new PropertyDescriptor("About", ipdaemonBeanClass, "getAbout", "setAbout");
      // The editor class is loaded on the first call and then cached, so AboutPropertyEditor must
      // be loadable by that point.
      _about.setPropertyEditorClass((aboutPropertyEditorClass == null)
           ? (aboutPropertyEditorClass = class$("teltetix.AboutPropertyEditor"))
           : aboutPropertyEditorClass);
     // Null plain read and write methods leave only indexed accessors that take an int index, such
     // as isAcceptData(int), so there is no whole-array getter or setter. Hidden marks the
     // property for tools only and keeps it off the user-facing sheet.
     IndexedPropertyDescriptor _acceptData = new IndexedPropertyDescriptor("acceptData", ipdaemonBeanClass, null, null, "isAcceptData", "setAcceptData");
      _acceptData.setShortDescription("Enables or disables data reception (the DataIn event).");
      _acceptData.setHidden(true);
      // There is no indexed setter, so bytesSent is read-only.
      IndexedPropertyDescriptor _bytesSent = new IndexedPropertyDescriptor("bytesSent", ipdaemonBeanClass, null, null, "getBytesSent", null);
      _bytesSent.setShortDescription("The number of bytes actually sent after an assignment to DataToSend .");
      _bytesSent.setHidden(true);
      IndexedPropertyDescriptor _connected = new IndexedPropertyDescriptor("connected", ipdaemonBeanClass, null, null, "isConnected", "setConnected");
      _connected.setShortDescription("Used to disconnect individual connections and/or show their status.");
      _connected.setHidden(true);
      PropertyDescriptor _connectionBacklog = new PropertyDescriptor("connectionBacklog", ipdaemonBeanClass, "getConnectionBacklog", "setConnectionBacklog");
      _connectionBacklog.setShortDescription("The maximum number of pending connections maintained by the TCP/IP subsystem.");
      _connectionBacklog.setHidden(true);
      PropertyDescriptor _connectionCount = new PropertyDescriptor("connectionCount", ipdaemonBeanClass, "getConnectionCount", null);
      _connectionCount.setShortDescription("The number of currently connected clients.");
      _connectionCount.setHidden(true);
      // Only the indexed write method is named, so dataToSend is write-only and a tool cannot read
      // it back.
      IndexedPropertyDescriptor _dataToSend = new IndexedPropertyDescriptor("dataToSend", ipdaemonBeanClass, null, null, null, "setDataToSend");
      _dataToSend.setShortDescription("A string of data to be sent to the remote host.  Write-only property.");
      _dataToSend.setHidden(true);
      _dataToSend.setHidden(true);
      IndexedPropertyDescriptor _EOL = new IndexedPropertyDescriptor("EOL", ipdaemonBeanClass, null, null, "getEOL", "setEOL");
      _EOL.setShortDescription("Used to break the incoming data stream into chunks separated by EOL .");
      _EOL.setHidden(true);
      _EOL.setHidden(true);
      // keepAlive and linger are not marked hidden, so builders show them, unlike listening below.
      PropertyDescriptor _keepAlive = new PropertyDescriptor("keepAlive", ipdaemonBeanClass, "isKeepAlive", "setKeepAlive");
      _keepAlive.setShortDescription("When True, KEEPALIVE packets are enabled (for long connections).");
      PropertyDescriptor _linger = new PropertyDescriptor("linger", ipdaemonBeanClass, "isLinger", "setLinger");
      _linger.setShortDescription("When set to True, connections are terminated gracefully.");
      PropertyDescriptor _listening = new PropertyDescriptor("listening", ipdaemonBeanClass, "isListening", "setListening");
      _listening.setShortDescription("If True, the component accepts incoming connections on LocalPort.");
      _listening.setHidden(true);
      IndexedPropertyDescriptor _localAddress = new IndexedPropertyDescriptor("localAddress", ipdaemonBeanClass, null, null, "getLocalAddress", null);
      _localAddress.setShortDescription("The IP address of the interface for ConnectionId in Internet dotted format.");
      _localAddress.setHidden(true);
      PropertyDescriptor _localHost = new PropertyDescriptor("localHost", ipdaemonBeanClass, "getLocalHost", "setLocalHost");
      _localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor _localPort = new PropertyDescriptor("localPort", ipdaemonBeanClass, "getLocalPort", "setLocalPort");
      _localPort.setShortDescription("The TCP port in the local host where the component listens.");
      IndexedPropertyDescriptor _remoteHost = new IndexedPropertyDescriptor("remoteHost", ipdaemonBeanClass, null, null, "getRemoteHost", null);
      _remoteHost.setShortDescription("The IP address of the RemoteHost in Internet dotted format.");
      _remoteHost.setHidden(true);
      IndexedPropertyDescriptor _remotePort = new IndexedPropertyDescriptor("remotePort", ipdaemonBeanClass, null, null, "getRemotePort", null);
      _remotePort.setShortDescription("The IP port of the RemoteHost for a connection.");
      _remotePort.setHidden(true);
      IndexedPropertyDescriptor _singleLineMode = new IndexedPropertyDescriptor("singleLineMode", ipdaemonBeanClass, null, null, "isSingleLineMode", "setSingleLineMode");
      _singleLineMode.setShortDescription("Special mode for line-oriented protocols.");
      _singleLineMode.setHidden(true);

      // About is built first but appended at the end of the array.
      return new PropertyDescriptor[]{
        _acceptData,
        _bytesSent,
        _connected,
        _connectionBacklog,
        _connectionCount,
        _dataToSend,
        _EOL,
        _keepAlive,
        _linger,
        _listening,
        _localAddress,
        _localHost,
        _localPort,
        _remoteHost,
        _remotePort,
        _singleLineMode,
        _about,
      };

    }
    catch (IntrospectionException e) {
      // Null tells the Introspector to analyse Ipdaemon by reflection instead. One bad accessor
      // name therefore drops every short description and hidden flag set above.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so class$ can be used
   * inside the field initializers and ternary expressions above without a try.
   */
  public static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
