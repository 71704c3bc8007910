/*
 * Property editor that shows an int subscription value as one of five tags and parses those tags
 * back. tags and values are parallel arrays, matched by index in both directions.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class XmppBuddySubscriptionPropertyEditor extends PropertyEditorSupport {

    private static String[] tags = {
        "stNone", 
        "stTo", 
        "stFrom", 
        "stBoth", 
        "stRemove"
    };

    /**
     * Index i of values pairs with tags[i], so both arrays must keep the same length and order.
     */
    private static int[] values = {
        0, 
        1, 
        2, 
        3, 
        4
    };

    public String[] getTags() { return tags; }

    /**
     * Returns the Integer's own text, for example "2", so generated source gets a plain int
     * literal.
     */
    public String getJavaInitializationString() {
        return getValue().toString();
    }

    /**
     * For example, a value of 2 returns "stFrom". An int outside 0 to 4 returns an empty string,
     * and a value that is not an Integer fails the cast.
     */
    public String getAsText() {
        int newVal = ((Integer) getValue()).intValue();
        for (int i = 0; i < values.length; i++) {
        if (newVal == values[i]) return tags[i];
        }
        return "";
    }

    /**
     * Matching is exact and case-sensitive. For example, "stBoth" stores 3, while "stboth" throws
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
