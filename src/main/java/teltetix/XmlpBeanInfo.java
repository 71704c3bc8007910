/*
 * Describes the Xmlp bean to JavaBeans introspection by supplying icons from image resources and
 * one descriptor per exposed property, each naming the Xmlp accessors by string. Each descriptor
 * constructor looks those methods up reflectively on beanClass, so renaming an Xmlp accessor
 * without updating its string here makes getPropertyDescriptors fail. Class lookups go through
 * classForName, and the results are cached in static fields shared by every instance.
 */
package teltetix;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class XmlpBeanInfo extends java.beans.SimpleBeanInfo {

  /**
   * Resolved on the first construction and kept in the static cache, which later instances reuse.
   * A missing class surfaces as NoClassDefFoundError from classForName and aborts construction.
   */
  public Class beanClass = xmlpClass != null ? xmlpClass : (xmlpClass = classForName("teltetix.Xmlp"));

  /**
   * Filled lazily by getPropertyDescriptors the first time the About descriptor is built.
   */
  public static Class aboutEditorClass;

  public static Class xmlpClass;

  /**
   * Monochrome requests get the same colour images as colour ones, chosen only by size. loadImage
   * resolves the path as a resource relative to this class and yields null if it is absent. Any
   * other icon type returns null, meaning no icon.
   */
  public Image getIcon(int iconType) {
    switch (iconType) {
    case ICON_COLOR_32x32:
      return loadImage("img/gif32c/xmlp.gif");
    case ICON_MONO_32x32:
      return loadImage("img/gif32c/xmlp.gif");
    case ICON_COLOR_16x16:
      return loadImage("img/gif16c/xmlp.gif");
    case ICON_MONO_16x16:
      return loadImage("img/gif16c/xmlp.gif");
    default:
      return null;
    }
  }

  /**
   * A descriptor constructor throws IntrospectionException when a named method is missing or its
   * type does not fit. That exception is printed and null is returned, which under the
   * SimpleBeanInfo convention makes the Introspector fall back to plain reflection for all
   * properties.
   */
  public java.beans.PropertyDescriptor getPropertyDescriptors()[] {
    try {
      // About is built first but placed last in the returned array. Its editor class is resolved
      // and cached the same way as beanClass.
      PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      about.setPropertyEditorClass(aboutEditorClass != null ? aboutEditorClass : (aboutEditorClass = classForName("teltetix.AboutPropertyEditor")));

      // A null write method makes the property read-only.
      PropertyDescriptor attrCount = new PropertyDescriptor("attrCount", beanClass, "getAttrCount", null);
      attrCount.setShortDescription("Size of attribute values array for the current element.");
      // Hidden properties remain usable from code but are marked to be left off builder property
      // sheets.
      attrCount.setHidden(true);

      // Null is passed for the array reader, the array writer and the indexed writer, so only
      // per-index reads are described; for example, index 0 maps to getAttrName(0).
      IndexedPropertyDescriptor attrName = new IndexedPropertyDescriptor("attrName", beanClass, null, null, "getAttrName", null);
      attrName.setShortDescription("Array of attribute names for the current element.");
      attrName.setHidden(true);

      IndexedPropertyDescriptor attrNamespace = new IndexedPropertyDescriptor("attrNamespace", beanClass, null, null, "getAttrNamespace", null);
      attrNamespace.setShortDescription("Array of attribute namespaces for the current element.");
      attrNamespace.setHidden(true);

      IndexedPropertyDescriptor attrPrefix = new IndexedPropertyDescriptor("attrPrefix", beanClass, null, null, "getAttrPrefix", null);
      attrPrefix.setShortDescription("Array of attribute prefixes for the current element.");
      attrPrefix.setHidden(true);

      IndexedPropertyDescriptor attrValue = new IndexedPropertyDescriptor("attrValue", beanClass, null, null, "getAttrValue", null);
      attrValue.setShortDescription("Array of attribute values for the current element.");
      attrValue.setHidden(true);

      // Left visible and writable; a tool that sets it calls Xmlp.setBuildDOM, which can throw
      // TelteTixException.
      PropertyDescriptor buildDOM = new PropertyDescriptor("buildDOM", beanClass, "isBuildDOM", "setBuildDOM");
      buildDOM.setShortDescription("When True, an internal object model of the XML document is created.");

      PropertyDescriptor elementCount = new PropertyDescriptor("elementCount", beanClass, "getElementCount", null);
      elementCount.setShortDescription("Number of elements in the current element stack.");
      elementCount.setHidden(true);

      IndexedPropertyDescriptor elements = new IndexedPropertyDescriptor("elements", beanClass, null, null, "getElements", null);
      elements.setShortDescription("Array of elements in the current element stack.");
      elements.setHidden(true);

      PropertyDescriptor extraNameChars = new PropertyDescriptor("extraNameChars", beanClass, "getExtraNameChars", "setExtraNameChars");
      extraNameChars.setShortDescription("Extra characters for the parser to consider as name characters.");
      extraNameChars.setHidden(true);

      PropertyDescriptor extraSpaceChars = new PropertyDescriptor("extraSpaceChars", beanClass, "getExtraSpaceChars", "setExtraSpaceChars");
      extraSpaceChars.setShortDescription("Extra characters for the parser to consider as white space.");
      extraSpaceChars.setHidden(true);

      PropertyDescriptor flushOnEOL = new PropertyDescriptor("flushOnEOL", beanClass, "isFlushOnEOL", "setFlushOnEOL");
      flushOnEOL.setShortDescription("If set, the parser flushes its text buffer after every line of text.");

      PropertyDescriptor namespaceCount = new PropertyDescriptor("namespaceCount", beanClass, "getNamespaceCount", null);
      namespaceCount.setShortDescription("The number of namespaces in the current namespace stack.");
      namespaceCount.setHidden(true);

      IndexedPropertyDescriptor namespaces = new IndexedPropertyDescriptor("namespaces", beanClass, null, null, "getNamespaces", null);
      namespaces.setShortDescription("The namespaces in the current namespace stack.");
      namespaces.setHidden(true);

      PropertyDescriptor offset = new PropertyDescriptor("offset", beanClass, "getOffset", null);
      offset.setShortDescription("Current offset of the document being parsed.");
      offset.setHidden(true);

      IndexedPropertyDescriptor prefixes = new IndexedPropertyDescriptor("prefixes", beanClass, null, null, "getPrefixes", null);
      prefixes.setShortDescription("The namespace prefixes in the current namespace stack.");
      prefixes.setHidden(true);

      PropertyDescriptor validate = new PropertyDescriptor("validate", beanClass, "isValidate", "setValidate");
      validate.setShortDescription("When True, the parser checks that the document consists of well-formed XML.");

      // The X properties are not hidden, so tools show them, and among them only XPath has a
      // setter.
      PropertyDescriptor XChildren = new PropertyDescriptor("XChildren", beanClass, "getXChildren", null);
      XChildren.setShortDescription("Number of children for the current element.");

      PropertyDescriptor XElement = new PropertyDescriptor("XElement", beanClass, "getXElement", null);
      XElement.setShortDescription("The name of the current element.");

      PropertyDescriptor XNamespace = new PropertyDescriptor("XNamespace", beanClass, "getXNamespace", null);
      XNamespace.setShortDescription("The namespace of the current element.");

      PropertyDescriptor XParent = new PropertyDescriptor("XParent", beanClass, "getXParent", null);
      XParent.setShortDescription("The parent of the current element.");

      PropertyDescriptor XPath = new PropertyDescriptor("XPath", beanClass, "getXPath", "setXPath");
      XPath.setShortDescription("Provides a way to point to a specific element in the document.");

      PropertyDescriptor XPrefix = new PropertyDescriptor("XPrefix", beanClass, "getXPrefix", null);
      XPrefix.setShortDescription("The prefix of the current element.");

      PropertyDescriptor XText = new PropertyDescriptor("XText", beanClass, "getXText", null);
      XText.setShortDescription("The text of the current element.");

      // Every descriptor built above appears exactly once in the array.
      return new PropertyDescriptor[] {attrCount, attrName, attrNamespace, attrPrefix, attrValue, buildDOM, elementCount, elements, extraNameChars, extraSpaceChars, flushOnEOL, namespaceCount, namespaces, offset, prefixes, validate, XChildren, XElement, XNamespace, XParent, XPath, XPrefix, XText,  about};
    }
    catch (java.beans.IntrospectionException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so field initializers
   * can call it without a throws clause. Only the message is kept, not the cause, and the method
   * never returns null.
   */
  public static Class classForName(String name) {
    Class retval = null;
    try {
      retval = Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return retval;
  }
}
//end of class
