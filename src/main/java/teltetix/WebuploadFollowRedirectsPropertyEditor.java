/*
 * Edits the int followRedirects value as one of three tags by matching positions in the parallel
 * tags and values arrays. For example, 2 displays as frSameScheme, and the tag frNever sets 0.
 */
package teltetix;

import java.beans.PropertyEditorSupport;

public class WebuploadFollowRedirectsPropertyEditor extends PropertyEditorSupport
{
	private static String tags[] = {"frNever", "frAlways", "frSameScheme"};
	private static int values[] = {0, 1, 2};

	public String[] getTags()
	{
		return tags;
	}

	public String getJavaInitializationString()
	{
		return getValue().toString();
	}

	public String getAsText()
	{
		int iValue = ((Integer)getValue()).intValue();
		for (int i = 0; i < values.length; i++)
		{
			if (iValue == values[i])
				return tags[i];
		}
		// An int outside 0 to 2 shows as empty text rather than failing.
		return "";
	}

	public void setAsText(String tag)
	throws IllegalArgumentException
	{
		for (int i = 0; i < tags.length; i++)
		{
			if (tag.equals(tags[i]))
			{
				setValue(new Integer(values[i]));
				return;
			}
		}
		throw new IllegalArgumentException("bad property value");
	}

}
