/*
 * Japanese message texts for CSV generation, looked up by the same keys as the English Res bundle.
 * ResourceBundle.getBundle picks this class for a locale whose language is Japanese, and any key
 * absent here is resolved through its parent, Res. The texts keep the placeholder numbering of
 * Res, so callers pass one argument list whichever language is chosen.
 */
package jp.co.cydelix.nms.sac.createcsv;

import java.util.ListResourceBundle;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * 日本語の言語リソース.
 */
public class Res_ja extends ListResourceBundle {
    /**
     * Keys repeat those in Res one for one, so either bundle answers the same lookups; a key
     * spelled differently here would quietly fall back to the English text in Res. Placeholders
     * keep the same numbers and meaning as in Res: in startMessage {0} is the saved CSV file and
     * {1} the pattern file, written after a full-width colon. The log.format patterns are
     * identical to the English ones and only the Log.Type labels change, so log lines keep one
     * layout in either locale. LINE_SEPARATOR is joined in when the class is initialised, so
     * startMessage spans three lines.
     */
    static final Object[][] contents = new String[][] {
        { "CreateCSV.startMessage", "CSV ファイルの生成を実行します。" + SACCommonInfo.LINE_SEPARATOR
                + "保存 CSV ファイル：{0}" + SACCommonInfo.LINE_SEPARATOR + "使用定型ファイル ：{1}" },
        {
                "CreateCSV.finishMessage",
                "CSV ファイルの生成を終了します。" 
        },
        {
                "CreateCSV.message.NoConfigFileData",
                "CSV 生成に必要なコンフィグファイルの情報が存在しませんでした。" 
        },
        {
                "CreateCSV.Error.PatternFile.Access",
                "指定された定型ファイルが存在しませんでした。" 
        },
        {
                "CreateCSV.Error.PatternFile.Analyze",
                "定型ファイルの解析処理に失敗しました。" 
        },
        {
                "CreateCSV.Error.PatternFile.Analyze.Specified",
                "定型ファイルの解析処理に失敗しました({0})。" 
        },
        {
                "CreateCSV.message.ERROR_DELETE_FILE",
                "CSV ファイルの削除に失敗しました。" 
        },
        {
                "CreateCSV.message.ERROR_CREATE_NEW_FILE",
                "CSV ファイルの新規作成に失敗しました。" 
        },
        {
                "CreateCSV.message.ERROR_FILE_ACCESS",
                "CSV ファイルへの書き込みに失敗しました。" 
        },
        {
                "CreateCSV.message.ERROR_WRITE_DATA",
                "CSV ファイルに項目名情報を書き込むことができませんでした。" 
        },
        {
                "CreateCSV.error.CSVDataWriter",
                "CSV ファイルに項目名情報書き込み時にエラーが発生しました。" 
        },
        {
                "CreateCSV.error.ERROR_NOT_PAIR_DELIMITER",
                "デリミタが対になっていません。" 
        },
        {
                "CreateCSV.error.ERROR_ONLY_LINE_FEED_BETWEEN_DELIMITERS",
                "項目間が改行のみで区切られています。" 
        },
        {
                "CreateCSV.error.ERROR_NOT_EXIST_VALUE_BETWEEN_DELIMITERS",
                "項目間に文字列が存在しません。" 
        },
        {
                "CreateCSV.error.ERROR_NOT_FOUND_KEY",
                "キーとなる文字列が存在しません。" 
        },
        {
                "CreateCSV.error.INVALID_DELIMITER_FORMAT",
                "デリミタの宣言に誤りがあります。" 
        },
        {
                "CreateCSV.warning.WARNING_NOT_FOUND_DELIMITER",
                "デリミタが見つかりませんでした。" 
        },
        {
                "CreateCSV.warning.WARNING_DUPLICATE_KEY",
                "定型ファイル内に同一の項目名が存在します。" 
        },
        {
                "CreateCSV.warning.WARNING_NOT_FOUND_KEY",
                "項目名に対応した CSV 情報を検出することができませんでした。" 
        },
        {
                "CreateCSV.Error.Get.CSVConstants.DB",
                "コンフィグファイル情報を読み込むことができませんでした(DB)。" 
        },
        {
                "CreateCSV.Error.Get.CSVConstants.File",
                "コンフィグファイル情報を読み込むことができませんでした(ファイル)。" 
        },
        {
                "CreateCSV.Error.Get.CSVConstants.Unknown",
                "コンフィグファイル情報を読み込むことができませんでした。" 
        },
        {
                "CreateCSV.Error.Analyze.ConfigFile",
                "コンフィグファイルの解析に失敗しました。" 
        },
        {
                "CreateCSV.Error.Write.Data.ConfigFile",
                "CSV ファイルに CSV 情報を書き込むことができませんでした。" 
        },
        {
                "CreateCSV.message.NO_SAVE_FILE",
                "CSV ファイルが既存であったため保存を行いませんでした。" 
        },
        {
                "CreateCSV.Success",
                "正常に終了しました。" 
        },
        {
                "CreateCSV.Warning",
                "不明な警告が発生しました。" 
        },
        {
                "CreateCSV.log.format",
                "{0} {1}/{2}:{3}:{4}({5}:{6})" 
        },
        {
                "CreateCSV.Log.Type.Success",
                "正常" 
        },
        {
                "CreateCSV.Log.Type.Warning",
                "警告" 
        },
        {
                "CreateCSV.Log.Type.Error",
                "エラー" 
        },
        {
                "CreateCSV.log.format.default",
                "{0} {1}:{2}" 
        },
        {
                "CreateCSV.Error.Message.Delimiter.Define",
                "デリミタ定義エラー" 
        },
        {
                "CreateCSV.Error.Message.Delimiter.Check",
                "デリミタチェックエラー" 
        },
        {
                "CreateCSV.message.Success",
                "CSV 生成を正常に終了しました。" 
        },
        {
                "CreateCSV.message.Error",
                "CSV 生成時にエラーが発生しました。" 
        } 
    };
    
    /**
     * Returns the same static array on every call rather than a copy; ListResourceBundle reads it
     * when the bundle is first used, so changes to the array after that are not seen by lookups.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

}
