/*
 * Supplies explicit JavaBeans metadata for the Mx class, which the java.beans Introspector finds
 * by the rule of appending BeanInfo to the bean's class name. getPropertyDescriptors builds a
 * ten-slot table. In it, each descriptor binds a property name to accessor methods looked up by
 * name on cl, with short descriptions, hidden flags and one custom editor. getIcon maps icon kinds
 * to GIF resources, and every other BeanInfo query falls back to the null defaults of
 * SimpleBeanInfo.
 */
package teltetix;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class MxBeanInfo extends java.beans.SimpleBeanInfo {

  public MxBeanInfo() { 
    super(); 
  }

  /**
   * Accessor names below are resolved against this class by reflection, so each named method must
   * exist on it with a matching signature or the whole table fails.
   */
  public Class cl = Mx.class;

  // Property identifiers
  private static final int PROPERTY_about = 9;
  /**
   * About takes the last slot, 9, and the other properties fill 0 through 8. The array length in
   * getPropertyDescriptors must stay one more than the highest constant, or an assignment throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final int PROPERTY_DNSPort = 0;
  private static final int PROPERTY_DNSServer = 1;
  private static final int PROPERTY_emailAddress = 2;
  private static final int PROPERTY_idle = 3;
  private static final int PROPERTY_localHost = 4;
  private static final int PROPERTY_mailServer = 5;
  private static final int PROPERTY_requestId = 6;
  private static final int PROPERTY_status = 7;
  private static final int PROPERTY_timeout = 8;

public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] properties = new PropertyDescriptor[10];
    try {
      properties[PROPERTY_about] = new PropertyDescriptor ( "About", cl, "getAbout", "setAbout" );
      properties[PROPERTY_about].setPropertyEditorClass (teltetix.AboutPropertyEditor.class);
      properties[PROPERTY_DNSPort] = new PropertyDescriptor ( "DNSPort", cl, "getDNSPort", "setDNSPort" );
      properties[PROPERTY_DNSPort].setShortDescription ( "The port where the DNS server is listening." );
      // Hidden descriptors are still returned; the flag only lets a tool leave them off its
      // property sheet.
      properties[PROPERTY_DNSPort].setHidden ( true );
      properties[PROPERTY_DNSServer] = new PropertyDescriptor ( "DNSServer", cl, "getDNSServer", "setDNSServer" );
      properties[PROPERTY_DNSServer].setShortDescription ( "The address of the DNS Server." );
      properties[PROPERTY_DNSServer].setHidden ( true );
      properties[PROPERTY_emailAddress] = new PropertyDescriptor ( "emailAddress", cl, "getEmailAddress", "setEmailAddress" );
      properties[PROPERTY_emailAddress].setShortDescription ( "Triggers a request to the DNSServer for the supplied email address." );
      // A null write-method name makes the property read-only; mailServer and status below are
      // built the same way.
      properties[PROPERTY_idle] = new PropertyDescriptor ( "idle", cl, "isIdle", null );
      properties[PROPERTY_idle].setShortDescription ( "The current status of the component." );
      properties[PROPERTY_localHost] = new PropertyDescriptor ( "localHost", cl, "getLocalHost", "setLocalHost" );
      properties[PROPERTY_localHost].setShortDescription ( "The name of the local host or user-assigned IP interface through which connections are initiated or accepted." );
      properties[PROPERTY_mailServer] = new PropertyDescriptor ( "mailServer", cl, "getMailServer", null );
      properties[PROPERTY_mailServer].setShortDescription ( "Mail server with lowest precedence value (lowest cost to reach)." );
      properties[PROPERTY_requestId] = new PropertyDescriptor ( "requestId", cl, "getRequestId", "setRequestId" );
      properties[PROPERTY_requestId].setShortDescription ( "Identifies each request." );
      properties[PROPERTY_requestId].setHidden ( true );
      properties[PROPERTY_status] = new PropertyDescriptor ( "status", cl, "getStatus", null );
      properties[PROPERTY_status].setShortDescription ( "Status of the request: empty while in progress, 'OK' or error message upon completion." );
      properties[PROPERTY_timeout] = new PropertyDescriptor ( "timeout", cl, "getTimeout", "setTimeout" );
      properties[PROPERTY_timeout].setShortDescription ( "A timeout for the component." );
    } catch (IntrospectionException e) {
      e.printStackTrace();
      // Any single missing accessor discards the whole table, because a null result tells the
      // Introspector to fall back to plain reflection on the class.
      return null;
    }
  return properties;
}         

  //Retrieves the image for this bean. 
  public java.awt.Image getIcon (int iconKind) {
    // Mono requests get the same colour GIFs as the matching colour sizes. loadImage resolves
    // paths relative to this class and yields null when a resource is absent, as does an unknown
    // kind.
    switch ( iconKind ) {
      case java.beans.BeanInfo.ICON_COLOR_16x16:
        return loadImage( "img/gif16c/mx.gif" );
      case java.beans.BeanInfo.ICON_COLOR_32x32:
        return loadImage( "img/gif32c/mx.gif" );
      case java.beans.BeanInfo.ICON_MONO_16x16:
        return loadImage( "img/gif16c/mx.gif" );
      case java.beans.BeanInfo.ICON_MONO_32x32:
        return loadImage( "img/gif32c/mx.gif" );
      default:
        return null;
    }
  }
}
