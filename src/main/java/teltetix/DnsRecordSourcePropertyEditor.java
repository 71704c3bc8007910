/*
 * Maps the Dns rs record-source integers 0 to 2 to their constant names for a property-sheet
 * drop-down, using parallel arrays searched linearly.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class DnsRecordSourcePropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tagNames = new String[] {"rsAnswerSection","rsNameServerSection","rsAdditionalRecordsSection"};
  /**
   * Aligned by index with tagNames, so choosing rsNameServerSection sets 1.
   */
  private static int[] tagValues = new int[] {0,1,2};


  public String[] getTags()
  {
    return tagNames;
  }

  public String getJavaInitializationString()
  {
    return getValue().toString();
  }

  public String getAsText()
  {
    int val = ((Integer) getValue()).intValue();
    for(int i=0;i<tagValues.length;i++)
      if (val == tagValues[i]) return tagNames[i];
    // A value outside 0 to 2 shows as empty text.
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
    // Any name not in tagNames, including one differing only in case, is rejected.
    throw new IllegalArgumentException("bad property value");
  }
}
