/*
 * Property editor that shows an int RSS version setting as one of four tag names. The conversion
 * methods map between the parallel tags and values arrays.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

/**
 * This is the property editor for the RSSVersion property of the RSS component.
 */
public class RssRSSVersionPropertyEditor extends PropertyEditorSupport {
  private static String[] tags = {"rssVersionUndefined", "rssVersion091", "rssVersion092", "rssVersion200"};
  private static int[] values = {0, 1, 2, 3};

  public RssRSSVersionPropertyEditor() {
    super();
  }

  public String[] getTags() {
    return tags;
  }

  /**
   * Returns the stored int in decimal, for example "3" for rssVersion200, as the Java code
   * fragment a builder writes into generated source.
   */
  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    int x = ((Integer) getValue()).intValue();
    for (int i = 0; i < values.length; i++) {
      if (x == values[i]) {
        return tags[i];
      }
    }
    return "";
  }

  public void setAsText(String s) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++) {
      if (s.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
