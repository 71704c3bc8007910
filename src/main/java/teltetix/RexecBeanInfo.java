/*
 * Describes the Rexec component to JavaBeans builder tools. It supplies icons by size and color
 * kind, and a list of property descriptors that map each property name to getter and setter names
 * on Rexec. The About and firewallType properties also get custom editor classes. Class objects
 * are loaded by name through classOf and cached in the static fields, so each class is looked up
 * once and then reused by later instances.
 */
package teltetix;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RexecBeanInfo extends SimpleBeanInfo {

  /**
   * Each field stays null until its first lookup and then holds the loaded Class for every later
   * BeanInfo instance.
   */
  public static Class aboutEditorClass;
  public static Class rexecClass;
  public static Class firewallTypeEditorClass;

  /**
   * Resolved when the BeanInfo is constructed. If Rexec cannot be loaded, classOf throws an Error,
   * so construction itself fails rather than returning descriptors later.
   */
  public Class beanClass = 
    (rexecClass == null ? rexecClass = classOf("teltetix.Rexec") : rexecClass);

  /**
   * The cases follow the BeanInfo icon constants: 1 and 2 are color 16x16 and 32x32, and 3 and 4
   * are mono 16x16 and 32x32. Mono requests reuse the color images. Any other value gets null,
   * meaning no icon.
   */
  public Image getIcon(int iconType) {
    switch (iconType) {
      case 1: return loadImage("img/gif16c/rexec.gif");
      case 2: return loadImage("img/gif32c/rexec.gif");
      case 3: return loadImage("img/gif16c/rexec.gif");
      case 4: return loadImage("img/gif32c/rexec.gif");
      default: return null;
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Each constructor checks that the named methods exist on beanClass. The setter is matched
      // to the getter's return type, so among Rexec's setEOL overloads the byte[] version is
      // bound. A missing or renamed method throws IntrospectionException and ends the whole
      // method.
      PropertyDescriptor _about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      _about.setPropertyEditorClass((aboutEditorClass == null ? aboutEditorClass = classOf("teltetix.AboutPropertyEditor") : aboutEditorClass));
      // A null write-method name makes the property read-only, which matches Rexec having only
      // getBytesSent.
      PropertyDescriptor _bytesSent = new PropertyDescriptor("bytesSent", beanClass, "getBytesSent", null);
      _bytesSent.setShortDescription("The number of bytes actually sent after an assignment to Stdin.");
      _bytesSent.setHidden(true);
      PropertyDescriptor _command = new PropertyDescriptor("command", beanClass, "getCommand", "setCommand");
      _command.setShortDescription("The command to be sent to the remote host.");
      PropertyDescriptor _connected = new PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
      _connected.setShortDescription("Shows whether the component is connected.");
      _connected.setHidden(true);
      PropertyDescriptor _EOL = new PropertyDescriptor("EOL", beanClass, "getEOL", "setEOL");
      _EOL.setShortDescription("Used to break the stdout data stream into chunks separated by its value.");
      _EOL.setHidden(true);
      _EOL.setHidden(true);
      PropertyDescriptor _errEOL = new PropertyDescriptor("errEOL", beanClass, "getErrEOL", "setErrEOL");
      _errEOL.setShortDescription("Used to break the stderr data stream into chunks separated by its value.");
      _errEOL.setHidden(true);
      _errEOL.setHidden(true);
      PropertyDescriptor _errorMessage = new PropertyDescriptor("errorMessage", beanClass, "getErrorMessage", null);
      _errorMessage.setShortDescription("The error message returned when any of the steps prior to command execution fail.");
      PropertyDescriptor _firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
      _firewallHost.setShortDescription("Name or IP address of firewall (optional).");
      PropertyDescriptor _firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
      _firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      PropertyDescriptor _firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
      _firewallPort.setShortDescription("Port of the firewall to connect to.");
      PropertyDescriptor _firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
      _firewallType.setShortDescription("Determines the type of firewall to connect through.");
      // The editor presents the integer firewall type, which Rexec defines as the constants 0
      // through 3 (fwNone, fwTunnel, fwSOCKS4, fwSOCKS5).
      _firewallType.setPropertyEditorClass((firewallTypeEditorClass == null ? firewallTypeEditorClass = classOf("teltetix.RexecFirewallTypePropertyEditor") : firewallTypeEditorClass));
      PropertyDescriptor _firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
      _firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      PropertyDescriptor _localHost = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
      _localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor _localPort = new PropertyDescriptor("localPort", beanClass, "getLocalPort", "setLocalPort");
      _localPort.setShortDescription("The TCP port in the local host where the component binds.");
      _localPort.setHidden(true);
      PropertyDescriptor _remoteHost = new PropertyDescriptor("remoteHost", beanClass, "getRemoteHost", "setRemoteHost");
      _remoteHost.setShortDescription("The address of the remote host.  Domain names are resolved to IP addresses.");
      PropertyDescriptor _remotePassword = new PropertyDescriptor("remotePassword", beanClass, "getRemotePassword", "setRemotePassword");
      _remotePassword.setShortDescription("The password of the user on the remote host.");
      PropertyDescriptor _remotePort = new PropertyDescriptor("remotePort", beanClass, "getRemotePort", "setRemotePort");
      _remotePort.setShortDescription("The remote exec service port (default is 512).");
      _remotePort.setHidden(true);
      PropertyDescriptor _remoteUser = new PropertyDescriptor("remoteUser", beanClass, "getRemoteUser", "setRemoteUser");
      _remoteUser.setShortDescription("The id of the user on the remote host.");
      // The read method is null, so this property is write-only. Data can only be pushed to the
      // remote command through setStdin.
      PropertyDescriptor _Stdin = new PropertyDescriptor("stdin", beanClass, null, "setStdin");
      _Stdin.setShortDescription("A string of data to be sent to the remote host while connected.");
      _Stdin.setHidden(true);
      _Stdin.setHidden(true);
      PropertyDescriptor _timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      _timeout.setShortDescription("A timeout for the component.");
      // About is built first but placed last, so its editor entry comes after the ordinary
      // properties. Adding a descriptor above without listing it here leaves it out of what tools
      // see.
      PropertyDescriptor[] pds = new PropertyDescriptor [] {_bytesSent, _command, _connected, _EOL, _errEOL, _errorMessage, _firewallHost, _firewallPassword, _firewallPort, _firewallType, _firewallUser, _localHost, _localPort, _remoteHost, _remotePassword, _remotePort, _remoteUser, _Stdin, _timeout, _about};
      return pds;
    }
    catch (IntrospectionException e) {
      // Returning null tells the Introspector to fall back to automatic reflection. Any descriptor
      // error therefore makes tools show the raw public methods instead of this curated list.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * This converts the checked ClassNotFoundException into NoClassDefFoundError, so the field
   * initializers above can call it without try blocks. Only the message is kept; the original
   * exception is not attached as a cause.
   */
  public static Class classOf(String typeName) {
    try {
      return Class.forName(typeName);
    }
    catch (ClassNotFoundException tnf) {
      throw new java.lang.NoClassDefFoundError(tnf.getMessage());
    }
  }

}
