/*
 * Lets builder tools show and set the Filemailer sensitivity property as one of four named
 * choices, mapping tag names to ints through the parallel tagNames and tagValues arrays.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class FilemailerSensitivityPropertyEditor extends PropertyEditorSupport {

	private static String[] tagNames = new String[] {"esUnspecified", "esPersonal", "esPrivate", "esCompanyConfidential"};
	private static int[] tagValues = new int[] {0, 1, 2, 3};

	public String[] getTags() {
		return tagNames;
	}

	public String getJavaInitializationString() {
		// Returns the decimal form of the stored Integer, for example "2" for esPrivate, for use
		// as a Java expression in generated code.
		return getValue().toString();
	}

	public String getAsText() {
		int value = ((Integer) getValue()).intValue();
		for (int i = 0; i < tagValues.length; i++) {
			if (value == tagValues[i]) {
				return tagNames[i];
			}
		}
		return "";
	}

	public void setAsText(String text) throws IllegalArgumentException {
		for (int i = 0; i < tagNames.length; i++) {
			if (text.equals(tagNames[i])) {
				setValue(new Integer(tagValues[i]));
				return;
			}
		}
		throw new java.lang.IllegalArgumentException("bad property value");
	}
}
