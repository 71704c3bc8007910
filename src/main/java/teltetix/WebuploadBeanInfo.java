/*
 * Describes the teltetix.Webupload bean to JavaBeans builder tools: icons for the four standard
 * icon kinds and 37 property descriptors with short descriptions, hidden flags and, for About,
 * authScheme, firewallType and followRedirects, custom editor classes. Classes are looked up by
 * name through class$ and cached in static fields, and a lookup runs only while its cache field is
 * still null. getPropertyDescriptors builds a fresh array on every call. If any named accessor is
 * missing on the bean class, the whole array is abandoned and null is returned.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class WebuploadBeanInfo extends SimpleBeanInfo
{
	/**
	 * Resolved when each BeanInfo instance is created. The first instance loads teltetix.Webupload
	 * and stores it in the static webuploadClass, and later instances reuse it. class$ turns a
	 * missing class into NoClassDefFoundError, so construction fails outright rather than leaving
	 * beanClass null.
	 */
	public Class beanClass = (webuploadClass == null) ? (webuploadClass = class$("teltetix.Webupload")) : webuploadClass;
	/**
	 * Static caches for the editor classes. Each stays null until getPropertyDescriptors first
	 * needs it and is then shared by every instance of this BeanInfo.
	 */
	public static Class aboutEditorClass;
	public static Class webuploadClass;
	public static Class authSchemeEditorClass;
	public static Class firewallTypeEditorClass;
	public static Class followRedirectsEditorClass;

	/**
	 * Maps the four BeanInfo icon constants to GIF resources loaded through
	 * SimpleBeanInfo.loadImage, which resolves the path relative to this class and yields null
	 * when the resource is absent.
	 */
	public Image getIcon(int iconKind)
	{
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage("img/gif16c/webupload.gif");

			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("img/gif32c/webupload.gif");

			// Mono requests reuse the colour images, so a 16x16 mono request returns the same file
			// as ICON_COLOR_16x16.
			case BeanInfo.ICON_MONO_16x16:
				return loadImage("img/gif16c/webupload.gif");

			case BeanInfo.ICON_MONO_32x32:
				return loadImage("img/gif32c/webupload.gif");
		}

		// Any other iconKind value means no icon is available.
		return null;
	}

	/**
	 * Each PropertyDescriptor constructor checks that the named getter and setter exist on
	 * beanClass with matching types, so a renamed bean method shows up here as
	 * IntrospectionException. A null write-method name makes the property read-only.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			PropertyDescriptor aboutDesc = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			// About gets a custom editor, and its class is resolved once and cached in
			// aboutEditorClass.
			aboutDesc.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = class$("teltetix.AboutPropertyEditor")) : aboutEditorClass);

			PropertyDescriptor acceptDesc = new PropertyDescriptor("accept", beanClass, "getAccept", "setAccept");
			acceptDesc.setShortDescription("A list of acceptable MIME types for the request.");
			PropertyDescriptor authorizationDesc = new PropertyDescriptor("authorization", beanClass, "getAuthorization", "setAuthorization");
			authorizationDesc.setShortDescription("The Authorization string to be sent to the server.");
			// Hidden properties are flagged for tool use only, so property sheets normally leave
			// them out. They still appear in the returned array and remain settable from code.
			authorizationDesc.setHidden(true);
			PropertyDescriptor authSchemeDesc = new PropertyDescriptor("authScheme", beanClass, "getAuthScheme", "setAuthScheme");
			authSchemeDesc.setShortDescription("The authorization scheme to be used when server authorization is to be performed.");
			authSchemeDesc.setPropertyEditorClass((authSchemeEditorClass == null) ? (authSchemeEditorClass = class$("teltetix.WebuploadAuthSchemePropertyEditor")) : authSchemeEditorClass);
			PropertyDescriptor connectedDesc = new PropertyDescriptor("connected", beanClass, "isConnected", "setConnected");
			connectedDesc.setShortDescription("Shows whether the component is connected.");
			connectedDesc.setHidden(true);
			PropertyDescriptor cookieCountDesc = new PropertyDescriptor("cookieCount", beanClass, "getCookieCount", "setCookieCount");
			cookieCountDesc.setShortDescription("Number of cookies in the current request.");
			cookieCountDesc.setHidden(true);
			// Only the indexed accessors are named; the array getter and setter are null. Tools
			// therefore read and write cookieName one element at a time, for example
			// getCookieName(0).
			IndexedPropertyDescriptor cookieNameDesc = new IndexedPropertyDescriptor("cookieName", beanClass, null, null,"getCookieName", "setCookieName");
			cookieNameDesc.setShortDescription("Array of cookie names.");
			cookieNameDesc.setHidden(true);
			IndexedPropertyDescriptor cookieValueDesc = new IndexedPropertyDescriptor("cookieValue", beanClass, null, null, "getCookieValue", "setCookieValue");
			cookieValueDesc.setShortDescription("Array of cookie values.");
			cookieValueDesc.setHidden(true);
			PropertyDescriptor fileCountDesc = new PropertyDescriptor("fileCount", beanClass, "getFileCount", "setFileCount");
			fileCountDesc.setShortDescription("The number of files posted to the ASP page.");
			IndexedPropertyDescriptor fileNamesDesc = new IndexedPropertyDescriptor("fileNames", beanClass, null, null, "getFileNames", "setFileNames");
			fileNamesDesc.setShortDescription("Array property containing the path and filename of each file.");
			fileNamesDesc.setHidden(true);
			IndexedPropertyDescriptor fileVarNamesDesc = new IndexedPropertyDescriptor("fileVarNames", beanClass, null, null, "getFileVarNames", "setFileVarNames");
			fileVarNamesDesc.setShortDescription("Array property containing the name of each form variable corresponding to the files in FileNames .");
			fileVarNamesDesc.setHidden(true);
			PropertyDescriptor firewallHostDesc = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
			firewallHostDesc.setShortDescription("Name or IP address of firewall (optional).");
			PropertyDescriptor firewallPasswordDesc = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
			firewallPasswordDesc.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
			PropertyDescriptor firewallPortDesc = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
			firewallPortDesc.setShortDescription("Port of the firewall to connect to.");
			PropertyDescriptor firewallTypeDesc = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
			firewallTypeDesc.setShortDescription("Determines the type of firewall to connect through.");
			// firewallType is edited through its own editor class, which is resolved by name the
			// first time and then cached.
			firewallTypeDesc.setPropertyEditorClass((firewallTypeEditorClass == null) ? (firewallTypeEditorClass = class$("teltetix.WebuploadFirewallTypePropertyEditor")) : firewallTypeEditorClass);
			PropertyDescriptor firewallUserDesc = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
			firewallUserDesc.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
			PropertyDescriptor followRedirectsDesc = new PropertyDescriptor("followRedirects", beanClass, "getFollowRedirects", "setFollowRedirects");
			followRedirectsDesc.setShortDescription("Determines what happens when the server issues a redirect.");
			// followRedirects uses WebuploadFollowRedirectsPropertyEditor, which shows the integer
			// values 0, 1 and 2 as named tags.
			followRedirectsDesc.setPropertyEditorClass((followRedirectsEditorClass == null) ? (followRedirectsEditorClass = class$("teltetix.WebuploadFollowRedirectsPropertyEditor")) : followRedirectsEditorClass);
			PropertyDescriptor formVarCountDesc = new PropertyDescriptor("formVarCount", beanClass, "getFormVarCount", "setFormVarCount");
			formVarCountDesc.setShortDescription("Number of form variables for the current request.");
			formVarCountDesc.setHidden(true);
			IndexedPropertyDescriptor formVarNamesDesc = new IndexedPropertyDescriptor("formVarNames", beanClass, null, null, "getFormVarNames", "setFormVarNames");
			formVarNamesDesc.setShortDescription("Array of form variable names for the current request.");
			formVarNamesDesc.setHidden(true);
			IndexedPropertyDescriptor formVarValuesDesc = new IndexedPropertyDescriptor("formVarValues", beanClass, null, null, "getFormVarValues", "setFormVarValues");
			formVarValuesDesc.setShortDescription("Array of form variable values for the current request.");
			formVarValuesDesc.setHidden(true);
			PropertyDescriptor fromDesc = new PropertyDescriptor("from", beanClass, "getFrom", "setFrom");
			fromDesc.setShortDescription("The email address of the HTTP agent (optional).");
			fromDesc.setHidden(true);
			// idle has no setter name, so the descriptor is read-only. statusLine, transferredData
			// and transferredHeaders follow the same pattern.
			PropertyDescriptor idleDesc = new PropertyDescriptor("idle", beanClass, "isIdle", null);
			idleDesc.setShortDescription("The current status of the component.");
			PropertyDescriptor localHostDesc = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
			localHostDesc.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
			PropertyDescriptor otherHeadersDesc = new PropertyDescriptor("otherHeaders", beanClass, "getOtherHeaders", "setOtherHeaders");
			otherHeadersDesc.setShortDescription("Other headers as determined by the user (optional).");
			otherHeadersDesc.setHidden(true);
			PropertyDescriptor passwordDesc = new PropertyDescriptor("password", beanClass, "getPassword", "setPassword");
			passwordDesc.setShortDescription("A password if authentication is to be used.");
			PropertyDescriptor proxyAuthorizationDesc = new PropertyDescriptor("proxyAuthorization", beanClass, "getProxyAuthorization", "setProxyAuthorization");
			proxyAuthorizationDesc.setShortDescription("Similar to the Authorization property, but for proxy authorization.");
			proxyAuthorizationDesc.setHidden(true);
			PropertyDescriptor proxyPasswordDesc = new PropertyDescriptor("proxyPassword", beanClass, "getProxyPassword", "setProxyPassword");
			proxyPasswordDesc.setShortDescription("A password if Basic authentication is to be used for the proxy.");
			PropertyDescriptor proxyPortDesc = new PropertyDescriptor("proxyPort", beanClass, "getProxyPort", "setProxyPort");
			proxyPortDesc.setShortDescription("Port for the proxy server (default 80).");
			PropertyDescriptor proxyServerDesc = new PropertyDescriptor("proxyServer", beanClass, "getProxyServer", "setProxyServer");
			proxyServerDesc.setShortDescription("Name or IP address of a proxy server (optional).");
			PropertyDescriptor proxyUserDesc = new PropertyDescriptor("proxyUser", beanClass, "getProxyUser", "setProxyUser");
			proxyUserDesc.setShortDescription("A user name if Basic authentication is to be used for the proxy.");
			PropertyDescriptor refererDesc = new PropertyDescriptor("referer", beanClass, "getReferer", "setReferer");
			refererDesc.setShortDescription("Referer URL/document (optional).");
			refererDesc.setHidden(true);
			PropertyDescriptor statusLineDesc = new PropertyDescriptor("statusLine", beanClass, "getStatusLine", null);
			statusLineDesc.setShortDescription("The first line of the last server response.");
			statusLineDesc.setHidden(true);
			PropertyDescriptor timeoutDesc = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
			timeoutDesc.setShortDescription("A timeout for the component.");
			PropertyDescriptor transferredDataDesc = new PropertyDescriptor("transferredData", beanClass, "getTransferredData", null);
			transferredDataDesc.setShortDescription("The contents of the last transfer.");
			transferredDataDesc.setHidden(true);
			transferredDataDesc.setHidden(true);
			PropertyDescriptor transferredHeadersDesc = new PropertyDescriptor("transferredHeaders", beanClass, "getTransferredHeaders", null);
			transferredHeadersDesc.setShortDescription("The full set of headers as received from the server.");
			transferredHeadersDesc.setHidden(true);
			PropertyDescriptor urlDesc = new PropertyDescriptor("URL", beanClass, "getURL", "setURL");
			urlDesc.setShortDescription("The URL to post information to.");
			PropertyDescriptor userDesc = new PropertyDescriptor("user", beanClass, "getUser", "setUser");
			userDesc.setShortDescription("A user name if authentication is to be used.");

			// This array order is the order handed to tools; About is built first but placed last.
			// All 37 built descriptors appear exactly once, and a descriptor left out here would
			// not be reported even though it was checked above.
			PropertyDescriptor rv[] = {acceptDesc, authorizationDesc, authSchemeDesc, connectedDesc, cookieCountDesc, cookieNameDesc, cookieValueDesc, fileCountDesc, fileNamesDesc, fileVarNamesDesc, firewallHostDesc, firewallPasswordDesc, firewallPortDesc, firewallTypeDesc, firewallUserDesc, followRedirectsDesc, formVarCountDesc, formVarNamesDesc, formVarValuesDesc, fromDesc, idleDesc, localHostDesc, otherHeadersDesc, passwordDesc, proxyAuthorizationDesc, proxyPasswordDesc, proxyPortDesc, proxyServerDesc, proxyUserDesc, refererDesc, statusLineDesc, timeoutDesc, transferredDataDesc, transferredHeadersDesc, urlDesc, userDesc, aboutDesc, };

			return rv;
		}
		catch (IntrospectionException e)
		{
			// The stack trace is printed and null is returned. A null result tells Introspector to
			// fall back to reflection for property discovery, so the descriptions, hidden flags
			// and editors set above are all lost.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError. Because
	 * that is an Error, no throws clause is needed, which lets the beanClass field initializer
	 * call it. For example, class$("teltetix.AboutPropertyEditor") returns that class or throws if
	 * it cannot be found.
	 */
	public static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
