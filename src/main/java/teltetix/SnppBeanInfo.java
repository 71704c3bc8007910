/*
 * Describes the Snpp bean to JavaBeans introspection: an icon for each requested size and a
 * descriptor for every exposed property. getIcon maps icon kinds to GIF resource paths, with mono
 * and color kinds of one size sharing the same file. getPropertyDescriptors binds each property
 * name to accessor method names on clazz, adds a short description, marks some properties hidden,
 * makes some read-only or write-only by omitting an accessor, and gives About and firewallType
 * custom editors. Those editor classes are loaded by name through class$ and cached in static
 * fields.
 */
package teltetix;

public class SnppBeanInfo extends java.beans.SimpleBeanInfo {

    /**
     * Accessor names in every descriptor are resolved against this class; a name it lacks raises
     * IntrospectionException.
     */
    public java.lang.Class clazz = teltetix.Snpp.class;

    /**
     * loadImage resolves the path relative to this BeanInfo class and yields null when the
     * resource is missing.
     */
    public java.awt.Image getIcon(int iconKind) {
        switch (iconKind) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
            case java.beans.BeanInfo.ICON_MONO_16x16:
                return loadImage("img/gif16c/snpp.gif");
            case java.beans.BeanInfo.ICON_COLOR_32x32:
            case java.beans.BeanInfo.ICON_MONO_32x32:
                return loadImage("img/gif32c/snpp.gif");
        }
        // Unlisted icon kinds report that no icon is available.
        return null;
    }

    /**
     * One failed descriptor abandons the whole set: the stack trace is printed and null is
     * returned, which makes the Introspector fall back to reflection.
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        try {
            java.beans.PropertyDescriptor AboutPropDesc = new java.beans.PropertyDescriptor("About", clazz, "getAbout", "setAbout");
            // Loads the About editor class on first use and reuses the cached class afterwards; a
            // missing class escapes as NoClassDefFoundError.
            AboutPropDesc.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = class$("teltetix.AboutPropertyEditor")) : aboutEditorClass);
            java.beans.PropertyDescriptor callerIdPropDesc = new java.beans.PropertyDescriptor("callerId", clazz, "getCallerId", "setCallerId");
            callerIdPropDesc.setShortDescription("The id of the caller.");
            // A null read method makes command write-only, matching Snpp, which has setCommand but
            // no getter.
            java.beans.PropertyDescriptor commandPropDesc = new java.beans.PropertyDescriptor("command", clazz, null, "setCommand");
            commandPropDesc.setShortDescription("Can be used to send additional commands directly to the server.");
            commandPropDesc.setHidden(true);
            // connected uses the boolean is-prefix getter and is hidden from designers.
            java.beans.PropertyDescriptor connectedPropDesc = new java.beans.PropertyDescriptor("connected", clazz, "isConnected", "setConnected");
            connectedPropDesc.setShortDescription("Shows whether the component is connected.");
            connectedPropDesc.setHidden(true);
            java.beans.PropertyDescriptor firewallHostPropDesc = new java.beans.PropertyDescriptor("firewallHost", clazz, "getFirewallHost", "setFirewallHost");
            firewallHostPropDesc.setShortDescription("Name or IP address of firewall (optional).");
            java.beans.PropertyDescriptor firewallPasswordPropDesc = new java.beans.PropertyDescriptor("firewallPassword", clazz, "getFirewallPassword", "setFirewallPassword");
            firewallPasswordPropDesc.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
            java.beans.PropertyDescriptor firewallPortPropDesc = new java.beans.PropertyDescriptor("firewallPort", clazz, "getFirewallPort", "setFirewallPort");
            firewallPortPropDesc.setShortDescription("Port of the firewall to connect to.");
            java.beans.PropertyDescriptor firewallTypePropDesc = new java.beans.PropertyDescriptor("firewallType", clazz, "getFirewallType", "setFirewallType");
            firewallTypePropDesc.setShortDescription("Determines the type of firewall to connect through.");
            // This editor presents firewallType through its own editor class instead of a bare
            // integer.
            firewallTypePropDesc.setPropertyEditorClass(firewallTypeEditorClass == null ? (firewallTypeEditorClass = class$("teltetix.SnppFirewallTypePropertyEditor")) : firewallTypeEditorClass);
            java.beans.PropertyDescriptor firewallUserPropDesc = new java.beans.PropertyDescriptor("firewallUser", clazz, "getFirewallUser", "setFirewallUser");
            firewallUserPropDesc.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
            // A null write method makes idle read-only, and lastReply below is built the same way.
            java.beans.PropertyDescriptor idlePropDesc = new java.beans.PropertyDescriptor("idle", clazz, "isIdle", null);
            idlePropDesc.setShortDescription("The current status of the component.");
            java.beans.PropertyDescriptor lastReplyPropDesc = new java.beans.PropertyDescriptor("lastReply", clazz, "getLastReply", null);
            lastReplyPropDesc.setShortDescription("The last reply from the server.");
            java.beans.PropertyDescriptor localHostPropDesc = new java.beans.PropertyDescriptor("localHost", clazz, "getLocalHost", "setLocalHost");
            localHostPropDesc.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
            java.beans.PropertyDescriptor messagePropDesc = new java.beans.PropertyDescriptor("message", clazz, "getMessage", "setMessage");
            messagePropDesc.setShortDescription("The message being sent (alphanumeric).");
            java.beans.PropertyDescriptor pagerIdPropDesc = new java.beans.PropertyDescriptor("pagerId", clazz, "getPagerId", "setPagerId");
            pagerIdPropDesc.setShortDescription("The id number of the pager to send a Message to.");
            java.beans.PropertyDescriptor serverNamePropDesc = new java.beans.PropertyDescriptor("serverName", clazz, "getServerName", "setServerName");
            serverNamePropDesc.setShortDescription("The name or address of the SNPP server.");
            // serverPort is hidden from designers but can still be read and written through its
            // accessors.
            java.beans.PropertyDescriptor serverPortPropDesc = new java.beans.PropertyDescriptor("serverPort", clazz, "getServerPort", "setServerPort");
            serverPortPropDesc.setShortDescription("The server port for SNPP (default 444).");
            serverPortPropDesc.setHidden(true);
            java.beans.PropertyDescriptor timeoutPropDesc = new java.beans.PropertyDescriptor("timeout", clazz, "getTimeout", "setTimeout");
            timeoutPropDesc.setShortDescription("A timeout for the component.");
            // The array holds 16 properties in alphabetical order, with About appended as the 17th
            // entry.
            return new java.beans.PropertyDescriptor[]{callerIdPropDesc, commandPropDesc, connectedPropDesc, firewallHostPropDesc, firewallPasswordPropDesc, firewallPortPropDesc, firewallTypePropDesc, firewallUserPropDesc, idlePropDesc, lastReplyPropDesc, localHostPropDesc, messagePropDesc, pagerIdPropDesc, serverNamePropDesc, serverPortPropDesc, timeoutPropDesc, AboutPropDesc};
        } catch (java.beans.IntrospectionException ie) {
            ie.printStackTrace();
        }
        return null;
    }

    /**
     * Static caches for lazily loaded editor classes, shared across instances; null means not yet
     * loaded.
     */
    public static java.lang.Class aboutEditorClass;
    public static java.lang.Class firewallTypeEditorClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so it can
     * be called inside an expression with no try block.
     */
    public static java.lang.Class class$(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
