/*
 * Carries a numeric CSV or format-file error code with an optional file name and row number, and
 * turns them into a localized message in toString. The code picks both the bundle key
 * "Error.<code>" and which of the file name and row number are passed to MessageFormat. Because
 * super() is called without a message, getMessage stays null and callers get the text through
 * toString.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * CSV フォーマットエラー時に投げる例外クラスです
 */
class CsvFormatException extends Exception {

    static final int UNKNOWN                = -1;
    static final int NO_DATA                = 100;
    static final int INVALID_FIRST_COLUMN   = 101;
    static final int INVALID_ROW_DATA       = 102;
    static final int SAME_ITEM_NAME         = 103;
    static final int NOT_MATCH_DATA_NUM     = 104;
    static final int NULL_DATA              = 105;
    static final int INVALID_FILE_NAME_LENGTH = 106;
    static final int FAILED_FILE_SIZE       = 107;
    static final int DELIMITER_NOT_CLOSED   = 200;
    static final int ITEM_NOT_EXIST_IN_CSV  = 300;
    static final int DELIMITER_NOT_PAIR     = 301;
    /**
     * Marks that no row was given; it equals UNKNOWN in value but describes the row field, not the
     * error type.
     */
    static final int INVALID_ROW_NUMBER     = -1;

    /**
     * Loaded each time an exception is constructed, before any constructor body runs.
     */
    private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.CsvFormatErrorRes");
    private int errorType = UNKNOWN;
    private int errorRowNumber = INVALID_ROW_NUMBER;
    private String errorFilename = "";

    CsvFormatException(int error) {
        super();
        this.errorType = error;
    }

    CsvFormatException(int error, int rowNum) {
        super();
        this.errorType = error;
        this.errorRowNumber = rowNum;
    }

    CsvFormatException(int error, String filename) {
        super();
        this.errorType = error;
        this.errorFilename = filename;
    }

    CsvFormatException(int error, String filename, int rowNum) {
        super();
        this.errorType = error;
        this.errorFilename = filename;
        this.errorRowNumber = rowNum;
    }

    int getErrorType() {
        return this.errorType;
    }

    void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    int getErrorRowNumber() {
        return this.errorRowNumber;
    }

    void setErrorRowNumber(int rowNumber) {
        this.errorRowNumber = rowNumber;
    }

    String getErrorFilename() {
        return this.errorFilename;
    }

    void setErrroFilename(String errorFilename) {
        this.errorFilename = errorFilename;
    }

    public String toString() {
        String ret = null;
        String msg = new StringBuilder("Error.").append(String.valueOf(this.errorType)).toString();

        // Example: code 104 with file "a.csv" and row 3 gives key Error.104 and fills {0} with
        // a.csv and {1} with 3. Code 200 has no case of its own, so it goes to default and its
        // fixed text is read without formatting.
        switch (this.errorType) {
            case NO_DATA:
            case INVALID_FIRST_COLUMN:
            case SAME_ITEM_NAME:
            case FAILED_FILE_SIZE:
                MessageFormat fmt = new MessageFormat(this.res.getString(msg));
                ret = fmt.format(new Object[]{this.errorFilename});
                break;
            case INVALID_ROW_DATA:
            case NOT_MATCH_DATA_NUM:
            case INVALID_FILE_NAME_LENGTH:
            case ITEM_NOT_EXIST_IN_CSV:
            case DELIMITER_NOT_PAIR:
                fmt = new MessageFormat(this.res.getString(msg));
                ret = fmt.format(new Object[]{this.errorFilename, new Integer(this.errorRowNumber)});
                break;
            case NULL_DATA:
                fmt = new MessageFormat(this.res.getString(msg));
                ret = fmt.format(new Object[]{new Integer(this.errorRowNumber)});
                break;
            case UNKNOWN:
            default:
                // A code with no matching key in the bundle makes getString throw
                // MissingResourceException here.
                ret = this.res.getString(msg);
                break;
        }
        return ret;
    }
}
