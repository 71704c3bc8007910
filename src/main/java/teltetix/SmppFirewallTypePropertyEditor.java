/*
 * Lets a builder edit firewallType as named tags instead of a raw int. tagNames and tagValues are
 * parallel arrays, so getAsText turns Integer 2 into "fwSOCKS4", and setAsText("fwSOCKS4") stores
 * Integer 2.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class SmppFirewallTypePropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = {"fwNone", "fwTunnel", "fwSOCKS4", "fwSOCKS5"};
  private static int[] tagValues = {0, 1, 2, 3};

  public String[] getTags() { return tagNames; }

  public String getJavaInitializationString() { return getValue().toString(); }
    
  public String getAsText() {
    int n = ((Integer)getValue()).intValue();
    for (int res = 0; res < tagValues.length; res++) {
      if(n == tagValues[res]) return tagNames[res];
    }
    // Values outside 0 to 3 show as empty text rather than failing.
    return "";
  }

  public void setAsText(String s) throws IllegalArgumentException {
    for (int res = 0; res < tagNames.length; res++) {
      if(s.equals(tagNames[res])) {
        setValue(new Integer(tagValues[res]));
        return;
      }
    }
    // Matching is exact and case-sensitive, so "fwsocks4" is rejected.
    throw new IllegalArgumentException("bad property value");
}
}
