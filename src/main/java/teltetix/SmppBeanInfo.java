/*
 * Describes the Smpp bean to JavaBeans builder tools. It supplies the bean's icons and one
 * descriptor per exposed property, giving the accessor methods, a short description and a hidden
 * flag, plus a property editor for each coded int property so it appears as named tags. Classes
 * are looked up by name on first use and kept in static fields, and a class that cannot be found
 * becomes a NoClassDefFoundError. If any accessor named in a descriptor cannot be found, the whole
 * result is null.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SmppBeanInfo extends SimpleBeanInfo {

/**
 * Each instance resolves the bean class through the shared static cache. The class is looked up by
 * name on first use and reused from smppClassCache afterwards.
 */
public Class beanClass = (smppClassCache == null ? smppClassCache = classForName("teltetix.Smpp") : smppClassCache);
/**
 * The editor classes are cached the same way and filled lazily the first time
 * getPropertyDescriptors reaches their descriptor.
 */
public static Class aboutEditorClass;
public static Class smppClassCache;
public static Class firewallTypeEditorClass;
public static Class messagePriorityEditorClass;
public static Class recipientTypeEditorClass;
public static Class smppVersionEditorClass;
public static Class serviceTypeEditorClass;


/**
 * Mono and color requests at the same size return the same image. loadImage resolves the path as a
 * resource relative to this class. Any other iconType, or a resource that cannot be loaded, yields
 * null, meaning no icon.
 */
public Image getIcon(int iconType)
{
  switch(iconType){
    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/smpp.gif");
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/smpp.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/smpp.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/smpp.gif");
    default: return null;
  }
}

/**
 * Builds a new array on each call, so a caller may modify the result without affecting later
 * calls.
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
  try
  {
  // About gets a custom editor and no description. The PropertyDescriptor constructor looks up
  // getAbout and setAbout by name and throws IntrospectionException if either is missing.
  PropertyDescriptor _about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
_about.setPropertyEditorClass((aboutEditorClass == null ? aboutEditorClass = classForName("teltetix.AboutPropertyEditor") : aboutEditorClass));

    // A null write method name makes connected read-only. The read method is named explicitly
    // because it is isConnected rather than a get method.
    PropertyDescriptor Connected= new PropertyDescriptor("connected", beanClass, "isConnected",null);
    Connected.setShortDescription("This property indicates whether or not the component is bound.");
PropertyDescriptor _firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
_firewallHost.setShortDescription("Name or IP address of firewall (optional).");

PropertyDescriptor _firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
_firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");

PropertyDescriptor _firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
_firewallPort.setShortDescription("Port of the firewall to connect to.");

PropertyDescriptor _firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
_firewallType.setShortDescription("Determines the type of firewall to connect through.");
_firewallType.setPropertyEditorClass((firewallTypeEditorClass == null ? firewallTypeEditorClass = classForName("teltetix.SmppFirewallTypePropertyEditor") : firewallTypeEditorClass));

PropertyDescriptor _firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
_firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");

PropertyDescriptor _messageExpiration = new PropertyDescriptor("messageExpiration", beanClass, "getMessageExpiration", "setMessageExpiration");
_messageExpiration.setShortDescription("This property denotes the validity period of the current message.");

// Read-only and hidden, so builders that honor the hidden flag leave it out of the normal property
// sheet.
PropertyDescriptor _messageId = new PropertyDescriptor("messageId", beanClass, "getMessageId", null);
_messageId.setShortDescription("This is the id of the most recently sent message.");
_messageId.setHidden(true);

PropertyDescriptor _messagePriority = new PropertyDescriptor("messagePriority", beanClass, "getMessagePriority", "setMessagePriority");
_messagePriority.setShortDescription("This is the priority level of the current message.");
_messagePriority.setPropertyEditorClass((messagePriorityEditorClass == null ? messagePriorityEditorClass = classForName("teltetix.SmppMessagePriorityPropertyEditor") : messagePriorityEditorClass));

PropertyDescriptor _password = new PropertyDescriptor("password", beanClass, "getPassword", "setPassword");
_password.setShortDescription("This is the user's password.");

PropertyDescriptor _recipient = new PropertyDescriptor("recipient", beanClass, "getRecipient", "setRecipient");
_recipient.setShortDescription("This property corresponds to the first recipient in the recipient list.");
_recipient.setHidden(true);

// Indexed descriptors pass null for the whole-array read and write methods, so only element access
// by index is exposed. Those accessors throw TelteTixException when the engine rejects an index.
IndexedPropertyDescriptor _recipientAddress = new IndexedPropertyDescriptor("recipientAddress", beanClass, null, null, "getRecipientAddress", "setRecipientAddress");
_recipientAddress.setShortDescription("Array property that indicates the address of a particular recipient.");
_recipientAddress.setHidden(true);

PropertyDescriptor _recipientCount = new PropertyDescriptor("recipientCount", beanClass, "getRecipientCount", "setRecipientCount");
_recipientCount.setShortDescription("This value indicates the number of recipients in the recipient list.");
_recipientCount.setHidden(true);

IndexedPropertyDescriptor _recipientType = new IndexedPropertyDescriptor("recipientType", beanClass, null, null, "getRecipientType", "setRecipientType");
_recipientType.setShortDescription("Array property that indicates the type of a particular recipient.");
_recipientType.setHidden(true);
// The editor is set on an indexed property, so it applies to each element's recipient type code.
_recipientType.setPropertyEditorClass((recipientTypeEditorClass == null ? recipientTypeEditorClass = classForName("teltetix.SmppRecipientTypePropertyEditor") : recipientTypeEditorClass));

PropertyDescriptor _scheduledDelivery = new PropertyDescriptor("scheduledDelivery", beanClass, "getScheduledDelivery", "setScheduledDelivery");
_scheduledDelivery.setShortDescription("This value tells the server when to deliver the current message.");

PropertyDescriptor _serviceType = new PropertyDescriptor("serviceType", beanClass, "getServiceType", "setServiceType");
_serviceType.setShortDescription("This indicates the type of service for the current message.");
_serviceType.setPropertyEditorClass((serviceTypeEditorClass == null ? serviceTypeEditorClass = classForName("teltetix.SmppServiceTypePropertyEditor") : serviceTypeEditorClass));

PropertyDescriptor _SMPPPort = new PropertyDescriptor("SMPPPort", beanClass, "getSMPPPort", "setSMPPPort");
_SMPPPort.setShortDescription("The server port for SMPP (default 2775).");

PropertyDescriptor _SMPPServer = new PropertyDescriptor("SMPPServer", beanClass, "getSMPPServer", "setSMPPServer");
_SMPPServer.setShortDescription("This is the SMPP entity to which the component will connect.");

PropertyDescriptor _SMPPVersion = new PropertyDescriptor("SMPPVersion", beanClass, "getSMPPVersion", "setSMPPVersion");
_SMPPVersion.setShortDescription("This is the SMPP version to be used throughout the connection.");
_SMPPVersion.setPropertyEditorClass((smppVersionEditorClass == null ? smppVersionEditorClass = classForName("teltetix.SmppSMPPVersionPropertyEditor") : smppVersionEditorClass));

PropertyDescriptor _systemType = new PropertyDescriptor("systemType", beanClass, "getSystemType", "setSystemType");
_systemType.setShortDescription("This is a string representing the type of system during a connection.");

PropertyDescriptor _timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
_timeout.setShortDescription("A timeout for the component.");

PropertyDescriptor _userId = new PropertyDescriptor("userId", beanClass, "getUserId", "setUserId");
_userId.setShortDescription("This value is used for identification with the SMPP service.");


    // About is appended last, and every descriptor built above appears exactly once, 23 in all.
    PropertyDescriptor rv[] =     {Connected,_firewallHost, _firewallPassword, _firewallPort, _firewallType, _firewallUser, _messageExpiration, _messageId, _messagePriority, _password, _recipient, _recipientAddress, _recipientCount, _recipientType, _scheduledDelivery, _serviceType, _SMPPPort, _SMPPServer, _SMPPVersion, _systemType, _timeout, _userId,
	  _about};
    return rv;
  }
    catch (IntrospectionException ex)
    {
    	// A null result tells the Introspector to find the properties by reflection instead. One
    	// bad method name therefore drops every description, hidden flag and editor set above.
    	ex.printStackTrace();
    	//Err handling for IntrospectionException
    	return null;
    }
}


  
  /**
   * Turns a missing class into an unchecked NoClassDefFoundError carrying the lookup message.
   * Field initializers and descriptor code can then call this without a try block.
   */
  public static Class classForName(String className) {
      try { return Class.forName(className); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

}
