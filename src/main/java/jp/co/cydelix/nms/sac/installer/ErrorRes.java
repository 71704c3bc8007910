/*
 * Default-language messages shown when a check of the serial number or authentication key fails;
 * ListResourceBundle serves them as the fallback for locales without their own bundle. Callers
 * look messages up by these keys exactly as spelled, and the Japanese bundle defines the same
 * keys.
 */
package jp.co.cydelix.nms.sac.installer;

import java.util.ListResourceBundle;

/**
 * 認証に失敗した時に表示するメッセージのリソース
 */
public class ErrorRes extends ListResourceBundle {
    /**
     * Each row is a key followed by its message text.
     */
    final static Object[][] contents = {
        {"inputRigthNum", "Please input the right serial number and authentication key"},
        {"invalidFormat", "Form of a serial number or authentication key is wrong."},
        {"trialOver", "The trial term by the inputted key was ended."},
        {"invalidNumber", "A serial number or authentication key is wrong."},
        {"unknownError", "Unknown Error"},
        {"productError", "This serial number is wrong for SwimAdmin."},
        {"trialError", "Inputed serial number or authentication key is trial version."},
        {"duplicatedError", "The inputted key is already registered."},
        {"notBasic", "The inputted serial number is not for basic license."},
        {"notAdditional", "The inputted serial number is not for additional license."},
        {"unlimitedUsers", "An additional license cannot be given to the unlimited users license."}
    };

    public Object[][] getContents() {
        return contents;
    }
}
