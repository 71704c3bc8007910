/*
 * Shows and sets the priority value as one of four named tags, mapping tag i to values[i].
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class HtmlmailerPriorityPropertyEditor extends PropertyEditorSupport {

  private static String [] tags = {"epUnspecified", "epNormal", "epUrgent", "epNonUrgent"};
  private static int [] values = {0, 1, 2, 3};

  public String [] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    int intValue = ((Integer) getValue()).intValue();
    for (int i = 0; i < values.length; i++) {
      if (intValue == values[i]) {
        return tags[i];
      }
    }
    return "";
  }

  /**
   * Matching is exact and case-sensitive: epUrgent sets 2, while epurgent or any unknown text
   * throws IllegalArgumentException, and null text throws NullPointerException.
   */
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
