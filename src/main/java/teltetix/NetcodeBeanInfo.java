/*
 * Gives the java.beans Introspector explicit metadata for Netcode: ten property descriptors bound
 * by method name to its accessors, plus GIF icons by size. The descriptors carry descriptions and
 * hidden flags, and About and format get custom editors. Each descriptor lands in the slot named
 * by its PROPERTY_ constant, so the constants and the array length of 10 must agree.
 */
package teltetix;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class NetcodeBeanInfo extends java.beans.SimpleBeanInfo {

  public NetcodeBeanInfo() { 
    super(); 
  }

  /**
   * Every getter and setter name below must exist on Netcode. For overloaded setters such as
   * setDecodedData, the descriptor binds the single-argument one whose parameter type matches the
   * getter's return type, here byte[].
   */
  public Class cl = Netcode.class;

  // Property identifiers
  private static final int PROPERTY_about = 9;
  /**
   * About is slot 9, after the nine Netcode properties at 0 through 8.
   */
  private static final int PROPERTY_decodedData = 0;
  private static final int PROPERTY_encodedData = 1;
  private static final int PROPERTY_fileCnt = 2;
  private static final int PROPERTY_fileName = 3;
  private static final int PROPERTY_format = 4;
  private static final int PROPERTY_intelliCode = 5;
  private static final int PROPERTY_mode = 6;
  private static final int PROPERTY_overwrite = 7;
  private static final int PROPERTY_progressStep = 8;

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] properties = new PropertyDescriptor[10];

    try {
      properties[PROPERTY_about] = new PropertyDescriptor ( "About", cl, "getAbout", "setAbout" );
      properties[PROPERTY_about].setPropertyEditorClass (teltetix.AboutPropertyEditor.class);
      properties[PROPERTY_decodedData] = new PropertyDescriptor ( "decodedData", cl, "getDecodedData", "setDecodedData" );
      properties[PROPERTY_decodedData].setShortDescription ( "Filename of the decoded data or the decoded data itself." );
      // Both data properties are byte arrays and are hidden, so tools may leave them off property
      // sheets; they remain in the array.
      properties[PROPERTY_decodedData].setHidden ( true );
      properties[PROPERTY_encodedData] = new PropertyDescriptor ( "encodedData", cl, "getEncodedData", "setEncodedData" );
      properties[PROPERTY_encodedData].setShortDescription ( "Filename of the encoded data or the encoded data itself." );
      properties[PROPERTY_encodedData].setHidden ( true );
      // fileCnt has a getter only, so it is read-only.
      properties[PROPERTY_fileCnt] = new PropertyDescriptor ( "fileCnt", cl, "getFileCnt", null );
      properties[PROPERTY_fileCnt].setShortDescription ( "Shows the number of encoded files the component has read from or written into." );
      properties[PROPERTY_fileName] = new PropertyDescriptor ( "fileName", cl, "getFileName", "setFileName" );
      properties[PROPERTY_fileName].setShortDescription ( "The destination filename for the encoded data." );
      properties[PROPERTY_format] = new PropertyDescriptor ( "format", cl, "getFormat", "setFormat" );
      properties[PROPERTY_format].setShortDescription ( "The type of encoding to be used." );
  	// The editor shows format as tag names such as fmtBase64 instead of raw integers.
  	properties[PROPERTY_format].setPropertyEditorClass (teltetix.NetcodeFormatPropertyEditor.class);      
      // Boolean properties name their is-prefixed read methods explicitly, as overwrite does
      // below.
      properties[PROPERTY_intelliCode] = new PropertyDescriptor ( "intelliCode", cl, "isIntelliCode", "setIntelliCode" );
      properties[PROPERTY_intelliCode].setShortDescription ( "Controls whether NetCode should try to interpret several concatenated messages while uudecoding." );
      properties[PROPERTY_mode] = new PropertyDescriptor ( "mode", cl, "getMode", "setMode" );
      properties[PROPERTY_mode].setShortDescription ( "The UNIX-style filemode when uuencoding / uudecoding." );
      properties[PROPERTY_overwrite] = new PropertyDescriptor ( "overwrite", cl, "isOverwrite", "setOverwrite" );
      properties[PROPERTY_overwrite].setShortDescription ( "Controls whether created file(s) should overwrite already existing file(s)." );
      properties[PROPERTY_progressStep] = new PropertyDescriptor ( "progressStep", cl, "getProgressStep", "setProgressStep" );
      properties[PROPERTY_progressStep].setShortDescription ( "Controls the granularity at which the Progress event is fired.  Values 0-100." );
    } catch (IntrospectionException e) {
      e.printStackTrace();
      // A null result makes the Introspector fall back to reflection, losing all descriptions,
      // hidden flags and editors at once.
      return null;
    }

    return properties;         }

  //Retrieves the image for this bean. 
  public java.awt.Image getIcon (int iconKind) {
    // Mono kinds reuse the colour GIF of the same size; any other kind yields null.
    switch ( iconKind ) {
      case java.beans.BeanInfo.ICON_COLOR_16x16:
        return loadImage( "img/gif16c/netcode.gif" );
      case java.beans.BeanInfo.ICON_COLOR_32x32:
        return loadImage( "img/gif32c/netcode.gif" );
      case java.beans.BeanInfo.ICON_MONO_16x16:
        return loadImage( "img/gif16c/netcode.gif" );
      case java.beans.BeanInfo.ICON_MONO_32x32:
        return loadImage( "img/gif32c/netcode.gif" );
      default:
        return null;
    }
  }
}
