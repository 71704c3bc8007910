/*
 * Maps operation codes to "opGet", "opSet" and "opDelete" by position in parallel arrays, so both
 * arrays must stay in step when a tag is added.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class WebdavPropertyOperationPropertyEditor extends PropertyEditorSupport
{
    private static String[] tags = {"opGet","opSet","opDelete"};
    private static int[] values = {0,1,2};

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
        // The current value must be an Integer; any other type throws ClassCastException before
        // the scan.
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
