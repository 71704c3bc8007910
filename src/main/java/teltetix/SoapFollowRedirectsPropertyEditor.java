/*
 * Maps the followRedirects integer property to the names frNever, frAlways and frSameScheme for
 * builder tools, matching tags and values by array position in both directions.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class SoapFollowRedirectsPropertyEditor extends PropertyEditorSupport {
  private static String[] tags = {
      "frNever",
      "frAlways",
      "frSameScheme",
  };

  private static int[] values = {
      0,
      1,
      2,
  };

  public String[] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    // Generated code gets the bare integer, not a tag name.
    return getValue().toString();
  }

  public String getAsText() {
    int value = ((Integer)getValue()).intValue();
    for (int i=0;i<values.length;i++) if (value == values[i]) return tags[i];
    // Values outside 0 to 2 display as empty text.
    return "";
  }

  public void setAsText(String s) throws IllegalArgumentException {
    for (int i=0;i<tags.length;i++) if (s.equals(tags[i])) {
      setValue(new Integer(values[i]));
      return;
    }
    throw new IllegalArgumentException("bad property value");
  }


}
