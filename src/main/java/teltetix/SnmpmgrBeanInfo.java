/*
 * Describes the Snmpmgr bean to JavaBeans introspection: an icon for each requested size and a
 * descriptor for every exposed property. getIcon maps the requested icon kind to a GIF resource
 * path, and the mono and color kinds of one size share the same file. getPropertyDescriptors binds
 * each property name to accessor method names on clazz, adds a short description, hides most
 * runtime-only properties from designers and attaches custom editors to enumerated properties.
 * Editor classes are loaded by name through class$ the first time they are needed and cached in
 * static fields that later calls reuse.
 */
package teltetix;

public class SnmpmgrBeanInfo extends java.beans.SimpleBeanInfo {

    /**
     * Every descriptor below resolves its accessor names against this class, so a method name
     * missing from it makes the PropertyDescriptor constructor throw IntrospectionException.
     */
    public java.lang.Class clazz = teltetix.Snmpmgr.class;

    /**
     * SimpleBeanInfo.loadImage resolves the path as a resource relative to this BeanInfo class and
     * yields null when the resource cannot be loaded.
     */
    public java.awt.Image getIcon(int iconKind) {
        switch (iconKind) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
            case java.beans.BeanInfo.ICON_MONO_16x16:
                return loadImage("img/gif16c/snmpmgr.gif");
            case java.beans.BeanInfo.ICON_COLOR_32x32:
            case java.beans.BeanInfo.ICON_MONO_32x32:
                return loadImage("img/gif32c/snmpmgr.gif");
        }
        // Any other iconKind value falls through the switch and reports that no icon is available.
        return null;
    }

    /**
     * All descriptors are built inside one try block, so a single unresolvable accessor discards
     * the whole set: the stack trace is printed and null is returned, which the Introspector
     * treats as a request to discover properties by reflection instead.
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // About has a getter and a setter and its own editor, and it is placed last in the
            // returned array.
            java.beans.PropertyDescriptor AboutPropDesc = new java.beans.PropertyDescriptor("About", clazz, "getAbout", "setAbout");
            // The first call loads the editor class by name and stores it in the static field, and
            // later calls reuse it. A missing class surfaces as NoClassDefFoundError from class$,
            // which the IntrospectionException handler below does not catch.
            AboutPropDesc.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = class$("teltetix.AboutPropertyEditor")) : aboutEditorClass);
            java.beans.PropertyDescriptor acceptDataPropDesc = new java.beans.PropertyDescriptor("acceptData", clazz, "isAcceptData", "setAcceptData");
            acceptDataPropDesc.setShortDescription("Enables or disables data reception.");
            acceptDataPropDesc.setHidden(true);
            java.beans.PropertyDescriptor activePropDesc = new java.beans.PropertyDescriptor("active", clazz, "isActive", "setActive");
            activePropDesc.setShortDescription("Enables or disables sending and receiving of SNMP packets.");
            activePropDesc.setHidden(true);
            java.beans.PropertyDescriptor authenticationProtocolPropDesc = new java.beans.PropertyDescriptor("authenticationProtocol", clazz, "getAuthenticationProtocol", "setAuthenticationProtocol");
            authenticationProtocolPropDesc.setShortDescription("The authentication protocol used for SNMPv3 packets.");
            authenticationProtocolPropDesc.setHidden(true);
            authenticationProtocolPropDesc.setPropertyEditorClass(authenticationProtocolEditorClass == null ? (authenticationProtocolEditorClass = class$("teltetix.SnmpmgrAuthenticationProtocolPropertyEditor")) : authenticationProtocolEditorClass);
            java.beans.PropertyDescriptor communityPropDesc = new java.beans.PropertyDescriptor("community", clazz, "getCommunity", "setCommunity");
            communityPropDesc.setShortDescription("The community string used to authenticate SNMP packets.");
            // Passing null as the write method name makes errorDescription read-only; errorIndex
            // and errorStatus are built the same way.
            java.beans.PropertyDescriptor errorDescriptionPropDesc = new java.beans.PropertyDescriptor("errorDescription", clazz, "getErrorDescription", null);
            errorDescriptionPropDesc.setShortDescription("Description of the status code for the last SNMP packet received by the component.");
            errorDescriptionPropDesc.setHidden(true);
            java.beans.PropertyDescriptor errorIndexPropDesc = new java.beans.PropertyDescriptor("errorIndex", clazz, "getErrorIndex", null);
            errorIndexPropDesc.setShortDescription("Index of the first variable (object) that caused an error from the last SNMP response.");
            errorIndexPropDesc.setHidden(true);
            java.beans.PropertyDescriptor errorStatusPropDesc = new java.beans.PropertyDescriptor("errorStatus", clazz, "getErrorStatus", null);
            errorStatusPropDesc.setShortDescription("Status code for the last SNMP packet received by the component.");
            errorStatusPropDesc.setHidden(true);
            java.beans.PropertyDescriptor localEngineIdPropDesc = new java.beans.PropertyDescriptor("localEngineId", clazz, "getLocalEngineId", "setLocalEngineId");
            localEngineIdPropDesc.setShortDescription("The Engine Id of the SNMP Manager.");
            localEngineIdPropDesc.setHidden(true);
            java.beans.PropertyDescriptor localHostPropDesc = new java.beans.PropertyDescriptor("localHost", clazz, "getLocalHost", "setLocalHost");
            localHostPropDesc.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
            java.beans.PropertyDescriptor localPortPropDesc = new java.beans.PropertyDescriptor("localPort", clazz, "getLocalPort", "setLocalPort");
            localPortPropDesc.setShortDescription("The UDP port in the local host where the SNMP Manager is bound to.");
            java.beans.PropertyDescriptor objCountPropDesc = new java.beans.PropertyDescriptor("objCount", clazz, "getObjCount", "setObjCount");
            objCountPropDesc.setShortDescription("Number of objects in the current request.");
            objCountPropDesc.setHidden(true);
            // With null array accessor names, only the indexed forms getObjId(int) and
            // setObjId(int, value) are bound, and the property type is taken from them; objType
            // and objValue follow the same pattern.
            java.beans.IndexedPropertyDescriptor objIdPropDesc = new java.beans.IndexedPropertyDescriptor("objId", clazz, null, null, "getObjId", "setObjId");
            objIdPropDesc.setShortDescription("Array of OIDs encoded as strings.");
            objIdPropDesc.setHidden(true);
            java.beans.IndexedPropertyDescriptor objTypePropDesc = new java.beans.IndexedPropertyDescriptor("objType", clazz, null, null, "getObjType", "setObjType");
            objTypePropDesc.setShortDescription("Array of object types.");
            objTypePropDesc.setHidden(true);
            // This editor shows the integer type code as a symbolic tag, for example 66 as
            // otGauge32.
            objTypePropDesc.setPropertyEditorClass(objTypeEditorClass == null ? (objTypeEditorClass = class$("teltetix.SnmpmgrObjTypePropertyEditor")) : objTypeEditorClass);
            java.beans.IndexedPropertyDescriptor objValuePropDesc = new java.beans.IndexedPropertyDescriptor("objValue", clazz, null, null, "getObjValue", "setObjValue");
            objValuePropDesc.setShortDescription("Array of object values.");
            objValuePropDesc.setHidden(true);
            objValuePropDesc.setHidden(true);
            java.beans.PropertyDescriptor passwordPropDesc = new java.beans.PropertyDescriptor("password", clazz, "getPassword", "setPassword");
            passwordPropDesc.setShortDescription("The password used for SNMPv3 authentication.");
            java.beans.PropertyDescriptor remoteEngineBootsPropDesc = new java.beans.PropertyDescriptor("remoteEngineBoots", clazz, "getRemoteEngineBoots", "setRemoteEngineBoots");
            remoteEngineBootsPropDesc.setShortDescription("The remote engine boots (SNMPv3).");
            java.beans.PropertyDescriptor remoteEngineIdPropDesc = new java.beans.PropertyDescriptor("remoteEngineId", clazz, "getRemoteEngineId", "setRemoteEngineId");
            remoteEngineIdPropDesc.setShortDescription("The Engine Id of the remote agent.");
            remoteEngineIdPropDesc.setHidden(true);
            java.beans.PropertyDescriptor remoteEngineTimePropDesc = new java.beans.PropertyDescriptor("remoteEngineTime", clazz, "getRemoteEngineTime", "setRemoteEngineTime");
            remoteEngineTimePropDesc.setShortDescription("The remote engine time (SNMPv3).");
            java.beans.PropertyDescriptor remoteHostPropDesc = new java.beans.PropertyDescriptor("remoteHost", clazz, "getRemoteHost", "setRemoteHost");
            remoteHostPropDesc.setShortDescription("The address of the remote host.  Domain names are resolved to IP addresses.");
            java.beans.PropertyDescriptor remotePortPropDesc = new java.beans.PropertyDescriptor("remotePort", clazz, "getRemotePort", "setRemotePort");
            remotePortPropDesc.setShortDescription("The UDP port where the remote SNMP agent is listening.");
            java.beans.PropertyDescriptor requestIdPropDesc = new java.beans.PropertyDescriptor("requestId", clazz, "getRequestId", "setRequestId");
            requestIdPropDesc.setShortDescription("The request-id to mark outgoing packets with.");
            requestIdPropDesc.setHidden(true);
            java.beans.PropertyDescriptor SNMPVersionPropDesc = new java.beans.PropertyDescriptor("SNMPVersion", clazz, "getSNMPVersion", "setSNMPVersion");
            SNMPVersionPropDesc.setShortDescription("Version of SNMP used for outgoing requests.");
            // This editor limits the version to three tags, which map to the codes 1, 2 and 3.
            SNMPVersionPropDesc.setPropertyEditorClass(snmpVersionEditorClass == null ? (snmpVersionEditorClass = class$("teltetix.SnmpmgrSNMPVersionPropertyEditor")) : snmpVersionEditorClass);
            java.beans.PropertyDescriptor timeoutPropDesc = new java.beans.PropertyDescriptor("timeout", clazz, "getTimeout", "setTimeout");
            timeoutPropDesc.setShortDescription("A timeout for the component.");
            java.beans.PropertyDescriptor userPropDesc = new java.beans.PropertyDescriptor("user", clazz, "getUser", "setUser");
            userPropDesc.setShortDescription("The user name used for SNMPv3 authentication.");
            // The array holds 24 properties in case-insensitive alphabetical order, with About
            // appended as the 25th entry.
            return new java.beans.PropertyDescriptor[]{acceptDataPropDesc, activePropDesc, authenticationProtocolPropDesc, communityPropDesc, errorDescriptionPropDesc, errorIndexPropDesc, errorStatusPropDesc, localEngineIdPropDesc, localHostPropDesc, localPortPropDesc, objCountPropDesc, objIdPropDesc, objTypePropDesc, objValuePropDesc, passwordPropDesc, remoteEngineBootsPropDesc, remoteEngineIdPropDesc, remoteEngineTimePropDesc, remoteHostPropDesc, remotePortPropDesc, requestIdPropDesc, SNMPVersionPropDesc, timeoutPropDesc, userPropDesc, AboutPropDesc};
        } catch (java.beans.IntrospectionException ie) {
            ie.printStackTrace();
        }
        return null;
    }

    /**
     * Static caches for the lazily loaded editor classes, shared by every instance of this
     * BeanInfo; a null value means the class has not been loaded yet.
     */
    public static java.lang.Class aboutEditorClass;
    public static java.lang.Class authenticationProtocolEditorClass;
    public static java.lang.Class objTypeEditorClass;
    public static java.lang.Class snmpVersionEditorClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError and keeps only its
     * message, so callers can use it inside an expression with no try block.
     */
    public static java.lang.Class class$(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
