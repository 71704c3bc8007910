/*
 * Maps firewall type codes to tag names through parallel arrays: getAsText scans values and
 * returns the matching tag, and setAsText scans tags and stores the matching Integer, e.g.
 * "fwSOCKS4" becomes 2.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class WebdavFirewallTypePropertyEditor extends PropertyEditorSupport
{
    private static String[] tags = {"fwNone","fwTunnel","fwSOCKS4","fwSOCKS5"};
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
        // Any text not exactly equal to a tag is rejected; null text fails earlier with
        // NullPointerException from value.equals.
        throw new IllegalArgumentException("bad property value");
    }

}
