/*
 * Checks whether a trap community name may be assigned to an IP address, using DBAccessManager
 * lookups, and turns the result into a user message. checkCommunity records its outcome in
 * errorCode as well as returning it as a boolean; a caller reads getErrorCode and passes that code
 * to getErrorMessage, which may query the database again. updateIPFromTRAP and
 * getCommunityNameFromIP pass straight through to DBAccessManager.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class TrapCommunityAccess {
    // DB特別アクセス（コミュニティ名チェック）のエラーコード
    private static final int RESULT_COMMUNITY_ERROR = 0;
    private static final int RESULT_COMMUNITY_SUCCESS = 1;
    private static final int RESULT_COMMUNITY_REWRITE = 2;
    private static final int RESULT_COMMUNITY_USED = 3;

    /**
     * Holds the outcome of the last checkCommunity call and starts as RESULT_COMMUNITY_ERROR; an
     * exception thrown inside checkCommunity leaves the previous value in place.
     */
    private int errorCode = RESULT_COMMUNITY_ERROR;

    /**
     * Community名のチェックを行う。
     * @param inputIP 対象のIPアドレス
     * @param communityName 入力されたCommunity名
     * @return チェックOKの場合true
     * @throws SACException DBアクセスに失敗した場合
     */
    public boolean checkCommunity(
            String inputIP,
            String communityName)
    throws SACException {
        String communityUsedIP = "";

        // Overwritten by the lookup below, which runs first because both the empty-name and
        // unused-name cases choose between REWRITE and SUCCESS by whether the IP already has a
        // trap record.
        boolean flagExistIP = true;

        // 対象のIPがTRAPレコードに登録されているか
        flagExistIP = DBAccessManager.getInstance().existIP(inputIP);

        // Community未入力の場合
        if (communityName.equals("")) {
            // An empty name is accepted only for a new IP; for a registered IP it returns false
            // with REWRITE.
            if (flagExistIP) {
                // 登録済みIP
                errorCode = RESULT_COMMUNITY_REWRITE;
                return false;
            }
            // 新規IP
            errorCode = RESULT_COMMUNITY_SUCCESS;
            return true;
        }

        // 入力されたCommunityを登録しているIPをとってくる
        communityUsedIP = DBAccessManager.getInstance().getIPFromCommunityName(communityName);

        // 入力されたCommunityを登録しているIPが存在しない
        if (communityUsedIP.equals("")) {
            // Example: name abc is held by no IP and the target IP already has a trap record, so
            // the result is REWRITE and false; for a new IP it is SUCCESS and true.
            if (flagExistIP) {
                // 登録済みIP
                errorCode = RESULT_COMMUNITY_REWRITE;
                return false;
            }
            // 新規IP
            errorCode = RESULT_COMMUNITY_SUCCESS;
            return true;
        }

        // 入力されたCommunityを登録しているIPが対象のIPと一緒
        if (inputIP.equals(communityUsedIP)) {
            // The name already belongs to this same IP, so keeping it is accepted.
            errorCode = RESULT_COMMUNITY_SUCCESS;
            return true;
        }

        // 入力されたCommunityを他の端末が使用している
        errorCode = RESULT_COMMUNITY_USED;
        // Reached only when a different IP holds the name, so the check fails with USED.
        return false;
    }

    /**
     * Community名をチェックしたデータをDBに書きこむ。
     * @param communityName Community名
     * @param ipAddress IPアドレス
     * @return DBアクセスの結果
     * @throws SACException DBアクセスに失敗した場合
     */
    public boolean updateIPFromTRAP(
            String communityName,
            String ipAddress)
    throws SACException {
        return DBAccessManager.getInstance().updateIPFromTRAP(communityName, ipAddress);
    }

    /**
     * 対象のIPに登録されているCommunity名を取得する。
     * @param ipAddress IPアドレス
     * @return Community名
     * @throws SACException DBアクセスに失敗した場合
     */
    public String getCommunityNameFromIP(String ipAddress) throws SACException {
        return DBAccessManager.getInstance().getCommunityNameFromIP(ipAddress);
    }

    /**
     * エラーコードを取得する。
     * @return エラーコード
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * エラーコードに合致したエラーメッセージを作成する。
     * @param errorCode エラーコード
     * @param ipAddress IPアドレス
     * @param comm Community名
     * @return エラーメッセージ（エラーなしの場合は空文字）
     * @throws SACException DBアクセスに失敗した場合
     */
    public String getErrorMessage(
            int errorCode,
            String ipAddress,
            String comm)
    throws SACException {
        MessageFormat fmt = null;
        ResourceBundle messageRes = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
        String message = "";

        switch (errorCode) {
        case RESULT_COMMUNITY_ERROR:
            fmt = new MessageFormat(messageRes.getString("Viewer.TrapComAccess.Error"));
            Object msgValueError[] = {ipAddress};
            message = fmt.format(msgValueError);
            return message;
        case RESULT_COMMUNITY_SUCCESS:
            return "";
        case RESULT_COMMUNITY_REWRITE:
            // Looks up the community currently stored for the IP; if it equals the entered one
            // there is nothing to report, otherwise the message shows the IP and the stored name.
            String commNew = getCommunityNameFromIP(ipAddress);
            if (comm.equals(commNew)) {
                return "";
            }
            fmt = new MessageFormat(messageRes.getString("Viewer.TrapComAccess.Rewrite"));
            Object msgValueRewrite[] = {ipAddress, commNew};
            message = fmt.format(msgValueRewrite);
            return message;
        case RESULT_COMMUNITY_USED:
            // The message shows the IP and the entered name that another IP already uses.
            fmt = new MessageFormat(messageRes.getString("Viewer.TrapComAccess.Used"));
            Object msgValueUsed[] = {ipAddress, comm};
            message = fmt.format(msgValueUsed);
            return message;
        default:
            // Codes other than the four known ones get the same message as RESULT_COMMUNITY_ERROR.
            fmt = new MessageFormat(messageRes.getString("Viewer.TrapComAccess.Error"));
            Object msgValueOther[] = {ipAddress};
            message = fmt.format(msgValueOther);
            return message;
        }
    }
}
