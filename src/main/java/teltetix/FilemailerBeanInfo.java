/*
 * Describes the teltetix.Filemailer bean to JavaBeans builder tools. It supplies icons and a table
 * of property descriptors, each naming the property's accessor methods, a short description,
 * whether it is hidden and, for the enumerated or special properties, a custom editor class.
 * Classes are resolved by name through classForName and cached in the public static fields, so
 * after the first lookup later calls reuse the stored Class. getPropertyDescriptors builds a fresh
 * 34-slot array on every call, indexed by the PROPERTY_ constants. It returns null if any accessor
 * name fails to match a method on the bean class.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so every BeanInfo query not overridden here (methods, events, bean
 * descriptor) gets that class's default answer of null, and the Introspector fills those in by
 * reflection.
 */
public class FilemailerBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Evaluated when each BeanInfo instance is created. The static filemailerClass cache is still
	 * null for the first instance, which loads the class by name, and later instances reuse it; a
	 * missing Filemailer class surfaces here as NoClassDefFoundError from classForName.
	 */
	public Class beanClass = (filemailerClass == null) 
		? filemailerClass = classForName("teltetix.Filemailer") : filemailerClass;
	
	/**
	 * Images load through SimpleBeanInfo.loadImage, which resolves paths relative to this class,
	 * so they are found under teltetix/img on the classpath. The 16x16 kinds use img/gif16c and
	 * the 32x32 kinds use img/gif32c.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			return loadImage("img/gif16c/filemailer.gif");
		case BeanInfo.ICON_COLOR_32x32:
			return loadImage("img/gif32c/filemailer.gif");
		case BeanInfo.ICON_MONO_16x16:
			return loadImage("img/gif16c/filemailer.gif");
		case BeanInfo.ICON_MONO_32x32:
			return loadImage("img/gif32c/filemailer.gif");
		}
		// Any kind other than the four BeanInfo icon constants gets null, which BeanInfo treats as
		// no icon available.
		return null;
	}
	
	// Property identifiers; the "About" entry comes last in the array
	private static final int PROPERTY_attachmentCount = 0;
	/**
	 * Each constant is the slot its property occupies in the array from getPropertyDescriptors.
	 * The values must stay distinct and run from 0 to 33 without gaps, because a slot nobody
	 * assigns is left null in the returned array.
	 */
	private static final int PROPERTY_attachments = 1;
	private static final int PROPERTY_authMechanism = 2;
	private static final int PROPERTY_BCc = 3;
	private static final int PROPERTY_cc = 4;
	private static final int PROPERTY_command = 5;
	private static final int PROPERTY_connected = 6;
	private static final int PROPERTY_deliveryNotificationTo = 7;
	private static final int PROPERTY_firewallHost = 8;
	private static final int PROPERTY_firewallPassword = 9;
	private static final int PROPERTY_firewallPort = 10;
	private static final int PROPERTY_firewallType = 11;
	private static final int PROPERTY_firewallUser = 12;
	private static final int PROPERTY_from = 13;
	private static final int PROPERTY_idle = 14;
	private static final int PROPERTY_importance = 15;
	private static final int PROPERTY_lastReply = 16;
	private static final int PROPERTY_localHost = 17;
	private static final int PROPERTY_mailPort = 18;
	private static final int PROPERTY_mailServer = 19;
	private static final int PROPERTY_messageDate = 20;
	private static final int PROPERTY_messageId = 21;
	private static final int PROPERTY_messageText = 22;
	private static final int PROPERTY_otherHeaders = 23;
	private static final int PROPERTY_password = 24;
	private static final int PROPERTY_priority = 25;
	private static final int PROPERTY_readReceiptTo = 26;
	private static final int PROPERTY_replyTo = 27;
	private static final int PROPERTY_sendTo = 28;
	private static final int PROPERTY_sensitivity = 29;
	private static final int PROPERTY_subject = 30;
	private static final int PROPERTY_timeout = 31;
	private static final int PROPERTY_user = 32;
	/**
	 * As the highest index, PROPERTY_about fixes the array length at PROPERTY_about + 1 = 34.
	 */
	private static final int PROPERTY_about = 33;
	
	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 * @return An array of PropertyDescriptors describing the editable 
	 * 	properties supported by this bean, or null if introspection fails.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Holds indices 0 through 33. A new property needs a new constant and a larger length, or
		// its assignment throws ArrayIndexOutOfBoundsException.
		PropertyDescriptor[] properties = new PropertyDescriptor[34];
		
		// Each PropertyDescriptor constructor looks up the named methods on beanClass and throws
		// IntrospectionException if one is missing. A single bad name therefore makes the whole
		// method return null rather than a partial array.
		try {
			// Filled first although it holds the last slot; assignment order does not matter,
			// since every descriptor goes to its own index.
			properties[PROPERTY_about] = new PropertyDescriptor ( "About", beanClass, "getAbout", "setAbout" );
			// Each editor class is looked up by name on first use and stored in its static field,
			// so later calls skip Class.forName. A missing editor class throws
			// NoClassDefFoundError, which the IntrospectionException handler below does not catch,
			// so it escapes this method.
			properties[PROPERTY_about].setPropertyEditorClass(aboutPropertyEditorClass == null ? aboutPropertyEditorClass = classForName("teltetix.AboutPropertyEditor") : aboutPropertyEditorClass);
			properties[PROPERTY_attachmentCount] = new PropertyDescriptor ( "attachmentCount", beanClass, "getAttachmentCount", "setAttachmentCount" );
			properties[PROPERTY_attachmentCount].setShortDescription ( "The number of file attachments to the message." );
			// Only the indexed accessors are named, with null for the whole-array getter and
			// setter. Tools therefore reach attachments one element at a time through
			// getAttachments(int) and setAttachments(int, value).
			properties[PROPERTY_attachments] = new IndexedPropertyDescriptor ( "attachments", beanClass, null, null, "getAttachments", "setAttachments" );
			properties[PROPERTY_attachments].setShortDescription ( "The paths of files to attach to the message." );
			properties[PROPERTY_attachments].setHidden ( true );
			properties[PROPERTY_authMechanism] = new PropertyDescriptor ( "authMechanism", beanClass, "getAuthMechanism", "setAuthMechanism" );
			properties[PROPERTY_authMechanism].setShortDescription ( "The authentication mechanism to be used when connecting to the mail server." );
			properties[PROPERTY_authMechanism].setPropertyEditorClass(authMechanismPropertyEditorClass == null ? authMechanismPropertyEditorClass = classForName("teltetix.FilemailerAuthMechanismPropertyEditor") : authMechanismPropertyEditorClass);
			properties[PROPERTY_BCc] = new PropertyDescriptor ( "BCc", beanClass, "getBCc", "setBCc" );
			properties[PROPERTY_BCc].setShortDescription ( "A comma separated list of addresses for blind carbon copies (optional)." );
			properties[PROPERTY_cc] = new PropertyDescriptor ( "cc", beanClass, "getCc", "setCc" );
			properties[PROPERTY_cc].setShortDescription ( "A comma separated list of addresses for carbon copies (optional)." );
			// A null read method makes command write-only: a tool can set it but cannot read it
			// back.
			properties[PROPERTY_command] = new PropertyDescriptor ( "command", beanClass, null, "setCommand" );
			properties[PROPERTY_command].setShortDescription ( "Can be used to send additional commands directly to the server." );
			properties[PROPERTY_command].setHidden ( true );
			// The boolean state is read through isConnected, the is-prefixed getter form that
			// JavaBeans accepts for booleans.
			properties[PROPERTY_connected] = new PropertyDescriptor ( "connected", beanClass, "isConnected", "setConnected" );
			properties[PROPERTY_connected].setShortDescription ( "Shows whether the component is connected." );
			properties[PROPERTY_connected].setHidden ( true );
			properties[PROPERTY_deliveryNotificationTo] = new PropertyDescriptor ( "deliveryNotificationTo", beanClass, "getDeliveryNotificationTo", "setDeliveryNotificationTo" );
			properties[PROPERTY_deliveryNotificationTo].setShortDescription ( "Email address to send a delivery notification to." );
			properties[PROPERTY_firewallHost] = new PropertyDescriptor ( "firewallHost", beanClass, "getFirewallHost", "setFirewallHost" );
			properties[PROPERTY_firewallHost].setShortDescription ( "Name or IP address of firewall (optional)." );
			properties[PROPERTY_firewallPassword] = new PropertyDescriptor ( "firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword" );
			properties[PROPERTY_firewallPassword].setShortDescription ( "A password if authentication is to be used when connecting through the firewall." );
			properties[PROPERTY_firewallPort] = new PropertyDescriptor ( "firewallPort", beanClass, "getFirewallPort", "setFirewallPort" );
			properties[PROPERTY_firewallPort].setShortDescription ( "Port of the firewall to connect to." );
			properties[PROPERTY_firewallType] = new PropertyDescriptor ( "firewallType", beanClass, "getFirewallType", "setFirewallType" );
			properties[PROPERTY_firewallType].setShortDescription ( "Determines the type of firewall to connect through." );
			properties[PROPERTY_firewallType].setPropertyEditorClass(firewallTypePropertyEditorClass == null ? firewallTypePropertyEditorClass = classForName("teltetix.FilemailerFirewallTypePropertyEditor") : firewallTypePropertyEditorClass);
			properties[PROPERTY_firewallUser] = new PropertyDescriptor ( "firewallUser", beanClass, "getFirewallUser", "setFirewallUser" );
			properties[PROPERTY_firewallUser].setShortDescription ( "A user name if authentication is to be used connecting through a firewall." );
			properties[PROPERTY_from] = new PropertyDescriptor ( "from", beanClass, "getFrom", "setFrom" );
			properties[PROPERTY_from].setShortDescription ( "The email address of the sender (required)." );
			// Passing null for the write method makes idle, and likewise lastReply below, a
			// read-only report of component state.
			properties[PROPERTY_idle] = new PropertyDescriptor ( "idle", beanClass, "isIdle", null );
			properties[PROPERTY_idle].setShortDescription ( "The current status of the component." );
			properties[PROPERTY_importance] = new PropertyDescriptor ( "importance", beanClass, "getImportance", "setImportance" );
			properties[PROPERTY_importance].setShortDescription ( "Importance of the mail message (optional)." );
			properties[PROPERTY_importance].setPropertyEditorClass(importancePropertyEditorClass == null ? importancePropertyEditorClass = classForName("teltetix.FilemailerImportancePropertyEditor") : importancePropertyEditorClass);
			properties[PROPERTY_lastReply] = new PropertyDescriptor ( "lastReply", beanClass, "getLastReply", null );
			properties[PROPERTY_lastReply].setShortDescription ( "The last reply from the server." );
			properties[PROPERTY_localHost] = new PropertyDescriptor ( "localHost", beanClass, "getLocalHost", "setLocalHost" );
			properties[PROPERTY_localHost].setShortDescription ( "The name of the local host or user-assigned IP interface through which connections are initiated or accepted." );
			properties[PROPERTY_mailPort] = new PropertyDescriptor ( "mailPort", beanClass, "getMailPort", "setMailPort" );
			properties[PROPERTY_mailPort].setShortDescription ( "The server port for SMTP (default 25)." );
			// setHidden marks a property as meant for tools rather than people, so property sheets
			// may leave it out; the bean still exposes its accessors.
			properties[PROPERTY_mailPort].setHidden ( true );
			properties[PROPERTY_mailServer] = new PropertyDescriptor ( "mailServer", beanClass, "getMailServer", "setMailServer" );
			properties[PROPERTY_mailServer].setShortDescription ( "The name or address of a mail server (mail relay)." );
			properties[PROPERTY_messageDate] = new PropertyDescriptor ( "messageDate", beanClass, "getMessageDate", "setMessageDate" );
			properties[PROPERTY_messageDate].setShortDescription ( "The Date of the mail message (optional)." );
			properties[PROPERTY_messageDate].setHidden ( true );
			properties[PROPERTY_messageId] = new PropertyDescriptor ( "messageId", beanClass, "getMessageId", "setMessageId" );
			properties[PROPERTY_messageId].setShortDescription ( "The MessageId for the message." );
			properties[PROPERTY_messageId].setHidden ( true );
			properties[PROPERTY_messageText] = new PropertyDescriptor ( "messageText", beanClass, "getMessageText", "setMessageText" );
			properties[PROPERTY_messageText].setShortDescription ( "The full text of the message to send (without headers)." );
			properties[PROPERTY_otherHeaders] = new PropertyDescriptor ( "otherHeaders", beanClass, "getOtherHeaders", "setOtherHeaders" );
			properties[PROPERTY_otherHeaders].setShortDescription ( "An RFC 822 compliant string consisting of extra headers." );
			properties[PROPERTY_otherHeaders].setHidden ( true );
			properties[PROPERTY_password] = new PropertyDescriptor ( "password", beanClass, "getPassword", "setPassword" );
			properties[PROPERTY_password].setShortDescription ( "A login password to login with in the MailServer ." );
			properties[PROPERTY_password].setHidden ( true );
			properties[PROPERTY_priority] = new PropertyDescriptor ( "priority", beanClass, "getPriority", "setPriority" );
			properties[PROPERTY_priority].setShortDescription ( "Priority of the mail message (optional)." );
			properties[PROPERTY_priority].setPropertyEditorClass(priorityPropertyEditorClass == null ? priorityPropertyEditorClass = classForName("teltetix.FilemailerPriorityPropertyEditor") : priorityPropertyEditorClass);
			properties[PROPERTY_readReceiptTo] = new PropertyDescriptor ( "readReceiptTo", beanClass, "getReadReceiptTo", "setReadReceiptTo" );
			properties[PROPERTY_readReceiptTo].setShortDescription ( "Email address to send a read receipt to." );
			properties[PROPERTY_replyTo] = new PropertyDescriptor ( "replyTo", beanClass, "getReplyTo", "setReplyTo" );
			properties[PROPERTY_replyTo].setShortDescription ( "A mail address to reply to (optional)." );
			properties[PROPERTY_sendTo] = new PropertyDescriptor ( "sendTo", beanClass, "getSendTo", "setSendTo" );
			properties[PROPERTY_sendTo].setShortDescription ( "A comma separated list of addresses for destinations (required)." );
			properties[PROPERTY_sensitivity] = new PropertyDescriptor ( "sensitivity", beanClass, "getSensitivity", "setSensitivity" );
			properties[PROPERTY_sensitivity].setShortDescription ( "Sensitivity of the mail message (optional)." );
			properties[PROPERTY_sensitivity].setPropertyEditorClass(sensitivityPropertyEditorClass == null ? sensitivityPropertyEditorClass = classForName("teltetix.FilemailerSensitivityPropertyEditor") : sensitivityPropertyEditorClass);
			properties[PROPERTY_subject] = new PropertyDescriptor ( "subject", beanClass, "getSubject", "setSubject" );
			properties[PROPERTY_subject].setShortDescription ( "The subject of the mail message (optional)." );
			properties[PROPERTY_timeout] = new PropertyDescriptor ( "timeout", beanClass, "getTimeout", "setTimeout" );
			properties[PROPERTY_timeout].setShortDescription ( "A timeout for the component." );
			properties[PROPERTY_user] = new PropertyDescriptor ( "user", beanClass, "getUser", "setUser" );
			properties[PROPERTY_user].setShortDescription ( "A user id to login as in the MailServer ." );
			properties[PROPERTY_user].setHidden ( true );
		}
		catch(IntrospectionException e) {
			// After printing the trace to standard error, the method returns null. BeanInfo
			// callers read a null descriptor array as no explicit information and fall back to
			// reflection on the bean class.
			e.printStackTrace();
			return null;
		}
		
		// A new array and new descriptors are built on each call, so a caller that alters them
		// does not affect later calls.
		return properties;
	}
	
	/**
	 * Class caches shared by all instances. Each stays null until its class is first looked up, in
	 * getPropertyDescriptors or, for filemailerClass, in the beanClass initializer.
	 */
	public static Class aboutPropertyEditorClass;
	public static Class filemailerClass;
	public static Class authMechanismPropertyEditorClass;
	public static Class firewallTypePropertyEditorClass;
	public static Class importancePropertyEditorClass;
	public static Class priorityPropertyEditorClass;
	public static Class sensitivityPropertyEditorClass;
	
	// Loads a class by name, turning a missing class into an error
	public static Class classForName(String name) {
		// Class.forName uses the class loader that loaded FilemailerBeanInfo.
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			// Converting the checked ClassNotFoundException into the unchecked
			// NoClassDefFoundError lets callers use this inside field initializers and conditional
			// expressions without a try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
