/*
 * English message table for config-log errors, keyed as Error.<code>. The {0} placeholders are
 * filled with a file name by MessageFormat in ConfigLogWriterException, and the ExitSAC entry is
 * filled with the application name.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import java.util.ListResourceBundle;

public class ConfigLogWriterErrorRes extends ListResourceBundle{



	static final Object[][] contents = {
		{"Error.-1"  		, "Unknown error."			},
		{"Error.100" 		, "It fail to write to the file. (file name : {0})"	},
		{"Error.101" 		, "It fail to delete the file. (file name : {0})"	},
		{"Error.102" 		, "It fail to write to the file. (file name : blank)"	},
		{"Error.ExitSAC"    , "{0} is exit."			},
	};

	public Object[][] getContents(){
		return contents;
	}
}
