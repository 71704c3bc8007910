/*
 * Maps the Dns qt query-type integers to their constant names for a property-sheet drop-down,
 * through two parallel arrays searched linearly in both directions.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class DnsQueryTypePropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tagNames = new String[] {"qtAddress","qtNS","qtMD","qtMF","qtCName","qtSOA","qtMailBox","qtMailGroup","qtMR","qtNULL","qtWKS","qtPointer","qtHostInfo","qtMailInfo","qtMX","qtText","qtRP","qtAFSDB","qtX25","qtISDN","qtRT","qtAAAA","qtSRV"};
  /**
   * Must stay index-aligned with tagNames and equal to the Dns qt constants; qtAAAA at index 21
   * maps to 28.
   */
  private static int[] tagValues = new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,28,33};

  /**
   * Returns the static array itself, so a caller that changes it changes it for every editor.
   */
  public String[] getTags()
  {
    return tagNames;
  }

  /**
   * Emits the bare integer as source text, so a value of 28 is generated as 28 rather than a
   * constant name.
   */
  public String getJavaInitializationString()
  {
    return getValue().toString();
  }

  public String getAsText()
  {
    int val = ((Integer) getValue()).intValue();
    for(int i=0;i<tagValues.length;i++)
      if (val == tagValues[i]) return tagNames[i];
    // A value not in the table, such as 22, shows as empty text.
    return "";
  }

  public void setAsText(String str) throws IllegalArgumentException
  {
    for(int i=0;i<tagNames.length;i++) {
      if (str.equals(tagNames[i])) {
        setValue(new Integer(tagValues[i]) );
        return;
      }
    }
    // Matching is exact and case-sensitive, so qtaaaa is rejected here.
    throw new IllegalArgumentException("bad property value");
  }
}
