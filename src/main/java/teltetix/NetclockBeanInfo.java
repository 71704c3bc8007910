/*
 * Gives the java.beans Introspector explicit metadata for Netclock: eight property descriptors
 * bound by method name to its accessors, plus GIF icons by size. Each descriptor except About
 * carries a short description, and About instead gets a custom editor. Descriptors are placed by
 * their PROPERTY_ constants, so array order follows those numbers, not the order of assignment.
 */
package teltetix;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class NetclockBeanInfo extends java.beans.SimpleBeanInfo {

  public NetclockBeanInfo() { 
    super(); 
  }

  /**
   * Netclock must declare each accessor named below, or construction of that descriptor throws.
   */
  public Class cl = Netclock.class;

  // Property identifiers
  private static final int PROPERTY_about = 7;
  /**
   * About sits at 7, the last of eight slots, matching the array length of 8.
   */
  private static final int PROPERTY_idle = 0;
  private static final int PROPERTY_localHost = 1;
  private static final int PROPERTY_localTime = 2;
  private static final int PROPERTY_serverTime = 3;
  private static final int PROPERTY_timeout = 4;
  private static final int PROPERTY_timePort = 5;
  private static final int PROPERTY_timeServer = 6;

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] properties = new PropertyDescriptor[8];

    try {
      properties[PROPERTY_about] = new PropertyDescriptor ( "About", cl, "getAbout", "setAbout" );
      properties[PROPERTY_about].setPropertyEditorClass (teltetix.AboutPropertyEditor.class);
      properties[PROPERTY_idle] = new PropertyDescriptor ( "idle", cl, "isIdle", null );
      properties[PROPERTY_idle].setShortDescription ( "The current status of the component." );
      properties[PROPERTY_localHost] = new PropertyDescriptor ( "localHost", cl, "getLocalHost", "setLocalHost" );
      properties[PROPERTY_localHost].setShortDescription ( "The name of the local host or user-assigned IP interface through which connections are initiated or accepted." );
      // localTime and serverTime get null write methods, matching Netclock, which has only getters
      // for them; idle is read-only the same way.
      properties[PROPERTY_localTime] = new PropertyDescriptor ( "localTime", cl, "getLocalTime", null );
      properties[PROPERTY_localTime].setShortDescription ( "The time returned by the TimeServer converted to local time." );
      properties[PROPERTY_serverTime] = new PropertyDescriptor ( "serverTime", cl, "getServerTime", null );
      properties[PROPERTY_serverTime].setShortDescription ( "The time returned by the TimeServer ." );
      properties[PROPERTY_timeout] = new PropertyDescriptor ( "timeout", cl, "getTimeout", "setTimeout" );
      properties[PROPERTY_timeout].setShortDescription ( "A timeout for the component." );
      properties[PROPERTY_timePort] = new PropertyDescriptor ( "timePort", cl, "getTimePort", "setTimePort" );
      properties[PROPERTY_timePort].setShortDescription ( "The UDP port where the remote Time server is listening." );
      // Only timePort is hidden here; tools may omit it from property sheets while it stays in the
      // array.
      properties[PROPERTY_timePort].setHidden ( true );
      properties[PROPERTY_timeServer] = new PropertyDescriptor ( "timeServer", cl, "getTimeServer", "setTimeServer" );
      properties[PROPERTY_timeServer].setShortDescription ( "The time server to request the time from." );
    } catch (IntrospectionException e) {
      e.printStackTrace();
      // Returning null makes the Introspector discover properties by reflection instead, so one
      // bad name drops every description and editor.
      return null;
    }

    return properties;         }

  //Retrieves the image for this bean. 
  public java.awt.Image getIcon (int iconKind) {
    // Mono kinds reuse the colour GIFs of the same size; other kinds get null.
    switch ( iconKind ) {
      case java.beans.BeanInfo.ICON_COLOR_16x16:
        return loadImage( "img/gif16c/netclock.gif" );
      case java.beans.BeanInfo.ICON_COLOR_32x32:
        return loadImage( "img/gif32c/netclock.gif" );
      case java.beans.BeanInfo.ICON_MONO_16x16:
        return loadImage( "img/gif16c/netclock.gif" );
      case java.beans.BeanInfo.ICON_MONO_32x32:
        return loadImage( "img/gif32c/netclock.gif" );
      default:
        return null;
    }
  }
}
