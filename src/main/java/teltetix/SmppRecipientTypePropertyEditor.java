/*
 * Maps the recipient type code to one of two tag names through parallel arrays: getAsText on
 * Integer 1 gives "smppRecipientTypeList", and setAsText("smppRecipientTypeNormal") stores 0.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class SmppRecipientTypePropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = {"smppRecipientTypeNormal", "smppRecipientTypeList"};
  private static int[] tagValues = {0, 1};

  public String[] getTags() { return tagNames; }

  public String getJavaInitializationString() { return getValue().toString(); }
    
  public String getAsText() {
    int n = ((Integer)getValue()).intValue();
    for (int res = 0; res < tagValues.length; res++) {
      if(n == tagValues[res]) return tagNames[res];
    }
    // Any code other than 0 or 1 is shown as empty text.
    return "";
  }

  public void setAsText(String s) throws IllegalArgumentException {
    for (int res = 0; res < tagNames.length; res++) {
      if(s.equals(tagNames[res])) {
        setValue(new Integer(tagValues[res]));
        return;
      }
    }
    // An unlisted or differently cased name is rejected, so the value stays unchanged.
    throw new IllegalArgumentException("bad property value");
}
}
