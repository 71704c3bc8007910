/*
 * Gives the Japanese texts for the keys of CsvFormatErrorRes, and ResourceBundle picks this class
 * by its _ja suffix for a Japanese locale. The keys must stay identical to those in the base class
 * so that the same lookup finds them.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ListResourceBundle;

/**
 * エラーメッセージを保持したリソースクラスです(日本語リソース)
 */
public class CsvFormatErrorRes_ja extends ListResourceBundle {

    private static final String LS = System.getProperty("line.separator");

    /**
     * Error.-1 and Warning.-1 keep English text, and {0} and {1} receive the same arguments as in
     * the base table, so each key's argument order must match in both files.
     */
    static final Object[][] contents = {
        {"Error.-1",  "Unknown CSV format error."},
        {"Error.100", "CSV ファイルにデータがありません。(ファイル名 : {0})"},
        {"Error.101", "CSV ファイルの最初の項目名は FileName にしてください。(ファイル名 : {0})"},
        {"Error.102", "データが存在しない行がCSV ファイルにあります。(ファイル名 : {0}, 行数 : {1})"},
        {"Error.103", "CSV ファイルの 1 行目に同じ項目名が存在します。" + LS + "同じ項目名は指定できません。(ファイル名 : {0})"},
        {"Error.104", "CSV ファイルのデータ数が項目名の数と一致しません。(ファイル名 : {0}, 行数 : {1})"},
        {"Error.105", "CSV ファイルの {0} 行目のデータに空のデータがあります。"},
        {"Error.106", "FileName の長さが不正です。" + LS + "FileName は 1 ～ 255 文字以内で指定してください。(ファイル名 : {0}, 行数 : {1})"},
        {"Error.107", "ファイルサイズが分かりません。(ファイル名 : {0})"},
        {"Error.200", "定型ファイルのデリミタタグが閉じられていないか、デリミタが複数行で表されています。" + LS + "デリミタは 1 行で表してください。"},
        {"Error.300", "CSVファイルにない項目が定型ファイルにあります。(ファイル名 : {0}, 行数 : {1})"},
        {"Error.301", "デリミタが閉じられていません。(ファイル名 : {0}, 行数 : {1})"},
        {"Warning.-1", "Unknown warning."},
        {"Warning.100", "定型ファイル内にデリミタがありません。(ファイル名 : {0})"},
        {"Warning.101", "CSVファイルに存在する項目が定型ファイルにはありません。(項目名 : {0})"},
        {"Warning.102", "CSVファイルのデータがブランクです。(ファイル名 : {0}, 行数 : {1})"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
