/*
 * Describes the teltetix.Whois bean to builder tools: icons for the four standard icon kinds and
 * 12 property descriptors, two of them with custom editor classes loaded by name and cached in
 * static fields. If any named accessor is missing from Whois, the descriptor array is abandoned
 * and null is returned.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class WhoisBeanInfo extends SimpleBeanInfo
{
	/**
	 * Resolves teltetix.Whois on the first instance and caches it statically. A missing class
	 * fails construction with NoClassDefFoundError.
	 */
	public Class beanClass = (whoisClass == null) ? (whoisClass = class$("teltetix.Whois")) : whoisClass;
	public static Class aboutEditorClass;
	public static Class whoisClass;
	public static Class firewallTypeEditorClass;

	/**
	 * Mono kinds reuse the colour GIFs, and unknown kinds return null, meaning no icon.
	 */
	public Image getIcon(int iconKind)
	{
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage("img/gif16c/whois.gif");

			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("img/gif32c/whois.gif");

			case BeanInfo.ICON_MONO_16x16:
				return loadImage("img/gif16c/whois.gif");

			case BeanInfo.ICON_MONO_32x32:
				return loadImage("img/gif32c/whois.gif");
		}

		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// Both getAbout and setAbout must exist on Whois, or this constructor throws.
			PropertyDescriptor aboutDesc = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			aboutDesc.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = class$("teltetix.AboutPropertyEditor")) : aboutEditorClass);

			PropertyDescriptor defaultServerDesc = new PropertyDescriptor("defaultServer", beanClass, "getDefaultServer", "setDefaultServer");
			defaultServerDesc.setShortDescription("The default server from which to retrieve registrar information.");
			PropertyDescriptor domainDesc = new PropertyDescriptor("domain", beanClass, "getDomain", "setDomain");
			domainDesc.setShortDescription("The specific domain to request information about.");
			// No setter is named, so domainInfo is read-only.
			PropertyDescriptor domainInfoDesc = new PropertyDescriptor("domainInfo", beanClass, "getDomainInfo", null);
			domainInfoDesc.setShortDescription("The information that is returned by the Server .");
			PropertyDescriptor firewallHostDesc = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost", "setFirewallHost");
			firewallHostDesc.setShortDescription("Name or IP address of firewall (optional).");
			PropertyDescriptor firewallPasswordDesc = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword", "setFirewallPassword");
			firewallPasswordDesc.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
			PropertyDescriptor firewallPortDesc = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort", "setFirewallPort");
			firewallPortDesc.setShortDescription("Port of the firewall to connect to.");
			PropertyDescriptor firewallTypeDesc = new PropertyDescriptor("firewallType", beanClass, "getFirewallType", "setFirewallType");
			firewallTypeDesc.setShortDescription("Determines the type of firewall to connect through.");
			// firewallType values are edited through WhoisFirewallTypePropertyEditor, resolved by
			// name once and cached.
			firewallTypeDesc.setPropertyEditorClass((firewallTypeEditorClass == null) ? (firewallTypeEditorClass = class$("teltetix.WhoisFirewallTypePropertyEditor")) : firewallTypeEditorClass);
			PropertyDescriptor firewallUserDesc = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser", "setFirewallUser");
			firewallUserDesc.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
			PropertyDescriptor localHostDesc = new PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
			localHostDesc.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
			PropertyDescriptor serverDesc = new PropertyDescriptor("server", beanClass, "getServer", "setServer");
			serverDesc.setShortDescription("The server to request domain information from.");
			PropertyDescriptor timeoutDesc = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
			timeoutDesc.setShortDescription("A timeout for the component.");

			// All 12 built descriptors appear exactly once; About is built first but listed last.
			PropertyDescriptor rv[] = {defaultServerDesc, domainDesc, domainInfoDesc, firewallHostDesc, firewallPasswordDesc, firewallPortDesc, firewallTypeDesc, firewallUserDesc, localHostDesc, serverDesc, timeoutDesc, aboutDesc, };

			return rv;
		}
		catch (IntrospectionException e)
		{
			// Null tells Introspector to fall back to reflection, which loses every description
			// and editor set above.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so the
	 * beanClass field initializer can call it without a throws clause.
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
