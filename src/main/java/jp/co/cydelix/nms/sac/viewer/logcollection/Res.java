/*
 * English default bundle for the log collection dialogs, found by ResourceBundle.getBundle under
 * the base name ending in Res. Dlg keys label the dialog widgets and Message keys supply log
 * lines. Dlg.Format is a MessageFormat pattern whose {0} takes a label, giving for example "Device
 * : ". Res_ja defines the same keys.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.ListResourceBundle;

public class Res
    extends ListResourceBundle
{
    static final Object[][] contents =
    {
        {"Dlg.Title",                 "Log collection command"},
        {"Dlg.TestTitle",             "Test result"},
        {"Dlg.Format",                "{0} : "},
        {"Dlg.DeviceName",            "Device"},
        {"Dlg.TestCondition",         "Test condition"},
        {"Dlg.IpAddress",             "IP Address"},
        {"Dlg.TelnetPort",            "TELNET Port"},
        {"Dlg.TelnetTimeout",         "Timeout"},
        {"Dlg.Second",                "sec"},
        {"Dlg.LoginUser",             "Login"},
        {"Dlg.LoginPassword",         "Password"},
        {"Dlg.Command",               "Command"},
        {"Dlg.OK",                    "OK"},
        {"Dlg.Cancel",                "Cancel"},
        {"Dlg.Test",                  "Test"},
        {"Dlg.Close",                 "Close"},
        {"Dlg.Stop",                  "Stop"},
        {"Message.LogCollection",     "Log collection"},
        {"Message.StartTest",         "Starts test..."},
        {"Message.FinishTest",        "Finished test."},
        {"Message.StopTest",          "Stoped test."},
    };

    @Override
    public Object[][] getContents()
    {
        // The shared static array is returned as it is, not copied.
        return contents;
    }
}
