/*
 * Describes Snmpagent to the JavaBeans introspector: its properties, short descriptions, hidden
 * flags, custom property editors and icons. Class objects are looked up by name once and cached in
 * static fields shared by all instances. getPropertyDescriptors builds new descriptors on each
 * call.
 */
package teltetix;

public class SnmpagentBeanInfo extends java.beans.SimpleBeanInfo {

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
   * called from a field initializer and from getPropertyDescriptors.
   */
  private static Class lookupClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Fills the static snmpagentClass cache on first use, and later instances reuse it; the static
   * field declared further down is already null-initialized here, because static fields are set up
   * before any instance.
   */
  public Class beanClass = (snmpagentClass == null) ? (snmpagentClass = lookupClass("teltetix.Snmpagent")) : snmpagentClass;

  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // About gets an editor looked up by name, and its setter is the no-op setAbout.
      java.beans.PropertyDescriptor about = new java.beans.PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      about.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = lookupClass("teltetix.AboutPropertyEditor")) : aboutEditorClass);
      java.beans.PropertyDescriptor acceptData = new java.beans.PropertyDescriptor("acceptData", beanClass, "isAcceptData", "setAcceptData");
      acceptData.setShortDescription("Enables or disables data reception.");
      // Hidden marks a property for tool use only, as java.beans defines it; localHost, localPort,
      // SNMPVersion and About are the only properties left unhidden.
      acceptData.setHidden(true);
      java.beans.PropertyDescriptor active = new java.beans.PropertyDescriptor("active", beanClass, "isActive", "setActive");
      active.setShortDescription("Enables or disables sending and receiving of SNMP packets.");
      active.setHidden(true);
      java.beans.PropertyDescriptor localEngineId = new java.beans.PropertyDescriptor("localEngineId", beanClass, "getLocalEngineId", "setLocalEngineId");
      localEngineId.setShortDescription("The Engine Id of the SNMP Agent.");
      localEngineId.setHidden(true);
      java.beans.PropertyDescriptor localHost = new java.beans.PropertyDescriptor("localHost", beanClass, "getLocalHost", "setLocalHost");
      localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      java.beans.PropertyDescriptor localPort = new java.beans.PropertyDescriptor("localPort", beanClass, "getLocalPort", "setLocalPort");
      localPort.setShortDescription("The UDP port in the local host where the component listens.");
      java.beans.PropertyDescriptor objCount = new java.beans.PropertyDescriptor("objCount", beanClass, "getObjCount", "setObjCount");
      objCount.setShortDescription("Number of objects in the current request.");
      objCount.setHidden(true);
      // Null array accessors expose objId only through getObjId(int) and setObjId(int, String),
      // resolved by name on Snmpagent; a failed lookup raises IntrospectionException.
      java.beans.IndexedPropertyDescriptor objId = new java.beans.IndexedPropertyDescriptor("objId", beanClass, null, null, "getObjId", "setObjId");
      objId.setShortDescription("Array of OIDs encoded as strings.");
      objId.setHidden(true);
      java.beans.IndexedPropertyDescriptor objType = new java.beans.IndexedPropertyDescriptor("objType", beanClass, null, null, "getObjType",
        "setObjType");
      objType.setShortDescription("Array of object types.");
      objType.setHidden(true);
      objType.setPropertyEditorClass((objTypeEditorClass == null) ? (objTypeEditorClass = lookupClass("teltetix.SnmpagentObjTypePropertyEditor"))
        : objTypeEditorClass);
      java.beans.IndexedPropertyDescriptor objValue = new java.beans.IndexedPropertyDescriptor("objValue", beanClass, null, null,
        "getObjValue", "setObjValue");
      objValue.setShortDescription("Array of object values.");
      objValue.setHidden(true);
      objValue.setHidden(true);
      java.beans.PropertyDescriptor requestId = new java.beans.PropertyDescriptor("requestId", beanClass, "getRequestId", "setRequestId");
      requestId.setShortDescription("The request-id to mark outgoing packets with.");
      requestId.setHidden(true);
      java.beans.PropertyDescriptor SNMPVersion = new java.beans.PropertyDescriptor("SNMPVersion", beanClass, "getSNMPVersion", "setSNMPVersion");
      SNMPVersion.setShortDescription("Version of SNMP used for outgoing requests (traps).");
      SNMPVersion.setPropertyEditorClass((snmpVersionEditorClass == null) ? (snmpVersionEditorClass = lookupClass("teltetix.SnmpagentSNMPVersionPropertyEditor"))
        : snmpVersionEditorClass);
      java.beans.PropertyDescriptor sysUpTime = new java.beans.PropertyDescriptor("sysUpTime", beanClass, "getSysUpTime", "setSysUpTime");
      sysUpTime.setShortDescription("Time passed since the agent was initialized (in hundredths of a second).");
      sysUpTime.setHidden(true);

      // Tools see the properties in this order, with About last although it is built first.
      return new java.beans.PropertyDescriptor[] { acceptData, active, localEngineId, localHost, localPort, objCount, objId, objType,
          objValue, requestId, SNMPVersion, sysUpTime, about };

    }
    catch (java.beans.IntrospectionException e) {
      // On any IntrospectionException the stack trace is printed and null returned, which the
      // BeanInfo contract reads as asking the introspector to analyse the class itself.
      e.printStackTrace();
      return null;
    }
  }

  public static Class aboutEditorClass = null;
  public static Class snmpagentClass = null;
  public static Class objTypeEditorClass = null;
  public static Class snmpVersionEditorClass = null;

  public SnmpagentBeanInfo() {
  }

  /**
   * Both mono kinds return the same colour images as the colour kinds; SimpleBeanInfo.loadImage
   * resolves the path relative to this class and returns null if the resource is absent.
   */
  public java.awt.Image getIcon(int iconKind) {
    switch (iconKind) {
    case java.beans.BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/snmpagent.gif");
    case java.beans.BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/snmpagent.gif");
    case java.beans.BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/snmpagent.gif");
    case java.beans.BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/snmpagent.gif");
    default:
        return null;
    }
  }
}
