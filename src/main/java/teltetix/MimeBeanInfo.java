/*
 * MimeBeanInfo describes the Mime component's properties to JavaBeans tools.
 * getPropertyDescriptors binds each property name to Mime's accessor methods by name, on a Mime
 * class object loaded by name. Per-part values are indexed properties reached only through an int
 * index, and most properties are hidden from property sheets. Class objects for Mime and two
 * property editors are cached in static fields, filled on first use through class$. getIcon maps
 * the four standard icon kinds onto two image resources.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class MimeBeanInfo extends SimpleBeanInfo {

    /**
     * Each instance reads the static cache. The first one loads teltetix.Mime by name and stores it
     * there.
     */
    public Class mimeClass = mimeClassCache == null ? (mimeClassCache = class$("teltetix.Mime")) : mimeClassCache;

    // Property descriptors
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Mime.setAbout discards its argument, so the About editor can only show the text
            // built by getAbout.
            PropertyDescriptor _About = new PropertyDescriptor("About", mimeClass, "getAbout", "setAbout");
            _About.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = class$("teltetix.AboutPropertyEditor")) : aboutEditorClass);
            PropertyDescriptor _BoundaryDes = new PropertyDescriptor("boundary", mimeClass, "getBoundary", "setBoundary");
            _BoundaryDes.setShortDescription("The boundary separating the MIME parts. Maximum length of 80 bytes.");
            PropertyDescriptor _ContentTypeDes = new PropertyDescriptor("contentType", mimeClass, "getContentType", "setContentType");
            _ContentTypeDes.setShortDescription("The value of the content-type header of the message which was encoded/decoded.");
            PropertyDescriptor _ContentTypeAttrDes = new PropertyDescriptor("contentTypeAttr", mimeClass, "getContentTypeAttr", "setContentTypeAttr");
            _ContentTypeAttrDes.setShortDescription("The attributes for content-type header of the message which was encoded/decoded.");
            // Mime overloads setMessage for byte[], String and a byte[] range. PropertyDescriptor
            // looks up the setter whose single parameter has the getter's type, so only
            // setMessage(byte[]) is bound here.
            PropertyDescriptor _MessageDes = new PropertyDescriptor("message", mimeClass, "getMessage", "setMessage");
            _MessageDes.setShortDescription("Contains the encoded message text or a path to a file which contains the encoded message text.");
            _MessageDes.setHidden(true);
            PropertyDescriptor _MessageHeadersDes = new PropertyDescriptor("messageHeaders", mimeClass, "getMessageHeaders", "setMessageHeaders");
            _MessageHeadersDes.setShortDescription("The headers of the MIME message.");
            // Passing null for the array read and write method names leaves the indexed property
            // with no whole-array accessor. Tools reach each part only through the (int) getter
            // and the (int, value) setter.
            IndexedPropertyDescriptor _PartContentDispositionDes = new IndexedPropertyDescriptor("partContentDisposition", mimeClass, null, null, "getPartContentDisposition", "setPartContentDisposition");
            _PartContentDispositionDes.setShortDescription("Content Disposition for each part 0 to PartCount -1.");
            _PartContentDispositionDes.setHidden(true);
            IndexedPropertyDescriptor _PartContentDispositionAttrDes = new IndexedPropertyDescriptor("partContentDispositionAttr", mimeClass, null, null, "getPartContentDispositionAttr", "setPartContentDispositionAttr");
            _PartContentDispositionAttrDes.setShortDescription("Array holding the content disposition's attributes, if any, for each part, numbered 0 to PartCount -1.");
            _PartContentDispositionAttrDes.setHidden(true);
            IndexedPropertyDescriptor _ContentIdDes = new IndexedPropertyDescriptor("partContentId", mimeClass, null, null, "getPartContentId", "setPartContentId");
            _ContentIdDes.setShortDescription("Content id for each part 0 to PartCount -1.");
            _ContentIdDes.setHidden(true);
            IndexedPropertyDescriptor _ContentTypeDes2 = new IndexedPropertyDescriptor("partContentType", mimeClass, null, null, "getPartContentType", "setPartContentType");
            _ContentTypeDes2.setShortDescription("Content type for each part 0 to PartCount -1.");
            _ContentTypeDes2.setHidden(true);
            IndexedPropertyDescriptor _PartContentTypeAttrDes = new IndexedPropertyDescriptor("partContentTypeAttr", mimeClass, null, null, "getPartContentTypeAttr", "setPartContentTypeAttr");
            _PartContentTypeAttrDes.setShortDescription("Array holding the content type attributes, if any, for each part, numbered 0 to PartCount -1.");
            _PartContentTypeAttrDes.setHidden(true);
            // partCount is a plain property. Its value bounds the valid indexes 0 to partCount - 1
            // for the indexed properties that follow.
            PropertyDescriptor _PartCountDes = new PropertyDescriptor("partCount", mimeClass, "getPartCount", "setPartCount");
            _PartCountDes.setShortDescription("The number of MIME parts in the encoded message.");
            _PartCountDes.setHidden(true);           
            IndexedPropertyDescriptor _PartDecodedFileDes = new IndexedPropertyDescriptor("partDecodedFile", mimeClass, null, null, "getPartDecodedFile", "setPartDecodedFile");
            _PartDecodedFileDes.setShortDescription("Array holding the filenames with the decoded data numbered 0 to PartCount -1.");
            _PartDecodedFileDes.setHidden(true);
            // setPartDecodedString has three overloads. The indexed setter is resolved by matching
            // the getter's byte[] type, so only the (int, byte[]) form is bound.
            IndexedPropertyDescriptor _PartDecodedStringDes = new IndexedPropertyDescriptor("partDecodedString", mimeClass, null, null, "getPartDecodedString", "setPartDecodedString");
            _PartDecodedStringDes.setShortDescription("Array property. It holds the actual content of each part, numbered 0 to PartCount -1.");
            _PartDecodedStringDes.setHidden(true);
            _PartDecodedStringDes.setHidden(true);            
            IndexedPropertyDescriptor _PartEncodingDes = new IndexedPropertyDescriptor("partEncoding", mimeClass, null, null, "getPartEncoding", "setPartEncoding");
            _PartEncodingDes.setShortDescription("The actual content encoding type for each part 0 to PartCount -1.");
            _PartEncodingDes.setHidden(true);
       
            // partEncoding carries the int pe constants declared in Mime, which range from pe7Bit
            // = 0 to peBinary = 4. The editor class is cached the same way as the Mime class.
            _PartEncodingDes.setPropertyEditorClass(encodingEditorClass == null ? (encodingEditorClass = class$("teltetix.MimePartEncodingPropertyEditor")) : encodingEditorClass);
            
            IndexedPropertyDescriptor _PartFilenameDes = new IndexedPropertyDescriptor("partFilename", mimeClass, null, null, "getPartFilename", "setPartFilename");
            _PartFilenameDes.setShortDescription("The filename attribute specified in the headers of the part.");
            _PartFilenameDes.setHidden(true);
            IndexedPropertyDescriptor _PartHeadersDes = new IndexedPropertyDescriptor("partHeaders", mimeClass, null, null, "getPartHeaders", "setPartHeaders");
            _PartHeadersDes.setShortDescription("Headers for each MIME part, numbered 0 to PartCount -1.");
            _PartHeadersDes.setHidden(true);
            IndexedPropertyDescriptor _PartNameDes = new IndexedPropertyDescriptor("partName", mimeClass, null, null, "getPartName", "setPartName");
            _PartNameDes.setShortDescription("The name given to a part, such as the filename.");
            _PartNameDes.setHidden(true);
            // With a null write method name, partSize is read-only, and Mime declares no setter
            // for it.
            IndexedPropertyDescriptor _PartSizeDes = new IndexedPropertyDescriptor("partSize", mimeClass, null, null, "getPartSize", null);
            _PartSizeDes.setShortDescription("The size of each PartDecodedFile or PartDecodedString .");
            _PartSizeDes.setHidden(true);            
            // Every descriptor must be in this array to be reported, and the array order is the
            // order callers receive. About is placed last even though it is built first.
            PropertyDescriptor rv[] = {_BoundaryDes, _ContentTypeDes, _ContentTypeAttrDes,_MessageDes, _MessageHeadersDes, _PartContentDispositionDes, _PartContentDispositionAttrDes, _ContentIdDes, _ContentTypeDes2, _PartContentTypeAttrDes,  _PartCountDes, _PartDecodedFileDes, _PartDecodedStringDes, _PartEncodingDes, _PartFilenameDes, _PartHeadersDes, _PartNameDes, _PartSizeDes,_About};
            return rv;
        }
        catch (IntrospectionException ex) {
            // Any single accessor name that fails to resolve throws here, and the whole array is
            // lost. Returning null tells the Introspector to fall back to automatic analysis of
            // Mime.
            ex.printStackTrace();
            return null;
        }
        
    }

    // Property editor for MimePartEncoding class.
    public static Class encodingEditorClass;
            public static Class aboutEditorClass;
    public static Class mimeClassCache;
    
    /**
     * The checked ClassNotFoundException is turned into an Error so this helper can be called
     * inside field initializers and conditional expressions without a try block.
     */
    public static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException classNotFound) {
            throw new NoClassDefFoundError(classNotFound.getMessage());
        }
    }

    // General bean info 
    public Image getIcon(int iconKind){
        // The monochrome kinds reuse the colour images, so only two resource paths exist. Any
        // other iconKind falls through to null, which means no icon.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                return loadImage("img/gif16c/mime.gif");
            case BeanInfo.ICON_COLOR_32x32 :
                return loadImage("img/gif32c/mime.gif");
            case BeanInfo.ICON_MONO_16x16 :
                return loadImage("img/gif16c/mime.gif");
            case BeanInfo.ICON_MONO_32x32 :
                return loadImage("img/gif32c/mime.gif");
        }
        return null;
    }

}
