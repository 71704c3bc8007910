/*
 * English message table for the HTTP server dialogs and log entries. ResourceBundle looks keys up
 * in the array returned by getContents, and a locale bundle such as Res_ja takes over for keys it
 * defines when its locale matches.
 */
package jp.co.cydelix.nms.sac.server.http;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
    /**
     * Platform line break, so the two-line dialog messages split the way the running OS expects.
     */
    private static final String LS = System.getProperty("line.separator");

	/**
	 * Key/value pairs; SACHTTPServerManager fills the {0} in SACHTTP.Error.UnknownOS with the
	 * application name through MessageFormat.
	 */
	static final Object[][] contents = new String[][] {
		{ "SACHTTP.Title" , "HTTP Server" },
		{ "SACHTTP.HTTP" , "HTTP" },
		{ "SACHTTP.Label.Port" , "Port:" },
		{ "SACHTTP.Label.Timeout" , "Timeout:" },
		{ "SACHTTP.Label.RootDir" , "Root Directory:" },
		{ "SACHTTP.ButtonLabel.Reference" , "Reference..." },
		{"SACHTTP.MakeRootDir", "Create a new directory."},
		{"SACHTTP.CreateNewDir", "The inputted directory does not exist." +LS
							   + "Is a new directory created?"},
		{"SACHTTP.CreateDirDialog", "Creation of a new directory"},
		{"SACHTTP.CreateDirErrorDialogTitle", "HTTP Server"},
		{"SACHTTP.Error.CreateNewDir", "Creation of a directory went wrong."},
		{"SACHTTP.Error.UnknownOS", "OS which is not supported by {0} was detected." +LS
				   				  + "Operation to a HTTP server was not able to be performed."},
		{"SACHTTP.Success.Start", "HTTP server: It was started successfully."},
		{"SACHTTP.Success.Shutdown", "HTTP server: It was ended successfully."},
		{"SACHTTP.Error.Start", "HTTP server: The error occurred at the time of starting."},
		{"SACHTTP.Error.Shutdown", "HTTP server: The error occurred at the time of an end."},
	};
	
	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
