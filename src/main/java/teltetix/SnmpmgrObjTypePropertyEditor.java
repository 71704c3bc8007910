/*
 * Lets a bean designer show an integer object-type code as a symbolic tag and turn a tag back into
 * its code. The two parallel arrays pair each name with the code at the same index, and getAsText
 * and setAsText search them linearly in opposite directions.
 */
package teltetix;

public class SnmpmgrObjTypePropertyEditor extends java.beans.PropertyEditorSupport {

    /**
     * Entry i must match entry i of objTypeValues; both arrays hold 15 entries.
     */
    private static String[] objTypeNames = {"otInteger", "otOctetString", "otNull", "otObjectId", "otIPAddress", "otCounter32", "otGauge32", "otTimeTicks", "otOpaque", "otNSAP", "otCounter64", "otUnsignedInteger32", "otNoSuchObject", "otNoSuchInstance", "otEndOfMibView"};

    private static int[] objTypeValues = {2, 4, 5, 6, 64, 65, 66, 67, 68, 69, 70, 71, 128, 129, 130};

    public String[] getTags() {
        return objTypeNames;
    }

    /**
     * Emits the decimal code, for example 66 for otGauge32, so generated source holds the number
     * rather than the tag.
     */
    public String getJavaInitializationString() {
        return getValue().toString();
    }

    public String getAsText() {
        // A code with no match, such as 3, yields an empty string instead of an exception, and a
        // value that is not an Integer makes the cast throw ClassCastException.
        int value = ((Integer) getValue()).intValue();
        for (int i = 0; i < objTypeValues.length; i++) {
            if (value == objTypeValues[i]) {
                return objTypeNames[i];
            }
        }
        return "";
    }

    /**
     * Matching is exact and case-sensitive, so text such as otinteger throws
     * IllegalArgumentException and leaves the current value unchanged.
     */
    public void setAsText(String Text) throws IllegalArgumentException {
        for (int i = 0; i < objTypeNames.length; i++) {
            if (Text.equals(objTypeNames[i])) {
                setValue(new Integer(objTypeValues[i]));
                return;
            }
        }
        throw new IllegalArgumentException("bad property value");
    }

}
