/*
 * Describes the teltetix.Smtp bean to bean builders. getPropertyDescriptors builds one
 * PropertyDescriptor per exposed property, giving its getter and setter names, a short
 * description, a hidden flag and, for some properties, a custom editor class. getIcon maps each
 * icon kind to a GIF path. Classes are resolved by name through loadClass and cached in static
 * fields, so each one is looked up only while its cache field is still null.
 */
package teltetix;

/**
 * Gives bean builders explicit property descriptors, editors and icons for teltetix.Smtp, instead
 * of leaving them to reflection-based introspection.
 */
public class SmtpBeanInfo extends java.beans.SimpleBeanInfo {
  /**
   * Resolves the bean class through the static smtpClass cache: the first instance calls loadClass
   * and stores the result, and later instances reuse it. Every descriptor below uses this value,
   * so if teltetix.Smtp cannot be found, creating the BeanInfo fails with a NoClassDefFoundError
   * rather than failing later in getPropertyDescriptors.
   */
  public Class beanClass = teltetix.SmtpBeanInfo.smtpClass == null ? teltetix.SmtpBeanInfo.smtpClass = loadClass("teltetix.Smtp") : teltetix.SmtpBeanInfo.smtpClass;

  /**
   * Returns the image for the requested BeanInfo icon kind, loaded by SimpleBeanInfo.loadImage as
   * a resource relative to this class. Mono requests get the same GIFs as the color requests of
   * the same size. Any other kind yields null, which a builder treats as no icon.
   */
  public java.awt.Image getIcon(int iconKind) {
    switch(iconKind) {
      case java.beans.BeanInfo.ICON_COLOR_16x16 : return loadImage("img/gif16c/smtp.gif");
      case java.beans.BeanInfo.ICON_COLOR_32x32 : return loadImage("img/gif32c/smtp.gif");
      case java.beans.BeanInfo.ICON_MONO_16x16 : return loadImage("img/gif16c/smtp.gif");
      case java.beans.BeanInfo.ICON_MONO_32x32 : return loadImage("img/gif32c/smtp.gif");
      default : return null;
    }
  }

  /**
   * Builds a new array on every call. Each PropertyDescriptor constructor looks up the named
   * accessors on beanClass and throws IntrospectionException if they cannot be found or do not
   * match. A null method name makes the property read-only or write-only. Any such failure is
   * caught below, so one bad accessor drops every descriptor, not just its own.
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // This property is named "About" with a capital letter, matching getAbout and setAbout. Its
      // editor class is cached in aboutEditorClass, the same way as the other editors below.
      final java.beans.PropertyDescriptor about = new java.beans.PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      about.setPropertyEditorClass(teltetix.SmtpBeanInfo.aboutEditorClass == null ? teltetix.SmtpBeanInfo.aboutEditorClass = loadClass("teltetix.AboutPropertyEditor") : teltetix.SmtpBeanInfo.aboutEditorClass);
      final java.beans.PropertyDescriptor allowExtensions = new java.beans.PropertyDescriptor("allowExtensions", beanClass, "isAllowExtensions", "setAllowExtensions");
      allowExtensions.setShortDescription("A switch allowing the component to use ESMTP features (SMTP extensions).");
      // Hidden descriptors are still returned. The flag only asks builders not to show the
      // property to users.
      allowExtensions.setHidden(true);
      final java.beans.PropertyDescriptor attachedFile = new java.beans.PropertyDescriptor("attachedFile", beanClass, "getAttachedFile", "setAttachedFile");
      attachedFile.setShortDescription("A file to append to MessageText when sending mail.");
      attachedFile.setHidden(true);
      final java.beans.PropertyDescriptor authMechanism = new java.beans.PropertyDescriptor("authMechanism", beanClass, "getAuthMechanism", "setAuthMechanism");
      authMechanism.setShortDescription("The authentication mechanism to be used when connecting to the mail server.");
      // authMechanism and firewallType get their editors the same way. If an editor class is
      // missing, loadClass throws at that line, partway through building the descriptors.
      authMechanism.setPropertyEditorClass(teltetix.SmtpBeanInfo.authMechanismEditorClass == null ? teltetix.SmtpBeanInfo.authMechanismEditorClass = loadClass("teltetix.SmtpAuthMechanismPropertyEditor") : teltetix.SmtpBeanInfo.authMechanismEditorClass);
      final java.beans.PropertyDescriptor BCc = new java.beans.PropertyDescriptor("BCc", beanClass, "getBCc", "setBCc");
      BCc.setShortDescription("A comma separated list of addresses for blind carbon copies (optional).");
      final java.beans.PropertyDescriptor cc = new java.beans.PropertyDescriptor("cc", beanClass, "getCc", "setCc");
      cc.setShortDescription("A comma separated list of addresses for carbon copies (optional).");
      // This property is write-only: with a null getter name, builders can set command but never
      // read it back.
      final java.beans.PropertyDescriptor command = new java.beans.PropertyDescriptor("command", beanClass, null, "setCommand");
      command.setShortDescription("Can be used to send additional commands directly to the server.");
      command.setHidden(true);
      final java.beans.PropertyDescriptor connected = new java.beans.PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
      connected.setShortDescription("Shows whether the component is connected.");
      connected.setHidden(true);
      final java.beans.PropertyDescriptor deliveryNotificationTo = new java.beans.PropertyDescriptor("deliveryNotificationTo", beanClass, "getDeliveryNotificationTo", "setDeliveryNotificationTo");
      deliveryNotificationTo.setShortDescription("Email address to send a delivery notification to.");
      final java.beans.PropertyDescriptor firewallHost = new java.beans.PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
      firewallHost.setShortDescription("Name or IP address of firewall (optional).");
      final java.beans.PropertyDescriptor firewallPassword = new java.beans.PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
      firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      final java.beans.PropertyDescriptor firewallPort = new java.beans.PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
      firewallPort.setShortDescription("Port of the firewall to connect to.");
      final java.beans.PropertyDescriptor firewallType = new java.beans.PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
      firewallType.setShortDescription("Determines the type of firewall to connect through.");
      firewallType.setPropertyEditorClass(teltetix.SmtpBeanInfo.firewallTypeEditorClass == null ? teltetix.SmtpBeanInfo.firewallTypeEditorClass = loadClass("teltetix.SmtpFirewallTypePropertyEditor") : teltetix.SmtpBeanInfo.firewallTypeEditorClass);
      final java.beans.PropertyDescriptor firewallUser = new java.beans.PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
      firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      final java.beans.PropertyDescriptor from = new java.beans.PropertyDescriptor("from", beanClass, "getFrom", "setFrom");
      from.setShortDescription("The email address of the sender (required).");
      // This property is read-only, like lastReply and messageHeaders below: with no setter,
      // builders can display the value but not edit it.
      final java.beans.PropertyDescriptor idle = new java.beans.PropertyDescriptor("idle", beanClass, "isIdle", null);
      idle.setShortDescription("The current status of the component.");
      final java.beans.PropertyDescriptor importance = new java.beans.PropertyDescriptor("importance", beanClass, "getImportance", "setImportance");
      importance.setShortDescription("Importance of the mail message (optional).");
      // SmtpImportancePropertyEditor shows the integer as one of four tags, 0 miUnspecified
      // through 3 miLow. Priority and sensitivity below get matching editors.
      importance.setPropertyEditorClass(teltetix.SmtpBeanInfo.importanceEditorClass == null ? teltetix.SmtpBeanInfo.importanceEditorClass = loadClass("teltetix.SmtpImportancePropertyEditor") : teltetix.SmtpBeanInfo.importanceEditorClass);
      final java.beans.PropertyDescriptor lastReply = new java.beans.PropertyDescriptor("lastReply", beanClass, "getLastReply", null);
      lastReply.setShortDescription("The last reply from the server.");
      final java.beans.PropertyDescriptor localHost = new java.beans.PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
      localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      final java.beans.PropertyDescriptor mailPort = new java.beans.PropertyDescriptor("mailPort", beanClass, "getMailPort", "setMailPort");
      mailPort.setShortDescription("The server port for SMTP (default 25).");
      mailPort.setHidden(true);
      final java.beans.PropertyDescriptor mailServer = new java.beans.PropertyDescriptor("mailServer", beanClass, "getMailServer", "setMailServer");
      mailServer.setShortDescription("The name or address of a mail server (mail relay).");
      final java.beans.PropertyDescriptor messageDate = new java.beans.PropertyDescriptor("messageDate", beanClass, "getMessageDate", "setMessageDate");
      messageDate.setShortDescription("The Date of the mail message (optional).");
      messageDate.setHidden(true);
      final java.beans.PropertyDescriptor messageHeaders = new java.beans.PropertyDescriptor("messageHeaders", beanClass, "getMessageHeaders", null);
      messageHeaders.setShortDescription("The full headers of the message.");
      messageHeaders.setHidden(true);
      final java.beans.PropertyDescriptor messageId = new java.beans.PropertyDescriptor("messageId", beanClass, "getMessageId", "setMessageId");
      messageId.setShortDescription("The MessageId for the message.");
      messageId.setHidden(true);
      final java.beans.PropertyDescriptor messageText = new java.beans.PropertyDescriptor("messageText", beanClass, "getMessageText", "setMessageText");
      messageText.setShortDescription("The full text of the message to send (without headers).");
      final java.beans.PropertyDescriptor otherHeaders = new java.beans.PropertyDescriptor("otherHeaders", beanClass, "getOtherHeaders", "setOtherHeaders");
      otherHeaders.setShortDescription("An RFC 822 compliant string consisting of extra headers.");
      otherHeaders.setHidden(true);
      final java.beans.PropertyDescriptor password = new java.beans.PropertyDescriptor("password", beanClass, "getPassword", "setPassword");
      password.setShortDescription("A login password to login with in the MailServer .");
      password.setHidden(true);
      final java.beans.PropertyDescriptor priority = new java.beans.PropertyDescriptor("priority", beanClass, "getPriority", "setPriority");
      priority.setShortDescription("Priority of the mail message (optional).");
      priority.setPropertyEditorClass(teltetix.SmtpBeanInfo.priorityEditorClass == null ? teltetix.SmtpBeanInfo.priorityEditorClass = loadClass("teltetix.SmtpPriorityPropertyEditor") : teltetix.SmtpBeanInfo.priorityEditorClass);
      final java.beans.PropertyDescriptor readReceiptTo = new java.beans.PropertyDescriptor("readReceiptTo", beanClass, "getReadReceiptTo", "setReadReceiptTo");
      readReceiptTo.setShortDescription("Email address to send a read receipt to.");
      final java.beans.PropertyDescriptor replyTo = new java.beans.PropertyDescriptor("replyTo", beanClass, "getReplyTo", "setReplyTo");
      replyTo.setShortDescription("A mail address to reply to (optional).");
      final java.beans.PropertyDescriptor sendTo = new java.beans.PropertyDescriptor("sendTo", beanClass, "getSendTo", "setSendTo");
      sendTo.setShortDescription("A comma separated list of addresses for destinations (required).");
      final java.beans.PropertyDescriptor sensitivity = new java.beans.PropertyDescriptor("sensitivity", beanClass, "getSensitivity", "setSensitivity");
      sensitivity.setShortDescription("Sensitivity of the mail message (optional).");
      sensitivity.setPropertyEditorClass(teltetix.SmtpBeanInfo.sensitivityEditorClass == null ? teltetix.SmtpBeanInfo.sensitivityEditorClass = loadClass("teltetix.SmtpSensitivityPropertyEditor") : teltetix.SmtpBeanInfo.sensitivityEditorClass);
      final java.beans.PropertyDescriptor subject = new java.beans.PropertyDescriptor("subject", beanClass, "getSubject", "setSubject");
      subject.setShortDescription("The subject of the mail message (optional).");
      final java.beans.PropertyDescriptor timeout = new java.beans.PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      timeout.setShortDescription("A timeout for the component.");
      final java.beans.PropertyDescriptor user = new java.beans.PropertyDescriptor("user", beanClass, "getUser", "setUser");
      user.setShortDescription("A user id to login as in the MailServer .");
      user.setHidden(true);
      // The array lists the properties alphabetically, ignoring case, so BCc comes before cc. The
      // one exception is about, which comes last even though it was created first.
      return new java.beans.PropertyDescriptor[] {
               allowExtensions
             , attachedFile
             , authMechanism
             , BCc
             , cc
             , command
             , connected
             , deliveryNotificationTo
             , firewallHost
             , firewallPassword
             , firewallPort
             , firewallType
             , firewallUser
             , from
             , idle
             , importance
             , lastReply
             , localHost
             , mailPort
             , mailServer
             , messageDate
             , messageHeaders
             , messageId
             , messageText
             , otherHeaders
             , password
             , priority
             , readReceiptTo
             , replyTo
             , sendTo
             , sensitivity
             , subject
             , timeout
             , user
             , about
           };
    }
    catch (java.beans.IntrospectionException ex) {
      // After printing the trace, the method returns null. A null result tells the Introspector to
      // fall back to discovering properties by reflection, so a broken descriptor brings back the
      // default property list without any editors or hidden flags.
      ex.printStackTrace();
      return null;
    }
  }

  // Lazily resolved classes for the bean and its property editors
  public static java.lang.Class aboutEditorClass;
  /**
   * Each field stays null until the first lookup that needs it, and then holds the loaded Class.
   * Because the fields are public and non-final, other code can preset or replace them, and a
   * preset value is used without calling loadClass.
   */
  public static java.lang.Class smtpClass;
  public static java.lang.Class authMechanismEditorClass;
  public static java.lang.Class firewallTypeEditorClass;
  public static java.lang.Class importanceEditorClass;
  public static java.lang.Class priorityEditorClass;
  public static java.lang.Class sensitivityEditorClass;

  /**
   * Looks up a class by its fully qualified name with Class.forName, which also initializes it.
   * The checked ClassNotFoundException is rethrown as a NoClassDefFoundError with the same
   * message. Because that is an Error, the IntrospectionException handler in
   * getPropertyDescriptors does not catch it, and a missing class propagates to the caller instead
   * of producing a null result.
   */
  public static java.lang.Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
