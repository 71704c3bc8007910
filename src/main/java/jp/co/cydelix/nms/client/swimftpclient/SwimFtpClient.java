/*
 * Opens a logged-in FTP session in the constructor, then moves single files over it with one
 * shared commons-net FTPClient. Construction either finishes logged in or closes the socket and
 * throws SwimFtpException with the failing result. After that, every method returns a
 * SwimFtpResult instead of throwing, so callers must check the code. Server replies go through
 * SwimFtpResult.fromReply and IOExceptions go through fromException. setPassiveMode and
 * setTransferMode apply to later transfers, and disconnect ends the session.
 */
package jp.co.cydelix.nms.client.swimftpclient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.time.Duration;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTPクライアント。<BR>
 * コンストラクタで接続とログインを行い、getFile/putFileで転送する。FTPの処理はcommons-netに任せる。
 */
public class SwimFtpClient implements ISwimFtp, ISwimFtpResult {

    /**
     * Every method reads the connection state of this one client. Once it is closed, getFile and
     * putFile return DISCONNECT_SESSION.
     */
    private final FTPClient ftp = new FTPClient();

    /**
     * @param host    接続先
     * @param user    ユーザ名
     * @param pass    パスワード
     * @param port    制御ポート
     * @param timeout タイムアウト(秒)
     * @throws SwimFtpException 接続またはログインに失敗した場合
     */
    public SwimFtpClient(String host, String user, String pass, int port, int timeout)
            throws SwimFtpException {
        // Only host and user are required here; pass is checked only if the server asks for a
        // password.
        if (host == null || user == null) {
            throw failure(SWIM_FTP_RESULT_CODE.NULL_OBJECT);
        }
        // For example, 0 or 65536 gives INVALID_PORT_NUMBER before any network access.
        if (port < 1 || port > 65535) {
            throw failure(SWIM_FTP_RESULT_CODE.INVALID_PORT_NUMBER);
        }
        if (timeout <= 0) {
            throw failure(SWIM_FTP_RESULT_CODE.INVALID_TIMEOUT_COUNT);
        }
        // For example, a timeout of 30 becomes 30000 ms for the connect and default socket
        // timeouts, and 30 seconds for data transfers.
        Duration t = Duration.ofSeconds(timeout);
        ftp.setConnectTimeout((int) t.toMillis());
        ftp.setDefaultTimeout((int) t.toMillis());
        ftp.setDataTimeout(t);
        try {
            ftp.connect(host, port);
            // The socket can open while the server greets with a failure such as 421, so the
            // greeting reply is checked as well.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                // The socket is closed before each throw, because the caller gets no object it
                // could disconnect.
                close();
                throw failure(SWIM_FTP_RESULT_CODE.CONNECTION_FAILED);
            }
            // A 331 reply (NEED_PASSWORD) leads to PASS. Any other reply, such as 230, is judged
            // as the login result directly.
            int reply = ftp.user(user);
            if (reply == FTPReply.NEED_PASSWORD) {
                // An empty password counts as absent, and no PASS is sent.
                if (pass == null || pass.length() == 0) {
                    close();
                    throw failure(SWIM_FTP_RESULT_CODE.NOT_EXIST_PASSWORD);
                }
                reply = ftp.pass(pass);
            }
            if (!FTPReply.isPositiveCompletion(reply)) {
                close();
                // A 332 reply maps through fromReply to NEED_ACCOUNT_FOR_STORING_FILES. Any other
                // non-2xx reply, such as 530, becomes LOGIN_FAILED.
                throw reply == FTPReply.NEED_ACCOUNT ? new SwimFtpException(SwimFtpResult.fromReply(reply))
                        : failure(SWIM_FTP_RESULT_CODE.LOGIN_FAILED);
            }
        } catch (IOException e) {
            // Covers socket errors from connect, USER and PASS, for example UNKNOWN_HOST for an
            // unresolvable host.
            close();
            throw new SwimFtpException(fromException(e));
        }
    }

    /** パッシブモードの設定 */
    public void setPassiveMode(boolean passive) {
        // Changes only the client-side setting, which is used at the next data connection.
        if (passive) {
            ftp.enterLocalPassiveMode();
        } else {
            ftp.enterLocalActiveMode();
        }
    }

    /** 転送モードの設定 */
    public SwimFtpResult setTransferMode(TRANSFER_MODE mode) {
        if (mode == null) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.INVALID_TRANSFER_MODE);
        }
        try {
            ftp.setFileType(mode == TRANSFER_MODE.BIN ? FTP.BINARY_FILE_TYPE : FTP.ASCII_FILE_TYPE);
            return SwimFtpResult.fromReply(ftp.getReplyCode());
        } catch (IOException e) {
            return fromException(e);
        }
    }

    /** 接続状態の取得 (接続中ならSUCCESS) */
    public SwimFtpResult isConnected() {
        // Reports the local socket state only; the server is not asked.
        return new SwimFtpResult(ftp.isConnected()
                ? SWIM_FTP_RESULT_CODE.SUCCESS : SWIM_FTP_RESULT_CODE.DISCONNECT_SESSION);
    }

    /**
     * リモートファイルをローカルファイルに取得する。
     */
    public SwimFtpResult getFile(String localFile, String remoteFile) {
        if (localFile == null || remoteFile == null) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NULL_OBJECT);
        }
        if (!ftp.isConnected()) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.DISCONNECT_SESSION);
        }
        // The local file is created or truncated before the download, so a failed retrieve leaves
        // it empty or partial.
        OutputStream out;
        try {
            out = new FileOutputStream(localFile);
        } catch (IOException e) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NOT_OPENED_LOCAL_FILE);
        }
        // The stream is closed on every path, including early returns.
        try (OutputStream o = out) {
            if (ftp.retrieveFile(remoteFile, o)) {
                return new SwimFtpResult(SWIM_FTP_RESULT_CODE.SUCCESS);
            }
            int reply = ftp.getReplyCode();
            // 550 is reported as NOT_FOUND_REMOTE_FILE here, whereas fromReply would give
            // REQUESTED_ACTION_NOT_TAKEN.
            return reply == 550 ? new SwimFtpResult(SWIM_FTP_RESULT_CODE.NOT_FOUND_REMOTE_FILE)
                    : SwimFtpResult.fromReply(reply);
        } catch (IOException e) {
            return fromException(e);
        }
    }

    /**
     * ローカルファイルをリモートファイルとして送る。
     */
    public SwimFtpResult putFile(String localFile, String remoteFile) {
        if (localFile == null || remoteFile == null) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NULL_OBJECT);
        }
        if (!ftp.isConnected()) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.DISCONNECT_SESSION);
        }
        // A directory or a missing path gives NOT_FOUND_LOCAL_FILE.
        if (!new File(localFile).isFile()) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NOT_FOUND_LOCAL_FILE);
        }
        InputStream in;
        try {
            in = new FileInputStream(localFile);
        } catch (IOException e) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.NOT_OPENED_LOCAL_FILE);
        }
        try (InputStream i = in) {
            // For a refused upload, for example reply 553, the result is
            // REQUESTED_ACTION_NOT_TAKEN.
            return ftp.storeFile(remoteFile, i) ? new SwimFtpResult(SWIM_FTP_RESULT_CODE.SUCCESS)
                    : SwimFtpResult.fromReply(ftp.getReplyCode());
        } catch (IOException e) {
            return fromException(e);
        }
    }

    /** ログアウトして切断する */
    public SwimFtpResult disconnect() {
        // A second call returns ALREADY_DISCONNECT_SESSION.
        if (!ftp.isConnected()) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.ALREADY_DISCONNECT_SESSION);
        }
        try {
            // A failed QUIT still closes the socket and reports SUCCESS.
            ftp.logout();
        } catch (IOException e) {
            // 切断は続ける
        }
        close();
        return new SwimFtpResult(SWIM_FTP_RESULT_CODE.SUCCESS);
    }

    /**
     * Only disconnects if a socket is open, so the constructor's failure paths and disconnect may
     * both call it.
     */
    private void close() {
        try {
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        } catch (IOException e) {
            // 既に切断済み
        }
    }

    private static SwimFtpException failure(SWIM_FTP_RESULT_CODE code) {
        return new SwimFtpException(new SwimFtpResult(code));
    }

    /**
     * Checks run from the most specific class down. Any other IOException, including a local file
     * write error during getFile, becomes CONNECTION_FAILED.
     */
    private static SwimFtpResult fromException(IOException e) {
        if (e instanceof UnknownHostException) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.UNKNOWN_HOST);
        }
        if (e instanceof SocketTimeoutException) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.CONNECTION_TIMEOUT);
        }
        if (e instanceof FTPConnectionClosedException) {
            return new SwimFtpResult(SWIM_FTP_RESULT_CODE.DISCONNECT_SESSION);
        }
        return new SwimFtpResult(SWIM_FTP_RESULT_CODE.CONNECTION_FAILED);
    }
}
