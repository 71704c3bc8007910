/*
 * Describes the teltetix.Http bean to java.beans introspection by choosing an icon path for a
 * requested icon kind and building one descriptor per exposed property. Each descriptor ties a
 * property name to named accessor methods on the bean class, with a short description and a hidden
 * flag for properties tools should not list; four of them also name a custom editor class. The
 * bean class and the editor classes are resolved by name through classForName and cached in public
 * static fields shared by all instances. The beanClass initializer fills httpClass when an
 * instance is created, and getPropertyDescriptors then uses that resolved class for every
 * descriptor.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean metadata for teltetix.Http, read by java.beans.Introspector and builder tools in place of
 * plain reflection over the bean class.
 */
public class HttpBeanInfo extends SimpleBeanInfo {
  /**
   * Each instance resolves teltetix.Http through the shared httpClass cache; if that class cannot
   * be loaded, creating this BeanInfo fails with NoClassDefFoundError.
   */
  public Class beanClass = httpClass == null ? (httpClass = classForName("teltetix.Http")) : httpClass;

  /**
   * Maps the four BeanInfo icon kinds to a GIF path by size alone, so both 16x16 kinds get the
   * gif16c image and both 32x32 kinds get the gif32c image. loadImage resolves the path as a
   * resource relative to this class and yields null if it cannot be read. Any other kind value
   * falls through to null, which tells a tool that no icon is available.
   */
  public java.awt.Image getIcon(int parm1) {
    switch (parm1) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/http.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/http.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/http.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/http.gif");
    }
    return null;
  }

  /**
   * Builds a new descriptor list on every call, with nothing cached between calls. Each
   * PropertyDescriptor constructor looks up the named getter and setter on beanClass and throws
   * IntrospectionException if a named method is absent or has the wrong signature. Renaming an
   * accessor on Http without updating its string here therefore makes the whole method fail, not
   * just one property.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor pAbout = new PropertyDescriptor("About", beanClass,
          "getAbout", "setAbout");
      // The About editor class is loaded into its static cache on the first call and reused
      // afterwards. If the class is missing, classForName throws NoClassDefFoundError, which the
      // IntrospectionException handler below does not catch, so the error reaches the
      // introspector's caller.
      pAbout.setPropertyEditorClass(aboutEditorClass == null ? (Class) (aboutEditorClass = classForName("teltetix.AboutPropertyEditor")) : aboutEditorClass);
      
      PropertyDescriptor paccept = new PropertyDescriptor("accept",
          beanClass, "getAccept", "setAccept");
      paccept.setShortDescription("A list of acceptable MIME types for the request.");
      
      PropertyDescriptor pattachedFile = new PropertyDescriptor("attachedFile",
          beanClass, "getAttachedFile", "setAttachedFile");
      pattachedFile.setShortDescription("A file to append to PostData if the POST or PUT methods are used.");
      // Hidden descriptors are still in the returned array, so code can reach them through
      // introspection, but builder tools are meant to leave them out of property sheets shown to
      // people.
      pattachedFile.setHidden(true);
      
      PropertyDescriptor pauthorization = new PropertyDescriptor("authorization",
          beanClass, "getAuthorization", "setAuthorization");
      pauthorization.setShortDescription("The Authorization string to be sent to the server.");
      pauthorization.setHidden(true);
      
      PropertyDescriptor pauthScheme = new PropertyDescriptor("authScheme",
          beanClass, "getAuthScheme", "setAuthScheme");
      pauthScheme.setShortDescription("The authorization scheme to be used when server authorization is to be performed.");
      // Uses the same cached lookup as the About editor, so a tool edits authScheme through this
      // editor class instead of one chosen from the property type.
      pauthScheme.setPropertyEditorClass(authSchemeEditorClass == null ? (Class) (authSchemeEditorClass = classForName("teltetix.HttpAuthSchemePropertyEditor")) : authSchemeEditorClass);
      
      PropertyDescriptor pconnected = new PropertyDescriptor("connected",
          beanClass, "isConnected", "setConnected");
      pconnected.setShortDescription("Shows whether the component is connected.");
      pconnected.setHidden(true);
      
      PropertyDescriptor pcontentType = new PropertyDescriptor("contentType",
          beanClass, "getContentType", "setContentType");
      pcontentType.setShortDescription("Content type for posted data.");
      pcontentType.setHidden(true);
      
      PropertyDescriptor pcookieCount = new PropertyDescriptor("cookieCount",
          beanClass, "getCookieCount", "setCookieCount");
      pcookieCount.setShortDescription("Number of cookies in the current request.");
      pcookieCount.setHidden(true);
      
      // Both array accessor names are null, so only the per-element getCookieName(int) and
      // setCookieName(int, value) are bound. The property cannot be read or written as a whole
      // array through this descriptor.
      IndexedPropertyDescriptor pcookieName = new IndexedPropertyDescriptor("cookieName",
          beanClass, null, null, "getCookieName", "setCookieName");
      pcookieName.setShortDescription("Array of cookie names.");
      pcookieName.setHidden(true);
      
      IndexedPropertyDescriptor pcookieValue = new IndexedPropertyDescriptor("cookieValue",
          beanClass, null, null, "getCookieValue", "setCookieValue");
      pcookieValue.setShortDescription("Array of cookie values.");
      pcookieValue.setHidden(true);
      
      PropertyDescriptor pfirewallHost = new PropertyDescriptor("firewallHost",
          beanClass, "getFirewallHost", "setFirewallHost");
      pfirewallHost.setShortDescription("Name or IP address of firewall (optional).");
      
      PropertyDescriptor pfirewallPassword = new PropertyDescriptor("firewallPassword",
          beanClass, "getFirewallPassword", "setFirewallPassword");
      pfirewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      
      PropertyDescriptor pfirewallPort = new PropertyDescriptor("firewallPort",
          beanClass, "getFirewallPort", "setFirewallPort");
      pfirewallPort.setShortDescription("Port of the firewall to connect to.");
      
      PropertyDescriptor pfirewallType = new PropertyDescriptor("firewallType",
          beanClass, "getFirewallType", "setFirewallType");
      pfirewallType.setShortDescription("Determines the type of firewall to connect through.");
      // This is the third editor class, loaded and cached the same way; a failed load here also
      // escapes as NoClassDefFoundError rather than an IntrospectionException.
      pfirewallType.setPropertyEditorClass(firewallTypeEditorClass == null ? (Class) (firewallTypeEditorClass = classForName("teltetix.HttpFirewallTypePropertyEditor")) : firewallTypeEditorClass);
      
      PropertyDescriptor pfirewallUser = new PropertyDescriptor("firewallUser",
          beanClass, "getFirewallUser", "setFirewallUser");
      pfirewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      
      PropertyDescriptor pfollowRedirects = new PropertyDescriptor("followRedirects",
          beanClass, "getFollowRedirects", "setFollowRedirects");
      pfollowRedirects.setShortDescription("Determines what happens when the server issues a redirect.");
      pfollowRedirects.setPropertyEditorClass(followRedirectsEditorClass == null ? (Class) (followRedirectsEditorClass = classForName("teltetix.HttpFollowRedirectsPropertyEditor")) : followRedirectsEditorClass);
      
      PropertyDescriptor pfrom = new PropertyDescriptor("from",
          beanClass, "getFrom", "setFrom");
      pfrom.setShortDescription("The email address of the HTTP agent (optional).");
      pfrom.setHidden(true);
      
      PropertyDescriptor pHTTPMethod = new PropertyDescriptor("HTTPMethod",
          beanClass, "getHTTPMethod", "setHTTPMethod");
      pHTTPMethod.setShortDescription("The HTTP method used for the request.");
      pHTTPMethod.setHidden(true);
      
      // Passing null as the write method name makes idle read-only, so tools show it without
      // letting it be set. statusLine, transferredData and transferredHeaders are read-only in the
      // same way.
      PropertyDescriptor pidle = new PropertyDescriptor("idle",
          beanClass, "isIdle", null);
      pidle.setShortDescription("The current status of the component.");
      
      PropertyDescriptor pifModifiedSince = new PropertyDescriptor("ifModifiedSince",
          beanClass, "getIfModifiedSince", "setIfModifiedSince");
      pifModifiedSince.setShortDescription("A date determining the maximum age of the desired document.");
      pifModifiedSince.setHidden(true);
      
      PropertyDescriptor plocalFile = new PropertyDescriptor("localFile",
          beanClass, "getLocalFile", "setLocalFile");
      plocalFile.setShortDescription("The path to a local file for downloading.  If the file exists, it is overwritten. (optional)");
      
      PropertyDescriptor plocalHost = new PropertyDescriptor("localHost",
          beanClass, "getLocalHost", "setLocalHost");
      plocalHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      
      PropertyDescriptor potherHeaders = new PropertyDescriptor("otherHeaders",
          beanClass, "getOtherHeaders", "setOtherHeaders");
      potherHeaders.setShortDescription("Other headers as determined by the user (optional).");
      potherHeaders.setHidden(true);
      
      PropertyDescriptor ppassword = new PropertyDescriptor("password",
          beanClass, "getPassword", "setPassword");
      ppassword.setShortDescription("A password if authentication is to be used.");
      
      PropertyDescriptor ppostData = new PropertyDescriptor("postData",
          beanClass, "getPostData", "setPostData");
      ppostData.setShortDescription("The data to post with the URL if the POST method is used.");
      ppostData.setHidden(true);
      ppostData.setHidden(true);
      PropertyDescriptor ppragma = new PropertyDescriptor("pragma",
          beanClass, "getPragma", "setPragma");
      ppragma.setShortDescription("A browser/server specific header line (optional).");
      ppragma.setHidden(true);
      
      PropertyDescriptor pproxyAuthorization = new PropertyDescriptor("proxyAuthorization",
          beanClass, "getProxyAuthorization", "setProxyAuthorization");
      pproxyAuthorization.setShortDescription("Similar to the Authorization property, but for proxy authorization.");
      pproxyAuthorization.setHidden(true);
      
      PropertyDescriptor pproxyPassword = new PropertyDescriptor("proxyPassword",
          beanClass, "getProxyPassword", "setProxyPassword");
      pproxyPassword.setShortDescription("A password if Basic authentication is to be used for the proxy.");
      
      PropertyDescriptor pproxyPort = new PropertyDescriptor("proxyPort",
          beanClass, "getProxyPort", "setProxyPort");
      pproxyPort.setShortDescription("Port for the proxy server (default 80).");
      
      PropertyDescriptor pproxyServer = new PropertyDescriptor("proxyServer",
          beanClass, "getProxyServer", "setProxyServer");
      pproxyServer.setShortDescription("Name or IP address of a proxy server (optional).");
      
      PropertyDescriptor pproxyUser = new PropertyDescriptor("proxyUser",
          beanClass, "getProxyUser", "setProxyUser");
      pproxyUser.setShortDescription("A user name if Basic authentication is to be used for the proxy.");
      
      PropertyDescriptor prange = new PropertyDescriptor("range",
          beanClass, "getRange", "setRange");
      prange.setShortDescription("The byte-range to be sent to the server.");
      
      PropertyDescriptor preferer = new PropertyDescriptor("referer",
          beanClass, "getReferer", "setReferer");
      preferer.setShortDescription("Referer URL/document (optional).");
      preferer.setHidden(true);
      
      PropertyDescriptor pstatusLine = new PropertyDescriptor("statusLine",
          beanClass, "getStatusLine", null);
      pstatusLine.setShortDescription("The first line of the last server response.");
      pstatusLine.setHidden(true);
      
      PropertyDescriptor ptimeout = new PropertyDescriptor("timeout",
          beanClass, "getTimeout", "setTimeout");
      ptimeout.setShortDescription("A timeout for the component.");
      
      PropertyDescriptor ptransferredData = new PropertyDescriptor("transferredData",
          beanClass, "getTransferredData", null);
      ptransferredData.setShortDescription("The contents of the last transfer.");
      ptransferredData.setHidden(true);
      ptransferredData.setHidden(true);
      PropertyDescriptor ptransferredHeaders = new PropertyDescriptor("transferredHeaders",
          beanClass, "getTransferredHeaders", null);
      ptransferredHeaders.setShortDescription("The full set of headers as received from the server.");
      ptransferredHeaders.setHidden(true);
      
      PropertyDescriptor pURL = new PropertyDescriptor("URL",
          beanClass, "getURL", "setURL");
      pURL.setShortDescription("The URL to fetch.");
      
      PropertyDescriptor pURLPath = new PropertyDescriptor("URLPath",
          beanClass, "getURLPath", "setURLPath");
      pURLPath.setShortDescription("The path for the URL.");
      pURLPath.setHidden(true);
      
      PropertyDescriptor pURLPort = new PropertyDescriptor("URLPort",
          beanClass, "getURLPort", "setURLPort");
      pURLPort.setShortDescription("The port for the URL.");
      pURLPort.setHidden(true);
      
      PropertyDescriptor pURLScheme = new PropertyDescriptor("URLScheme",
          beanClass, "getURLScheme", "setURLScheme");
      pURLScheme.setShortDescription("The scheme for the URL.");
      pURLScheme.setHidden(true);
      
      PropertyDescriptor pURLServer = new PropertyDescriptor("URLServer",
          beanClass, "getURLServer", "setURLServer");
      pURLServer.setShortDescription("The server for the URL.");
      pURLServer.setHidden(true);
      
      PropertyDescriptor puser = new PropertyDescriptor("user",
          beanClass, "getUser", "setUser");
      puser.setShortDescription("A user name if authentication is to be used.");
      
      // Tools receive the descriptors in this order. About is built first but placed last, and
      // each of the 43 descriptors built above appears exactly once.
      return new PropertyDescriptor[] {
        paccept,
        pattachedFile,
        pauthorization,
        pauthScheme,
        pconnected,
        pcontentType,
        pcookieCount,
        pcookieName,
        pcookieValue,
        pfirewallHost,
        pfirewallPassword,
        pfirewallPort,
        pfirewallType,
        pfirewallUser,
        pfollowRedirects,
        pfrom,
        pHTTPMethod,
        pidle,
        pifModifiedSince,
        plocalFile,
        plocalHost,
        potherHeaders,
        ppassword,
        ppostData,
        ppragma,
        pproxyAuthorization,
        pproxyPassword,
        pproxyPort,
        pproxyServer,
        pproxyUser,
        prange,
        preferer,
        pstatusLine,
        ptimeout,
        ptransferredData,
        ptransferredHeaders,
        pURL,
        pURLPath,
        pURLPort,
        pURLScheme,
        pURLServer,
        puser,
        pAbout
      };
    }
    catch (IntrospectionException e) {
      // Returning null tells java.beans.Introspector to fall back to plain reflection over Http. A
      // single bad accessor name therefore replaces the listed properties, descriptions, hidden
      // flags and editors with the default analysis, and the printed stack trace is the only sign
      // of it.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * These are caches for the bean class and the editor classes, shared by all instances. Each
   * starts null and is set on first use by the conditional expressions above. No synchronization
   * guards them, so concurrent first calls can each load the class and the later write wins. Both
   * writes hold the same Class object, because they load from the same loader.
   */
  public static Class aboutEditorClass;
  public static Class httpClass;
  public static Class authSchemeEditorClass;
  public static Class firewallTypeEditorClass;
  public static Class followRedirectsEditorClass;

  /**
   * Wraps Class.forName, which loads and initializes the class through the loader of this class.
   * The checked ClassNotFoundException becomes a NoClassDefFoundError with the same message, so
   * the call can sit in field initializers and conditional expressions without a try block.
   */
  public static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
