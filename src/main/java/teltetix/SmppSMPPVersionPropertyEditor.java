/*
 * Maps SMPPVersion codes to tag names through parallel arrays. For example, getAsText on Integer 1
 * gives "smppVersion34", and setAsText("smppVersion33") stores 2.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class SmppSMPPVersionPropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = {"smppVersion50", "smppVersion34", "smppVersion33"};
  private static int[] tagValues = {0, 1, 2};

  public String[] getTags() { return tagNames; }

  /**
   * Emits the plain number as source text, for example "0" for smppVersion50, not the constant's
   * name.
   */
  public String getJavaInitializationString() { return getValue().toString(); }
    
  public String getAsText() {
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
    // Names are matched exactly and case-sensitively, and anything unlisted is rejected.
    throw new IllegalArgumentException("bad property value");
}
}
