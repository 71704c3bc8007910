/*
 * Shows and sets the sensitivity value as one of four named tags, mapping tag i to values[i].
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class HtmlmailerSensitivityPropertyEditor extends PropertyEditorSupport {

  private static String [] tags = {"esUnspecified", "esPersonal", "esPrivate", "esCompanyConfidential"};
  private static int [] values = {0, 1, 2, 3};

  public String [] getTags() {
    return tags;
  }

  /**
   * Writes the plain number as source text, e.g. 3 for esCompanyConfidential, so generated code
   * gets an int literal; a null value throws NullPointerException.
   */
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
