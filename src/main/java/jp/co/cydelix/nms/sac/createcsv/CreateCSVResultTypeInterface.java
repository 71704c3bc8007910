/*
 * Declares the result codes a CSV generation step can report. Besides UNKNOWN, ERROR_ codes cover
 * failures reading settings, finding, deleting, creating, writing and closing the CSV file, and
 * parsing delimiters and item names. WARNING_ codes cover a missing delimiter, a duplicated item
 * name and an item with no matching CSV data, while NO_SAVE_FILE marks an existing CSV that was
 * left unsaved.
 */
package jp.co.cydelix.nms.sac.createcsv;

/**
 * Holds only the nested enum; an enum declared inside an interface is implicitly public and
 * static, so callers name it as CreateCSVResultTypeInterface.CREATE_CSV_RESULT_TYPE.
 */
public interface CreateCSVResultTypeInterface {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering constants changes any value
     * or sort that relies on them; ERROR_NOT_FOUND_KEY and WARNING_NOT_FOUND_KEY are separate
     * constants despite the shared suffix.
     */
    enum CREATE_CSV_RESULT_TYPE {
        /**
         * 不明.
         */
        UNKNOWN,
        /**
         * 設定情報が存在しなかった.
         */
        ERROR_NOT_FOUND_FILE,
        /**
         * 設定情報が読み込めなかった.
         */
        ERROR_READ_FILE,
        /**
         * CSVファイルが存在しなかった.
         */
        ERROR_NOT_FOUND_CSV_FILE,
        /**
         * CSVファイルへのアクセスに失敗した.
         */
        ERROR_FILE_ACCESS,
        /**
         * 既存CSVファイルがあるため上書きを行わなかった.
         */
        NO_SAVE_FILE,
        /**
         * CSVファイルの削除に失敗した.
         */
        ERROR_DELETE_FILE,
        /**
         * CSVファイルの作成に失敗した.
         */
        ERROR_CREATE_NEW_FILE,
        /**
         * CSVファイルへの書き込みに失敗した.
         */
        ERROR_WRITE_DATA,
        /**
         * CSVファイルのクローズに失敗した.
         */
        ERROR_FILE_CLOSE,
        /**
         * 指定された項目名が存在しなかった.
         */
        ERROR_NOT_FOUND_KEY,
        /**
         * 指定されたデリミタが対になっていない。
         */
        ERROR_NOT_PAIR_DELIMITER,
        /**
         * 指定されたデリミタの形式が誤っている。
         */
        ERROR_INVALID_DELIMITER_FORMAT,
        /**
         * 2つのデリミタ間に文字列が存在しない。
         */
        ERROR_NOT_EXIST_VALUE_BETWEEN_DELIMITERS,
        /**
         * 2つのデリミタ間が改行のみで区切られている。（異常な形式）
         */
        ERROR_ONLY_LINE_FEED_BETWEEN_DELIMITERS,
        /**
         * 必要なデリミタが存在しない。
         */
        WARNING_NOT_FOUND_DELIMITER,
        /**
         * 定型ファイル内に同一の項目名が存在する.
         */
        WARNING_DUPLICATE_KEY,
        /**
         * 項目名に対応したCSVデータをCSVファイルから検出することができなかった.
         */
        WARNING_NOT_FOUND_KEY
    }
}
