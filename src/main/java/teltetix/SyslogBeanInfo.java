/*
 * Builds the description that builder tools use for Syslog: icon images per kind, and a fixed
 * descriptor array with explicit accessor names and a custom editor for About. Class objects are
 * loaded by name when first needed and kept in public static fields.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for teltetix.Syslog. Only the five network properties and About are exposed to builder
 * tools.
 */
public class SyslogBeanInfo extends SimpleBeanInfo {
	/**
	 * Filled from the static syslogClass cache, so teltetix.Syslog is loaded only for the first
	 * instance.
	 */
	public Class beanClass = (syslogClass==null) ? (syslogClass = classForName("teltetix.Syslog")) : syslogClass;

  /**
   * Monochrome kinds reuse the colour files of the same size, and other kinds get null.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind){
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/syslog.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/syslog.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/syslog.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/syslog.gif");
    }
    return null;
  }

	public PropertyDescriptor[] getPropertyDescriptors() {
	    try {
			PropertyDescriptor _about = 
				new PropertyDescriptor ("About", beanClass, "getAbout", "setAbout");
			_about.setPropertyEditorClass((aboutEditorClass==null) ? (aboutEditorClass = classForName("teltetix.AboutPropertyEditor")) : aboutEditorClass);


			// Each constructor checks that the named methods exist on Syslog. A missing or
			// mistyped name throws IntrospectionException and discards every descriptor.
			PropertyDescriptor _active = 
				new PropertyDescriptor("active", beanClass, 
				"isActive", "setActive");
			_active.setShortDescription("Enables or disables sending and receiving of data.");


			PropertyDescriptor _localHost = 
				new PropertyDescriptor("localHost", beanClass, 
				"getLocalHost", "setLocalHost");
			_localHost.setShortDescription("The name of the local host or user-assigned IP interface through which connections are initiated or accepted.");


			PropertyDescriptor _localPort = 
				new PropertyDescriptor("localPort", beanClass, 
				"getLocalPort", "setLocalPort");
			_localPort.setShortDescription("The port in the local host where Syslog binds.");


			PropertyDescriptor _remoteHost = 
				new PropertyDescriptor("remoteHost", beanClass, 
				"getRemoteHost", "setRemoteHost");
			_remoteHost.setShortDescription("Sets a specific host for outgoing log packets.");


			PropertyDescriptor _remotePort = 
				new PropertyDescriptor("remotePort", beanClass, 
				"getRemotePort", "setRemotePort");
			_remotePort.setShortDescription("Sets a specific port for outgoing log packets.");


			PropertyDescriptor pd[] = {_active, _localHost,
                                       _localPort, _remoteHost, _remotePort,
			_about};
	    	return pd;
	    } catch (IntrospectionException e) {
			// A null return lets the Introspector fall back to reflection, which exposes all
			// public accessors of Syslog rather than only these.
			e.printStackTrace();
			return null;
    	}
	}


	public static Class aboutEditorClass;
	public static Class syslogClass;
	
	/**
	 * A ClassNotFoundException becomes an unchecked NoClassDefFoundError, which the
	 * IntrospectionException catch above does not handle.
	 */
	public static Class classForName(String n) {
	 	try { return Class.forName(n); } catch (ClassNotFoundException x) {
	 		throw new NoClassDefFoundError(x.getMessage());
	 	}
	}
}
