/*
 * Supplies JavaBeans design-time metadata for the Xmpp bean: icons chosen by size, and a fixed
 * array of property descriptors. getPropertyDescriptors binds each property name to accessor
 * method names on beanClass. It then adds short descriptions, hidden flags and, for integer-coded
 * properties, editor classes that map numbers to tag names. If any single descriptor fails to
 * build, the method returns null, so no descriptors are returned at all.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class XmppBeanInfo extends SimpleBeanInfo {

    /**
     * Every descriptor resolves its accessors against whatever class this public, non-final field
     * holds when getPropertyDescriptors runs, so reassigning it before that call changes which
     * methods are looked up.
     */
    public Class beanClass = Xmpp.class;

    
  /**
   * The mono icon types reuse the colour GIFs for the same size. SimpleBeanInfo.loadImage resolves
   * each path as a resource relative to this class's package.
   */
  public Image getIcon(int iconType) {
    switch (iconType) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/xmpp.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/xmpp.gif");
    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/xmpp.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/xmpp.gif");
    }
    // Any other iconType, such as a value outside the four BeanInfo constants, gets null, which
    // BeanInfo treats as no icon of that kind.
    return null;
  }
    
  /**
   * Each descriptor constructor checks that the named methods exist on beanClass with matching
   * signatures, and throws IntrospectionException if they do not.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {

      // About property descriptor.
      PropertyDescriptor pAbout = new PropertyDescriptor(
	  "About",
	  beanClass,
	  "getAbout",
	  "setAbout");
      // About gets only an editor class, with no short description and no hidden flag. It is still
      // returned, placed last in the array.
      pAbout.setPropertyEditorClass(AboutPropertyEditor.class);

      
      // BuddyCount property descriptor.
      PropertyDescriptor pBuddyCount = new PropertyDescriptor(
          "buddyCount",
          beanClass,
          "getBuddyCount",
          null);
      // The null write method makes buddyCount read-only to builder tools.
      String sBuddyCount = "This is the number of buddies in the buddy list.";
      pBuddyCount.setShortDescription(sBuddyCount);
      // A hidden descriptor is still part of the returned array; the flag only marks it as not
      // meant for ordinary property sheets.
      pBuddyCount.setHidden(true);

      // BuddyGroup property descriptor.
      IndexedPropertyDescriptor pBuddyGroup = new IndexedPropertyDescriptor(
          "buddyGroup",
          beanClass,
          null,
          null,
          "getBuddyGroup",
          "setBuddyGroup");
      // Null array read and write methods mean buddyGroup is reachable only through the per-index
      // getBuddyGroup and setBuddyGroup pair. IndexedPropertyDescriptor checks that these take an
      // int index.
      String sBuddyGroup = "This is a comma-separated list of each buddy's associated group names.";
      pBuddyGroup.setShortDescription(sBuddyGroup);
      pBuddyGroup.setHidden(true);

      // BuddyId property descriptor.
      IndexedPropertyDescriptor pBuddyId = new IndexedPropertyDescriptor(
          "buddyId",
          beanClass,
          null,
          null,
          "getBuddyId",
          null);
      // buddyId has an indexed getter but a null indexed setter, so each entry is read-only.
      String sBuddyId = "This is a list of the jabber ids in the buddy list.";
      pBuddyId.setShortDescription(sBuddyId);
      pBuddyId.setHidden(true);

      // BuddySubscription property descriptor.
      IndexedPropertyDescriptor pBuddySubscription = new IndexedPropertyDescriptor(
          "buddySubscription",
          beanClass,
          null,
          null,
          "getBuddySubscription",
          null);
      String sBuddySubscription = "This is a list of the subscription status for each buddy.";
      pBuddySubscription.setShortDescription(sBuddySubscription);
      pBuddySubscription.setHidden(true);
      // The editor shows the stored int as a tag. For example, 3 appears as stBoth.
      pBuddySubscription.setPropertyEditorClass(XmppBuddySubscriptionPropertyEditor.class);

      // Connected property descriptor.
      PropertyDescriptor pConnected = new PropertyDescriptor(
          "connected",
          beanClass,
          "isConnected",
          "setConnected");
      // The boolean property is read through isConnected, the is-prefixed getter form that
      // JavaBeans accepts for booleans.
      String sConnected = "This indicates the component's login status.";
      pConnected.setShortDescription(sConnected);
      
      // FirewallHost property descriptor.
      PropertyDescriptor pFirewallHost = new PropertyDescriptor(
          "firewallHost",
          beanClass,
          "getFirewallHost",
          "setFirewallHost");
      // The firewall properties below are not hidden, so they stay visible alongside the
      // connection settings.
      String sFirewallHost = "Name or IP address of firewall (optional).";
      pFirewallHost.setShortDescription(sFirewallHost);

      // FirewallPassword property descriptor.
      PropertyDescriptor pFirewallPassword = new PropertyDescriptor(
          "firewallPassword",
          beanClass,
          "getFirewallPassword",
          "setFirewallPassword");
      String sFirewallPassword = "A password if authentication is to be used when connecting through the firewall.";
      pFirewallPassword.setShortDescription(sFirewallPassword);
      
      // FirewallPort property descriptor.
      PropertyDescriptor pFirewallPort = new PropertyDescriptor(
          "firewallPort",
          beanClass,
          "getFirewallPort",
          "setFirewallPort");
      String sFirewallPort = "Port of the firewall to connect to.";
      pFirewallPort.setShortDescription(sFirewallPort);

      // FirewallType property descriptor.
      PropertyDescriptor pFirewallType = new PropertyDescriptor(
          "firewallType",
          beanClass,
          "getFirewallType",
          "setFirewallType");
      String sFirewallType = "Determines the type of firewall to connect through.";
      pFirewallType.setShortDescription(sFirewallType);
      // firewallType values 0 to 3 appear as fwNone, fwTunnel, fwSOCKS4 and fwSOCKS5 through this
      // editor.
      pFirewallType.setPropertyEditorClass(
          XmppFirewallTypePropertyEditor.class);
      
      // FirewallUser property descriptor.
      PropertyDescriptor pFirewallUser = new PropertyDescriptor(
          "firewallUser",
          beanClass,
          "getFirewallUser",
          "setFirewallUser");
      String sFirewallUser = 
          "A user name if authentication is to be used connecting through a firewall.";
      pFirewallUser.setShortDescription(sFirewallUser);

      // IMPort property descriptor.
      PropertyDescriptor pIMPort = new PropertyDescriptor(
          "IMPort",
          beanClass,
          "getIMPort",
          "setIMPort");
      // The default port is only stated in this description text; nothing in this class assigns
      // it.
      String sIMPort = "The server port for XMPP (default 5222).";
      pIMPort.setShortDescription(sIMPort);
      
      // IMServer property descriptor.
      PropertyDescriptor pIMServer = new PropertyDescriptor(
          "IMServer",
          beanClass,
          "getIMServer",
          "setIMServer");
      String sIMServer = "This is the instant messaging server.";
      pIMServer.setShortDescription(sIMServer);
      
      // MessageHTML property descriptor.
      PropertyDescriptor pMessageHTML = new PropertyDescriptor(
          "messageHTML",
          beanClass,
          "getMessageHTML",
          "setMessageHTML");
      String sMessageHTML = "This is the HTML version of the current message.";
      pMessageHTML.setShortDescription(sMessageHTML);
      // The message properties from here through messageType are all hidden.
      pMessageHTML.setHidden(true);
      
      // MessageSubject property descriptor.
      PropertyDescriptor pMessageSubject = new PropertyDescriptor(
          "messageSubject",
          beanClass,
          "getMessageSubject",
          "setMessageSubject");
      String sMessageSubject = "This is the subject of the current message.";
      pMessageSubject.setShortDescription(sMessageSubject);
      pMessageSubject.setHidden(true);
      
      // MessageText property descriptor.
      PropertyDescriptor pMessageText = new PropertyDescriptor(
          "messageText",
          beanClass,
          "getMessageText",
          "setMessageText");
      String sMessageText = "This is the plain text of the current message.";
      pMessageText.setShortDescription(sMessageText);
      pMessageText.setHidden(true);
      
      // MessageThread property descriptor.
      PropertyDescriptor pMessageThread = new PropertyDescriptor(
          "messageThread",
          beanClass,
          "getMessageThread",
          "setMessageThread");
      String sMessageThread = "This is the thread name of the current message.";
      pMessageThread.setShortDescription(sMessageThread);
      pMessageThread.setHidden(true);
      
      // MessageType property descriptor.
      PropertyDescriptor pMessageType = new PropertyDescriptor(
          "messageType",
          beanClass,
          "getMessageType",
          "setMessageType");
      String sMessageType = "This is the type of the current message.";
      pMessageType.setShortDescription(sMessageType);
      pMessageType.setHidden(true);
      // messageType values 0 to 4 appear as mtNormal through mtError.
      pMessageType.setPropertyEditorClass(XmppMessageTypePropertyEditor.class);
      
      // OtherData property descriptor.
      PropertyDescriptor pOtherData = new PropertyDescriptor(
          "otherData",
          beanClass,
          "getOtherData",
          "setOtherData");
      String sOtherData = 
          "This properties contains extra data elements for the current message.";
      // Unlike the message properties around it, otherData is not marked hidden.
      pOtherData.setShortDescription(sOtherData);
      
      // Password property descriptor.
      PropertyDescriptor pPassword = new PropertyDescriptor(
          "password",
          beanClass,
          "getPassword",
          "setPassword");
      String sPassword = "This is the user's password.";
      pPassword.setShortDescription(sPassword);
      
      // Presence property descriptor.
      PropertyDescriptor pPresence = new PropertyDescriptor(
          "presence",
          beanClass,
          "getPresence",
          "setPresence");
      String sPresence = "This is the availability of the this entity.";
      pPresence.setShortDescription(sPresence);
      pPresence.setHidden(true);
      // presence values 0 to 4 appear as pcOffline through pcDND.
      pPresence.setPropertyEditorClass(XmppPresencePropertyEditor.class);
      
      // Resource property descriptor.
      PropertyDescriptor pResource = new PropertyDescriptor(
          "resource",
          beanClass,
          "getResource",
          "setResource");
      String sResource = "This is the resource for the current session.";
      pResource.setShortDescription(sResource);
      
      // Status property descriptor.
      PropertyDescriptor pStatus = new PropertyDescriptor(
          "status",
          beanClass,
          "getStatus",
          "setStatus");
      String sStatus = "Description of the availability of this entity.";
      pStatus.setShortDescription(sStatus);
      pStatus.setHidden(true);
      
      // Timeout property descriptor.
      PropertyDescriptor pTimeout = new PropertyDescriptor(
          "timeout",
          beanClass,
          "getTimeout",
          "setTimeout");
      String sTimeout = "A timeout for the component.";
      // timeout is visible and has both a getter and a setter.
      pTimeout.setShortDescription(sTimeout);
      
      // User property descriptor.
      PropertyDescriptor pUser = new PropertyDescriptor(
          "user",
          beanClass,
          "getUser",
          "setUser");
      String sUser = "The user portion of this entity's Jabber ID.";
      pUser.setShortDescription(sUser);
      
      // UserInfoCount property descriptor.
      PropertyDescriptor pUserInfoCount = new PropertyDescriptor(
          "userInfoCount",
          beanClass,
          "getUserInfoCount",
          "setUserInfoCount");
      String sUserInfoCount = "This is the current number of named registration fields.";
      pUserInfoCount.setShortDescription(sUserInfoCount);
      // Unlike buddyCount, userInfoCount has a setter, so the count can be written as well as
      // read.
      pUserInfoCount.setHidden(true);

      // UserInfoFields property descriptor.
      IndexedPropertyDescriptor pUserInfoFields = new IndexedPropertyDescriptor(
          "userInfoFields",
          beanClass,
          null,
          null,
          "getUserInfoFields",
          "setUserInfoFields");
      String sUserInfoFields= "This is a list of the names of necessary registration fields.";
      pUserInfoFields.setShortDescription(sUserInfoFields);
      // userInfoFields and userInfoValues are both indexed with per-index getters and setters
      // only, like buddyGroup.
      pUserInfoFields.setHidden(true);

      // UserInfoValues property descriptor.
      IndexedPropertyDescriptor pUserInfoValues = new IndexedPropertyDescriptor(
          "userInfoValues",
          beanClass,
          null,
          null,
          "getUserInfoValues",
          "setUserInfoValues");
      String sUserInfoValues = "This is a list of values associated with registration fields.";
      pUserInfoValues.setShortDescription(sUserInfoValues);
      // The array returned below lists these descriptors in declaration order, with About moved to
      // the end.
      pUserInfoValues.setHidden(true);

      
      // return descriptors.
      return new PropertyDescriptor[] {
          pBuddyCount, 
          pBuddyGroup, 
          pBuddyId,
          pBuddySubscription,
          pConnected,
          pFirewallHost,
          pFirewallPassword,
          pFirewallPort, 
          pFirewallType,
          pFirewallUser,
          pIMPort,
          pIMServer,
          pMessageHTML,
          pMessageSubject,
          pMessageText,
          pMessageThread,
          pMessageType,
          pOtherData,
          pPassword,
          pPresence,
          pResource,
          pStatus,
          pTimeout,
          pUser,
          pUserInfoCount,
          pUserInfoFields,
          pUserInfoValues, 
          pAbout  // About comes last.
      };
    } catch (IntrospectionException e) {
      // A null return lets the Introspector fall back to reflection-based analysis of the bean
      // class instead of using these descriptors.
      e.printStackTrace();
      return null;
    }
  }
}
