package teltetix;

import java.beans.PropertyEditorSupport;

/**
 * Property editor that maps message type ints 0 to 4 to five tags and back. It uses the parallel
 * tags and values arrays, matched by index.
 */
public class XmppMessageTypePropertyEditor extends PropertyEditorSupport {

    private static String[] tags = {
        "mtNormal", 
        "mtChat", 
        "mtGroupChat", 
        "mtHeadline", 
        "mtError"
    };

    private static int[] values = {
        0, 
        1, 
        2, 
        3, 
        4
    };

    public String[] getTags() { return tags; }

    /**
     * Returns the Integer's own text, for example "4", for use as a Java literal.
     */
    public String getJavaInitializationString() {
        return getValue().toString();
    }

    /**
     * For example, 1 returns "mtChat". An int outside 0 to 4 returns an empty string, and a value
     * that is not an Integer fails the cast.
     */
    public String getAsText() {
        int newVal = ((Integer) getValue()).intValue();
        for (int i = 0; i < values.length; i++) {
        if (newVal == values[i]) return tags[i];
        }
        return "";
    }

    /**
     * For example, "mtHeadline" stores 3. The match is case-sensitive, and an unmatched tag throws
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
