/*
 * Converts the SNMP version code between its integer value and one of three tags for bean
 * designers, using parallel arrays searched by index in both directions.
 */
package teltetix;

public class SnmpmgrSNMPVersionPropertyEditor extends java.beans.PropertyEditorSupport {

    private static String[] versionNames = {"snmpverV1", "snmpverV2c", "snmpverV3"};

    private static int[] versionValues = {1, 2, 3};

    public String[] getTags() {
        return versionNames;
    }

    public String getJavaInitializationString() {
        return getValue().toString();
    }

    /**
     * A code outside 1 to 3, such as 0, yields an empty string.
     */
    public String getAsText() {
        int value = ((Integer) getValue()).intValue();
        for (int i = 0; i < versionValues.length; i++) {
            if (value == versionValues[i]) {
                return versionNames[i];
            }
        }
        return "";
    }

    /**
     * For example, snmpverV2c stores Integer 2, and any unlisted text throws
     * IllegalArgumentException.
     */
    public void setAsText(String Text) throws IllegalArgumentException {
        for (int i = 0; i < versionNames.length; i++) {
            if (Text.equals(versionNames[i])) {
                setValue(new Integer(versionValues[i]));
                return;
            }
        }
        throw new IllegalArgumentException("bad property value");
    }

}
