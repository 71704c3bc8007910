/*
 * Describes the Rshell component to JavaBeans builder tools, which learn its editable properties
 * and icons through the standard Introspector. getPropertyDescriptors binds each property name to
 * getter and setter names on the bean class, marks some entries hidden and attaches custom
 * editors. The bean class and the editor classes are looked up by name through classForName and
 * cached in static fields, so each is loaded at most once per class loader.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RshellBeanInfo extends SimpleBeanInfo {
  /**
   * Each PropertyDescriptor constructor checks reflectively that the named getter and setter exist
   * on beanClass. If any is missing, the IntrospectionException ends the whole method, so no
   * property is described. Returning null tells the Introspector to fall back to its own
   * reflective analysis of the bean.
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
      try {
    PropertyDescriptor about  = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
    // The editor class is resolved on first use and kept in the static field. If the class cannot
    // be found, classForName throws NoClassDefFoundError, which the IntrospectionException handler
    // below does not catch.
    about.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = classForName("teltetix.AboutPropertyEditor")) : aboutEditorClass);
    // A null setter name makes the property read-only to builder tools.
    PropertyDescriptor bytesSent = new PropertyDescriptor("bytesSent", beanClass, "getBytesSent", null);
    bytesSent.setShortDescription("The number of bytes actually sent after an assignment to Stdin.");
    // Hidden properties are still described, but tools are expected to leave them out of property
    // sheets.
    bytesSent.setHidden(true);
    PropertyDescriptor command = new PropertyDescriptor("command", beanClass, "getCommand", "setCommand");
    command.setShortDescription("The command to be sent to the remote host.");
    PropertyDescriptor connected = new PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
    connected.setShortDescription("Shows whether the component is connected.");
    connected.setHidden(true);
    PropertyDescriptor EOL = new PropertyDescriptor("EOL", beanClass, "getEOL", "setEOL");
    EOL.setShortDescription("Used to break the stdout data stream into chunks separated by its value.");
    EOL.setHidden(true);
    EOL.setHidden(true);
    PropertyDescriptor errEOL = new PropertyDescriptor("errEOL", beanClass, "getErrEOL", "setErrEOL");
    errEOL.setShortDescription("Used to break the stderr data stream into chunks separated by its value.");
    errEOL.setHidden(true);
    errEOL.setHidden(true);
    PropertyDescriptor errorMessage = new PropertyDescriptor("errorMessage", beanClass, "getErrorMessage", null);
    errorMessage.setShortDescription("The error message returned when any of the steps prior to command execution fail.");
    PropertyDescriptor firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
    firewallHost.setShortDescription("Name or IP address of firewall (optional).");
    PropertyDescriptor firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
    firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
    PropertyDescriptor firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
    firewallPort.setShortDescription("Port of the firewall to connect to.");
    PropertyDescriptor firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
    firewallType.setShortDescription("Determines the type of firewall to connect through.");
    firewallType.setPropertyEditorClass(firewallTypeEditorClass == null ? (firewallTypeEditorClass = classForName("teltetix.RshellFirewallTypePropertyEditor")) : firewallTypeEditorClass);
    PropertyDescriptor firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
    firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
    PropertyDescriptor localHost = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
    localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
    PropertyDescriptor localPort = new PropertyDescriptor("localPort", beanClass, "getLocalPort", "setLocalPort");
    localPort.setShortDescription("The TCP port in the local host where the component binds.");
    localPort.setHidden(true);
    PropertyDescriptor localUser = new PropertyDescriptor("localUser", beanClass, "getLocalUser", "setLocalUser");
    localUser.setShortDescription("The id of the user on the local machine.");
    PropertyDescriptor remoteHost = new PropertyDescriptor("remoteHost", beanClass, "getRemoteHost", "setRemoteHost");
    remoteHost.setShortDescription("The address of the remote host.  Domain names are resolved to IP addresses.");
    PropertyDescriptor remotePort = new PropertyDescriptor("remotePort", beanClass, "getRemotePort", "setRemotePort");
    remotePort.setShortDescription("The remote shell service port (default is 514).");
    remotePort.setHidden(true);
    PropertyDescriptor remoteUser = new PropertyDescriptor("remoteUser", beanClass, "getRemoteUser", "setRemoteUser");
    remoteUser.setShortDescription("The id of the user on the remote host.");
    // A null getter name makes stdin write-only, so tools can assign data but never read it back.
    PropertyDescriptor stdin = new PropertyDescriptor("stdin", beanClass, null, "setStdin");
    stdin.setShortDescription("A string of data to be sent to the remote host while connected.");
    stdin.setHidden(true);
    stdin.setHidden(true);
    PropertyDescriptor timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
    timeout.setShortDescription("A timeout for the component.");

    // Array order is the order tools receive. About is built first but placed last.
    return new PropertyDescriptor[] {bytesSent, command, connected, EOL, errEOL, errorMessage, firewallHost, firewallPassword, firewallPort, firewallType, firewallUser, localHost, localPort, localUser, remoteHost, remotePort, remoteUser, stdin, timeout, about};
      } catch (IntrospectionException e) {
        e.printStackTrace();
          return null;
      }
  }
/**
 * Mono requests get the same color images as the matching color sizes, and any other kind returns
 * null. loadImage resolves the paths relative to this class and yields null when an image cannot
 * be loaded.
 */
public Image getIcon(int kind) {
    switch (kind) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/rshell.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/rshell.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/rshell.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/rshell.gif");
    }
    return null;
  }
/**
 * An instance field that still uses the shared static cache. Its initializer runs when the
 * BeanInfo is constructed, before any descriptor is built, so beanClass is set by the time
 * getPropertyDescriptors reads it.
 */
public Class beanClass = rshellClass == null ? (rshellClass = classForName("teltetix.Rshell")) : rshellClass;
public static Class aboutEditorClass;
public static Class rshellClass;
public static Class firewallTypeEditorClass;
/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
 * original message. Callers, including field initializers, therefore need no try block, and a
 * missing class fails loudly instead of leaving a null cache.
 */
public static Class classForName(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError (e.getMessage());
    } 
}
}
