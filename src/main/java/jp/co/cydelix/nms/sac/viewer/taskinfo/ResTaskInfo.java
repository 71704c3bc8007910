/*
 * Holds the default display strings for the task-information screens: window titles, the
 * CSV-generation tab, the configuration-saving options and the error-stop tab. Each row pairs a
 * dotted key, prefixed by tab and widget kind, with its text. ResourceBundle.getBundle picks this
 * class for the base name when no locale-specific class matches, and uses it as the parent of
 * ResTaskInfo_ja, so a key missing from the Japanese table is looked up here.
 */
package jp.co.cydelix.nms.sac.viewer.taskinfo;

import java.util.ListResourceBundle;

/**
 * Keys here have no TabMainTaskInfoTpn entries; those tab captions appear only in the Japanese
 * table. Every value is a String, so getString works for each key, including rows whose text is
 * empty.
 */
public class ResTaskInfo extends ListResourceBundle {
    /**-----------------------------*/
    /**リソース取得                */
    /**-----------------------------*/
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this once to build its key lookup, and the static shared array
        // is handed back directly, so any change to its rows affects every bundle built from this
        // class.
        return contents;
    }
    
    /**-----------------------------*/
    /**リソース(デフォルト)        */
    /**-----------------------------*/
    static final Object[][] contents = new String[][] {
        /**ウィンドウタイトル */
        {"WindowTitle.FormatRef", "Reference of Format file"},
        {"WindowTitle.CSVRef",    "Reference of CSV file"},
        {"WindowTitle.DirPathRef",    "Reference of Directory path"},
        
        /**CSV生成 */
        {"TabCSVTtl.CreateCSV",    "Create CSV File"},
        {"TabCSVTtl.CSV",        ""},
        {"TabCSVTtl.CSVFileSame",    "Process of the same file name existing"},
        {"TabCSVTtl.Config",        "Setup to save the configuration file"},
        {"TabCSVTtl.ConfigTarget", "The configuration saves to File or DB or Both"},
        {"TabCSVTtl.ConfigDirPath","The directry path used to save the configuration file"},
        {"TabCSVTtl.ConfigDirNaming","Select the naming method of directory"},
        {"TabCSVTtl.ConfigFileNaming","Select the naming method of file"},
        {"TabCSVTtl.ConfigFileSame", "Process of the same file name existing"},
        {"TabCSVChb.CreateCSV",    "Create the CSV file."},

        /**コンフィグファイル保存設定 */
        {"TabCSVChb.DirAddDate",    "A date and time are to the above-mentioned directory name."},

        {"TabCSVLbl.FormatFile",    "Format file name :"},
        {"TabCSVLbl.CSVFile",        "CSV file name :"},
        {"TabCSVLbl.DirPath",        "Directory path :"},

        {"TabCSVBtn.FormatRef",    "Reference"},
        {"TabCSVBtn.CSVRef",        "Reference"},
        {"TabCSVBtn.DirPathRef",    "Reference"},
        
        {"TabCSVRbtn.CSVOverwrite",    "Overwrite"},
        {"TabCSVRbtn.CSVAdd",        "Add"},
        {"TabCSVRbtn.CSVNotsave",    "Not save"},
        {"TabCSVRbtn.TargetFileAndDB","Both"},
        {"TabCSVRbtn.TargetFile", "file"},
        {"TabCSVRbtn.TargetDB",    "DB"},
        {"TabCSVRbtn.DirSysname",    "sysName is used for directory name."},
        {"TabCSVRbtn.DirIP",        "IP Address is used for directory name."},
        {"TabCSVRbtn.FileDevice",    "Name on the device is used for file name."},
        {"TabCSVRbtn.FileIP",        "IP Address is used for file name."},
        {"TabCSVRbtn.FileSave",    "Overwrite"},
        {"TabCSVRbtn.FileSaveAs",    "Change the name"},
        {"TabCSVRbtn.FileNotSave",    "Not save"},

        {"TabCSVChooserFlt.Txt",    "txt"},
        {"TabCSVChooserFlt.Csv",    "csv"},
        {"TabCSVChooserFType.TxtFile",    "Format File"},
        {"TabCSVChooserFType.CsvFile",    "CSV File"},
        
        /**中断検出タブ(共通) */
        {"TabStopNGTtl.StopNGCountBase",    "Detects the number of errors"},
        
        /**中断検出タブ(ジョブ) */
        {"TabStopNGTtl.StopNGCount",        ""},
        {"TabStopNGChb.UseStopNGCount",    "The executing task or job stop if the number of errors is over more than settings."},
        {"TabStopNGLbl.StopNGCount",        "Number of errors:"},
        {"TabStopNGLbl.StopNGCountTimes",    "times"},
    };
}
