/*
 * Gives bean builders the icons, property list, descriptions and custom editors for
 * teltetix.Htmlmailer, using the JavaBeans introspection classes and method names given as
 * strings. The bean class and each editor class are looked up by name through classForName and
 * cached in static fields the first time they are needed, so the beanClass initializer and
 * getPropertyDescriptors share that cache. getPropertyDescriptors builds one descriptor per
 * property, attaches short descriptions, hidden flags and editor classes, and returns them as one
 * array. getIcon maps the four standard icon kinds to image resources.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes teltetix.Htmlmailer to bean builders. Every property name, getter and setter named here
 * must match a method on that class exactly.
 */
public class HtmlmailerBeanInfo extends SimpleBeanInfo {

  /**
   * Set per instance but resolved once per class: the first HtmlmailerBeanInfo created stores the
   * looked-up Class in the static htmlmailerClass, and later instances reuse it. The static fields
   * declared further down are initialized with the class, before this instance initializer runs,
   * so the null test sees their real state. If teltetix.Htmlmailer cannot be found, classForName
   * throws NoClassDefFoundError and construction fails.
   */
  public Class beanClass =
    (htmlmailerClass == null) ? 
    htmlmailerClass = classForName("teltetix.Htmlmailer") : htmlmailerClass;

  /**
   * Colour and monochrome requests get the same colour GIFs, chosen by size only, so
   * ICON_MONO_16x16 loads the same file as ICON_COLOR_16x16. loadImage resolves the path as a
   * resource relative to this class and yields null if it is missing. Any other iconType also
   * returns null, which builders read as no icon.
   */
  public Image getIcon(int iconType) {
    switch (iconType) {
      case BeanInfo.ICON_COLOR_16x16: return loadImage("img/gif16c/htmlmailer.gif");
      case BeanInfo.ICON_COLOR_32x32: return loadImage("img/gif32c/htmlmailer.gif");
      case BeanInfo.ICON_MONO_16x16: return loadImage("img/gif16c/htmlmailer.gif");
      case BeanInfo.ICON_MONO_32x32: return loadImage("img/gif32c/htmlmailer.gif");
      default: return null;
    }
  }

  /**
   * Each PropertyDescriptor constructor looks up the named getter and setter on beanClass and
   * throws IntrospectionException if one is absent or has the wrong shape. A single renamed method
   * on Htmlmailer therefore makes the whole method print the trace and return null, and a null
   * result tells the Introspector to fall back to plain reflection. A missing editor class instead
   * escapes as NoClassDefFoundError, since the catch covers only IntrospectionException.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Property names are used as given, so "About" and "BCc" keep their capitals; the getter and
      // setter names are what must match Htmlmailer.
      PropertyDescriptor _teltetix_about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      // The same null-test-then-assign caching as beanClass is repeated for every editor class
      // below, each with its own static field.
      _teltetix_about.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = classForName("teltetix.AboutPropertyEditor")) : aboutEditorClass);
      PropertyDescriptor _teltetix_attachmentCount = new PropertyDescriptor("attachmentCount", beanClass, "getAttachmentCount", "setAttachmentCount");
      _teltetix_attachmentCount.setShortDescription("The number of file attachments to the message.");
      // Only indexed accessors are named: the two null arguments leave out whole-array access, so
      // Htmlmailer must have getAttachments(int) and a two-argument setAttachments(int, value).
      // The same pattern holds for imageIds, images and imageTypes below.
      IndexedPropertyDescriptor _teltetix_attachments = new IndexedPropertyDescriptor("attachments", beanClass,
        null, null, "getAttachments", "setAttachments");
      _teltetix_attachments.setShortDescription("The paths of files to attach to the message.");
      // Hidden properties stay in the returned array; the flag only tells a builder it may keep
      // them off its property sheet.
      _teltetix_attachments.setHidden(true);
      PropertyDescriptor _teltetix_authMechanism = new PropertyDescriptor("authMechanism", beanClass, "getAuthMechanism", "setAuthMechanism");
      _teltetix_authMechanism.setShortDescription("The authentication mechanism to be used when connecting to the mail server.");
      _teltetix_authMechanism.setPropertyEditorClass((authMechanismEditorClass == null) ? (authMechanismEditorClass = classForName("teltetix.HtmlmailerAuthMechanismPropertyEditor")) : authMechanismEditorClass);
      PropertyDescriptor _teltetix_bCc = new PropertyDescriptor("BCc", beanClass, "getBCc", "setBCc");
      _teltetix_bCc.setShortDescription("A comma separated list of addresses for blind carbon copies (optional).");
      PropertyDescriptor _teltetix_cc = new PropertyDescriptor("cc", beanClass, "getCc", "setCc");
      _teltetix_cc.setShortDescription("A comma separated list of addresses for carbon copies (optional).");
      // A null read method makes command write-only: only setCommand is looked up, and the
      // property type comes from its single parameter.
      PropertyDescriptor _teltetix_command = new PropertyDescriptor("command", beanClass, null, "setCommand");
      _teltetix_command.setShortDescription("Can be used to send additional commands directly to the server.");
      _teltetix_command.setHidden(true);
      // Boolean properties use an is-prefixed getter here; with explicit method names no other
      // prefix is tried, so the string must match exactly.
      PropertyDescriptor _teltetix_connected = new PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
      _teltetix_connected.setShortDescription("Shows whether the component is connected.");
      _teltetix_connected.setHidden(true);
      PropertyDescriptor _teltetix_deliveryNotificationTo = new PropertyDescriptor("deliveryNotificationTo", beanClass, "getDeliveryNotificationTo", "setDeliveryNotificationTo");
      _teltetix_deliveryNotificationTo.setShortDescription("Email address to send a delivery notification to.");
      PropertyDescriptor _teltetix_firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
      _teltetix_firewallHost.setShortDescription("Name or IP address of firewall (optional).");
      PropertyDescriptor _teltetix_firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
      _teltetix_firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      PropertyDescriptor _teltetix_firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
      _teltetix_firewallPort.setShortDescription("Port of the firewall to connect to.");
      PropertyDescriptor _teltetix_firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
      _teltetix_firewallType.setShortDescription("Determines the type of firewall to connect through.");
      _teltetix_firewallType.setPropertyEditorClass((firewallTypeEditorClass == null) ? (firewallTypeEditorClass = classForName("teltetix.HtmlmailerFirewallTypePropertyEditor")) : firewallTypeEditorClass);
      PropertyDescriptor _teltetix_firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
      _teltetix_firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      PropertyDescriptor _teltetix_from = new PropertyDescriptor("from", beanClass, "getFrom", "setFrom");
      _teltetix_from.setShortDescription("The email address of the sender (required).");
      PropertyDescriptor _teltetix_hTMLFile = new PropertyDescriptor("HTMLFile", beanClass, "getHTMLFile", "setHTMLFile");
      _teltetix_hTMLFile.setShortDescription("The path to a local HTML file.");
      // Read-only: only isIdle is looked up and no setter is required; lastReply below is
      // read-only in the same way.
      PropertyDescriptor _teltetix_idle = new PropertyDescriptor("idle", beanClass, "isIdle", null);
      _teltetix_idle.setShortDescription("The current status of the component.");
      PropertyDescriptor _teltetix_imageCount = new PropertyDescriptor("imageCount", beanClass, "getImageCount", "setImageCount");
      _teltetix_imageCount.setShortDescription("The number of embedded images in the HTML message.");
      IndexedPropertyDescriptor _teltetix_imageIds = new IndexedPropertyDescriptor("imageIds", beanClass,
        null, null, "getImageIds", "setImageIds");
      _teltetix_imageIds.setShortDescription("Content IDs for embedded images.");
      _teltetix_imageIds.setHidden(true);
      IndexedPropertyDescriptor _teltetix_images = new IndexedPropertyDescriptor("images", beanClass,
        null, null, "getImages", "setImages");
      _teltetix_images.setShortDescription("The embedded images in the HTML message.");
      _teltetix_images.setHidden(true);
      IndexedPropertyDescriptor _teltetix_imageTypes = new IndexedPropertyDescriptor("imageTypes", beanClass,
        null, null, "getImageTypes", "setImageTypes");
      _teltetix_imageTypes.setShortDescription("Content types for embedded images.");
      _teltetix_imageTypes.setHidden(true);
      PropertyDescriptor _teltetix_importance = new PropertyDescriptor("importance", beanClass, "getImportance", "setImportance");
      _teltetix_importance.setShortDescription("Importance of the mail message (optional).");
      // Importance, priority and sensitivity each use one of the tag editors in this package,
      // which show the value as one of four names.
      _teltetix_importance.setPropertyEditorClass((importanceEditorClass == null) ? (importanceEditorClass = classForName("teltetix.HtmlmailerImportancePropertyEditor")) : importanceEditorClass);
      PropertyDescriptor _teltetix_lastReply = new PropertyDescriptor("lastReply", beanClass, "getLastReply", null);
      _teltetix_lastReply.setShortDescription("The last reply from the server.");
      PropertyDescriptor _teltetix_localHost = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
      _teltetix_localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor _teltetix_mailPort = new PropertyDescriptor("mailPort", beanClass, "getMailPort", "setMailPort");
      _teltetix_mailPort.setShortDescription("The server port for SMTP (default 25).");
      _teltetix_mailPort.setHidden(true);
      PropertyDescriptor _teltetix_mailServer = new PropertyDescriptor("mailServer", beanClass, "getMailServer", "setMailServer");
      _teltetix_mailServer.setShortDescription("The name or address of a mail server (mail relay).");
      PropertyDescriptor _teltetix_messageDate = new PropertyDescriptor("messageDate", beanClass, "getMessageDate", "setMessageDate");
      _teltetix_messageDate.setShortDescription("The Date of the mail message (optional).");
      _teltetix_messageDate.setHidden(true);
      PropertyDescriptor _teltetix_messageHTML = new PropertyDescriptor("messageHTML", beanClass, "getMessageHTML", "setMessageHTML");
      _teltetix_messageHTML.setShortDescription("The HTML version of the message.");
      PropertyDescriptor _teltetix_messageId = new PropertyDescriptor("messageId", beanClass, "getMessageId", "setMessageId");
      _teltetix_messageId.setShortDescription("The MessageId for the message.");
      _teltetix_messageId.setHidden(true);
      PropertyDescriptor _teltetix_messageText = new PropertyDescriptor("messageText", beanClass, "getMessageText", "setMessageText");
      _teltetix_messageText.setShortDescription("The plain text version of the message.");
      PropertyDescriptor _teltetix_otherHeaders = new PropertyDescriptor("otherHeaders", beanClass, "getOtherHeaders", "setOtherHeaders");
      _teltetix_otherHeaders.setShortDescription("An RFC 822 compliant string consisting of extra headers.");
      _teltetix_otherHeaders.setHidden(true);
      PropertyDescriptor _teltetix_parseHTML = new PropertyDescriptor("parseHTML", beanClass, "isParseHTML", "setParseHTML");
      _teltetix_parseHTML.setShortDescription("Controls the behavior of the MessageHTML property.");
      PropertyDescriptor _teltetix_password = new PropertyDescriptor("password", beanClass, "getPassword", "setPassword");
      _teltetix_password.setShortDescription("A login password to login with in the MailServer .");
      _teltetix_password.setHidden(true);
      PropertyDescriptor _teltetix_priority = new PropertyDescriptor("priority", beanClass, "getPriority", "setPriority");
      _teltetix_priority.setShortDescription("Priority of the mail message (optional).");
      _teltetix_priority.setPropertyEditorClass((priorityEditorClass == null) ? (priorityEditorClass = classForName("teltetix.HtmlmailerPriorityPropertyEditor")) : priorityEditorClass);
      PropertyDescriptor _teltetix_readReceiptTo = new PropertyDescriptor("readReceiptTo", beanClass, "getReadReceiptTo", "setReadReceiptTo");
      _teltetix_readReceiptTo.setShortDescription("Email address to send a read receipt to.");
      PropertyDescriptor _teltetix_replyTo = new PropertyDescriptor("replyTo", beanClass, "getReplyTo", "setReplyTo");
      _teltetix_replyTo.setShortDescription("A mail address to reply to (optional).");
      PropertyDescriptor _teltetix_sendTo = new PropertyDescriptor("sendTo", beanClass, "getSendTo", "setSendTo");
      _teltetix_sendTo.setShortDescription("A comma separated list of addresses for destinations (required).");
      PropertyDescriptor _teltetix_sensitivity = new PropertyDescriptor("sensitivity", beanClass, "getSensitivity", "setSensitivity");
      _teltetix_sensitivity.setShortDescription("Sensitivity of the mail message (optional).");
      _teltetix_sensitivity.setPropertyEditorClass((sensitivityEditorClass == null) ? (sensitivityEditorClass = classForName("teltetix.HtmlmailerSensitivityPropertyEditor")) : sensitivityEditorClass);
      PropertyDescriptor _teltetix_subject = new PropertyDescriptor("subject", beanClass, "getSubject", "setSubject");
      _teltetix_subject.setShortDescription("The subject of the mail message (optional).");
      PropertyDescriptor _teltetix_timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      _teltetix_timeout.setShortDescription("A timeout for the component.");
      PropertyDescriptor _teltetix_user = new PropertyDescriptor("user", beanClass, "getUser", "setUser");
      _teltetix_user.setShortDescription("A user id to login as in the MailServer .");
      _teltetix_user.setHidden(true);
      // The order here is the order builders receive; About is created first but placed last. A
      // descriptor built above but left out of this array is silently dropped from the bean's
      // description.
      return new PropertyDescriptor[] {
        _teltetix_attachmentCount, _teltetix_attachments, _teltetix_authMechanism, _teltetix_bCc, _teltetix_cc, _teltetix_command, _teltetix_connected,
          _teltetix_deliveryNotificationTo, _teltetix_firewallHost, _teltetix_firewallPassword, _teltetix_firewallPort, _teltetix_firewallType, _teltetix_firewallUser, _teltetix_from, _teltetix_hTMLFile,
          _teltetix_idle, _teltetix_imageCount, _teltetix_imageIds, _teltetix_images, _teltetix_imageTypes, _teltetix_importance, _teltetix_lastReply, _teltetix_localHost,
          _teltetix_mailPort, _teltetix_mailServer, _teltetix_messageDate, _teltetix_messageHTML, _teltetix_messageId, _teltetix_messageText, _teltetix_otherHeaders, _teltetix_parseHTML,
          _teltetix_password, _teltetix_priority, _teltetix_readReceiptTo, _teltetix_replyTo, _teltetix_sendTo, _teltetix_sensitivity, _teltetix_subject, _teltetix_timeout,
          _teltetix_user, _teltetix_about
      };
    }
    catch (IntrospectionException e) {
      // The failure is only printed; callers see null, not an exception.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Shared caches of looked-up classes, null until first use and public, so any code can read or
   * replace them; this class never clears them.
   */
  public static Class aboutEditorClass;
  public static Class htmlmailerClass;
  public static Class authMechanismEditorClass;
  public static Class firewallTypeEditorClass;
  public static Class importanceEditorClass;
  public static Class priorityEditorClass;
  public static Class sensitivityEditorClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so lookups can sit in
   * field initializers and in getPropertyDescriptors without declaring ClassNotFoundException.
   * Class.forName here also initializes the class it loads.
   */
  public static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Only the message is kept; the ClassNotFoundException is not attached as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
