/*
 * Immutable result of one FTP client operation. fromReply converts a numeric FTP reply into a
 * result code for SwimFtpClient.
 */
package jp.co.cydelix.nms.client.swimftpclient;

/**
 * FTPクライアントの処理結果
 */
public class SwimFtpResult implements ISwimFtpResult {

    private final SWIM_FTP_RESULT_CODE resultCode;

    public SwimFtpResult(SWIM_FTP_RESULT_CODE resultCode) {
        this.resultCode = resultCode;
    }

    public SWIM_FTP_RESULT_CODE getResultCode() {
        return resultCode;
    }

    /** FTPの応答コードを結果コードに変換する (2xxは成功) */
    static SwimFtpResult fromReply(int reply) {
        // Any 2xx reply counts as success, for example 226 after a transfer.
        if (reply >= 200 && reply < 300) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.SUCCESS);
        }
        // For example, 530 gives LOGIN_FAILED, and 452, 550 and 553 all give
        // REQUESTED_ACTION_NOT_TAKEN. Unlisted codes, such as 1xx or 331, give UNKNOWN_ERROR.
        switch (reply) {
        case 421: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.DISCONNECT_SESSION);
        case 425: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.CANNOT_OPEN_DATA_CONNECTION);
        case 450: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.REQUEST_FILE_ACTION_NOT_TAKEN);
        case 451: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.LOCAL_ERROR);
        case 452: case 550: case 553:
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.REQUESTED_ACTION_NOT_TAKEN);
        case 500: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.UNRECOGNIZED_COMMAND);
        case 501: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.INVALID_PARAMETER);
        case 502: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NOT_IMPLEMENTED_COMMAND);
        case 503: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.BAD_SEQUENCE_OF_COMMAND);
        case 504: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NOT_IMPLEMENTED_PARAMETER);
        case 530: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.LOGIN_FAILED);
        // 332 is the reply to USER or PASS asking for an account, so it reaches here from the
        // constructor's login check.
        case 332: case 532: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NEED_ACCOUNT_FOR_STORING_FILES);
        case 551: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.PAGE_TYPE_UNKNOWN);
        case 552: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.REQUEST_ACTION_ABORTED);
        default: return new SwimFtpResult(SWIM_FTP_RESULT_CODE.UNKNOWN_ERROR);
        }
    }
}
