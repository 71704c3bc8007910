/*
 * Supplies the default error messages, keyed "error.NNNN", that ResourceBundle lookups fall back
 * to when no locale-specific bundle such as ErrorResource_ja matches. Keys are plain strings, so
 * each lookup must use exactly the same "error." prefix and number, and looking up a key that
 * neither bundle holds throws MissingResourceException.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.util.ListResourceBundle;

public class ErrorResource extends ListResourceBundle {
	/**
	 * Each row is a key/value pair, as ListResourceBundle expects; the Japanese bundle defines the
	 * same key set, so either locale resolves every code listed here.
	 */
	static final Object[][] contents = {
		{ "error.1000", "Unknown Error" }, 
		{ "error.1001", "Invalid TypeField" }, 
		{ "error.1002", "Invalid DataSize" },
		{ "error.1003", "Invalid Length Value" }, 
		{ "error.1004", "Invalid Version" },
		{ "error.1005", "Invalid TagLength" }, 
		{ "error.1006", "Over Max TagLength" }, 
		{ "error.1007", "Can not Bind Socket" }, 
		{ "error.1008", "Protocol Error" }, 
		{ "error.1009", "No Data" },
		{ "error.1010", "No Version Data" },
		{ "error.1011", "No Community Name Data" },
		{ "error.1012", "No PDU Data" },
		{ "error.1013", "No Length Data" }, 
		{ "error.1014", "No Enterprise Data" }, 
		{ "error.1015", "No Agent Address Data" },
		{ "error.1016", "No Generic Trap Type Data" },
		{ "error.1017", "No Specific Trap Data" },
		{ "error.1018", "No TimeStamp Data" }, 
		{ "error.1019", "No Request ID Data" },
		{ "error.1020", "No ErrorStatus Data" }, 
		{ "error.1021", "No ErrorIndex Data" },
		{ "error.1022", "No BarBindList Data" }, 
		{ "error.1023", "Unknow Host Name" }, 
		{ "error.1025", "Not Match Number of OID and Value" },
		{ "error.1026", "Retry Over" },
		{ "error.1027", "Security Error" },
		{ "error.1994", "Not Return Enough Data" },
		{ "error.1995", "Not Supported" },
		{ "error.1996", "Too Large Received Data, Over Buffer Size" },
		{ "error.1997", "Too Large Send Data" },
		{ "error.1998", "genError" },
		{ "error.1999", "genError" },
		{ "error.2000", "Invalid Data" } };

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself; ListResourceBundle reads it once when it builds
		// its lookup table.
		return contents;
	}
}
