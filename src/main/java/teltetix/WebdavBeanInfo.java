/*
 * Supplies JavaBeans introspection with metadata for the teltetix.Webdav bean. getIcon maps each
 * icon kind to a GIF path loaded relative to this class, and getPropertyDescriptors builds a fresh
 * descriptor array on every call. Bean and editor classes are resolved by name through lookupClass
 * and kept in public static fields, so after the first successful lookup each class is reused by
 * later calls and instances. beanClass is set during construction from that cache, and every
 * descriptor is built against it. A missing accessor ends descriptor building with null, while a
 * missing class surfaces as NoClassDefFoundError.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for teltetix.Webdav, giving builder tools its icons and the property list with editors,
 * descriptions and hidden flags.
 */
public class WebdavBeanInfo extends SimpleBeanInfo
{
    /**
     * Resolved through the shared static cache; if teltetix.Webdav is missing, lookupClass throws
     * NoClassDefFoundError and constructing this BeanInfo fails.
     */
    public Class beanClass = (webdavClass == null ? (webdavClass = lookupClass("teltetix.Webdav")) : webdavClass);
    /**
     * These static fields start null and are filled on first use by the conditional expressions in
     * this class; because they are static, one lookup serves every instance.
     */
    public static Class aboutEditorClass;
    public static Class webdavClass;
    public static Class authSchemeEditorClass;
    public static Class depthEditorClass;
    public static Class firewallTypeEditorClass;
    public static Class followRedirectsEditorClass;
    public static Class propertyOperationEditorClass;

    /**
     * Both monochrome kinds reuse the colour GIF of the same size, so a tool asking for a mono
     * icon still gets the coloured image; loadImage returns null if the resource is not found next
     * to this class.
     */
    public Image getIcon(int iconKind)
    {
        switch (iconKind)
        {
            case BeanInfo.ICON_COLOR_16x16:
                return loadImage("img/gif16c/webdav.gif");
            case BeanInfo.ICON_COLOR_32x32:
                return loadImage("img/gif32c/webdav.gif");
            case BeanInfo.ICON_MONO_16x16:
                return loadImage("img/gif16c/webdav.gif");
            case BeanInfo.ICON_MONO_32x32:
                return loadImage("img/gif32c/webdav.gif");
            // Any kind outside the four BeanInfo icon constants gets null, which introspection
            // reads as no icon for that kind.
            default:
                return null;
        }
    }

    /**
     * Each descriptor names a property and its accessor methods on beanClass; the
     * PropertyDescriptor constructors check that those methods exist and throw
     * IntrospectionException if one is missing, so a single renamed accessor sends the whole
     * method to the catch block.
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
			PropertyDescriptor p1 = new PropertyDescriptor("About",beanClass,"getAbout","setAbout");
			// Setting an editor class makes builder tools use that editor instead of one found by
			// type; lookupClass throws NoClassDefFoundError, which the IntrospectionException
			// handler below does not catch, so a missing editor escapes this method.
			p1.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = lookupClass("teltetix.AboutPropertyEditor")) : aboutEditorClass);
			PropertyDescriptor p2 = new PropertyDescriptor("accept",beanClass,"getAccept","setAccept");
			p2.setShortDescription("A list of acceptable MIME types for the request.");
			PropertyDescriptor p3 = new PropertyDescriptor("authScheme",beanClass,"getAuthScheme","setAuthScheme");
			p3.setShortDescription("The authorization scheme to be used when server authorization is to be performed.");
			p3.setPropertyEditorClass(authSchemeEditorClass == null ? (authSchemeEditorClass = lookupClass("teltetix.WebdavAuthSchemePropertyEditor")) : authSchemeEditorClass);
			PropertyDescriptor p4 = new PropertyDescriptor("cookieCount",beanClass,"getCookieCount","setCookieCount");
			p4.setShortDescription("Number of cookies in the current request.");
			// Hidden properties stay out of the ordinary property sheet but remain in the returned
			// array, so code reading the descriptors still sees them.
			p4.setHidden(true);
			// With both array accessor names null, this indexed property is reachable only element
			// by element through the indexed getter and setter, and has no whole-array getter.
			IndexedPropertyDescriptor p5 = new IndexedPropertyDescriptor("cookieName", beanClass, null, null, "getCookieName","setCookieName");
			p5.setShortDescription("Array of cookie names.");
			p5.setHidden(true);
			IndexedPropertyDescriptor p6 = new IndexedPropertyDescriptor("cookieValue", beanClass, null, null, "getCookieValue","setCookieValue");
			p6.setShortDescription("Array of cookie values.");
			p6.setHidden(true);
			PropertyDescriptor p7 = new PropertyDescriptor("depth",beanClass,"getDepth","setDepth");
			p7.setShortDescription("The depth associated with the current operation.");
			p7.setPropertyEditorClass(depthEditorClass == null ? (depthEditorClass = lookupClass("teltetix.WebdavDepthPropertyEditor")) : depthEditorClass);
			PropertyDescriptor p8 = new PropertyDescriptor("firewallHost",beanClass,"getFirewallHost","setFirewallHost");
			p8.setShortDescription("Name or IP address of firewall (optional).");
			PropertyDescriptor p9 = new PropertyDescriptor("firewallPassword",beanClass,"getFirewallPassword","setFirewallPassword");
			p9.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
			PropertyDescriptor p10 = new PropertyDescriptor("firewallPort",beanClass,"getFirewallPort","setFirewallPort");
			p10.setShortDescription("Port of the firewall to connect to.");
			PropertyDescriptor p11 = new PropertyDescriptor("firewallType",beanClass,"getFirewallType","setFirewallType");
			p11.setShortDescription("Determines the type of firewall to connect through.");
			p11.setPropertyEditorClass(firewallTypeEditorClass == null ? (firewallTypeEditorClass = lookupClass("teltetix.WebdavFirewallTypePropertyEditor")) : firewallTypeEditorClass);
			PropertyDescriptor p12 = new PropertyDescriptor("firewallUser",beanClass,"getFirewallUser","setFirewallUser");
			p12.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
			PropertyDescriptor p13 = new PropertyDescriptor("followRedirects",beanClass,"getFollowRedirects","setFollowRedirects");
			p13.setShortDescription("Determines what happens when the server issues a redirect.");
			p13.setPropertyEditorClass(followRedirectsEditorClass == null ? (followRedirectsEditorClass = lookupClass("teltetix.WebdavFollowRedirectsPropertyEditor")) : followRedirectsEditorClass);
			// A null setter name makes idle read-only, so builder tools show it but offer no way
			// to change it.
			PropertyDescriptor p14 = new PropertyDescriptor("idle",beanClass,"isIdle",null);
			p14.setShortDescription("The current status of the component.");
			PropertyDescriptor p15 = new PropertyDescriptor("localFile",beanClass,"getLocalFile","setLocalFile");
			p15.setShortDescription("The path to a local file used for DAV operations.");
			PropertyDescriptor p16 = new PropertyDescriptor("lockOwner",beanClass,"getLockOwner","setLockOwner");
			p16.setShortDescription("The principle that owns the current resource lock.");
			PropertyDescriptor p17 = new PropertyDescriptor("lockScope",beanClass,"getLockScope","setLockScope");
			p17.setShortDescription("The scope of the current resource lock.");
			PropertyDescriptor p18 = new PropertyDescriptor("lockTimeout",beanClass,"getLockTimeout","setLockTimeout");
			p18.setShortDescription("The time to live for the current resource lock.");
			PropertyDescriptor p19 = new PropertyDescriptor("lockTokens",beanClass,"getLockTokens","setLockTokens");
			p19.setShortDescription("The lock string to be used when submitting operations on a locked resource.");
			PropertyDescriptor p20 = new PropertyDescriptor("lockType",beanClass,"getLockType","setLockType");
			p20.setShortDescription("The type of the current resource lock.");
			PropertyDescriptor p21 = new PropertyDescriptor("namespaceCount",beanClass,"getNamespaceCount","setNamespaceCount");
			p21.setShortDescription("The number of currently-defined namespaces channel.");
			p21.setHidden(true);
			IndexedPropertyDescriptor p22 = new IndexedPropertyDescriptor("namespacePrefixes", beanClass, null, null, "getNamespacePrefixes","setNamespacePrefixes");
			p22.setShortDescription("The namespace prefixes associated with Namespaces .");
			p22.setHidden(true);
			IndexedPropertyDescriptor p23 = new IndexedPropertyDescriptor("namespaces", beanClass, null, null, "getNamespaces","setNamespaces");
			p23.setShortDescription("The name or XML prefix associated with NamespacePrefixes .");
			p23.setHidden(true);
			PropertyDescriptor p24 = new PropertyDescriptor("otherHeaders",beanClass,"getOtherHeaders","setOtherHeaders");
			p24.setShortDescription("Other headers as determined by the user (optional).");
			p24.setHidden(true);
			PropertyDescriptor p25 = new PropertyDescriptor("password",beanClass,"getPassword","setPassword");
			p25.setShortDescription("A password if authentication is to be used.");
			PropertyDescriptor p26 = new PropertyDescriptor("propertyCount",beanClass,"getPropertyCount","setPropertyCount");
			p26.setShortDescription("The number of properties in property arrays such as PropertyName and PropertyValue .");
			p26.setHidden(true);
			IndexedPropertyDescriptor p27 = new IndexedPropertyDescriptor("propertyName", beanClass, null, null, "getPropertyName","setPropertyName");
			p27.setShortDescription("Array containing the names of WebDAV properties.");
			p27.setHidden(true);
			IndexedPropertyDescriptor p28 = new IndexedPropertyDescriptor("propertyOperation", beanClass, null, null, "getPropertyOperation","setPropertyOperation");
			p28.setShortDescription("Array containing the operation to be associated with each property during a call to PatchProperties .");
			p28.setHidden(true);
			// The editor is attached to the indexed descriptor, so tools that edit this hidden
			// property do so through WebdavPropertyOperationPropertyEditor's tags.
			p28.setPropertyEditorClass(propertyOperationEditorClass == null ? (propertyOperationEditorClass = lookupClass("teltetix.WebdavPropertyOperationPropertyEditor")) : propertyOperationEditorClass);
			// propertyStatus has only an indexed getter, so its elements can be read but not set
			// through bean introspection.
			IndexedPropertyDescriptor p29 = new IndexedPropertyDescriptor("propertyStatus", beanClass, null, null, "getPropertyStatus",null);
			p29.setShortDescription("Array containing the status of retrieved properties.");
			p29.setHidden(true);
			IndexedPropertyDescriptor p30 = new IndexedPropertyDescriptor("propertyValue", beanClass, null, null, "getPropertyValue","setPropertyValue");
			p30.setShortDescription("Array containing values of WebDAV properties.");
			p30.setHidden(true);
			// statusLine, and transferredData and transferredHeaders below, get no setter and are
			// read-only.
			PropertyDescriptor p31 = new PropertyDescriptor("statusLine",beanClass,"getStatusLine",null);
			p31.setShortDescription("The first line of the last server response.");
			p31.setHidden(true);
			PropertyDescriptor p32 = new PropertyDescriptor("timeout",beanClass,"getTimeout","setTimeout");
			p32.setShortDescription("A timeout for the component.");
			PropertyDescriptor p33 = new PropertyDescriptor("transferredData",beanClass,"getTransferredData",null);
			p33.setShortDescription("The contents of the last transfer.");
			p33.setHidden(true);
			p33.setHidden(true);
			PropertyDescriptor p34 = new PropertyDescriptor("transferredHeaders",beanClass,"getTransferredHeaders",null);
			p34.setShortDescription("The full set of headers as received from the server.");
			p34.setHidden(true);
			PropertyDescriptor p35 = new PropertyDescriptor("user",beanClass,"getUser","setUser");
			p35.setShortDescription("A user name if authentication is to be used.");

            // Tools receive descriptors in this order: About is built first but listed last, after
            // p2 through p35.
            PropertyDescriptor pds[] = {
				p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p1
            };
            return pds;
        }
        catch (IntrospectionException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wrapper on Class.forName(...) that throws NoClassDefFoundError instead of ClassNotFoundException.
     */
    public static Class lookupClass(String className)
    {
        // Class.forName loads and initializes the named class through the class loader that
        // defined WebdavBeanInfo.
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Converting the checked exception to an unchecked error lets the call sit inside
            // field initializers and conditional expressions; the error message carries what
            // ClassNotFoundException reported.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
