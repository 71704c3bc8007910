/*
 * Lets bean tools edit Netcode's integer format by name: each tag in tagNames maps to the value at
 * the same index in tagValues.
 */
package teltetix;

public class NetcodeFormatPropertyEditor extends java.beans.PropertyEditorSupport {
    static private String tagNames[] = {
     "fmtUUEncode",		
	"fmtBase64",		
	"fmtQP",			
	"fmtURL",			
	"fmtJIS",			
	"fmtYEncode",		
	"fmtMD5Hash",		
	"fmtSHA1Hash",		
	"fmtHex",			
	};

  static private int tagValues[] = {
	0,1,2,3,4,5,6,7,8
  };

  public String[] getTags() {
    return tagNames;
  }

  public String getJavaInitializationString() {
      return getValue().toString();
  }

  public String getAsText() {
	int i,intVal;

	// The value must be an Integer; one with no tag, such as 9, shows as an empty string.
	intVal=(Integer)(getValue());
	for(i=0;i<tagValues.length;i++) {
		if(intVal==tagValues[i])
			return tagNames[i];
	}
	return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
	int i;

	for(i=0;i<tagNames.length;i++) {
		if(text.equals(tagNames[i])) {
			setValue(new Integer(tagValues[i]));
			return;
		}	
	}
	// Matching is exact and case-sensitive; unknown text is rejected.
	throw new IllegalArgumentException("bad property value");
  }

}
