/*
 * Offers two static operations on the log database, change and clear, which share one pattern.
 * Each calls LogAccessManager and, on SACException, shows the error event in a dialog and returns
 * false. On success it appends a line to the text log and returns true.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * LogDB保持値を取り扱うクラス
 * 
 */
public class LogDBAccess {

    /**
     * <p>LogDB保持値を変更
     * @return 成功の可否
     */
    public static boolean changeDB() {
        // Stays false unless the call returns normally, so the text log entry below is skipped on
        // failure.
        boolean ret = false;
        try {
            LogAccessManager.changeDatabase();
            ret = true;
        } catch (SACException exSAC) {
            ret = false;
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
        }

        // テキストファイルLog にも記録する。
        if (ret) {
            // The text comes from RES_MESSAGE, so the log line follows the message bundle's
            // language.
            SACTextLogWriter.getInstance().writeLog(
                1,
                "Task View",
                SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBChange.ChangeSuccess"));
        }

        return ret;
    }

    /**
     * <p>LogDB保持値をクリア
     * @return 成功の可否
     */
    public static boolean clearDB() {
        boolean ret = false;
        try {
            // The text log entry below is written only on success, just as in changeDB.
            LogAccessManager.clear();
            ret = true;
        } catch (SACException exSAC) {
            ret = false;
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
        }

        // テキストファイルLog にも記録する。
        if (ret) {
            SACTextLogWriter.getInstance().writeLog(
                1,
                "Task View",
                SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBClear.ClearSuccess"));
        }

        return ret;
    }
}
