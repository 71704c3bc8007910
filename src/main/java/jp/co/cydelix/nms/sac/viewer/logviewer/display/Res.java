/*
 * Supplies the default English text for the viewer's labels, messages and button captions, as a
 * ListResourceBundle, along with classpath paths for four status images. ResourceBundle.getBundle
 * with this class's base name picks Res_ja or Res_en_JP when the locale matches and otherwise
 * falls back to this class; Res_en_JP inherits these contents unchanged. Each row pairs a key with
 * its value, and the panels look up keys such as Menu.DBSummary and Menu.Each by name. Keys are
 * case-sensitive, so Menu.IpAddress and Menu.IPAddress are separate entries, and the item panel
 * reads Menu.IPAddress.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.util.ListResourceBundle;

/**
 * リソースデータ
 */
public class Res extends ListResourceBundle {

    /** リソースデータ */
    static final Object[][] contents = {
        { "Window.Title"            , "Log view setting" },
        { "Menu.OK"                 , "OK" },
        { "Menu.Cancel"             , "Cancel" },
        { "Menu.Close"              , "Close" },
        { "Menu.Apply"              , "Apply" },
        { "Menu.DBSummary"          , "Database list" },
        { "Menu.SearchFilter"       , "Search filter" },
        { "Menu.ColumnView"         , "Column view" },
        { "Menu.AllDisplay"         , "Displaing all data." },
        { "Menu.DisplaySetting"     , "View setting" },
        { "Menu.Taskname"           , "Task" },
        { "Menu.IpAddress"          , "IP Address" },
        { "Menu.Username"           , "User" },
        { "Menu.Machinename"        , "Machine" },
        { "Menu.Result"             , "Result" },
        { "Menu.Process"            , "Executing result" },
        { "Menu.Each"               , "Each executing result" },
        { "Menu.IS"                 , "is" },
        { "Menu.Term"               , "Term" },
        { "Menu.StartTime"          , "Search start date" },
        { "Menu.EndTime"            , "Search end date" },
        { "Menu.Setting"            , "Setting" },
        { "Menu.DateSetup"          , "Daet setup" },
        { "Menu.Hour"               , "hour" },
        { "Menu.Minute"             , "min" },
        { "Menu.Second"             , "sec" },
        { "Menu.NotDone"            , "Unexecute" },
        { "Menu.Done"               , "Success" },
        { "Menu.Error"              , "Failed" },
        { "Menu.Warning"            , "Warning" },
        { "Menu.DeviceUnsupport"    , "Device Unsupport" },
        { "Menu.Date"               , "Date" },
        { "Menu.Taskname"           , "Task" },
        { "Menu.IPAddress"          , "IP Address" },
        { "Menu.Message"            , "Message" },
        { "Menu.Username"           , "User" },
        { "Menu.Machinename"        , "Machine" },
        { "Menu.Ping"               , "Response" },
        { "Menu.BeforeLog"          , "Prior log acquisition" },
        { "Menu.VersionCheck"       , "Version check" },
        { "Menu.FileRemove"         , "File deletion" },
        { "Menu.Compaction"         , "Execution of a compaction" },
        { "Menu.Backup"             , "Backup configuration file" },
        { "Menu.Transmit"           , "Execution of transmission processing" },
        { "Menu.Size"               , "Check of file size" },
        { "Menu.License"            , "Enable License" },
        { "Menu.Reboot"             , "Reboot" },
        { "Menu.AfterLog"           , "After log acquisition" },
        { "Menu.CompareLog"         , "Compare Log" },
        { "Menu.AllCheck"           , "Check All" },
        { "Menu.AllNotCheck"        , "Not Check All" },
        { "Message.InvalidIpAddress", "Invalid IP address format." },
        { "Message.InvalidTime"     , "Please set later date and time for the search end date than the search start time." },
        { "Message.CheckDB"         , "Database is not selected." },
        { "Image.Gray"              , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_glay.png" },
        { "Image.Blue"              , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_success.png" },
        { "Image.Red"               , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_error.png" },
        { "Image.Yellow"            , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_warning.png" }
    };

    /**
     * Returns the static table itself, without copying it. ListResourceBundle builds its lookup
     * from this table, and keys that appear twice, such as Menu.Taskname, Menu.Username and
     * Menu.Machinename, carry identical text, so lookups give the same result whichever copy is
     * kept.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
