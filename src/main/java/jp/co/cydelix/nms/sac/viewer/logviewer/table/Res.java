/*
 * Supplies the base-language strings for the log viewer: window and menu labels, dialog messages
 * and the paths of its icon images. ResourceBundle.getBundle falls back to this class when no
 * class matches the requested or default locale, and Res_en_JP inherits every entry from it.
 * Values containing {0}, such as Window.Description and Menu.HtmlTitle, are patterns that take one
 * argument, placed before the words Log View. The table renderer reads the four status keys
 * Image.Gray, Image.Blue, Image.Red and Image.Yellow from this bundle.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.ListResourceBundle;

/**
 * ログデータをビューワに表示するテーブルのリソースクラス(英語.)です.
 *
 */
public class Res extends ListResourceBundle {
    
	/**
	 * Each row is a key/value pair; ListResourceBundle turns the array into its lookup table on
	 * the first lookup, and a key found neither here nor in a parent makes getString throw
	 * MissingResourceException. The Image values are full paths from the root of the package tree,
	 * passed by the renderer to AtkkApplication.getImageIcon; they are the same as in Res_ja, so
	 * icons do not change with language.
	 */
	static final Object[][] contents = {
		{"Window.Title", "Log View"},
		{"Window.Description", "{0} Log View"},
		{"Menu.File", "File"},
        {"Menu.FileClear", "Log DB clear"},
		{"Menu.Export", "Export"},
		{"Menu.Exit", "Exit"},
		{"Menu.View", "View"},
        {"Menu.DisplayConf", "Log View setting"},
        {"Menu.ViewDetail", "Detailed log"},
		{"Menu.Property", "Properties"},
        {"Menu.ProtocolSetting", "Protocol setting"},
		{"Menu.Tool", "Tools"},
		{"Menu.Ping", "Ping"},
		{"Menu.Telnet", "Telnet"},
		{"Menu.Update", "Update"},
		{"Menu.Help", "Help"},
		{"Menu.Version", "Version"},
		{"Menu.VersionInfo", "About Log View"},
        {"Menu.OK", "OK"},
        {"Menu.DetailLog", "Detailed log"},
        {"Menu.Save", "Save"},
        {"Menu.Copy", "Copy"},
        {"Menu.Date", "Date"},
        {"Menu.Taskname", "Task"},
        {"Menu.IPAddress", "IP Address"},
        {"Menu.Machinename", "Machine"},
        {"Menu.Message", "Message"},
        {"Menu.Username", "User"},
        {"Menu.Ping", "Response"},
        {"Menu.BeforeLog", "Prior log acquisition"},
        {"Menu.VersionCheck", "Version check"},
        {"Menu.FileRemove", "File deletion"},
        {"Menu.Compaction", "Execution of a compaction"},
        {"Menu.Backup", "Backup configuration file"},
        {"Menu.Transmit", "Execution of transmission processing"},
        {"Menu.Size", "Check of file size"},
        {"Menu.License", "Enable License"},
        {"Menu.Reboot", "Reboot"},
        {"Menu.AfterLog", "After log acquisition"},
        {"Menu.CompareLog", "Compare Log"},
        {"Menu.Back", "Back"},
        {"Menu.Next", "Next"},
        {"Menu.Date2", "Date : "},
        {"Menu.Time", "Time : "},
        {"Menu.Taskname2", "Task : "},
        {"Menu.Level", "Log level : "},
        {"Menu.Log", "Log : "},
        {"Menu.NotDone", "Unexecute"},
        {"Menu.Done", "Success"},
        {"Menu.Error", "Failed"},
        {"Menu.NotDefine", ""},
        {"Menu.Warning", "Warning"},
        {"Menu.HtmlTitle", "{0} Log View"},
        {"Menu.FileSave", "Save file"},
        {"Menu.SaveLog", "Save log"},
        {"Menu.From", "From"},
        {"Menu.To", "to"},
		{"VersionDialog.Title", "About Log View"},
		{"Message.Wait", "Please just a monent..."},
        {"Message.DBClear", "Clear Log database ?"},
        {"Message.ExportFailed", "Failed exporting to file."},
        {"Message.FileExist", "File has already exited. Save it ?"},
        {"Message.FileSaveFailed", "Failed saving log."},
        {"Message.ExportXMLFailed", "Exporting XML file failed."},
        {"Message.HelpFailed", "Help displaying failed."},
        {"Message.SelectRow", "Please select a row to which display a detail log."},
        {"Image.LogView", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logview.png"},
        {"Image.FileClear", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/new.png"},
        {"Image.Export", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logexport.png"},
        {"Image.DisplayConf", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logshow.png"},
        {"Image.ViewDetail", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logdetail.png"},
        {"Image.Setting", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logprot.png"},
        {"Image.Ping", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/ping.png"},
        {"Image.Telnet", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/telnet.png"},
        {"Image.Update", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logupdate.png"},
        {"Image.Left", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/larrow.png"},
        {"Image.Right", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/rarrow.png"},
        {"Image.Save", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/save.png"},
        {"Image.Copy", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/copy.png"},
        {"Image.Ascend", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/ascend.png"},
        {"Image.Descend", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/descend.png"},
        {"Image.Gray", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_glay.png"},
        {"Image.Blue", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_success.png"},
        {"Image.Red", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_error.png"},
        {"Image.Yellow", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_warning.png"}        
	};
			
    /**
     * 各文字列を返す。
     */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, so every instance of this class and of Res_en_JP
		// supplies the same rows.
		return contents;
	}
}
