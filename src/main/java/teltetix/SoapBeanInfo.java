/*
 * Describes the Soap bean to JavaBeans builder tools by returning hand-built property descriptors
 * and icon images. Each descriptor names its accessor methods explicitly, and some descriptors are
 * marked hidden or read-only. About, authScheme, firewallType, followRedirects and valueFormat get
 * custom property editors. Class objects for the bean and those editors are looked up by name on
 * first use and cached in public static fields, which later BeanInfo instances reuse. An accessor
 * that cannot be resolved aborts the whole array, and a missing class surfaces as
 * NoClassDefFoundError.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for teltetix.Soap. When getPropertyDescriptors returns an array, builder tools use it
 * instead of reflection, so only the properties listed in that array are exposed.
 */
public class SoapBeanInfo extends SimpleBeanInfo {
  /**
   * Resolved each time a BeanInfo instance is constructed. The first construction loads
   * teltetix.Soap and stores it in the static soapClass, so later instances skip the lookup. Every
   * descriptor below is bound against this class.
   */
  public Class beanClass = (soapClass==null) ? (soapClass = classForName("teltetix.Soap")) : soapClass;

  /**
   * Answers the four standard icon kinds from two image files, one per size. loadImage resolves
   * each path relative to this class's package and yields null if the resource is absent.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind){
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/soap.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/soap.gif");
      // Monochrome requests get the same colour GIF as the colour kind of the same size, so there
      // is no separate mono image path.
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/soap.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/soap.gif");
    }
    // Any kind outside the four constants returns null, the BeanInfo convention for no icon
    // available.
    return null;
  }

  /**
   * Builds a new array and new descriptors on every call. Each PropertyDescriptor constructor
   * checks that the named methods exist on beanClass with compatible signatures and throws
   * IntrospectionException otherwise. The checks run in source order, so the first bad name stops
   * construction and control jumps to the catch at the end.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // About is built first but placed last in the returned array. Its getter and setter must
      // both exist on Soap, or every descriptor is lost.
      PropertyDescriptor _about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      // Editor classes are cached the same way as beanClass: the static field is filled on first
      // use and shared by all instances, so each name lookup runs once per field.
      _about.setPropertyEditorClass((aboutEditorClass==null) ? (aboutEditorClass = classForName("teltetix.AboutPropertyEditor")) : aboutEditorClass);

      // Because accessor names are given explicitly, the property name string is only the
      // descriptor's name and need not follow getter capitalisation; that is why names like About,
      // URL and SOAPEncoding can keep their capitals.
      PropertyDescriptor _accept = new PropertyDescriptor("accept", beanClass, "getAccept", "setAccept");
      _accept.setShortDescription("A list of acceptable MIME types for the request.");

      PropertyDescriptor _actionURI = new PropertyDescriptor("actionURI", beanClass, "getActionURI", "setActionURI");
      _actionURI.setShortDescription("The value of the SOAP-Action header.");

      PropertyDescriptor _authorization = new PropertyDescriptor("authorization", beanClass, "getAuthorization", "setAuthorization");
      _authorization.setShortDescription("The Authorization string to be sent to the server.");
      // Hidden descriptors stay in the array. setHidden only flags them as meant for tool use
      // rather than display in property sheets, while code can still call the accessors.
      _authorization.setHidden(true);

      PropertyDescriptor _authScheme = new PropertyDescriptor("authScheme", beanClass, "getAuthScheme", "setAuthScheme");
      _authScheme.setShortDescription("The authorization scheme to be used when server authorization is to be performed.");
      _authScheme.setPropertyEditorClass((authSchemeEditorClass==null) ? (authSchemeEditorClass = classForName("teltetix.SoapAuthSchemePropertyEditor")) : authSchemeEditorClass);

      // Boolean properties name an is-prefixed read method. connected is read-write, while idle
      // further down has no setter.
      PropertyDescriptor _connected = new PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
      _connected.setShortDescription("Shows whether the component is connected.");
      _connected.setHidden(true);

      PropertyDescriptor _contentType = new PropertyDescriptor("contentType", beanClass, "getContentType", "setContentType");
      _contentType.setShortDescription("Content type for SOAP request data.");
      _contentType.setHidden(true);

      PropertyDescriptor _cookieCount = new PropertyDescriptor("cookieCount", beanClass, "getCookieCount", "setCookieCount");
      _cookieCount.setShortDescription("Number of cookies in the current request.");
      _cookieCount.setHidden(true);

      // Indexed descriptors pass null for the whole-array read and write methods, so only the
      // index-taking accessors getCookieName and setCookieName are bound, and tools cannot read or
      // replace the array in one call.
      IndexedPropertyDescriptor _cookieName = new IndexedPropertyDescriptor("cookieName", beanClass, null, null, "getCookieName", "setCookieName");
      _cookieName.setShortDescription("Array of cookie names.");
      _cookieName.setHidden(true);

      IndexedPropertyDescriptor _cookieValue = new IndexedPropertyDescriptor("cookieValue", beanClass, null, null, "getCookieValue", "setCookieValue");
      _cookieValue.setShortDescription("Array of cookie values.");
      _cookieValue.setHidden(true);

      // A null write method makes the property read-only, as for the three fault properties and
      // most X-prefixed ones.
      PropertyDescriptor _faultActor = new PropertyDescriptor("faultActor", beanClass, "getFaultActor", null);
      _faultActor.setShortDescription("Actor of any faults returned by the SOAP server.");

      PropertyDescriptor _faultCode = new PropertyDescriptor("faultCode", beanClass, "getFaultCode", null);
      _faultCode.setShortDescription("Code of any faults returned by the SOAP server.");

      PropertyDescriptor _faultString = new PropertyDescriptor("faultString", beanClass, "getFaultString", null);
      _faultString.setShortDescription("Textual description of any faults returned by the SOAP server.");

      PropertyDescriptor _firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
      _firewallHost.setShortDescription("Name or IP address of firewall (optional).");

      // Unlike authorization and proxyAuthorization, the firewall and plain credential properties
      // are not hidden.
      PropertyDescriptor _firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
      _firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");

      PropertyDescriptor _firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
      _firewallPort.setShortDescription("Port of the firewall to connect to.");

      PropertyDescriptor _firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
      _firewallType.setShortDescription("Determines the type of firewall to connect through.");
      // The editor class is loaded only when this line runs. A missing
      // teltetix.SoapFirewallTypePropertyEditor therefore raises NoClassDefFoundError here, which
      // the IntrospectionException catch does not intercept.
      _firewallType.setPropertyEditorClass((firewallTypeEditorClass==null) ? (firewallTypeEditorClass = classForName("teltetix.SoapFirewallTypePropertyEditor")) : firewallTypeEditorClass);

      PropertyDescriptor _firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
      _firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");

      PropertyDescriptor _followRedirects = new PropertyDescriptor("followRedirects", beanClass, "getFollowRedirects", "setFollowRedirects");
      _followRedirects.setShortDescription("Determines what happens when the server issues a redirect.");
      // followRedirects is edited through SoapFollowRedirectsPropertyEditor, which shows the
      // integers 0 to 2 as frNever, frAlways and frSameScheme.
      _followRedirects.setPropertyEditorClass((followRedirectsEditorClass==null) ? (followRedirectsEditorClass = classForName("teltetix.SoapFollowRedirectsPropertyEditor")) : followRedirectsEditorClass);

      PropertyDescriptor _otherHeaders = new PropertyDescriptor("otherHeaders", beanClass, "getOtherHeaders", "setOtherHeaders");
      _otherHeaders.setShortDescription("Other headers as determined by the user (optional).");
      _otherHeaders.setHidden(true);

      // idle has only an is-prefixed reader, so it appears as a read-only status flag.
      PropertyDescriptor _idle = new PropertyDescriptor("idle", beanClass, "isIdle", null);
      _idle.setShortDescription("The current status of the component.");

      PropertyDescriptor _localHost = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
      _localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");

      PropertyDescriptor _method = new PropertyDescriptor("method", beanClass, "getMethod", "setMethod");
      _method.setShortDescription("The remote Method .");

      PropertyDescriptor _methodURI = new PropertyDescriptor("methodURI", beanClass, "getMethodURI", "setMethodURI");
      _methodURI.setShortDescription("The URI corresponding to the SOAP Method .");

      PropertyDescriptor _namespaceCount = new PropertyDescriptor("namespaceCount", beanClass, "getNamespaceCount", "setNamespaceCount");
      _namespaceCount.setShortDescription("The number of default Namespaces defined.");
      _namespaceCount.setHidden(true);

      // The namespaceCount, namespaces and prefixes descriptors are all hidden. namespaces and
      // prefixes are separate indexed properties bound only through their per-index accessors.
      IndexedPropertyDescriptor _namespaces = new IndexedPropertyDescriptor("namespaces", beanClass, null, null, "getNamespaces", "setNamespaces");
      _namespaces.setShortDescription("The default Namespaces defined by the component.");
      _namespaces.setHidden(true);

      IndexedPropertyDescriptor _paramAttr = new IndexedPropertyDescriptor("paramAttr", beanClass, null, null, "getParamAttr", "setParamAttr");
      _paramAttr.setShortDescription("Extra attributes of the Method parameters.");
      _paramAttr.setHidden(true);

      PropertyDescriptor _paramCount = new PropertyDescriptor("paramCount", beanClass, "getParamCount", "setParamCount");
      _paramCount.setShortDescription("The number of parameters sent to the remote host.");
      _paramCount.setHidden(true);

      // paramCount, paramName, paramValue and paramAttr are all hidden, so method parameters
      // cannot be edited from a property sheet.
      IndexedPropertyDescriptor _paramName = new IndexedPropertyDescriptor("paramName", beanClass, null, null, "getParamName", "setParamName");
      _paramName.setShortDescription("The names of the Method parameters.");
      _paramName.setHidden(true);

      IndexedPropertyDescriptor _paramValue = new IndexedPropertyDescriptor("paramValue", beanClass, null, null, "getParamValue", "setParamValue");
      _paramValue.setShortDescription("The values of the Method parameters.");
      _paramValue.setHidden(true);

      PropertyDescriptor _password = new PropertyDescriptor("password", beanClass, "getPassword", "setPassword");
      _password.setShortDescription("A password if authentication is to be used.");

      PropertyDescriptor _pragma = new PropertyDescriptor("pragma", beanClass, "getPragma", "setPragma");
      _pragma.setShortDescription("A browser/server specific header line (optional).");
      _pragma.setHidden(true);

      IndexedPropertyDescriptor _prefixes = new IndexedPropertyDescriptor("prefixes", beanClass, null, null, "getPrefixes", "setPrefixes");
      _prefixes.setShortDescription("The prefixes corresponding to the default Namespaces defined by the component.");
      _prefixes.setHidden(true);

      PropertyDescriptor _proxyAuthorization = new PropertyDescriptor("proxyAuthorization", beanClass, "getProxyAuthorization", "setProxyAuthorization");
      _proxyAuthorization.setShortDescription("Similar to the Authorization property, but for proxy authorization.");
      _proxyAuthorization.setHidden(true);

      PropertyDescriptor _proxyPort = new PropertyDescriptor("proxyPort", beanClass, "getProxyPort", "setProxyPort");
      _proxyPort.setShortDescription("Port for the proxy server (default 80).");

      PropertyDescriptor _proxyServer = new PropertyDescriptor("proxyServer", beanClass, "getProxyServer", "setProxyServer");
      _proxyServer.setShortDescription("Name or IP address of a proxy server (optional).");

      PropertyDescriptor _referer = new PropertyDescriptor("referer", beanClass, "getReferer", "setReferer");
      _referer.setShortDescription("Referer URL/document (optional).");
      _referer.setHidden(true);

      // returnValue has no setter and is not hidden, so tools can display it but not edit it.
      PropertyDescriptor _returnValue = new PropertyDescriptor("returnValue", beanClass, "getReturnValue", null);
      _returnValue.setShortDescription("Value returned by the SOAP Method .");

      PropertyDescriptor _SOAPEncoding = new PropertyDescriptor("SOAPEncoding", beanClass, "getSOAPEncoding", "setSOAPEncoding");
      _SOAPEncoding.setShortDescription("The type of SOAP Encoding used for SOAP requests.");

      PropertyDescriptor _SOAPHeader = new PropertyDescriptor("SOAPHeader", beanClass, "getSOAPHeader", "setSOAPHeader");
      _SOAPHeader.setShortDescription("Contents of the optional SOAP header sent to the server.");
      _SOAPHeader.setHidden(true);

      PropertyDescriptor _SOAPPacket = new PropertyDescriptor("SOAPPacket", beanClass, "getSOAPPacket", "setSOAPPacket");
      _SOAPPacket.setShortDescription("Full contents of the SOAP packet.");
      _SOAPPacket.setHidden(true);

      PropertyDescriptor _statusLine = new PropertyDescriptor("statusLine", beanClass, "getStatusLine", null);
      _statusLine.setShortDescription("The first line of the last server response.");
      _statusLine.setHidden(true);

      PropertyDescriptor _timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      _timeout.setShortDescription("A timeout for the component.");

      PropertyDescriptor _URL = new PropertyDescriptor("URL", beanClass, "getURL", "setURL");
      _URL.setShortDescription("The URL to fetch.");

      PropertyDescriptor _user = new PropertyDescriptor("user", beanClass, "getUser", "setUser");
      _user.setShortDescription("A user name if authentication is to be used.");

      PropertyDescriptor _valueFormat = new PropertyDescriptor("valueFormat", beanClass, "getValueFormat", "setValueFormat");
      _valueFormat.setShortDescription("Format of data returned or set.");
      _valueFormat.setPropertyEditorClass((valueFormatEditorClass==null) ? (valueFormatEditorClass = classForName("teltetix.SoapValueFormatPropertyEditor")) : valueFormatEditorClass);

      PropertyDescriptor _XAttrCount = new PropertyDescriptor("XAttrCount", beanClass, "getXAttrCount", null);
      _XAttrCount.setShortDescription("Size of attribute values array for the current element.");
      _XAttrCount.setHidden(true);

      // The XAttr indexed properties also pass null for the indexed write method, making them
      // read-only per index. Only XAttrCount is a plain property.
      IndexedPropertyDescriptor _XAttrName = new IndexedPropertyDescriptor("XAttrName", beanClass, null, null, "getXAttrName", null);
      _XAttrName.setShortDescription("Array of attribute names for the current element.");
      _XAttrName.setHidden(true);

      IndexedPropertyDescriptor _XAttrNamespace = new IndexedPropertyDescriptor("XAttrNamespace", beanClass, null, null, "getXAttrNamespace", null);
      _XAttrNamespace.setShortDescription("Array of attribute namespaces for the current element.");
      _XAttrNamespace.setHidden(true);

      IndexedPropertyDescriptor _XAttrPrefix = new IndexedPropertyDescriptor("XAttrPrefix", beanClass, null, null, "getXAttrPrefix", null);
      _XAttrPrefix.setShortDescription("Array of attribute prefixes for the current element.");
      _XAttrPrefix.setHidden(true);

      IndexedPropertyDescriptor _XAttrValue = new IndexedPropertyDescriptor("XAttrValue", beanClass, null, null, "getXAttrValue", null);
      _XAttrValue.setShortDescription("Array of attribute values for the current element.");
      _XAttrValue.setHidden(true);

      PropertyDescriptor _XChildren = new PropertyDescriptor("XChildren", beanClass, "getXChildren", null);
      _XChildren.setShortDescription("The number of children of the element pointed to by XPath .");

      PropertyDescriptor _XElement = new PropertyDescriptor("XElement", beanClass, "getXElement", null);
      _XElement.setShortDescription("The name of the element pointed to by XPath .");

      PropertyDescriptor _XNamespace = new PropertyDescriptor("XNamespace", beanClass, "getXNamespace", null);
      _XNamespace.setShortDescription("The namespace of the element pointed to by XPath .");

      PropertyDescriptor _XParent = new PropertyDescriptor("XParent", beanClass, "getXParent", null);
      _XParent.setShortDescription("The parent of the element pointed to by XPath .");

      // XPath is the only X-prefixed property with a setter. XChildren, XElement, XNamespace,
      // XParent, XPrefix and XText are all read-only.
      PropertyDescriptor _XPath = new PropertyDescriptor("XPath", beanClass, "getXPath", "setXPath");
      _XPath.setShortDescription("A path into the SOAPPacket received by the server.");

      PropertyDescriptor _XPrefix = new PropertyDescriptor("XPrefix", beanClass, "getXPrefix", null);
      _XPrefix.setShortDescription("The prefix of the element pointed to by XPath .");

      PropertyDescriptor _XText = new PropertyDescriptor("XText", beanClass, "getXText", null);
      _XText.setShortDescription("The text of the element pointed to by XPath .");

      // Every descriptor built above appears here exactly once, with About moved to the end. This
      // order is the order handed to the Introspector.
      PropertyDescriptor pd[] = {_accept, _actionURI, _authorization, _authScheme, _connected, _contentType, _cookieCount, _cookieName, _cookieValue, _faultActor, _faultCode, _faultString, _firewallHost, _firewallPassword, _firewallPort, _firewallType, _firewallUser, _followRedirects, _otherHeaders, _idle, _localHost, _method, _methodURI, _namespaceCount, _namespaces, _paramAttr, _paramCount, _paramName, _paramValue, _password, _pragma, _prefixes, _proxyAuthorization, _proxyPort, _proxyServer, _referer, _returnValue, _SOAPEncoding, _SOAPHeader, _SOAPPacket, _statusLine, _timeout, _URL, _user, _valueFormat, _XAttrCount, _XAttrName, _XAttrNamespace, _XAttrPrefix, _XAttrValue, _XChildren, _XElement, _XNamespace, _XParent, _XPath, _XPrefix, _XText, _about};
      return pd;
    } catch (IntrospectionException e) {
      // On failure the stack trace goes to standard error and null is returned. Under the BeanInfo
      // contract, a null array makes the Introspector fall back to reflection, so Soap's public
      // accessor pairs are exposed without the hidden flags, descriptions or editors.
      e.printStackTrace();
      return null;
    }
  }


  /**
   * Public static caches shared by every instance, null until the matching lookup first runs.
   * Because they are public, other code can preset them, and the ternary lookups then use the
   * preset value.
   */
  public static Class aboutEditorClass;
  public static Class soapClass;
  public static Class authSchemeEditorClass;
  public static Class firewallTypeEditorClass;
  public static Class followRedirectsEditorClass;
  public static Class valueFormatEditorClass;

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the same
   * message, so the lookup can sit in a field initializer and inside expressions without a throws
   * clause.
   */
  public static Class classForName(String n) {
     try { return Class.forName(n); } catch (ClassNotFoundException x) {
          throw new NoClassDefFoundError(x.getMessage());
     }
  }
}
