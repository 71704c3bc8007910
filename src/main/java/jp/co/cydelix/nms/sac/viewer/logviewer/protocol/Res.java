/*
 * Supplies the base texts of the protocol dialog as key/value pairs for ResourceBundle. These are
 * used when no more specific locale bundle matches, and as the fallback for any key a locale
 * bundle lacks. Res_en_JP inherits these entries, and Res_ja defines its own for the same 17 keys.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
    /** リソース。 */
    static final Object[][] contents = {
        { "Window.Title", "Protocol setting" },
        { "Menu.OK", "OK" },
        { "Menu.Cancel", "Cancel" },
        { "Menu.Ping", "Ping" },
        { "Menu.Telnet", "TELNET" },
        { "Menu.SendNum", "Transmitting times : " },
        { "Menu.SendInterval", "Interval : " },
        { "Menu.Timeout", "Timeout : " },
        { "Menu.Retry", "Retry : " },
        { "Menu.TTL", "TTL : " },
        { "Menu.Times", "times" },
        { "Menu.MiliSeconds", "Miliseconds" },
        { "Menu.Port", "Port : " },
        { "Menu.TelnetApp", "Using another application for TELNET." },
        { "Menu.FilePath", "Path : " },
        { "Menu.Browse", "Browse ..." },
        { "Menu.AppSet", "Select application" },
    };

    /**
     * Returns the shared static array itself, which ListResourceBundle reads to build its key
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }
}
