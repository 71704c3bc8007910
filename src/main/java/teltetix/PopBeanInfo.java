/*
 * Describes the teltetix.Pop bean to java.beans introspection. It returns icons by kind and an
 * explicit list of 32 property descriptors, each bound by name to a getter and setter on that
 * class, with short descriptions, some marked hidden and three given custom editor classes. The
 * bean class and the editor classes are looked up by name through classForName and kept in public
 * static fields, so later instances and calls reuse the first lookup. The instance initializer
 * fills popBeanClass, which getPropertyDescriptors needs, before any method can run.
 */
package teltetix;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PopBeanInfo extends SimpleBeanInfo {

  /**
   * Set by the instance initializer from popClassCache. Every descriptor in getPropertyDescriptors
   * is built against it, so a different class here changes which accessors are looked up.
   */
  public Class popBeanClass = null;
  
  {
    // This runs for every instance, but the static cache means teltetix.Pop is loaded only once.
    // Racing threads may each load it; Class.forName returns the same Class, so the cached value
    // ends up the same. A missing class throws NoClassDefFoundError here.
    popBeanClass = (popClassCache != null) ? popClassCache : (popClassCache = classForName("teltetix.Pop"));
  }

  /**
   * Mono requests get the colour file of the same size, and any other kind returns null, meaning
   * no icon. loadImage resolves paths against this class, so img/gif16c/pop.gif is read as the
   * resource teltetix/img/gif16c/pop.gif.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case ICON_COLOR_16x16:
        return loadImage("img/gif16c/pop.gif");
      case ICON_COLOR_32x32:
        return loadImage("img/gif32c/pop.gif");
      case ICON_MONO_16x16:
        return loadImage("img/gif16c/pop.gif");
      case ICON_MONO_32x32:
        return loadImage("img/gif32c/pop.gif");
    }
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Each PropertyDescriptor constructor looks its method names up on popBeanClass and throws
    // IntrospectionException if one is missing or has the wrong signature. A null name means that
    // accessor is absent, which makes the property read-only or write-only.
    try {

      // About gets no short description. Its editor class is resolved on the first call and kept
      // in aboutEditorClass, so later calls and instances skip Class.forName.
      PropertyDescriptor pd_About = new PropertyDescriptor("About", popBeanClass, "getAbout", "setAbout");
      pd_About.setPropertyEditorClass((aboutEditorClass != null) ? aboutEditorClass : (aboutEditorClass = PopBeanInfo.classForName("teltetix.AboutPropertyEditor")));
      PropertyDescriptor pd_AuthMechanism = new PropertyDescriptor("authMechanism", popBeanClass, "getAuthMechanism", "setAuthMechanism");
      pd_AuthMechanism.setShortDescription("The authentication mechanism to be used when connecting to the mail server.");
      // Same lazy cache pattern as About, using authMechanismEditorClass.
      pd_AuthMechanism.setPropertyEditorClass((authMechanismEditorClass != null) ? authMechanismEditorClass : (authMechanismEditorClass = PopBeanInfo.classForName("teltetix.PopAuthMechanismPropertyEditor")));
      // command has no read method, so it is write-only. setHidden marks it as meant for tool use
      // only, so property sheets normally leave it out.
      PropertyDescriptor pd_Command = new PropertyDescriptor("command", popBeanClass, null, "setCommand");
      pd_Command.setShortDescription("Can be used to send additional commands directly to the server.");
      pd_Command.setHidden(true);
      // connected is both readable and writable, but it is hidden like command.
      PropertyDescriptor pd_Connected = new PropertyDescriptor("connected", popBeanClass, "isConnected", "setConnected");
      pd_Connected.setShortDescription("Shows whether the component is connected.");
      pd_Connected.setHidden(true);
      PropertyDescriptor pd_FirewallHost = new PropertyDescriptor("firewallHost", popBeanClass, "getFirewallHost", "setFirewallHost");
      pd_FirewallHost.setShortDescription("Name or IP address of firewall (optional).");
      PropertyDescriptor pd_FirewallPassword = new PropertyDescriptor("firewallPassword", popBeanClass, "getFirewallPassword", "setFirewallPassword");
      pd_FirewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      PropertyDescriptor pd_FirewallPort = new PropertyDescriptor("firewallPort", popBeanClass, "getFirewallPort", "setFirewallPort");
      pd_FirewallPort.setShortDescription("Port of the firewall to connect to.");
      PropertyDescriptor pd_FirewallType = new PropertyDescriptor("firewallType", popBeanClass, "getFirewallType", "setFirewallType");
      pd_FirewallType.setShortDescription("Determines the type of firewall to connect through.");
      // firewallType gets its own editor class, cached in firewallTypeEditorClass.
      pd_FirewallType.setPropertyEditorClass((firewallTypeEditorClass != null) ? firewallTypeEditorClass : (firewallTypeEditorClass = PopBeanInfo.classForName("teltetix.PopFirewallTypePropertyEditor")));
      PropertyDescriptor pd_FirewallUser = new PropertyDescriptor("firewallUser", popBeanClass, "getFirewallUser", "setFirewallUser");
      pd_FirewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      // idle, lastReply, totalSize and the message properties below have no setter and are
      // read-only. The exception is messageNumber, the one message property with a setter.
      PropertyDescriptor pd_Idle = new PropertyDescriptor("idle", popBeanClass, "isIdle", null);
      pd_Idle.setShortDescription("The current status of the component.");
      PropertyDescriptor pd_LastReply = new PropertyDescriptor("lastReply", popBeanClass, "getLastReply", null);
      pd_LastReply.setShortDescription("The last reply from the server.");
      PropertyDescriptor pd_LocalFile = new PropertyDescriptor("localFile", popBeanClass, "getLocalFile", "setLocalFile");
      pd_LocalFile.setShortDescription("The path to a local file for downloading the message body.  If the file exists, it is overwritten. (optional)");
      PropertyDescriptor pd_LocalHost = new PropertyDescriptor("localHost", popBeanClass, "getLocalHost", "setLocalHost");
      pd_LocalHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor pd_MailPort = new PropertyDescriptor("mailPort", popBeanClass, "getMailPort", "setMailPort");
      pd_MailPort.setShortDescription("The server port for POP (default 110).");
      // mailPort is hidden, the third such property after command and connected.
      pd_MailPort.setHidden(true);
      PropertyDescriptor pd_MailServer = new PropertyDescriptor("mailServer", popBeanClass, "getMailServer", "setMailServer");
      pd_MailServer.setShortDescription("The name or address of a mail server (internet post office server).");
      PropertyDescriptor pd_MaxLines = new PropertyDescriptor("maxLines", popBeanClass, "getMaxLines", "setMaxLines");
      pd_MaxLines.setShortDescription("The maximum number of message lines besides headers to retrieve.");
      PropertyDescriptor pd_MessageCc = new PropertyDescriptor("messageCc", popBeanClass, "getMessageCc", null);
      pd_MessageCc.setShortDescription("The value of the Cc header of the last retrieved message.");
      PropertyDescriptor pd_MessageCount = new PropertyDescriptor("messageCount", popBeanClass, "getMessageCount", null);
      pd_MessageCount.setShortDescription("The number of messages waiting in the mailbox.");
      PropertyDescriptor pd_MessageDate = new PropertyDescriptor("messageDate", popBeanClass, "getMessageDate", null);
      pd_MessageDate.setShortDescription("The value of the Date: header of the last retrieved message.");
      PropertyDescriptor pd_MessageFrom = new PropertyDescriptor("messageFrom", popBeanClass, "getMessageFrom", null);
      pd_MessageFrom.setShortDescription("The value of the From header of the last retrieved message.");
      PropertyDescriptor pd_MessageHeaders = new PropertyDescriptor("messageHeaders", popBeanClass, "getMessageHeaders", null);
      pd_MessageHeaders.setShortDescription("The full headers of the message as retrieved from the server.");
      PropertyDescriptor pd_MessageNumber = new PropertyDescriptor("messageNumber", popBeanClass, "getMessageNumber", "setMessageNumber");
      pd_MessageNumber.setShortDescription("Current (selected) message.");
      PropertyDescriptor pd_MessageReplyTo = new PropertyDescriptor("messageReplyTo", popBeanClass, "getMessageReplyTo", null);
      pd_MessageReplyTo.setShortDescription("The value of the Reply-To header of the last retrieved message.");
      PropertyDescriptor pd_MessageSize = new PropertyDescriptor("messageSize", popBeanClass, "getMessageSize", null);
      pd_MessageSize.setShortDescription("The size in bytes of the current message.");
      PropertyDescriptor pd_MessageSubject = new PropertyDescriptor("messageSubject", popBeanClass, "getMessageSubject", null);
      pd_MessageSubject.setShortDescription("The value of the Subject header of the last retrieved message.");
      PropertyDescriptor pd_MessageText = new PropertyDescriptor("messageText", popBeanClass, "getMessageText", null);
      pd_MessageText.setShortDescription("The full text of the message as retrieved from the server.");
      PropertyDescriptor pd_MessageTo = new PropertyDescriptor("messageTo", popBeanClass, "getMessageTo", null);
      pd_MessageTo.setShortDescription("The value of the To header of the last retrieved message.");
      PropertyDescriptor pd_MessageUID = new PropertyDescriptor("messageUID", popBeanClass, "getMessageUID", null);
      pd_MessageUID.setShortDescription("The unique id of the message as specified by the server.");
      PropertyDescriptor pd_Password = new PropertyDescriptor("password", popBeanClass, "getPassword", "setPassword");
      pd_Password.setShortDescription("The password for the mailbox user.");
      PropertyDescriptor pd_Timeout = new PropertyDescriptor("timeout", popBeanClass, "getTimeout", "setTimeout");
      pd_Timeout.setShortDescription("A timeout for the component.");
      PropertyDescriptor pd_TotalSize = new PropertyDescriptor("totalSize", popBeanClass, "getTotalSize", null);
      pd_TotalSize.setShortDescription("Cumulative size in bytes of messages in the mailbox (including headers).");
      PropertyDescriptor pd_User = new PropertyDescriptor("user", popBeanClass, "getUser", "setUser");
      pd_User.setShortDescription("The user id for the mailbox.");

      // Holds 32 descriptors, each built above exactly once. About is created first but placed
      // last in the array.
      return new PropertyDescriptor[] {pd_AuthMechanism, pd_Command, pd_Connected, pd_FirewallHost, 
        pd_FirewallPassword, pd_FirewallPort, pd_FirewallType, pd_FirewallUser, pd_Idle, 
        pd_LastReply, pd_LocalFile, pd_LocalHost, pd_MailPort, pd_MailServer, 
        pd_MaxLines, pd_MessageCc, pd_MessageCount, pd_MessageDate, pd_MessageFrom, 
        pd_MessageHeaders, pd_MessageNumber, pd_MessageReplyTo, pd_MessageSize, pd_MessageSubject, 
        pd_MessageText, pd_MessageTo, pd_MessageUID, pd_Password,
        pd_Timeout, pd_TotalSize, pd_User, pd_About};
        
    } 
    
    catch (IntrospectionException ex) {
      // One failing descriptor discards the whole list. The trace goes to standard error and null
      // is returned, which the Introspector treats as a request to analyse Pop by reflection
      // instead.
      ex.printStackTrace();
      return null;
    }

  }
  
  /**
   * Lazily filled caches shared by every PopBeanInfo; each is null until its first lookup. They
   * are public and non-final, so other code can replace them. The fill is unsynchronized, but
   * racing threads store the same Class, because Class.forName returns one Class per name and
   * loader.
   */
  public static Class aboutEditorClass;
  public static Class popClassCache;
  public static Class authMechanismEditorClass;
  public static Class firewallTypeEditorClass;
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. This lets the
   * instance initializer and the conditional expressions above call it without a throws clause.
   * The message of the first exception is kept, but that exception is not attached as the cause.
   */
  public static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
