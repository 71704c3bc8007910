/*
 * Describes the Tftp bean to JavaBeans tools by supplying icons for each icon kind and a fixed
 * list of property descriptors bound to Tftp's accessor names. The Tftp class and the About
 * property editor are resolved by name through classForName and cached in static fields, so later
 * instances reuse them.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class TftpBeanInfo extends SimpleBeanInfo
{
  /**
   * Reads the static cache, loading teltetix.Tftp only while the cache is still null.
   */
  public Class beanClass = tftpClass == null ? (tftpClass =
    classForName("teltetix.Tftp")) : tftpClass;
  public static Class propertyEditorClass;
  public static Class tftpClass;


  /**
   * Mono kinds reuse the colour GIF paths, which loadImage resolves relative to this class; any
   * other kind returns null, meaning no icon.
   */
  public Image getIcon(int iconKind)
  {
    switch (iconKind)
    {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/tftp.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/tftp.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/tftp.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/tftp.gif");
      default:
        return null;
    }
  }

  /**
   * Each descriptor names its getter and setter explicitly; if a named method is missing or its
   * signature does not match, the constructor throws IntrospectionException, the trace is printed
   * and null is returned, which tells the introspector to analyse Tftp itself.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor About_prop_desc = new PropertyDescriptor("About",
                                                     beanClass, "getAbout", "setAbout");
      // Attaches the About editor, resolved by name on first use and cached in the static field.
      About_prop_desc.setPropertyEditorClass(propertyEditorClass == null ? (propertyEditorClass =
        classForName("teltetix.AboutPropertyEditor")) : propertyEditorClass);
      // A null setter name makes idle read-only.
      PropertyDescriptor idle_prop_desc = new PropertyDescriptor("idle",
                                                     beanClass, "isIdle", null);
      idle_prop_desc.setShortDescription("The current status of the component.");
      PropertyDescriptor localFile_prop_desc = new PropertyDescriptor("localFile",
                                                     beanClass, "getLocalFile", "setLocalFile");
      localFile_prop_desc.setShortDescription("The file on the local host to transfer the data to/from.");
      PropertyDescriptor localHost_prop_desc = new PropertyDescriptor("localHost",
                                                     beanClass, "getLocalHost", "setLocalHost");
      localHost_prop_desc.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");
      PropertyDescriptor maxRetransmits_prop_desc = new PropertyDescriptor("maxRetransmits",
                                                     beanClass, "getMaxRetransmits", "setMaxRetransmits");
      maxRetransmits_prop_desc.setShortDescription("The number of times to retry sending a failed packet before disconnecting.");
      PropertyDescriptor remoteFile_prop_desc = new PropertyDescriptor("remoteFile",
                                                     beanClass, "getRemoteFile", "setRemoteFile");
      remoteFile_prop_desc.setShortDescription("The file on the remote host.");
      PropertyDescriptor retransmitTimeout_prop_desc = new PropertyDescriptor("retransmitTimeout",
                                                     beanClass, "getRetransmitTimeout", "setRetransmitTimeout");
      retransmitTimeout_prop_desc.setShortDescription("Maximum time in seconds to wait for a reply packet from the server before retransmitting the last packet.");
      PropertyDescriptor TFTPPort_prop_desc = new PropertyDescriptor("TFTPPort",
                                                     beanClass, "getTFTPPort", "setTFTPPort");
      TFTPPort_prop_desc.setShortDescription("The UDP port where the remote TFTP server is listening.");
      // Hidden properties are left out of ordinary property sheets by tools that honour the flag.
      TFTPPort_prop_desc.setHidden(true);
      PropertyDescriptor TFTPServer_prop_desc = new PropertyDescriptor("TFTPServer",
                                                     beanClass, "getTFTPServer", "setTFTPServer");
      TFTPServer_prop_desc.setShortDescription("The address of the TFTP server to exchange files with.");
      PropertyDescriptor timeout_prop_desc = new PropertyDescriptor("timeout",
                                                     beanClass, "getTimeout", "setTimeout");
      timeout_prop_desc.setShortDescription("A timeout for the component.");
      // Tools receive properties in this order; About is created first but listed last.
      PropertyDescriptor[] pds = new PropertyDescriptor[]
                              {
                                idle_prop_desc,
                                localFile_prop_desc,
                                localHost_prop_desc,
                                maxRetransmits_prop_desc,
                                remoteFile_prop_desc,
                                retransmitTimeout_prop_desc,
                                TFTPPort_prop_desc,
                                TFTPServer_prop_desc,
                                timeout_prop_desc,
                                About_prop_desc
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
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, which is
   * what lets it run inside field initialisers; the error keeps the original message.
   */
  public static Class classForName(String name){
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
