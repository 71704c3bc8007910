/*
 * Supplies the viewer's English message strings as a ListResourceBundle, pairing each dotted key
 * with its text in one static table that getContents hands to the ResourceBundle machinery.
 * Multi-line messages are joined with the platform line separator, which is read once when the
 * class loads. Some entries contain a {0} placeholder in MessageFormat syntax, and ResourceBundle
 * returns them with the placeholder unreplaced. For example, formatting Viewer.Export.FilePiled
 * with the argument a.csv gives "This file(a.csv) already exists.", a line break, then "Does it
 * overwrite?".
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle this is loaded as a class, so ResourceBundle.getBundle can find it by
 * its fully qualified name without any properties file. getString casts the stored value to String
 * and throws MissingResourceException for a key that is not in the table.
 */
public class ResMessage extends ListResourceBundle {
	/**
	 * Static fields are initialized in textual order, so this must stay above contents; if it were
	 * declared below, the concatenations would see null and the messages would contain the text
	 * null. Its value is \r\n on Windows and \n on Unix-like systems.
	 */
	private static final String LINE_SEP = System.getProperty("line.separator");

	/**
	 * Each row is a {key, text} pair. The array is created as String[][], so storing a non-String
	 * into it would throw ArrayStoreException. When ListResourceBundle builds its lookup map, a
	 * null key or value throws NullPointerException, and if a key appeared twice the later row
	 * would replace the earlier one.
	 */
	static final Object[][] contents = new String[][] { { "Viewer.Message", "Message." },
			{
				"Viewer.ImportIP.IPOverflow",
				"It is over the number of IP which can add the number of imported IP addresses."
						+ LINE_SEP + "All cannot be imported." + LINE_SEP
						+ "Do these import?"
			},
			{
				"Viewer.ImportTask.IPOverflow",
				"It is over the number of IP which can add the total number of IP addresses of a task."
						+ LINE_SEP + "All the task cannot be imported."
						+ LINE_SEP
						+ "When you add all the task, you have to regist additional license."
						+ LINE_SEP + "Do these import?"
			},
			{
				"Viewer.Export.FilePiled",
				"This file({0}) already exists." + LINE_SEP
						+ "Does it overwrite?"
			},
			{
				"Viewer.Export.CreateDir",
				"The inputted directory does not exist." + LINE_SEP
						+ "Does it create?"
			},
			{
				"Viewer.Export.CreateFolder",
				"The inputted folder does not exist." + LINE_SEP
						+ "Does it create?"
			},
			{
				"Viewer.DefineFile.DeleteAll",
				"All files are deleted." + LINE_SEP + "Is it all right?"
			},
			{
				"Viewer.Delete.Define",
				"This define is deleted." + LINE_SEP + "Is it all right?"
			},
			{
				"Viewer.Delete.Task",
				"This task is deleted." + LINE_SEP + "Is it all right?"
			},
			{
				"Viewer.Delete.IPAddress",
				"This IP address is deleted." + LINE_SEP + "Is it all right?"
			},
			{
				"Viewer.SaveConfirm.Task",
				"It is not saved although tasks were changed." + LINE_SEP
						+ "Does it save?"
			},
			{
				"Viewer.SaveConfirm.Define",
				"It is not saved although defines were changed." + LINE_SEP
						+ "Does it save?"
			},
			{
				"Viewer.SaveConfirm.TaskAndDefine",
				"It is not saved although tasks and defines were changed."
						+ LINE_SEP + "Does it save?"
			},
			{
				"Viewer.SaveConfirm.Job",
				"It is not saved although jobs were changed." + LINE_SEP
						+ "Does it save?"
			},
			{
				"Viewer.SaveConfirm.TaskInfo",
				"It is not saved although task information were changed."
						+ LINE_SEP + "Does it save?"
			},
			{
				"Viewer.DBClear.ClearAll",
				"All of definition (such as Operation Define), tasks, jobs registered "
						+ "into Task DB, are cleared." + LINE_SEP
						+ "Is it all right?"
			},
			{
				"Viewer.DBClear.LogClear",
				"Log DB is cleared." + LINE_SEP + "Is it all right?"
			},
			{
				"Viewer.DBChange.LogChange",
				"Log DB is changed." + LINE_SEP + "Is it all right?"
			}, { "Viewer.DBClear.ClearSuccess", "Log DB was cleared." },
			{ "Viewer.DBChange.ChangeSuccess", "Log DB was changed." },
			{
				"Viewer.CfgDBClear.CfgClear",
				"Config DB is cleared." + LINE_SEP + "Is it all right?"
			}, { "Viewer.CfgDBClear.ClearSuccess", "Config DB was cleared." },
			{ "Viewer.CfgCreate.CriticalError",
					"Creating configuration file error." },
			{ "Viewer.DeviceXML.ReadError",
					"The XML file about device cannot access." },
			{ "Viewer.DeviceXML.FileNotFoundError",
					"The XML file about device cannot found." },
			{ "Viewer.finish.SAC", "{0} is exit." },
			{ "Viewer.DBReload.TaskDBReload", "Task DB is reloaded." },
			{
				"Viewer.DBReload.ConfirmReload",
				"Task DB is reloaded." + LINE_SEP + "Is it all right?"
			},
			{ "Viewer.TrapReceiver.ReloadTrap", "Rewriting of the IP address by TRAP receiver." + LINE_SEP + 
					"Please save after clicking the Reload Trap button." },
			{ "Viewer.TrapReceiver.TRStart", "Trap receiver is started." },
			{ "Viewer.TrapReceiver.TRStop", "Trap receiver is stoped." },
			{ "DialogGetMachineNames.ClosingWarning", "Dialog can't be closed during execution." },
			{
				"Viewer.TabJobList.JobPiled",
				"This job({0}) already exists." + LINE_SEP
						+ "Does it overwrite?"
			},
			{
				"Viewer.Delete.Job",
				"This job({0}) is deleted." + LINE_SEP
						+ "Is it all right?"
			},
			{ "SACAuth.ERROR_SUCCESS", "Normal end." },

			{ "SACAuth.ERROR_INVALID_NUMBER", "Serial number or Authentication key failed authentication." },

			{ "SACAuth.ERROR_TRIAL_OVER", "Trial period passed." },

			{ "SACAuth.ERROR_FORMAT", "Serial number or Authentication key is wrong format." },

			{ "SACAuth.ERROR_UNKNOWN", "Unknown error occurred." },

			{ "SACAuth.ERROR_INVALID_REGIST_DATA", "Error is in the registered information." },

			{ "SACAuth.ERROR_FILE_ACCESS", "File cannot access." },

			{ "SACAuth.ERROR_ADD_BASE_LICENSE", "Two or more basic licenses cannot be registered." },

			{ "SACAuth.ERROR_DELETE_BASE_LICENSE", "Basic license cannot be deleted." },

			{ "SACAuth.ERROR_NOT_FOUND_BASE_LICENSE", "Basic license was not found." },

			{ "SACAuth.ERROR_ALREADY_ADD_LICENSE", "This serial number is already registered." },

			{ "SACAuth.ERROR_OTHER", "Other error occurred." },

			{ "SACAuth.ERROR_ADD_LICENSE_TRIAL", "An additional license cannot be given to the trial version." },

			{ "SACAuth.ERROR_ADD_LICENSE_UNLIMITED_LICENSE", "An additional license cannot be given to this license." },
			{ "Viewer.LICENSE_OVER", "IP addresses more than the max IP addresses are registered with DB." +
								LINE_SEP + "Please register an additional license." },
	};

	/**
	 * ListResourceBundle calls this when it first builds its lookup map. It returns the shared
	 * static array itself rather than a copy.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
