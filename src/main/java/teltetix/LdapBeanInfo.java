/*
 * Describes the teltetix.Ldap bean to JavaBeans introspection and builder tools. Ldap's class is
 * resolved into a static field when the first instance is created. getPropertyDescriptors then
 * pairs each property name with accessor method names on that class, adds short descriptions and
 * hidden flags, and assigns custom editors. Those editor classes are loaded on first use through
 * loadClass and kept in static fields shared by all instances. getIcon maps each requested icon
 * kind to an image resource.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Only icons and property descriptors are overridden. The other SimpleBeanInfo methods keep their
 * defaults, which return null, so the Introspector derives events and methods by reflection.
 */
public class LdapBeanInfo extends SimpleBeanInfo {

  /**
   * This is resolved once through the static ldapClass cache and shared by every instance. If
   * teltetix.Ldap cannot be loaded, creating this BeanInfo fails with NoClassDefFoundError.
   */
  public Class beanClass = (ldapClass == null) ? (ldapClass = loadClass("teltetix.Ldap")) : ldapClass;

// Icon
public Image getIcon(int iconKind) {
  // Mono requests get the same color GIF path as the matching size, so a 16x16 request of either
  // kind yields img/gif16c/ldap.gif. loadImage resolves the path as a resource relative to this
  // class and yields null if it cannot be read.
  switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/ldap.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/ldap.gif");

    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/ldap.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/ldap.gif");
  }
  // Any other kind value reaches here, and null tells the tool that no icon is available.
  return null;
}

// Property Descriptors
public PropertyDescriptor[] getPropertyDescriptors() {
  // Each PropertyDescriptor constructor looks up the named getter and setter on beanClass. It
  // throws IntrospectionException if a method is missing or its signature does not fit, so
  // renaming one accessor in Ldap fails the whole method rather than dropping one property.
  try {
        // Unlike the other property names, "About" is capitalized.
        PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
        // The editor class is loaded once and stored in the static aboutEditorClass for later
        // calls and other instances. A missing class raises NoClassDefFoundError, which the
        // IntrospectionException handler below does not catch. Each other custom editor follows
        // the same pattern.
        about.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = loadClass("teltetix.AboutPropertyEditor")) : aboutEditorClass);
        PropertyDescriptor acceptData = new PropertyDescriptor("acceptData", beanClass, "isAcceptData", "setAcceptData");
        acceptData.setShortDescription("Enables or disables data reception from the server.");
        // Hidden properties are still returned by introspection, but builder tools normally leave
        // them off property sheets.
        acceptData.setHidden(true);
        PropertyDescriptor attrCount = new PropertyDescriptor("attrCount", beanClass, "getAttrCount", "setAttrCount");
        attrCount.setShortDescription("Number of attributes values for the current entry.");
        attrCount.setHidden(true);
        // Passing null for the plain array getter and setter makes this an indexed-only property.
        // Ldap must then provide getAttrModOp(int) and a two-argument setAttrModOp, and the
        // element type comes from those methods.
        IndexedPropertyDescriptor attrModOp = new IndexedPropertyDescriptor("attrModOp", beanClass, null, null, "getAttrModOp", "setAttrModOp");
        attrModOp.setShortDescription("Array of operations to apply on attributes during an LDAP modify operation.");
        attrModOp.setHidden(true);
        attrModOp.setPropertyEditorClass((attrModOpEditorClass == null) ? (attrModOpEditorClass = loadClass("teltetix.LdapAttrModOpPropertyEditor")) : attrModOpEditorClass);
        IndexedPropertyDescriptor attrType = new IndexedPropertyDescriptor("attrType", beanClass, null, null, "getAttrType", "setAttrType");
        attrType.setShortDescription("Array of attribute types for the current entry.");
        attrType.setHidden(true);
        IndexedPropertyDescriptor attrValue = new IndexedPropertyDescriptor("attrValue", beanClass, null, null, "getAttrValue", "setAttrValue");
        attrValue.setShortDescription("Array of attribute values for the current entry.");
        attrValue.setHidden(true);
        attrValue.setHidden(true);
        PropertyDescriptor connected = new PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
        connected.setShortDescription("Shows whether the component is connected.");
        connected.setHidden(true);
        PropertyDescriptor deleteOldRDN = new PropertyDescriptor("deleteOldRDN", beanClass, "isDeleteOldRDN", "setDeleteOldRDN");
        deleteOldRDN.setShortDescription("Controls whether the old RDN (Relative Distinguished Name) should be deleted.");
        deleteOldRDN.setHidden(true);
        PropertyDescriptor DN = new PropertyDescriptor("DN", beanClass, "getDN", "setDN");
        DN.setShortDescription("The Distinguished Name used as the base for LDAP operations.");
        PropertyDescriptor firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
        firewallHost.setShortDescription("Name or IP address of firewall (optional).");
        PropertyDescriptor firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
        firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
        PropertyDescriptor firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
        firewallPort.setShortDescription("Port of the firewall to connect to.");
        PropertyDescriptor firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
        firewallType.setShortDescription("Determines the type of firewall to connect through.");
        firewallType.setPropertyEditorClass((firewallTypeEditorClass == null) ? (firewallTypeEditorClass = loadClass("teltetix.LdapFirewallTypePropertyEditor")) : firewallTypeEditorClass);
        PropertyDescriptor firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
        firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
        // A null write method makes idle read-only. resultCode, resultDescription and resultDN
        // below are built the same way.
        PropertyDescriptor idle = new PropertyDescriptor("idle", beanClass, "isIdle", null);
        idle.setShortDescription("The current status of the component.");
        PropertyDescriptor LDAPVersion = new PropertyDescriptor("LDAPVersion", beanClass, "getLDAPVersion", "setLDAPVersion");
        LDAPVersion.setShortDescription("The version of LDAP used.");
        LDAPVersion.setHidden(true);
        PropertyDescriptor localHost = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
        localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
        PropertyDescriptor messageId = new PropertyDescriptor("messageId", beanClass, "getMessageId", "setMessageId");
        messageId.setShortDescription("The message id for the next LDAP request.");
        messageId.setHidden(true);
        PropertyDescriptor pageSize = new PropertyDescriptor("pageSize", beanClass, "getPageSize", "setPageSize");
        pageSize.setShortDescription("The maximum number of results per page for the Search method.");
        PropertyDescriptor password = new PropertyDescriptor("password", beanClass, "getPassword", "setPassword");
        password.setShortDescription("The password used to authenticate to the LDAP server.");
        password.setHidden(true);
        PropertyDescriptor resultCode = new PropertyDescriptor("resultCode", beanClass, "getResultCode", null);
        resultCode.setShortDescription("The result code returned in the last server response.");
        PropertyDescriptor resultDescription = new PropertyDescriptor("resultDescription", beanClass, "getResultDescription", null);
        resultDescription.setShortDescription("The descriptive text returned in the last server response (if any).");
        PropertyDescriptor resultDN = new PropertyDescriptor("resultDN", beanClass, "getResultDN", null);
        resultDN.setShortDescription("The Distinguished Name returned in the last server response (if any).");
        PropertyDescriptor searchDerefAliases = new PropertyDescriptor("searchDerefAliases", beanClass, "getSearchDerefAliases", "setSearchDerefAliases");
        searchDerefAliases.setShortDescription("Controls alias dereferencing during searching.");
        searchDerefAliases.setPropertyEditorClass((searchDerefAliasesEditorClass == null) ? (searchDerefAliasesEditorClass = loadClass("teltetix.LdapSearchDerefAliasesPropertyEditor")) : searchDerefAliasesEditorClass);
        PropertyDescriptor searchReturnValues = new PropertyDescriptor("searchReturnValues", beanClass, "isSearchReturnValues", "setSearchReturnValues");
        searchReturnValues.setShortDescription("Controls whether the search operation returns values of  attributes, or only types.");
        PropertyDescriptor searchScope = new PropertyDescriptor("searchScope", beanClass, "getSearchScope", "setSearchScope");
        searchScope.setShortDescription("Controls the scope of LDAP search operations.");
        searchScope.setPropertyEditorClass((searchScopeEditorClass == null) ? (searchScopeEditorClass = loadClass("teltetix.LdapSearchScopePropertyEditor")) : searchScopeEditorClass);
        PropertyDescriptor searchSizeLimit = new PropertyDescriptor("searchSizeLimit", beanClass, "getSearchSizeLimit", "setSearchSizeLimit");
        searchSizeLimit.setShortDescription("Maximum number of entries that can be returned by the next search  operation.");
        PropertyDescriptor searchTimeLimit = new PropertyDescriptor("searchTimeLimit", beanClass, "getSearchTimeLimit", "setSearchTimeLimit");
        searchTimeLimit.setShortDescription("A time limit for the next search operation (in seconds).");
        PropertyDescriptor serverName = new PropertyDescriptor("serverName", beanClass, "getServerName", "setServerName");
        serverName.setShortDescription("The name or address of the LDAP server.");
        PropertyDescriptor serverPort = new PropertyDescriptor("serverPort", beanClass, "getServerPort", "setServerPort");
        serverPort.setShortDescription("The server port for LDAP (default 389).");
        serverPort.setHidden(true);
        PropertyDescriptor sortAttributes = new PropertyDescriptor("sortAttributes", beanClass, "getSortAttributes", "setSortAttributes");
        sortAttributes.setShortDescription("A string of attribute names to sort on with optional relative matching rules.");
        PropertyDescriptor timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
        timeout.setShortDescription("A timeout for the component.");
        // The array holds 32 descriptors, ordered by name ignoring case, with About last, and
        // tools receive them in this order. A descriptor built above but left out of this array
        // would not be reported.
        PropertyDescriptor rv[] = {acceptData, attrCount, attrModOp, attrType, attrValue, connected, deleteOldRDN, DN, firewallHost, firewallPassword, firewallPort, firewallType, firewallUser, idle, LDAPVersion, localHost, messageId, pageSize, password, resultCode, resultDescription, resultDN, searchDerefAliases, searchReturnValues, searchScope, searchSizeLimit, searchTimeLimit, serverName, serverPort, sortAttributes, timeout, about};
        return rv;
        }
        catch (IntrospectionException e) {
        // The stack trace goes to standard error, and control falls through to return null.
        e.printStackTrace();
    }
  // Under the BeanInfo contract, null makes the Introspector discover properties by reflection
  // instead. One bad accessor name therefore drops every description, hidden flag and custom
  // editor above.
  return null;
}

  /*
    Loads the class with name name and throws NoClassDefFoundError if the class could not be found.
  */
  public static Class loadClass(String name) {
    // Class.forName uses the caller's class loader and initializes the class. The checked
    // ClassNotFoundException becomes an unchecked Error, so the field initializer and the
    // expressions in getPropertyDescriptors can call this without a throws clause.
    try { return Class.forName(name); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

// Cached class references
public static Class aboutEditorClass;
/**
 * This stays null until the first LdapBeanInfo is constructed, then supplies beanClass for every
 * later instance.
 */
public static Class ldapClass;
/**
 * This is set the first time getPropertyDescriptors reaches the attrModOp editor. The fields below
 * work the same way for their own editors.
 */
public static Class attrModOpEditorClass;
public static Class firewallTypeEditorClass;
public static Class searchDerefAliasesEditorClass;
public static Class searchScopeEditorClass;

}
