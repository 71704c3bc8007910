/*
 * Describes Polling to JavaBeans tools: interval and pollingCount are the two properties it
 * exposes, found through Polling's get and set methods, and one GIF icon is chosen per requested
 * icon kind.
 */
package jp.co.cydelix.nms.snmpapi;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* Pollingクラス(Interval, PollingCountプロパティ)を表示する<br>
* BeanInfoクラスです。
*/
public class PollingBeanInfo extends SimpleBeanInfo
{
    /**
     * Class introspected for both property descriptors.
     */
    Class sourceClass = Polling.class;

    /**
    * プロパティを定義したPropertyDescriptorの配列を返します。
    * @return PropertyDescriptorの配列
    */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            PropertyDescriptor interval = new PropertyDescriptor("interval", sourceClass);
            PropertyDescriptor pollingCount = new PropertyDescriptor("pollingCount", sourceClass);
            PropertyDescriptor pds[] = {interval, pollingCount};
            return pds;
        }
        catch(IntrospectionException e)
        {
            // A failed introspection, such as a missing getter or setter, is rethrown as an Error.
            throw new Error(e.toString());
        }
    }

    /**
    * アイコン画像のロード
    * @param iconKind アイコンの種類
    * @return 画像
    */
    @Override
    public Image getIcon(int iconKind)
    {
        Image img = null;
        if(iconKind == java.beans.BeanInfo.ICON_MONO_16x16)
        {
            img = loadImage("images/polling16m.gif");
        }
        else if(iconKind == java.beans.BeanInfo.ICON_COLOR_16x16)
        {
            img = loadImage("images/polling16c.gif");
        }
        else if(iconKind == java.beans.BeanInfo.ICON_MONO_32x32)
        {
            img = loadImage("images/polling32m.gif");
        }
        else if(iconKind == java.beans.BeanInfo.ICON_COLOR_32x32)
        {
            img = loadImage("images/polling32c.gif");
        }
        // Null for any other icon kind; loadImage looks the path up relative to this class.
        return img;
    }
}
