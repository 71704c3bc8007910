/*
 * Supplies the default message table for CSV and format-file errors and warnings. Keys take the
 * form "Error.<code>" or "Warning.<code>", where each Error code matches a constant in
 * CsvFormatException. Its toString builds such a key, and for most codes passes the text through
 * MessageFormat, which fills {0} and {1}.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ListResourceBundle;

/**
 * エラーメッセージを保持したリソースクラスです
 */
public class CsvFormatErrorRes extends ListResourceBundle {

    /**
     * Read once when the class loads, so the two-line messages below break with the platform's own
     * line separator.
     */
    private static final String LS = System.getProperty("line.separator");

    /**
     * In Error.105 the {0} receives a row number, not a file name, because CsvFormatException
     * passes only the row for that code. Error.-1 and Error.200 are returned as plain text without
     * MessageFormat, so the apostrophe in Error.200 is shown exactly as written.
     */
    static final Object[][] contents = {
        {"Error.-1",  "Unknown CSV format error."},
        {"Error.100", "This CSV file has no data. (file name : {0})"},
        {"Error.101", "Please set \"FileName\" for first column item name. (file name : {0})"},
        {"Error.102", "This CSV file has line of no data. (file name : {0}, line count : {1})"},
        {"Error.103", "This CSV file has same item name in first row. (file name : {0})"},
        {"Error.104", "The data count is not matches with item name count. (file name : {0}, line count : {1})"},
        {"Error.105", "The data of row {0} has a empty data."},
        {"Error.106", "The file name of length is invalid." + LS +
                      "Please set a file name length from 0 to 255. (file name : {0}, line count : {1})"},
        {"Error.107", "Read config file size failed. (file name : {0})"},
        {"Error.200", "The delimiter tag is not closed or it's value is some lines." + LS +
                      "Plese sets the delimiter as one line value."},
        {"Error.300", "This format file has item name that the CSV file does not have."
                          + " (file name : {0}, line count : {1})"},
        {"Error.301", "The delimiter is not closed in format file. (file name : {0}, line count : {1})"},
        {"Warning.-1", "Unknown warning."},
        {"Warning.100", "The delimiter does not exist in format file. (file name : {0})"},
        {"Warning.101", "The item in CSV file does not exist in format file. (item name : {0})"},
        {"Warning.102", "The data has a empty data. (file name : {0}, line count : {1})"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
