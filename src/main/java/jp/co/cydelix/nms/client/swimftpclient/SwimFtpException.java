/*
 * Checked exception thrown by the FTP client constructor; it carries the failing SwimFtpResult,
 * and its message is String.valueOf of the result code.
 */
package jp.co.cydelix.nms.client.swimftpclient;

/**
 * FTPクライアントの例外 (接続、ログイン、転送の失敗結果を持つ)
 */
public class SwimFtpException extends Exception {

    private static final long serialVersionUID = 1L;

    private final SwimFtpResult swimFtpResult;

    public SwimFtpException(SwimFtpResult swimFtpResult) {
        super(String.valueOf(swimFtpResult.getResultCode()));
        this.swimFtpResult = swimFtpResult;
    }

    public SwimFtpResult getSwimFtpResult() {
        return swimFtpResult;
    }
}
