/*
 * Supplies the English texts for the config-file screens as a ListResourceBundle: dialog labels,
 * file-dialog suffixes and filter descriptions, progress and error messages, encryption errors and
 * icon resource paths. Entries containing {0} or {1} are MessageFormat patterns; OutputThread, for
 * example, fills the file name into the written, deleted and delete-failed messages. Entries
 * without placeholders are read directly with getString. LS is the platform line separator, so
 * multi-line messages such as the rollback notice break lines in the native style.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents to get the key and value pairs, and a null key or value
 * there makes a lookup throw NullPointerException. Because the pairs live in an array rather than
 * a map, keys are not checked for uniqueness here.
 */
public class Res extends ListResourceBundle{
    // 共通
    private static final String LS = System.getProperty("line.separator");

    // ListResourceBundleクラスを使用する場合(定数)
    static final Object[][] contents = {
        // 共通
        { "Dlg.Browse", "Browse..." },
        { "Dlg.Close", "Close" },
        { "Dlg.OK", "OK" },
	{ "Menu.Format", "{0} : " },
        
        // 設定データ作成画面
        { "Dlg.Create.Title", "Creating config files" },
        { "Dlg.Create.SpecificFile", "Specification file" },
        { "Dlg.Create.CsvFile", "CSV file" },
        { "Dlg.Create.Crypt", "Encrypt a password." },
        { "Dlg.Create.CryptDetail", "" },
        { "Dlg.Create.CryptItem", "CSV item" },
	{ "Dlg.Create.CryptDevice", "Device name" },
        { "Dlg.Create.FormatFile", "Format file" },
        { "Dlg.Create.TextOutput", "Output as a text file" },
        { "Dlg.Create.Generate", "Generate" },
        { "Dlg.Create.OutputDir", "Directory" },
        { "Dlg.Create.OutputToDB", "Create" },
	{ "Dlg.Create.SelectSpecificFile", "Select the specific file" },
	{ "Dlg.Create.SelectCsvFile", "Select CSV file" },
	{ "Dlg.Create.SelectFormatFile", "Select a format file" },
	{ "Dlg.Create.SelectOutputDir", "Select text output directory" },
        
        // ファイルダイアログ
        { "Dlg.Create.cfg", "cfg" },
        { "Dlg.Create.CFG", "CFG" },
        { "Dlg.Create.txt", "txt" },
        { "Dlg.Create.TXT", "TXT" },
        { "Dlg.Create.csv", "csv" },
        { "Dlg.Create.CSV", "CSV" },
        
        { "Dlg.Create.SuffixCfgDescr", "Configuration file ( *.cfg, *.CFG )" },
        { "Dlg.Create.SuffixTxtDescr", "Configuration file ( *.txt, *.TXT )" },
        { "Dlg.Create.SuffixCsvDescr", "CSV file ( *.csv, *.CSV )" },
                
        // 設定データ作成画面で用いるメッセージ
        { "Msg.Create.NotFoundSpecificFile", "Not found the specific file." },
        { "Msg.Create.SelectCfgFile", "Please select a configuration file." },
        { "Msg.Create.NotFoundCsvFile", "Not found the CSV file." },
        { "Msg.Create.NotFoundFormatFile", "Not found the format file." },
        { "Msg.Create.NotFoundTextDir", "Not found the output directory." },
        { "Msg.Create.NotReadCsvFile", "Not read the CSV file." },
        { "Msg.Create.NotReadSpecificFile", "Not read the specific file." },
        { "Msg.Create.WrittenToDB", "{0} was written to the database." },
        { "Msg.Create.WrittenToTxt", "{0} was outputted to the file." },
        { "Msg.Create.NotOutput", "Not outputted." },
        { "Msg.Create.StartDelete", "Error! Deletes all created files." + LS },
        { "Msg.Create.DeleteFromDB", "Deleted {0} from the database." },
        { "Msg.Create.DeleteTxt", "Deleted the file {0}." },
        { "Msg.Create.DeleteFailedFromDB", "Deleting {0} from the database is failed." },
        { "Msg.Create.DeleteFailedTxt", "Removes {0} failed." },
        
        { "Msg.Create.Stopped", "Outputting is stopped. The dialog is closed after deleting created files, " + LS + "Please wait a minute." },
        
        { "Msg.Create.NotImputItem", "Not imput the item name of password encryption."},
	{ "Msg.Create.Start", "Creating config files are started."},
        { "Msg.Create.End","Creating config files were done.（warning : {0}）" },
	{ "Msg.Create.UNKNOWN", "UNKNOWN" },
	{ "Msg.Create.ERROR", "ERROR" },
        { "Msg.Create.WARNING", "WARNING" },        
        { "Msg.Create.LOG", "LOG" },
	{ "Msg.Create.Count", "{0} / {1}" },
        
	// 設定データ編集・表示画面
	{ "Dlg.Edit.Title", "Editing configuration files" },
        { "Dlg.Display.Title", "Show configuration files" },
	{ "Dlg.Edit.FileName", "File name" },
	{ "Dlg.Edit.Timestamp", "Timestamp" },
	{ "Dlg.Edit.RemoveFromDB", "Removes data from DB" },
	{ "Dlg.Edit.Display", "Display" },
	{ "Dlg.Edit.FileSize", "File size" },
	{ "Dlg.Edit.Byte", "{0} Bytes" },
	{ "Dlg.Edit.OutputText", "Output to text file" }, 
	{ "Dlg.Edit.Select", "Select" }, 
	{ "Dlg.Edit.OutputFile", "Output to text file" },
	{ "Dlg.Edit.TotalFormat", " / {0}" },
	{ "Dlg.Edit.Top", "Top" },
	{ "Dlg.Edit.Prev", "Previous" },
	{ "Dlg.Edit.Next", "Next" },
	{ "Dlg.Edit.Bottom", "Bottom" },
	
        // 設定データ編集・表示画面で用いるメッセージ
	{ "Msg.Edit.OutputTextFailed", "Outputting to the text file failed." },
	{ "Msg.Edit.NotFoundFile", "Not found file." },
	{ "Msg.Edit.NotSelectedFile", "Please select a file." },
	{ "Msg.Edit.ExistsFile", "File {0} is exists." + LS + "Would you like to over write?" },
	{ "Msg.Edit.NoData", "There is no data." }, 
	{ "Msg.Edit.DBAccessError", "Accessing Database error." },
	
        // パスワード暗号化で必要なエラーメッセージ
	{ "Msg.Encrypt.EmptyMachineName", "Because the machine name was not able to get、failed to encrypt." },
	{ "Msg.Encrypt.EmptyCryptItem", "Because the encrypted items was not able to get, failed to encrypt." },
	{ "Msg.Encrypt.CryptTypeNotFound", "Because the encryption type of correspondence to device name was not found, failed to encrypt." },
	{ "Msg.Encrypt.UnknownError", "Because application error, failed to encrypt." },
        
        // ボタンアイコンのファイルパス
	{ "Image.Prev", "/jp/co/cydelix/nms/sac/viewer/configfile/image/larrow.png" },
        { "Image.Next", "/jp/co/cydelix/nms/sac/viewer/configfile/image/rarrow.png" },
	{ "Image.Top", "/jp/co/cydelix/nms/sac/viewer/configfile/image/toparrow.png" },
        { "Image.Bottom", "/jp/co/cydelix/nms/sac/viewer/configfile/image/bottomarrow.png" },
    };

//--- メソッド処理 --------------------------------------------------------------------------//
    public Object[][] getContents() {
       // Returns the shared static array itself rather than a copy. ListResourceBundle copies the
       // pairs into its own lookup table on first use, so later edits to the array would not reach
       // a bundle that is already loaded.
       return contents;
    }    

}
