/*
 * Base English strings for the export dialog, keyed by names such as "Menu.OK" that Export,
 * ExportDialog and FileChooserModel look up. ResourceBundle.getBundle uses this table when no
 * locale-specific subclass matches, and as the parent bundle it supplies any key a subclass lacks.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
	// +-----------+
	// | Java part |
	// +-----------+
	static final Object[][] contents = { { "Window.Title", "Export" },
			{ "Menu.OK", "OK" }, { "Menu.Cancel", "Cancel" },
			{ "Menu.Browse", "Browse ..." },
			{ "Menu.Format", "Format" },
			{ "Menu.CSV", "CSV" }, 
			{ "Menu.TSV", "TSV" },
			{ "Menu.XML", "XML" },
			{ "Menu.HTML", "HTML" },
			{ "Menu.Detail", "Save the detailed log." }, 
			{ "Menu.Filename", "File : " }, 
			{ "Menu.FileSet", "File" }, 
			{ "Message.FileExist", "File has already exited. Save it ?",  },
			{ "Message.InvalidFile", "Plese input a file name."}, };

	/*
	 * <Method> getContents (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		return contents;
	}
}
