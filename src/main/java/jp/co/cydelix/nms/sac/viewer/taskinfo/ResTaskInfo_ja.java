/*
 * Supplies the Japanese-locale strings under the same keys as the default task-information bundle,
 * plus two tab captions for the CSV-generation and error-stop tabs. ResourceBundle.getBundle
 * selects it for a Japanese locale and chains the default bundle behind it, so any key absent here
 * falls back to the default text. The table is static and shared, and getContents passes it to the
 * ListResourceBundle base class, which builds the lookup from its rows.
 */
package jp.co.cydelix.nms.sac.viewer.taskinfo;

import java.util.ListResourceBundle;

/**
 * Key strings must match the default class exactly, because a misspelled key would fall through to
 * the default text.
 */
public class ResTaskInfo_ja extends ListResourceBundle {
    /**-----------------------------*/
    /**コンストラクタ                */
    /**-----------------------------*/
    public ResTaskInfo_ja() {
        // Any exception from jbInit is printed and swallowed, so constructing the bundle never
        // fails and getBundle still gets a usable instance.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**-----------------------------*/
    /**リソース取得                */
    /**-----------------------------*/
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, which holds only String values and so satisfies
        // getString for every key it lists.
        return contents;
    }
    
    /**-----------------------------*/
    /**コンポーネントの初期化        */
    /**-----------------------------*/
    private void jbInit() throws Exception {
    }
    
    /**-----------------------------*/
    /**リソース(マルチ言語)        */
    /**-----------------------------*/
    static final Object[][] contents = new String[][] {
        /**タブ */
        {"TabMainTaskInfoTpn.CSV", "CSV生成"},
        {"TabMainTaskInfoTpn.StopNG", "中断検出"},
        
        /**ウィンドウタイトル */
        {"WindowTitle.FormatRef", "定型ファイル名の参照"},
        {"WindowTitle.CSVRef",    "CSVファイル名の参照"},
        {"WindowTitle.DirPathRef",    "ディレクトリパスの参照"},

        /**CSV生成 */
        {"TabCSVTtl.CreateCSV",    "CSV生成"},
        {"TabCSVTtl.CSV",        ""},
        {"TabCSVTtl.CSVFileSame",    "同一ファイル名が存在した際の処理"},
        {"TabCSVTtl.Config",        "コンフィグ保存設定"},
        {"TabCSVTtl.ConfigTarget",    "コンフィグ保存対象"},
        {"TabCSVTtl.ConfigDirPath",    "コンフィグファイルの保存先ディレクトリパス"},
        {"TabCSVTtl.ConfigDirNaming","ディレクトリ名指定方法"},
        {"TabCSVTtl.ConfigFileNaming","ファイル名指定方法"},
        {"TabCSVTtl.ConfigFileSame",    "同一ファイル名が存在した際の処理"},
        {"TabCSVChb.CreateCSV",    "CSV生成を実行"},

        /**コンフィグファイル保存設定 */
        {"TabCSVChb.DirAddDate",    "上記ディレクトリ名に日付・時間を付加する"},

        {"TabCSVLbl.FormatFile",    "定型ファイル名:"},
        {"TabCSVLbl.CSVFile",        "CSVファイル名:"},
        {"TabCSVLbl.DirPath",        "ディレクトリパス:"},
        
        {"TabCSVBtn.FormatRef",    "参照"},
        {"TabCSVBtn.CSVRef",        "参照"},
        {"TabCSVBtn.DirPathRef",    "参照"},
        
        {"TabCSVRbtn.CSVOverwrite",    "上書保存する"},
        {"TabCSVRbtn.CSVAdd",        "追記する"},
        {"TabCSVRbtn.CSVNotsave",    "保存しない"},
        {"TabCSVRbtn.TargetFileAndDB","両方"},
        {"TabCSVRbtn.TargetFile", "ファイル"},
        {"TabCSVRbtn.TargetDB",    "DB"},
        {"TabCSVRbtn.DirSysname",    "SysNameを使用する"},
        {"TabCSVRbtn.DirIP",        "IPアドレスを使用する"},
        {"TabCSVRbtn.FileDevice",    "機器で使用されているファイル名を使用する"},
        {"TabCSVRbtn.FileIP",        "IPアドレスを使用する"},
        {"TabCSVRbtn.FileSave",    "上書保存する"},
        {"TabCSVRbtn.FileSaveAs",    "名前を変更して保存する"},
        {"TabCSVRbtn.FileNotSave",    "保存しない"},

        {"TabCSVChooserFlt.Txt",    "txt"},
        {"TabCSVChooserFlt.Csv",    "csv"},
        {"TabCSVChooserFType.TxtFile",    "定型ファイル"},
        {"TabCSVChooserFType.CsvFile",    "CSVファイル"},

        /**中断検出タブ(共通) */
        {"TabStopNGTtl.StopNGCountBase",    "中断検出"},
        
        /**中断検出タブ(ジョブ) */
        {"TabStopNGTtl.StopNGCount",        ""},
        {"TabStopNGChb.UseStopNGCount",    "指定のIP数が正常に終了しない場合に中断する"},
        {"TabStopNGLbl.StopNGCount",        "中断数:"},
        {"TabStopNGLbl.StopNGCountTimes",    "回"},

    };
}
