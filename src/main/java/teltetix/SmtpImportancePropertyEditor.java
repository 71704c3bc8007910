/*
 * Maps the integer importance property to named tags for bean builders. tags and values are
 * parallel arrays, so index i pairs a name with its number, and getAsText and setAsText search
 * them linearly.
 */
package teltetix;

public class SmtpImportancePropertyEditor extends java.beans.PropertyEditorSupport {

  public java.lang.String[] getTags() {
    return tags;
  }
  public java.lang.String getJavaInitializationString() {
    return getValue().toString();
  }

  public java.lang.String getAsText() {
    int value = ((Integer)getValue()).intValue();
    for (int i = 0; i < values.length; i++) {
      if (value == values[i]) {
        return tags[i];
      }
    }
    return "";
  }

  public void setAsText(java.lang.String s) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++) {
      if (s.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    // Matching is exact and case-sensitive: "miHigh" stores 1, but "mihigh" reaches this throw.
    throw new IllegalArgumentException("bad property value");
  }

  private static String[] tags = {
     "miUnspecified"
   , "miHigh"
   , "miNormal"
   , "miLow"
  };

  private static int[] values = {
     0
   , 1
   , 2
   , 3
  };
}
