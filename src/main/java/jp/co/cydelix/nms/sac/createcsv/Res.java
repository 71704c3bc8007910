/*
 * English message texts for CSV generation, served by key through ResourceBundle lookups from the
 * key/text pairs getContents returns. Res_ja carries the same keys in Japanese and is chosen for a
 * Japanese locale, with this class as the fallback. Texts with {n} placeholders are patterns that
 * the caller fills with its own arguments.
 */
package jp.co.cydelix.nms.sac.createcsv;

import java.util.ListResourceBundle;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * Base bundle for the name Res: ResourceBundle.getBundle returns it when no locale-specific
 * variant such as Res_ja matches, and Res_ja falls back to it for any key it lacks.
 */
public class Res extends ListResourceBundle {
    /**
     * Each row is a {key, text} pair of Strings; ListResourceBundle takes element 0 as the key and
     * element 1 as the value, and lookups match keys exactly, case included, so CreateCSV.Error.*
     * and CreateCSV.error.* are distinct keys. Placeholders follow java.text.MessageFormat syntax:
     * startMessage takes the saved CSV file as {0} and the pattern file as {1}, and log.format
     * takes seven arguments {0} to {6}. LINE_SEPARATOR is joined in when the class is initialised,
     * so startMessage prints over three lines.
     */
    static final Object[][] contents = new String[][] {
        { "CreateCSV.startMessage", "CSV Generation of a file is performed."
                + SACCommonInfo.LINE_SEPARATOR + "Preservation CSV File : {0}"
                + SACCommonInfo.LINE_SEPARATOR + "Use pattern file : {1}" },
        { "CreateCSV.finishMessage",
                "CSV Generation of a file is ended." },
        { "CreateCSV.message.NoConfigFileData",
                "CSV The information on a confiog file required for generation did not exist." },
        { "CreateCSV.Error.PatternFile.Access",
                "The specified pattern file did not exist." },
        { "CreateCSV.Error.PatternFile.Analyze",
                "Analysis processing of a pattern file went wrong." },
        { "CreateCSV.Error.PatternFile.Analyze.Specified",
                "Analysis processing of a pattern file went wrong({0})." },
        { "CreateCSV.message.ERROR_DELETE_FILE",
                "CSV Deletion of a file went wrong." },
        { "CreateCSV.message.ERROR_CREATE_NEW_FILE",
                "CSV New creation of a file went wrong." },
        { "CreateCSV.message.ERROR_FILE_ACCESS",
                "CSV The writing to a file went wrong." },
        { "CreateCSV.message.ERROR_WRITE_DATA",
                "CSV Item name information was not able to be written in a file." },
        { "CreateCSV.error.CSVDataWriter",
                "CSV The error occurred in the file at the time of item name information writing." },
        { "CreateCSV.error.ERROR_NOT_PAIR_DELIMITER",
                "Not pair delimiter." },
        { "CreateCSV.error.ERROR_ONLY_LINE_FEED_BETWEEN_DELIMITERS",
                "Only line feed between delimiters." },
        { "CreateCSV.error.ERROR_NOT_EXIST_VALUE_BETWEEN_DELIMITERS",
                "Not exist value between delimiters." },
        { "CreateCSV.error.ERROR_NOT_FOUND_KEY",
                "Not found find Key." },
        { "CreateCSV.error.INVALID_DELIMITER_FORMAT",
                "Invalid delimiter format." },
        { "CreateCSV.warning.WARNING_NOT_FOUND_DELIMITER",
                "Not found delimiter." },
        { "CreateCSV.warning.WARNING_DUPLICATE_KEY",
                "The repetition data exists in pattern file." },
        { "CreateCSV.warning.WARNING_NOT_FOUND_KEY",
                "Not found CSV data corresponding to item name." },
        { "CreateCSV.Error.Get.CSVConstants.DB",
                "Config file information was not able to be read(DB)." },
        { "CreateCSV.Error.Get.CSVConstants.File",
                "Config file information was not able to be read(File)." },
        { "CreateCSV.Error.Get.CSVConstants.Unknown",
                "Config file information was not able to be read." },
        { "CreateCSV.Error.Analyze.ConfigFile",
                "The analysis of a config file went wrong." },
        { "CreateCSV.Error.Write.Data.ConfigFile",
                "CSV Information was not able to be written to CSV file." },
        { "CreateCSV.message.NO_SAVE_FILE",
                "CSV Since the file was existing, it did not save." },
        { "CreateCSV.Success", "It ended normally." },
        { "CreateCSV.Warning", "It occures unknown warning." },
        { "CreateCSV.log.format", "{0} {1}/{2}:{3}:{4}({5}:{6})" },
        { "CreateCSV.Log.Type.Success", "Success" },
        { "CreateCSV.Log.Type.Warning", "Warning" },
        { "CreateCSV.Log.Type.Error", "Error" },
        { "CreateCSV.log.format.default", "{0} {1}:{2}" },
        { "CreateCSV.Error.Message.Delimiter.Define",
                "Delimiter definition error" },
        { "CreateCSV.Error.Message.Delimiter.Check",
                "Delimiter check error" },
        { "CreateCSV.message.Success",
                "CSV Generation was ended normally." },
        { "CreateCSV.message.Error",
                "The error occurred at the time of CSV generation." } };
    
    /**
     * Returns the same static array on every call rather than a copy, so writing into it would
     * change the messages for every user of this bundle.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

}
