/*
 * Converts between the depth property's int codes and the tag names a builder tool shows: tags and
 * values are parallel arrays, so index i pairs them, e.g. value 2 reads back as
 * "dpImmediateChildren" and setting "dpInfinity" stores Integer 3.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class WebdavDepthPropertyEditor extends PropertyEditorSupport
{
    private static String[] tags = {"dpUnspecified","dpResourceOnly","dpImmediateChildren","dpInfinity"};
    private static int[] values = {0,1,2,3};

    public String[] getTags()
    {
        return tags;
    }

    public String getJavaInitializationString()
    {
        return getValue().toString();
    }

    public String getAsText()
    {
        int value = ((Integer)getValue()).intValue();
        for (int i=0; i < values.length; i++)
            if (value == values[i])
                return tags[i];
        // Unknown codes give empty text rather than an error.
        return "";
    }

    public void setAsText(String value) throws IllegalArgumentException
    {
        for (int i=0; i < tags.length;i++)
            if (value.equals(tags[i]))
            {
                setValue(new Integer(values[i]));
                return;
            }
        throw new IllegalArgumentException("bad property value");
    }

}
