/*
 * Shows and sets the importance value as one of four named tags, mapping tag i to values[i].
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class HtmlmailerImportancePropertyEditor extends PropertyEditorSupport {

  private static String [] tags = {"miUnspecified", "miHigh", "miNormal", "miLow"};
  private static int [] values = {0, 1, 2, 3};

  public String [] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    // Needs an Integer value, else ClassCastException; 1 shows as miHigh, and a number with no
    // tag, such as 7, shows as an empty string.
    int intValue = ((Integer) getValue()).intValue();
    for (int i = 0; i < values.length; i++) {
      if (intValue == values[i]) {
        return tags[i];
      }
    }
    return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++) {
      if (text.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }

}
