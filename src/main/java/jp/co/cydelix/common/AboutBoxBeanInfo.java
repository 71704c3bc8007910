/*
 * Supplies JavaBeans introspection data for AboutBox: a builder tool calling
 * getPropertyDescriptors gets five properties whose display names and short descriptions come from
 * the resource bundle, and getIcon gives the palette image. The information property has no
 * descriptor, so it is not among the properties returned here.
 */
package jp.co.cydelix.common;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ResourceBundle;

public class AboutBoxBeanInfo extends SimpleBeanInfo {

  Class sourceClass = AboutBox.class;
  private static ResourceBundle res =
    ResourceBundle.getBundle("jp.co.cydelix.common.Res");

  /**
   * Each PropertyDescriptor(name, class) looks up the getter and setter by bean naming rules, so
   * renaming an accessor in AboutBox makes this throw IntrospectionException, which is rethrown
   * below as an Error.
   */
  public PropertyDescriptor[] getPropertyDescriptors(){
    try{
      //imageName
      PropertyDescriptor imageName
        = new PropertyDescriptor("imageName", sourceClass);
      imageName.setPropertyEditorClass(ImageNameEditor.class);
      imageName.setShortDescription(
                        res.getString("AboutBoxBeanInfo.ImageName.ShortDescription"));
      imageName.setDisplayName(
                        res.getString("AboutBoxBeanInfo.ImageName.DisplayName"));

      //applicationName
      PropertyDescriptor applicationName
        = new PropertyDescriptor("applicationName", sourceClass);
      applicationName.setShortDescription(
                        res.getString("AboutBoxBeanInfo.ApplicationName.ShortDescription"));
      applicationName.setDisplayName(
                        res.getString("AboutBoxBeanInfo.ApplicationName.DisplayName"));

      //description
      PropertyDescriptor description
        = new PropertyDescriptor("description", sourceClass);
      description.setShortDescription(
                        res.getString("AboutBoxBeanInfo.Description.ShortDescription"));
      description.setDisplayName(
                        res.getString("AboutBoxBeanInfo.Description.DisplayName"));

      //versionNumber
      PropertyDescriptor versionNumber
        = new PropertyDescriptor("versionNumber", sourceClass);
      versionNumber.setShortDescription(
                        res.getString("AboutBoxBeanInfo.VersionNumber.ShortDescription"));
      versionNumber.setDisplayName(
                        res.getString("AboutBoxBeanInfo.VersionNumber.DisplayName"));

      //copyrightYear
      PropertyDescriptor copyrightYear
        = new PropertyDescriptor("copyrightYear", sourceClass);
      copyrightYear.setPropertyEditorClass(CopyrightYearEditor.class);
      copyrightYear.setShortDescription(
                        res.getString("AboutBoxBeanInfo.CopyrightYear.ShortDescription"));
      copyrightYear.setDisplayName(
                        res.getString("AboutBoxBeanInfo.CopyrightYear.DisplayName"));


      PropertyDescriptor[] pds={ imageName
                                ,applicationName
                                ,description
                                ,versionNumber
                                ,copyrightYear
                               };

      return pds;
    }
    catch(IntrospectionException e){
      throw new Error(e.toString());
    }
  }

  /**
   * Each of the four standard icon kinds maps to one GIF, and any other kind returns null.
   * SimpleBeanInfo.loadImage resolves the path against this class's package, so the files sit in
   * an image folder beside it, and it yields null when a file is missing.
   */
  public java.awt.Image getIcon(int iconKind) {
    java.awt.Image img = null;

    if((iconKind == BeanInfo.ICON_MONO_16x16)){
      img = loadImage("image/about16m.gif");
    }
    else if((iconKind == BeanInfo.ICON_COLOR_16x16)){
      img = loadImage("image/about16c.gif");
    }
    else if((iconKind == BeanInfo.ICON_MONO_32x32)){
      img = loadImage("image/about32m.gif");
    }
    else if((iconKind == BeanInfo.ICON_COLOR_32x32)){
      img = loadImage("image/about32c.gif");
    }

    return img;
  }

}
