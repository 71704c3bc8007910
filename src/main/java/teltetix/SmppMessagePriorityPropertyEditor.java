/*
 * Maps messagePriority codes to tag names through parallel arrays. For example, getAsText on
 * Integer 3 gives "smppMessagePriorityUrgent", and setAsText("smppMessagePriorityHigh") stores 2.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class SmppMessagePriorityPropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = {"smppMessagePriorityLow", "smppMessagePriorityNormal", "smppMessagePriorityHigh", "smppMessagePriorityUrgent"};
  private static int[] tagValues = {0, 1, 2, 3};

  public String[] getTags() { return tagNames; }

  public String getJavaInitializationString() { return getValue().toString(); }
    
  public String getAsText() {
    // A null value throws NullPointerException and a non-Integer value throws ClassCastException.
    // Codes outside 0 to 3 return empty text.
    int n = ((Integer)getValue()).intValue();
    for (int res = 0; res < tagValues.length; res++) {
      if(n == tagValues[res]) return tagNames[res];
    }
    return "";
  }

  public void setAsText(String s) throws IllegalArgumentException {
    for (int res = 0; res < tagNames.length; res++) {
      if(s.equals(tagNames[res])) {
        setValue(new Integer(tagValues[res]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
}
}
