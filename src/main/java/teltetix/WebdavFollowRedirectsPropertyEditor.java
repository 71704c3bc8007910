/*
 * Maps redirect codes 0 to 2 to the three tag names by index in two parallel arrays; getAsText
 * turns 1 into "frAlways", and setAsText reverses the lookup.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class WebdavFollowRedirectsPropertyEditor extends PropertyEditorSupport
{
    private static String[] tags = {"frNever","frAlways","frSameScheme"};
    private static int[] values = {0,1,2};

    public String[] getTags()
    {
        return tags;
    }

    public String getJavaInitializationString()
    {
        // The initialization string is the bare integer, e.g. "2", so generated code assigns the
        // code, not the tag name; a null value throws NullPointerException here.
        return getValue().toString();
    }

    public String getAsText()
    {
        int value = ((Integer)getValue()).intValue();
        for (int i=0; i < values.length; i++)
            if (value == values[i])
                return tags[i];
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
