/*
 * Static helpers for the task viewer: writeDebugLog passes a level and message to the shared
 * SACTextLogWriter under the fixed source label "Task View", and the other two read text from the
 * message resource bundle.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

public class WriteTextLog {

	public static final int LEVEL_INFORMATION = 1;
	public static final int LEVEL_WARNING = 0;
	public static final int LEVEL_ERROR = -1;

	public static void writeDebugLog(int level, String message) {
		SACTextLogWriter.getInstance().writeDebugLog(level, "Task View", message);//NON-NLS
	}

	/**
	 * Looks up the key and fills MessageFormat placeholders only when values is non-null; e.g. a
	 * pattern "{0} of {1}" with values [3, 5] gives "3 of 5". An unknown key makes getString throw
	 * MissingResourceException.
	 */
	public static String createMessage(String key, Object[] values) {
		ResourceBundle messageRes = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");//NON-NLS
		String message = messageRes.getString(key);
		if (values != null) {
			MessageFormat fmt = new MessageFormat(message);
			message = fmt.format(values);
		}
		return message;
	}

	public static String getResource(String key) {
		ResourceBundle messageRes = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");//NON-NLS
		return messageRes.getString(key);
	}

}
