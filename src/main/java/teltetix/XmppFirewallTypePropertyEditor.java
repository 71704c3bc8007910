package teltetix;

import java.beans.PropertyEditorSupport;

/**
 * Property editor that maps firewall type ints 0 to 3 to four tags and back. It uses the parallel
 * tags and values arrays, matched by index.
 */
public class XmppFirewallTypePropertyEditor extends PropertyEditorSupport {

    private static String[] tags = {
        "fwNone", 
        "fwTunnel", 
        "fwSOCKS4", 
        "fwSOCKS5"
    };

    private static int[] values = {
        0, 
        1, 
        2, 
        3
    };

    public String[] getTags() { return tags; }

    /**
     * Returns the value's own text, for example "1", for use as a Java literal.
     */
    public String getJavaInitializationString() {
        return getValue().toString();
    }

    /**
     * For example, 3 returns "fwSOCKS5". A number with no matching entry returns an empty string.
     */
    public String getAsText() {
        int newVal = ((Integer) getValue()).intValue();
        for (int i = 0; i < values.length; i++) {
        if (newVal == values[i]) return tags[i];
        }
        return "";
    }

    /**
     * For example, "fwTunnel" stores 1. A tag that matches no entry exactly throws
     * IllegalArgumentException.
     */
    public void setAsText(String currentTag) throws IllegalArgumentException {
        for (int i = 0; i < tags.length; i++) {
        if (currentTag.equals(tags[i])) {
            setValue(new Integer(values[i]));
            return;
        }
        }
        throw new IllegalArgumentException("bad property value");
    }
	
}
