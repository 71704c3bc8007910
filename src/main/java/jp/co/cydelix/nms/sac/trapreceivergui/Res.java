/*
 * Supplies the English key/value message table that IpCommunityNameDialog and other GUI code look
 * up through ResourceBundle. ListResourceBundle builds its lookup from the pairs returned by
 * getContents, and ResourceBundle.getBundle picks this class or a locale-specific subclass such as
 * Res_en_JP.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.ListResourceBundle;

/**
 * GUI で表示するメッセージ
 */
public class Res extends ListResourceBundle {
	/**
	 * Each row is a key followed by its text; a key that is not listed makes getString throw
	 * MissingResourceException. Menu.BootOn contains a {0} placeholder that getString returns
	 * unchanged, so it has to be substituted before the text is shown.
	 */
	static final Object[][] contents = {
		{ "Window.Title",                 "Trap transmit" },
		{ "Menu.Header1",                 "IP Address for transmission" },
		{ "Menu.Header2",                 "Trap" },
		{ "Menu.Header3",                 "Port number" },
		{ "Menu.Header4",                 "syslog" },
		{ "Menu.Header5",                 "Port number" },
		{ "Menu.IpComDialog",             "IP Address - Community name list" },
		{ "Menu.IpComDialog2",            "Update community name" },
		{ "Menu.UpdateCommunityName",     "Please input a IP address to update the community name." },
		{ "Menu.Read",                    "Read" },
		{ "Menu.IpAddress",               "IP Address" },
		{ "Menu.CommunityName",           "Community name" },
		{ "Menu.BootOn",                  "Wake up Trap transmit with {0} boot on." },
		{ "Menu.TrapRecPort",             "Trap Receiving Port" },
		{ "Menu.Transmit",                "Transmit" },
		{ "Menu.LocalIpAddress",          "Local IP Address" },
		{ "Menu.Trap",                    "Trap" },
		{ "Menu.Syslog",                  "syslog" },
		{ "Menu.CheckAll",                "Check All" },
		{ "Menu.NotCheckAll",             "Not Check All" },
		{ "Menu.UpdateIpList",            "Update IP adress list by receiving trap" },
		{ "Menu.Summary",                 "Update" },
		{ "Menu.RecordDB",                "Record receiving trap to DB" },
		{ "Menu.OK",                      "OK" },
		{ "Menu.Cancel",                  "Cancel" },
		{ "Menu.Apply",                   "Apply" },
		{ "Msg.Unknown",                  "Unknown" },
		{ "Msg.InvalidPort",              "Please set the trap receiveing port number among numbers from 0 to 65535" },
		{ "Msg.InvalidCommunityName",     "\"public\", space, and the community name already existed is invalid value." },
		{ "Msg.InvalidIpAddress",         "Invalid IP Address" },
		{ "Msg.SameIpAddress",            "There is a duplicate IP address." },
		{ "Msg.SelectRow",                "Please select a row." },
		{ "Msg.LocalHostFailed",          "It can not get the local host address." },
		{ "Msg.TRSystemError",            "Trap transmit system error." },
		{ "Msg.ReadConfigFailed",         "Reading configuration file failed." },
		{ "Msg.WriteConfigFailed",        "Writing configuration file failed." },
		{ "Msg.InvalidInteger",           "Please set the value between 0 and 65535." },
		{ "Msg.NotFoundIpAddress",        "Not found IP address." },
		{ "Msg.InputCommunityName",       "Please input a community name." },
		{ "Msg.InputIpAddress",           "Please input a IP address." },
		{ "Msg.AlreadyUseCommunityName",  "Community name is already used." }
	};


	/**
	 * Returns the shared static array itself, not a copy, so any change made through the result
	 * changes the bundle's source data.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
