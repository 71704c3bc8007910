/*
 * Drives a device's web admin pages over HTTP. Each public operation logs in with a form post to
 * admin.cgi, then issues one GET, form submit or file upload, hands the received bytes to an HTML
 * parser and usually logs out. login() creates the three clients (form, http, upload) fresh each
 * time. createInstance() wires them so every received chunk lands in the shared content buffer,
 * and login() gives all three the session cookie read from the login page. Because all three write
 * into one buffer, clearLog() must run before each request so a parser sees only that response.
 * Failures carry fixed codes: -1 to -6 per operation, -101 for a failed login and -102 for a
 * failed logout.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import teltetix.Http;
import teltetix.HttpConnectedEvent;
import teltetix.HttpConnectionStatusEvent;
import teltetix.HttpDisconnectedEvent;
import teltetix.HttpEndTransferEvent;
import teltetix.HttpErrorEvent;
import teltetix.HttpEventListener;
import teltetix.HttpHeaderEvent;
import teltetix.HttpRedirectEvent;
import teltetix.HttpSetCookieEvent;
import teltetix.HttpStartTransferEvent;
import teltetix.HttpStatusEvent;
import teltetix.HttpTransferEvent;
import teltetix.Webform;
import teltetix.WebformConnectedEvent;
import teltetix.WebformConnectionStatusEvent;
import teltetix.WebformDisconnectedEvent;
import teltetix.WebformEndTransferEvent;
import teltetix.WebformErrorEvent;
import teltetix.WebformEventListener;
import teltetix.WebformHeaderEvent;
import teltetix.WebformRedirectEvent;
import teltetix.WebformSetCookieEvent;
import teltetix.WebformStartTransferEvent;
import teltetix.WebformStatusEvent;
import teltetix.WebformTransferEvent;
import teltetix.Webupload;
import teltetix.WebuploadConnectedEvent;
import teltetix.WebuploadConnectionStatusEvent;
import teltetix.WebuploadDisconnectedEvent;
import teltetix.WebuploadEndTransferEvent;
import teltetix.WebuploadErrorEvent;
import teltetix.WebuploadEventListener;
import teltetix.WebuploadHeaderEvent;
import teltetix.WebuploadRedirectEvent;
import teltetix.WebuploadSetCookieEvent;
import teltetix.WebuploadStartTransferEvent;
import teltetix.WebuploadStatusEvent;
import teltetix.WebuploadTransferEvent;
import teltetix.WebuploadUploadProgressEvent;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.httpoperation.CommunicationResult.JUDGMENT;

public class Attq2450TaskOperation extends HttpClientTaskOperation {

    /**
     * Failure messages, the reboot button value and the locale cookie value all come from this
     * bundle; a missing key makes getString throw MissingResourceException.
     */
    private static ResourceBundle localRes = jp.co.cydelix.nms.sac.msgres.Res.getBundle("jp.co.cydelix.nms.sac.engine.httpoperation.Res");

    /// クライアント
    Http http = null;
    /**
     * Used both for the login post and for the reboot post; null until login() runs and again
     * after clearLoginInfo().
     */
    Webform form = null;
    /**
     * Multipart client for firmware and config uploads; after login it carries the same session
     * and locale cookies as the other two clients.
     */
    Webupload upload = null;
    /**
     * Single receive buffer shared by the transfer listeners of all three clients; nothing clears
     * it automatically, so without clearLog() before a request, old bytes would be parsed together
     * with the new ones.
     */
    ByteArrayOutputStream content = new ByteArrayOutputStream();

    /**
     * Name the login page must announce: login() looks for cookieName = "sessionHTTP" in the
     * response and uses this name for the cookie it adds to each client.
     */
    String SESSION_HTTP = "sessionHTTP";
    /// ログイン時に動的取得するセッション(乱数)
    String sessionHttpValue = "";
    /**
     * When true, each chunk received through webform_transfer or http_transfer is also echoed to
     * standard output, decoded with the platform charset.
     */
    boolean showRealtimeLog = false;

    /// 正規表現の記述
    final String REGEX_HOST = "\\$HOST";

    /// テキストフィールドに入力する項目名
    final String I_USERNAME = "i_username";
    final String I_PASSWORD = "i_password";
    /**
     * login() posts LOGIN with the value LOGON alongside the user name and password fields.
     */
    final String LOGIN = "login";
    final String LOGON = "Logon";
    /**
     * Multipart field names under which uploadFirmwareFile and uploadConfigFile attach the local
     * file.
     */
    final String FIRMWARE_UPGRADE_FILE = "firmware-upgrade-file";
    final String CONFIG_FILE = "config-file";

    /// 応答変数名
    final String START_COOKIENAME = "cookieName = \"";

    /// クッキーに存在する項目名
    final String LOCALE = "locale";
    /// ボタンに存在する項目名
    final String REBOOT_SYSTEM = "reboot-system";

    /**
     * Only passes the address, command group, connection settings and login settings to the
     * superclass; no client exists until login() runs.
     */
    public Attq2450TaskOperation(String ipAddress, CommandGroupBase cgBase, SACConnectionDefine connectionDefine,
            SACLoginDefine loginDefine) {
        super(ipAddress, cgBase, connectionDefine, loginDefine);
    }

    /**
     * Logs in, GETs the before-log URL with $HOST substituted, and parses the buffered response. A
     * failed logout replaces even a successful parse with -102. When login fails, login() has
     * already dropped the clients, so isLogin() is false and no logout is tried.
     */
    @Override
    public CommunicationResult getBeforeAfterLog() {

        CommunicationResult communicationResult = null;
        // 操作が始まったらログインして、操作が終わったらログオフする。
        if (login()) {
            try {
                // Drops the login page still held in the buffer, so the parser receives only the
                // GET response.
                clearLog();
                // GET
                HttpHeaderData httpHeaderData = (HttpHeaderData) cgBase.getCGOperationInfo().getBeforeLogInfo()
                        .getHttpHeaderData().clone();
                String targetUrl = replaceUrl(httpHeaderData.getUrl());
                http.get(targetUrl);
                AtTq2450HtmlParser parser = new AtTq2450HtmlParser();
                communicationResult = parser.beforeAfterLogParse(getLogByteArray());

            } catch (Exception e) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, e.getMessage(), "-1");
            }
        } else {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Login"), "-101");
        }
        // ログアウトの失敗をチェック
        if (isLogin() && !logout()) {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Logoff"), "-102");
        }
        return communicationResult;
    }

    /**
     * Follows the same login, GET, parse and logout sequence as getBeforeAfterLog, using the
     * version-check URL and failing with -2 on an exception.
     */
    @Override
    public CommunicationResult getFirmwareVersion() {

        CommunicationResult communicationResult = null;
        // 操作が始まったらログインして、操作が終わったらログオフする。
        if (login()) {
            try {
                clearLog();
                // GET
                HttpHeaderData httpHeaderData = (HttpHeaderData) cgBase.getCGOperationInfo()
                        .getCheckFileVersionCommandInfo().getHttpHeaderData().clone();
                String targetUrl = replaceUrl(httpHeaderData.getUrl());
                http.get(targetUrl);
                AtTq2450HtmlParser parser = new AtTq2450HtmlParser();
                communicationResult = parser.checkVersionParse(getLogByteArray());

            } catch (Exception e) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, e.getMessage(), "-2");
            }
        } else {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Login"), "-101");
        }
        // ログアウトの失敗をチェック
        if (isLogin() && !logout()) {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Logoff"), "-102");
        }
        return communicationResult;
    }

    /**
     * Follows the same sequence with the backup-config URL; the received bytes go to
     * backupConfigParse with an empty second argument, and any exception yields -3.
     */
    @Override
    public CommunicationResult getConfig() {

        CommunicationResult communicationResult = null;
        // 操作が始まったらログインして、操作が終わったらログオフする。
        if (login()) {
            try {
                clearLog();
                // GET
                HttpHeaderData httpHeaderData = (HttpHeaderData) cgBase.getCGOperationInfo()
                        .getBackupConfigCommandInfo().getHttpHeaderData().clone();
                String targetUrl = replaceUrl(httpHeaderData.getUrl());
                http.get(targetUrl);
                AtTq2450HtmlParser parser = new AtTq2450HtmlParser();
                byte[] logByteArray = getLogByteArray();
                /// 最後の1バイトが0の場合は、最後の1バイトを除外
                if (logByteArray[logByteArray.length - 1] == 0x00) {
                    byte[] newByteArray = Arrays.copyOf(logByteArray, logByteArray.length - 1);
                    communicationResult = parser.backupConfigParse(newByteArray, "");
                } else {
                    communicationResult = parser.backupConfigParse(logByteArray, "");
                }

            } catch (Exception e) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, e.getMessage(), "-3");
            }
        } else {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Login"), "-101");
        }
        if (isLogin()) {
            // ログアウトの失敗をチェック
            if (!logout()) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Logoff"), "-102");
            }
        }
        return communicationResult;
    }

    /**
     * Uploads the file to the configured URL as the firmware-upgrade-file field, then waits the
     * configured firmware time if the parser reports SUCCESS. The method is synchronized because
     * wait() needs this object's monitor; without it, wait() would throw
     * IllegalMonitorStateException, which the outer catch would turn into -4.
     */
    @Override
    public synchronized CommunicationResult uploadFirmwareFile(String filePath) {

        CommunicationResult communicationResult = null;
        // 操作が始まったらログインする。
        if (login()) {
            try {
                clearLog();
                HttpHeaderData httpHeaderData = (HttpHeaderData) cgBase.getCGOperationInfo().getTransferFilesInfo()
                        .getFirmHttpHeaderData().clone();
                String targetUrl = replaceUrl(httpHeaderData.getUrl());
                upload.setURL(targetUrl);
                upload.addFileVar(FIRMWARE_UPGRADE_FILE, filePath);
                // The upload listener collects the device's reply into content, and the inherited
                // htmlParser field then judges those bytes.
                upload.upload();
                communicationResult = htmlParser.uploadFirmwareFileParse(getLogByteArray());
                /// 正常の場合
                if (communicationResult.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                    try {
                        // wait releases the monitor and pauses for up to the given milliseconds
                        // unless notified; a value of 0 waits until notify is called.
                        wait(cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmWaittime());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the caller can still see it; the result
                        // stays SUCCESS.
                        Thread.currentThread().interrupt();
                    }
                }
            } catch (Exception e) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, e.getMessage(), "-4");
            }
        } else {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Login"), "-101");
        }
        // ログアウトせずにインスタンスを破棄する。
        clearLoginInfo();
        return communicationResult;
    }

    /**
     * Works like uploadFirmwareFile but uses the config-file field, the config wait time and code
     * -5. Unlike the firmware upload, it logs out afterwards, and a failed logout turns the result
     * into -102.
     */
    @Override
    public synchronized CommunicationResult uploadConfigFile(String filePath) {

        CommunicationResult communicationResult = null;
        clearLog();
        // 操作が始まったらログインして、操作が終わったらログオフする。
        if (login()) {
            try {
                clearLog();
                HttpHeaderData httpHeaderData = (HttpHeaderData) cgBase.getCGOperationInfo().getTransferFilesInfo()
                        .getConfigHttpHeaderData().clone();
                String targetUrl = replaceUrl(httpHeaderData.getUrl());
                upload.setURL(targetUrl);
                upload.addFileVar(CONFIG_FILE, filePath);
                upload.upload();
                communicationResult = htmlParser.uploadConfigFileParse(getLogByteArray());
                /// 正常の場合
                if (communicationResult.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                    try {
                        wait(cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigWaittime());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            } catch (Exception e) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, e.getMessage(), "-5");
            }
        } else {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Login"), "-101");
        }
        if (isLogin()) {
            // ログアウトの失敗をチェック
            if (!logout()) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Logoff"), "-102");
            }
        }
        return communicationResult;
    }

    /**
     * Posts the reboot-system field, valued by the bundle's Http.String.Reboot text and
     * URL-encoded, to the reboot URL. SUCCESS is returned as soon as submit() returns without an
     * exception; no response is parsed, and an exception gives -6.
     */
    @Override
    public CommunicationResult reboot() {
        CommunicationResult communicationResult = null;
        clearLog();
        if (login()) {
            try {
                clearLog();
                HttpHeaderData httpHeaderData = (HttpHeaderData) cgBase.getCGOperationInfo().getRebootInfo()
                        .getHttpHeaderData().clone();
                String url = replaceUrl(httpHeaderData.getUrl());
                form.addFormVar(REBOOT_SYSTEM, localRes.getString("Http.String.Reboot"));
                form.setContentType("application/x-www-form-urlencoded");
                form.setURL(url);
                form.submit();
                communicationResult = new CommunicationResult(JUDGMENT.SUCCESS);
                /// 再起動後はlogoutを実行しない。
            } catch (Exception e) {
                communicationResult =
                        new CommunicationResult(JUDGMENT.FAILURE, e.getMessage(), "-6");
            }
        } else {
            communicationResult =
                    new CommunicationResult(JUDGMENT.FAILURE, localRes.getString("Message.Fail.Login"), "-101");
        }
        return communicationResult;
    }

    /**
     * ログイン処理
     * @return
     */
    boolean login() {
        // Each call builds three new clients, so any earlier client objects are replaced. Success
        // is decided by the text of the login page, not by an HTTP status.
        boolean result = false;
        form = new Webform();
        http = new Http();
        upload = new Webupload();
        // An exception while setting the timeouts or port is swallowed, and login proceeds with
        // whatever settings were applied before it.
        try {
            form.setTimeout(connectionDefine.getHttpTimeout());
            http.setTimeout(connectionDefine.getHttpTimeout());
            upload.setTimeout(connectionDefine.getHttpTimeout());
            http.setURLPort(connectionDefine.getHttpPort());
        } catch (Exception e) {
        }
        // Listeners must be attached before the first submit; otherwise the login response never
        // reaches the buffer and the cookie check below can never pass.
        if (createInstance(form, http, upload)) {
            try {
                form.addFormVar(I_USERNAME, loginDefine.getHttpLoginUserName());
                form.addFormVar(I_PASSWORD, loginDefine.getHttpLoginPassword());
                form.addFormVar(LOGIN, LOGON);
                String url = replaceUrl("http://$HOST/admin.cgi");
                form.setURL(url);
                // The buffer may still hold bytes from earlier requests, which could otherwise
                // satisfy the cookie check on their own.
                clearLog();
                form.submit();
                String log = getLog();
                // Login counts as successful when the page contains cookieName = "sessionHTTP".
                // The value itself is read from a separate cookieValue line; if that line is
                // absent, sessionHttpValue stays empty and isLogin() still reports false.
                if (log.indexOf(START_COOKIENAME + SESSION_HTTP + "\"") != -1) {
                    result = true;
                    sessionHttpValue = getHttpSessionValue(log);
                    // Every client gets the session and locale cookies, because later requests may
                    // go through any of the three.
                    http.addCookie(SESSION_HTTP, sessionHttpValue);
                    http.addCookie(LOCALE, localRes.getString("Locale"));
                    upload.addCookie(SESSION_HTTP, sessionHttpValue);
                    upload.addCookie(LOCALE, localRes.getString("Locale"));
                    form.reset();
                    form.addCookie(SESSION_HTTP, sessionHttpValue);
                    form.addCookie(LOCALE, localRes.getString("Locale"));
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
            if (!result) {
                // ログインしていない場合、インスタンスを破棄する。
                clearLoginInfo();
            }
        }
        return result;
    }

    /**
     * ログアウト処理
     * @return
     */
    boolean logout() {
        // Success means only that the GET finished without an exception; the response is not
        // inspected.
        boolean result = false;
        try {
            String url = replaceUrl("http://$HOST/admin.cgi?action=logout");
            http.get(url);
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        // 成否にかかわらずインスタンスを破棄する。
        clearLoginInfo();
        return result;
    }

    /**
     * ログイン時に用いるインスタンスの生成
     * @param form
     * @param http
     * @param upload
     * @return
     */
    boolean createInstance(Webform form, Http http, Webupload upload) {
        // Registers one listener per client. Only transfer events do anything: each appends the
        // received bytes to content, and all other events are ignored. Returns false only if
        // registering a listener throws.
        boolean result = false;
        try {
            form.addWebformEventListener(new WebformEventListener() {

                @SuppressWarnings("unused")
                @Override
                public void redirect(WebformRedirectEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void transfer(WebformTransferEvent e) {
                    webform_transfer(e);
                }

                @SuppressWarnings("unused")
                @Override
                public void status(WebformStatusEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void startTransfer(WebformStartTransferEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void setCookie(WebformSetCookieEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void header(WebformHeaderEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void error(WebformErrorEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void endTransfer(WebformEndTransferEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void disconnected(WebformDisconnectedEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void connectionStatus(WebformConnectionStatusEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void connected(WebformConnectedEvent e) {
                }
            });
            http.addHttpEventListener(new HttpEventListener() {

                @SuppressWarnings("unused")
                @Override
                public void transfer(HttpTransferEvent e) {
                    http_transfer(e);
                }

                @SuppressWarnings("unused")
                @Override
                public void status(HttpStatusEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void startTransfer(HttpStartTransferEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void setCookie(HttpSetCookieEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void redirect(HttpRedirectEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void header(HttpHeaderEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void error(HttpErrorEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void endTransfer(HttpEndTransferEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void disconnected(HttpDisconnectedEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void connectionStatus(HttpConnectionStatusEvent e) {
                }

                @SuppressWarnings("unused")
                @Override
                public void connected(HttpConnectedEvent e) {
                }
            });
            // This listener writes into content directly instead of through a helper, so upload
            // replies are never echoed, even when showRealtimeLog is true.
            upload.addWebuploadEventListener(new WebuploadEventListener() {
                public void transfer(WebuploadTransferEvent e) {
                    try {
                        content.write(e.text);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
                public void uploadProgress(WebuploadUploadProgressEvent e) { }
                public void status(WebuploadStatusEvent e) { }
                public void startTransfer(WebuploadStartTransferEvent e) { }
                public void setCookie(WebuploadSetCookieEvent e) { }
                public void redirect(WebuploadRedirectEvent e) { }
                public void header(WebuploadHeaderEvent e) { }
                public void error(WebuploadErrorEvent e) { }
                public void endTransfer(WebuploadEndTransferEvent e) { }
                public void disconnected(WebuploadDisconnectedEvent e) { }
                public void connectionStatus(WebuploadConnectionStatusEvent e) { }
                public void connected(WebuploadConnectedEvent e) { }
            });
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * ログインに使ったインスタンスをすべて破棄する。
     */
    void clearLoginInfo() {
        // After this, isLogin() returns false, and the next operation has to call login() to build
        // new clients.
        form = null;
        http = null;
        upload = null;
        sessionHttpValue = "";
    }

    /**
     * ログインしているか否かの判断を行う。
     *
     * @return ログインしている場合、true。
     */
    boolean isLogin() {
        boolean result = false;
        // All four conditions are required, so a partial state, such as clients created but no
        // session value found, counts as logged out.
        if (form != null && http != null && upload != null && sessionHttpValue.length() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 受信したデータを追加
     * @param e
     */
    void webform_transfer(WebformTransferEvent e) {
        // write(byte[]) comes from OutputStream and declares IOException, hence the catch. Each
        // chunk is appended after the previous ones, so a response split across several events
        // ends up contiguous.
        try {
            content.write(e.text);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        if (showRealtimeLog) {
            System.out.println(new String(e.text));
        }
    }

    /**
     * 受信したデータを追加
     * @param e
     */
    void http_transfer(HttpTransferEvent e) {
        // Appends GET responses in the same way that webform_transfer appends form responses.
        try {
            content.write(e.text);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        if (showRealtimeLog) {
            System.out.println(new String(e.text));
        }
    }

    /**
     * ログのクリア
     */
    void clearLog() {
        // reset sets the count to zero but keeps the allocated capacity, so the next write starts
        // at the beginning.
        content.reset();
    }

    /**
     * 受信したログの取得
     * @return
     */
    String getLog() {
        // Decodes the whole buffer with the platform default charset; login() only searches the
        // result for ASCII markers.
        return content.toString();
    }

    /**
     * 受信したログの取得(バイト)
     * @return
     */
    byte[] getLogByteArray() {
        // Returns a copy, so later writes to the buffer do not change an array already handed to a
        // parser.
        return content.toByteArray();
    }

    /**
     * HTTPセッションの取得
     * @return
     */
    String getHttpSessionValue(String log) {
        // Every character of line.separator acts as a delimiter, so with CRLF both CR and LF split
        // lines, and empty tokens are skipped. The first line containing the marker wins: the
        // value runs from after the opening quote to two characters before the end of the line, so
        // var cookieValue = "abc"; yields abc. If no line matches, the empty string is returned.
        String markString = "var cookieValue = \"";
        String value = "";
        StringTokenizer st = new StringTokenizer(log, System.getProperty("line.separator"));
        while (st.hasMoreTokens()) {
            String oneLineString = st.nextToken();
            int markIndex = oneLineString.indexOf(markString);
            if (markIndex != -1) {
                value = oneLineString.substring(markIndex + markString.length(), oneLineString.length() - 2);
                break;
            }
        }
        return value;
    }

    /**
     * $HOSTを設定されたIPアドレスに変更する。
     * @param baseUrl
     * @return
     */
    String replaceUrl(String baseUrl) {
        String targetUrl = "";
        String host = ipAddress;
        if (connectionDefine.getHttpPort() != 80) {
            host = host + ":" + connectionDefine.getHttpPort();
        }
        targetUrl = baseUrl.replaceAll(REGEX_HOST, host);
        return targetUrl;
    }

}
